/*
 * Stand-in for the ad network's AdSize (not served here): the banner sizes BannerAdHelper names, in
 * dp; a width below 0 fills the container and a height of 0 or below wraps the content.
 */
package com.cyvolor;

public final class ajk {
    public static final ajk b = new ajk(320, 50);
    public static final ajk g = new ajk(468, 60);
    public static final ajk q = new ajk(320, 100);
    public static final ajk v = new ajk(728, 90);
    public static final ajk R = new ajk(300, 250);
    public static final ajk w = new ajk(160, 600);
    public static final ajk V = new ajk(-1, -2);
    public static final ajk f = new ajk(-3, -4);
    public static final ajk n = new ajk(-3, 0);

    final int width;
    final int height;

    private ajk(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
