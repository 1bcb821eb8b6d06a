package net.ot24.mwall;

/**
 * Layout resource ids, type byte 0x03.
 */
public final class R$layout {
    public static final int et_activity_debug = 0x7f03003c;
    public static final int et_dialog = 0x7f03003d;
    public static final int et_dialog_utils_input = 0x7f03003e;
    public static final int et_measuretool = 0x7f03003f;
    public static final int et_measuretool_bar = 0x7f030040;
    public static final int et_notification = 0x7f030041;
    public static final int mwall_download_notify = 0x7f030057;
    public static final int mwall_gridview_item = 0x7f030058;
    public static final int mwall_header_main=0x7f030059;
    public static final int mwall_headerimg_item=0x7f03005a;
    /**
     * The activity layouts are numbered before the gridview and header layouts listed above them.
     */
    public static final int mwall_activity_appdetial=0x7f030054;
    public static final int mwall_activity_download=0x7f030055;
    public static final int mwall_activity_mwall=0x7f030056;
    /**
     * The three item layouts are declared in reverse of their id order.
     */
    public static final int mwall_item_integration = 0x7f03005d;
    public static final int mwall_item_download = 0x7f03005c;
    public static final int mwall_item_applist_footer = 0x7f03005b;
}
