package net.ot24.mwall;

/**
 * Drawable resource ids, type byte 0x02. Ids are not contiguous, so a gap does not mean a missing
 * drawable.
 */
public final class R$drawable {
    public static final int et_dialog_botton_bg_click = 0x7f0200ac;
    public static final int et_dialog_botton_bg_normal = 0x7f0200ad;
    public static final int et_dialog_botton_bg_normalxml = 0x7f0200ae;
    public static final int et_dialog_botton_onlyone = 0x7f0200af;
    public static final int et_dialog_button_left = 0x7f0200b0;
    public static final int et_dialog_button_left_click = 0x7f0200b1;
    public static final int et_dialog_button_right = 0x7f0200b2;
    public static final int et_dialog_button_right_click = 0x7f0200b3;
    public static final int et_dialog_input = 0x7f0200b4;
    public static final int et_dialog_middle_bg = 0x7f0200b5;
    public static final int et_dialog_title = 0x7f0200b6;
    public static final int et_dialog_titlexml = 0x7f0200b7;
    public static final int et_dialog_vertical_line = 0x7f0200b8;
    public static final int et_trans = 0x7f0200b9;
    public static final int ic_contact_picture = 0x7f0200ce;
    public static final int ic_launcher = 0x7f0200d0;
    public static final int mwall_appdetail_default = 0x7f020111;
    public static final int mwall_appicon_default = 0x7f020112;
    /**
     * The selected background is numbered after the normal background and the selector, although
     * it is declared before them.
     */
    public static final int mwall_btn_selected_bg = 0x7f020115;
    public static final int mwall_btn_normal_bg = 0x7f020114;
    public static final int mwall_btn_bg_selector = 0x7f020113;
    public static final int mwall_download = 0x7f020116;
    public static final int mwall_download_bg_selector = 0x7f020117;
    public static final int mwall_error_nonetwork = 0x7f020118;
    public static final int mwall_ic_back = 0x7f020119;
    public static final int mwall_ic_worth_bg = 0x7f02011a;
    public static final int mwall_listview_divide = 0x7f02011b;
    public static final int mwall_mark_bg = 0x7f02011c;
	public static final int mwall_progressbar_download = 0x7f02011d;
	public static final int mwall_spiner = 0x7f02011e;
	public static final int mwall_title_bg = 0x7f02011f;
	public static final int mwall_title_bg_selector = 0x7f020120;
	public static final int mwall_title_select_bg=0x7f020121;
	public static final int mwall_tv_worth_bg = 0x7f020122;
	/**
	 * Same name as the color transparent, but a different type and id; the two constants are not
	 * interchangeable.
	 */
	public static final int transparent = 0x7f0201ec;

}
