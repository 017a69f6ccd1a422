/*
 * Holds hard-coded Android resource IDs, grouped by kind, that the code passes to inflate,
 * findViewById, getString and the Dialog constructor. Each value has to equal the ID the build
 * assigns to that resource, or lookups return the wrong resource or fail.
 */
package com.cyvolor;

public final class ResourceIds {

    /**
     * View IDs looked up inside inflated layouts; DialogUtils reads title, msg, ok and cannel from
     * cd_layout_alert_dialog.
     */
    public static final class ViewIds {
        public static final int title = 2131558440;
        public static final int msg = 2131558636;
        public static final int ok = 2131558637;
        public static final int cannel = 2131558638;

        public static final int app_title = 2131558639;
        public static final int app_logo = 2131558640;
        public static final int app_name = 2131558641;
        public static final int app_msg = 2131558642;
        public static final int button_set_now = 2131558643;
        public static final int button_remind_me = 2131558644;
        public static final int button_nerver_remind = 2131558645;

        public static final int close = 2131558592;
        public static final int statusbarutil_fake_status_bar_view = 2131558434;
        public static final int statusbarutil_translucent_view = 2131558435;
        public static final int content = 2131558404;
    }

    /**
     * Layout IDs for LayoutInflater.inflate.
     */
    public static final class LayoutIds {
        public static final int cd_layout_loading_toast_small = 2130968617;
        public static final int cd_layout_alert_dialog = 2130968616;
        public static final int cd_layout_tip_dialog = 2130968618;
        public static final int ctd_layout_float_window_tip = 2130968619;
        public static final int ctd_layout_notify_tip = 2130968620;

    }

    /**
     * String IDs for Context.getString; no_system_alert_window_permission and
     * no_write_seting_permission become the handlers' dialog titles.
     */
    public static final class StringIds {
        public static final int ok = 2131165402;
        public static final int cannel = 2131165319;
        public static final int known = 2131165375;
        public static final int ctd_set_now = 2131165327;
        public static final int ctd_remind_me_later = 2131165326;
        public static final int ctd_never_remind = 2131165323;
        public static final int ctd_try_system_window_tip = 2131165328;
        public static final int ctd_float_window_tip = 2131165322;
        public static final int ctd_notify_access = 2131165325;
        public static final int ctd_no_disturb = 2131165324;

        public static final int no_notify_access_permission = 2131165392;
        public static final int no_system_alert_window_permission = 2131165393;
        public static final int no_write_seting_permission = 2131165395;
        public static final int no_usage_stat_permission = 2131165394;
    }

    /**
     * Theme and style IDs; cd_dialogcustom is the theme DialogUtils gives its Dialog.
     */
    public static final class StyleIds {
        public static final int cd_dialogcustom = 2131296674;
        public static final int cd_temp_permission_activity_style = 2131296675;
        public static final int CS_Widget_GifView = 2131296483;

        public static final int AppTheme = 2131296434;
        public static final int NotificationText = 2131296498;
        public static final int NotificationTitle = 2131296499;
    }

    /**
     * Styleable arrays list attribute IDs, and each constant named after an attribute is that
     * attribute's index in its array, as used with TypedArray.
     */
    public static final class StyleableIds {
        public static final int[] CS_CustomTheme = { 2130772213 };
        public static final int CS_CustomTheme_gifViewStyle = 0x00000000;

        public static final int[] CS_GifView = { 2130772214, 2130772215 };
        /**
         * Indexes into CS_GifView: 0 is its first attribute ID and 1 its second.
         */
        public static final int CS_GifView_gif = 0;
        public static final int CS_GifView_paused = 1;
    }
}
