/*
 * Keeps one static scale factor and applies it to view trees. setupBeforeContent computes the
 * factor from the display and must run before setupAfterContent, which walks the content view and
 * multiplies every fixed px size, margin, padding and text size. The other entry points forward to
 * these under other names, and scaleSize and scaleSpacing expose the factor for sizes built in
 * code.
 */
package com.cyvolor;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales layouts written in px for a design screen (720x1280) to the real screen. The factor is
 * the screen width over the design width, or the height over the design height when
 * scaleByWidth is false.
 */
public class ActivityHelper {

    private static float scale = 1f;

    public static void initDesignSize(Context context, boolean scaleByWidth, int designWidth, int designHeight) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The short side counts as width and the long side as height, so the factor doesn't change
        // with orientation. For example, a 1080x1920 screen against a design width of 720 gives
        // 1.5.
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        // This is float division, so a zero design size gives an infinite factor rather than an
        // exception.
        scale = scaleByWidth ? (float) width / designWidth : (float) height / designHeight;
    }

    public static void init(Context context, boolean scaleByWidth, int designWidth, int designHeight) {
        initDesignSize(context, scaleByWidth, designWidth, designHeight);
    }

    /** Before setContentView. */
    public static void setupBeforeContent(Activity activity, boolean scaleByWidth, int designWidth, int designHeight) {
        initDesignSize(activity, scaleByWidth, designWidth, designHeight);
    }

    public static void configureWindow(Activity activity, boolean scaleByWidth, int designWidth, int designHeight) {
        setupBeforeContent(activity, scaleByWidth, designWidth, designHeight);
    }

    /** After setContentView: scales the content view. */
    public static void setupAfterContent(Activity activity) {
        scaleView(activity.findViewById(android.R.id.content));
    }

    public static void applyTheme(Activity activity) {
        setupAfterContent(activity);
    }

    public static float scaleSize(float size) {
        return size * scale;
    }

    public static int scaleSpacing(int space) {
        // Rounds to the nearest px; for example, 15 at 1.5 gives 22.5, which rounds to 23.
        return Math.round(space * scale);
    }

    /** Scales sizes, margins, paddings and text sizes of the view and all its children. */
    public static void scaleView(View view) {
        // A factor of exactly 1 skips the walk entirely. Walking the same views twice scales them
        // twice, because each pass multiplies the current values.
        if (view == null || scale == 1f) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // MATCH_PARENT and WRAP_CONTENT are negative constants and 0 is skipped, so only fixed
            // sizes are scaled.
            if (params.width > 0) {
                params.width = scaleSpacing(params.width);
            }
            if (params.height > 0) {
                params.height = scaleSpacing(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(scaleSpacing(margins.leftMargin), scaleSpacing(margins.topMargin),
                        scaleSpacing(margins.rightMargin), scaleSpacing(margins.bottomMargin));
            }
        }
        view.setPadding(scaleSpacing(view.getPaddingLeft()), scaleSpacing(view.getPaddingTop()),
                scaleSpacing(view.getPaddingRight()), scaleSpacing(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize already returns pixels, so the new size is set in px to avoid a second
            // conversion.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(textView.getTextSize()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleView(group.getChildAt(i));
            }
        }
    }

    public static void adapt(View view) {
        scaleView(view);
    }
}
