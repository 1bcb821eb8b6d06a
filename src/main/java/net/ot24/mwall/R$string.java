package net.ot24.mwall;

/**
 * String resource ids, type byte 0x08. Names keep their spelling, for example
 * mwall_download_finsh; renaming one breaks every reference to it.
 */
public final class R$string {
    public static final int action_settings = 0x7f080021;
    public static final int aop_view_aop = 0x7f08001c;
    public static final int app_name = 0x7f080002;
    public static final int config_channel = 0x7f080001;
    public static final int config_debug_activity_channel = 0x7f080000;
    /**
     * Names are listed mostly in alphabetical order, so the ids do not increase down the list.
     */
    public static final int d_error = 0x7f08000b;
    public static final int date_a_week = 0x7f08000e;
    public static final int date_all = 0x7f08000f;
    public static final int date_no = 0x7f080010;
    public static final int date_today = 0x7f08000c;
    public static final int date_weekend = 0x7f08000d;
    public static final int debug_all = 0x7f080009;
    public static final int debug_clear = 0x7f08000a;
    public static final int error_downloadfailed = 0x7f08001f;
    public static final int error_downloadfilespace = 0x7f08001d;
    public static final int error_downloadtimeout = 0x7f08001e;
    public static final int error_downloadurl = 0x7f080020;
    public static final int et_dlg_cancel = 0x7f080004;
    public static final int et_dlg_ok = 0x7f080003;
    public static final int et_memlow_cancel = 0x7f080008;
    public static final int et_memlow_msg = 0x7f080006;
    public static final int et_memlow_notify = 0x7f080005;
    public static final int et_memlow_ok = 0x7f080007;
    public static final int ettask_pact_error = 0x7f08001b;
    public static final int hello_world = 0x7f080022;
    public static final int logdebug_send = 0x7f080019;
    public static final int logdebug_yes = 0x7f08001a;
    
    /**
     * Strings for the wall screens, with ids running 0x7f080023 to 0x7f080045.
     */
    public static final int mwall_alert    = 0x7f08003a;
    public static final int mwall_app_download_failed = 0x7f08002d;
    public static final int mwall_appinfo = 0x7f08002f;
    public static final int mwall_appinfoitem_info = 0x7f08002e;
    public static final int mwall_cancel = 0x7f080036;
    public static final int mwall_delete = 0x7f08003f;
    public static final int mwall_download = 0x7f080027;
    public static final int mwall_download_begin = 0x7f08003c;
    public static final int mwall_download_delete = 0x7f080031;
    public static final int mwall_download_delete_local = 0x7f080032;
    public static final int mwall_download_downloading = 0x7f08003d;
    public static final int mwall_download_finsh = 0x7f08002c;
    public static final int mwall_download_stat_failed = 0x7f08002a;
    public static final int mwall_download_stop_alert = 0x7f080033;
    public static final int mwall_download_waiting = 0x7f080044;
    public static final int mwall_downloadlist_empty = 0x7f080043;
    public static final int mwall_downloaded = 0x7f08002b;
    public static final int mwall_downloading = 0x7f080028;
    public static final int mwall_hasbesent = 0x7f08003e;
    public static final int mwall_install = 0x7f080026;
    public static final int mwall_islastpage = 0x7f080042;
    public static final int mwall_loadmore  = 0x7f080040;
    public static final int mwall_loadmore_failed = 0x7f080041;
    public static final int mwall_nonetwork = 0x7f08003b;
    public static final int mwall_nosdcard = 0x7f080039;
    public static final int mwall_ok = 0x7f080034;
    public static final int mwall_open = 0x7f080024;
    public static final int mwall_pause = 0x7f080035;
    public static final int mwall_refresh = 0x7f080045;
    public static final int mwall_resume = 0x7f080037;
    public static final int mwall_sdcard_lackofspace = 0x7f080038;
    public static final int mwall_title = 0x7f080023;
    public static final int mwall_update = 0x7f080025;
    public static final int mwall_waiting = 0x7f080029;
    /**
     * A format string; callers pass it arguments when it is formatted.
     */
    public static final int mwall_worth_format = 0x7f080030;
    public static final int package_current = 0x7f080015;
    public static final int package_default = 0x7f080017;
    public static final int package_select = 0x7f080016;
    public static final int reg_resources = 0x7f080018;
    public static final int sms_context = 0x7f080012;
    public static final int sms_shou = 0x7f080011;
    public static final int sms_time = 0x7f080013;
    public static final int web_browser = 0x7f080014;
}
