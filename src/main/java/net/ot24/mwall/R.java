package net.ot24.mwall;

public final class R {
/**
 * Resource ids for animations; the value must match the id the resource table assigns, or lookups
 * load the wrong animation.
 */
public static final class anim {
    public static final int anim_left = 0x7f040000;
    public static final int anim_scale_enter = 0x7f040001;
    public static final int anim_scale_exit = 0x7f040002;
    public static final int anim_up = 0x7f040003;
    public static final int translucent_enter = 0x7f040005;
    public static final int translucent_enter_destory = 0x7f040006;
    public static final int translucent_exit = 0x7f040007;
    public static final int translucent_exit_destory = 0x7f040008;
}
/**
 * Color resource ids. The high byte 0x7f marks app resources and the second byte 0x06 the color
 * type; every value here shares that prefix.
 */
public static final class color {
    /**
     * Ids are not in name order: purple_1 (0x7f060006) sits between blue_6 and green_1, so never
     * derive one id from another by arithmetic.
     */
    public static final int blue_1 = 0x7f060000;
    public static final int blue_2 = 0x7f060001;
    public static final int blue_3 = 0x7f060002;
    public static final int blue_4 = 0x7f060003;
    public static final int blue_5 = 0x7f060004;
    public static final int blue_6 = 0x7f060005;
    public static final int green_1 = 0x7f06000c;
    public static final int green_2 = 0x7f06000d;
    public static final int green_3 = 0x7f06000e;
    public static final int green_4 = 0x7f06000f;
    public static final int green_5 = 0x7f060010;
    public static final int green_6 = 0x7f060011;
    public static final int orange_1 = 0x7f060012;
    public static final int orange_2 = 0x7f060013;
    public static final int orange_3 = 0x7f060014;
    public static final int orange_4 = 0x7f060015;
    public static final int orange_5 = 0x7f060016;
    public static final int orange_6 = 0x7f060017;
    public static final int purple_1 = 0x7f060006;
    public static final int purple_2 = 0x7f060007;
    public static final int purple_3 = 0x7f060008;
    public static final int purple_4 = 0x7f060009;
    public static final int purple_5 = 0x7f06000a;
    public static final int purple_6 = 0x7f06000b;
    public static final int red_1 = 0x7f060018;
    public static final int red_2 = 0x7f060019;
    public static final int red_3 = 0x7f06001a;
    public static final int red_4 = 0x7f06001b;
    public static final int red_5 = 0x7f06001c;
    public static final int red_6 = 0x7f06001d;
    public static final int red_7 = 0x7f06001e;
    public static final int gray_1 = 0x7f060020;
    public static final int gray_2 = 0x7f060021;
    public static final int gray_3 = 0x7f060022;
    public static final int gray_4 = 0x7f060023;
    public static final int gray_5 = 0x7f060024;
    public static final int gray_6 = 0x7f060025;
    public static final int gray_7 = 0x7f060026;
    
    /**
     * Constants are declared out of id order; the id, not the position in this file, is what a
     * lookup uses.
     */
    public static final int dark_blue = 0x7f06001f;
    public static final int black = 0x7f06003d;

    public static final int textColor_super = 0x7f060045;
    public static final int textColor_title = 0x7f060046;
    public static final int textColor_extrude = 0x7f060047;
    public static final int textColor_normal = 0x7f060048;
    public static final int textColor_normal_child = 0x7f060049;
    public static final int textColor_notimportant = 0x7f06004a;
    
    public static final int text_alert_title = 0x7f060042;
    public static final int text_alert_message = 0x7f060043; 
    public static final int text_gray = 0x7f060044; 

    public static final int white = 0x7f06003e;
    public static final int text_black = 0x7f060040;
    public static final int text_white = 0x7f060041;
    public static final int transparent = 0x7f06003f;      
    
    public static final int top_green_light = 0x7f060027;
    public static final int top_green_dark = 0x7f060028;
    
    public static final int top_blue_medium = 0x7f060029;
    public static final int top_blue = 0x7f06002a;
    public static final int top_blue_dark = 0x7f06002b;
    
    public static final int top_purple_dark = 0x7f06002c;
    public static final int top_purple_light = 0x7f06002d;
    
    public static final int top_pink = 0x7f06002e;

    
    public static final int top_red = 0x7f06002f;
    public static final int top_orange = 0x7f060030;
    public static final int top_yellow = 0x7f060031;
    public static final int top_gray = 0x7f060032;
    
    public static final int web_blue1 = 0x7f060033;
    public static final int web_blue2 = 0x7f060034;
    
    public static final int web_yellow1 = 0x7f060035;
    public static final int web_yellow2 = 0x7f060036;
    
    public static final int web_green1 = 0x7f060037;
    public static final int web_green2 = 0x7f060038;
    
    public static final int web_pink1 = 0x7f060039;
    public static final int web_pink2 = 0x7f06003a;
    
    public static final int web_gray1 = 0x7f06003b;
    public static final int web_gray2 = 0x7f06003c;

    /**
     * Start and end colors of the title background; both ids must point at existing colors, since
     * a missing id fails only when the resource is resolved at run time.
     */
    public static final int mwall_title_bg_start = 0x7f060058;
    public static final int mwall_title_bg_end = 0x7f060059;
    
    public static final int mwall_listview_bg = 0x7f060057;
    
    public static final int mwall_listitem_content_fontcolor = 0x7f06005a;
    public static final int mwall_listitem_content_bg = 0x7f060056;
    public static final int mwall_listitem_header_bg = 0x7f060055;
    
    public static final int mwall_listitem_header_sfontcolor = 0x7f06005b;
    public static final int mwall_listitem_header_mfontcolor = 0x7f06005c;
    
    public static final int mwall_red = 0x7f060050;
    
    public static final int mwall_worth_bg = 0x7f06005e;

    public static final int mwall_listitem_scroes_bg = 0x7f06005d;
    /**
     * Progress bar start and end colors, with the background at 0x7f060061, form three consecutive
     * ids.
     */
    public static final int mwall_progressbar_progress_start = 0x7f06005f;

    public static final int mwall_progressbar_progress_end = 0x7f060060;
    
    public static final int mwall_transparent = 0x7f060062;
    public static final int mwall_progressbar_progress_bg=0x7f060061;
    
    public static final int mwall_gray = 0x7f060063;
    public static final int mwall_list_empty = 0x7f060066;

	/**
	 * This id lies far beyond the other colors; a duplicate of any other color id would make two
	 * names resolve to one color.
	 */
	public static final int s_contact_text = 0x7f0600af;

	public static final int mwall_btn_normal = 0x7f06004f;
	public static final int mwall_btn_selected = 0x7f06004e;

	public static final int mwall_title_bg_select = 0x7f060065;

	public static final int mwall_downbtn_side = 0x7f060054;

	public static final int mwall_title_text_color = 0x7f060064;

	public static final int mwall_header_flayer_bg = 0x7f06004d;
	public static final int mwall_header_title_fontcolor = 0x7f06004c;
	public static final int mwall_header_title_bg = 0x7f06004b;

	public static final int mwall_downbtn_selected = 0x7f060053;

	public static final int mwall_downbtn_normal_end = 0x7f060052;

	public static final int mwall_downbtn_normal_start = 0x7f060051;
}
/**
 * Dimension resource ids, type byte 0x07. The rel_ names carry a reference screen size and a pixel
 * value, for example 320x480 at 16 px, converted to sp or dip.
 */
public static final class dimen {
    public static final int rel_320x480_px_16_to_sp = 0x7f070006;
    public static final int rel_320x480_px_18_to_sp = 0x7f070007;
    public static final int rel_320x480_px_20_to_sp = 0x7f070008;
    public static final int rel_320x480_px_22_to_sp = 0x7f070009;
    public static final int rel_320x480_px_24_to_sp = 0x7f07000a;
    
    /**
     * The 480x800 set is numbered before the 320x480 set although it is declared after it.
     */
    public static final int rel_480x800_px_18_to_sp = 0x7f070000;
    public static final int rel_480x800_px_24_to_sp = 0x7f070001;
    public static final int rel_480x800_px_30_to_sp = 0x7f070002;
    public static final int rel_480x800_px_36_to_sp = 0x7f070003;
    public static final int rel_480x800_px_42_to_sp = 0x7f070004;
    public static final int rel_480x800_px_48_to_sp = 0x7f070005;

    /**
     * The dip variants mirror the sp variants above for the same reference sizes; keep the two
     * lists paired when adding a size.
     */
    public static final int rel_320x480_px_16_to_dip = 0x7f070011;
    public static final int rel_320x480_px_18_to_dip = 0x7f070012;
    public static final int rel_320x480_px_20_to_dip = 0x7f070013;
    public static final int rel_320x480_px_22_to_dip = 0x7f070014;
    public static final int rel_320x480_px_24_to_dip = 0x7f070015;

    public static final int rel_480x800_px_18_to_dip = 0x7f07000b; 
    public static final int rel_480x800_px_24_to_dip = 0x7f07000c;
    public static final int rel_480x800_px_30_to_dip = 0x7f07000d;
    public static final int rel_480x800_px_36_to_dip = 0x7f07000e;
    public static final int rel_480x800_px_42_to_dip = 0x7f07000f;
    public static final int rel_480x800_px_48_to_dip = 0x7f070010; 
    
    public static final int margin_left = 0x7f070016;
    public static final int margin_right = 0x7f070017;
    public static final int margin_up = 0x7f070018;
    public static final int margin_dowm = 0x7f070019;

    public static final int textSize_super = 0x7f07001a;
    public static final int textSize_title = 0x7f07001b;
    public static final int textSize_extrude = 0x7f07001c;
    public static final int textSize_normal = 0x7f07001d;
    public static final int textSize_normal_child = 0x7f07001e;
    public static final int textSize_notimportant = 0x7f07001f;
    public static final int textSize_button = 0x7f070020;
    public static final int textSize_button_back = 0x7f070021;
    public static final int textSize_user_item = 0x7f070022;
    public static final int textSize_maintext = 0x7f070023;

    public static final int padding_small = 0x7f070024;
    public static final int padding_medium = 0x7f070025;
    public static final int padding_large = 0x7f070026;

	/**
	 * Dimensions used by the wall screens, numbered on from the general margins, text sizes and
	 * paddings.
	 */
	public static final int mwall_activity_horizontal_margin = 0x7f070027;
	public static final int mwall_activity_vertical_margin = 0x7f070028;
	public static final int mwall_header_title_fontsize = 0x7f070029;
	public static final int mwall_header_title_height = 0x7f07002a;
 	public static final int mwall_gridview_height = 0x7f07002b;
 	public static final int mwall_gridview_width = 0x7f07002c;
 	public static final int mwall_applist_footer_height = 0x7f07002d;
}
/**
 * Drawable resource ids, type byte 0x02. Ids are not contiguous, so a gap does not mean a missing
 * drawable.
 */
public static final class drawable {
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
/**
 * View ids, type byte 0x09; each value must be unique, because a lookup by a shared id returns
 * whichever view it finds first.
 */
public static final class id {
    public static final int action_settings = 0x7f090397;
    public static final int alertTitle = 0x7f09027e;
    public static final int button1 = 0x7f090284;
    public static final int button2 = 0x7f090286;
    public static final int button3 = 0x7f090287;
    public static final int buttonPanel = 0x7f090283;
    public static final int contentPanel = 0x7f09027f;
    public static final int custom = 0x7f090282;
    public static final int customPanel = 0x7f090281;
    public static final int debug_LinearLayout_buttons = 0x7f090277;
    public static final int debug_log = 0x7f090279;
    public static final int debug_scrollView = 0x7f090278;
    public static final int dialog_divider = 0x7f090285;
    public static final int dialog_utils_input_edit = 0x7f090288;
    public static final int dialog_utils_input_msg = 0x7f090289;
    public static final int download_notify_Button_delete = 0x7f0902e0;
    public static final int download_notify_Button_stop = 0x7f0902e2;
    public static final int download_notify_filename_text = 0x7f0902dd;
    public static final int download_notify_image = 0x7f0902dc;
    public static final int download_notify_state = 0x7f0902e1;
    public static final int download_notify_text = 0x7f0902de;
    public static final int download_notify_view_progress = 0x7f0902df;
    /**
     * The et_tag ids take the lowest values of the type and are listed in increasing order.
     */
    public static final int et_tag1 = 0x7f090000;
    public static final int et_tag2 = 0x7f090001;
    public static final int et_tag3 = 0x7f090002;
    public static final int et_tag4 = 0x7f090003;
    public static final int et_tag5 = 0x7f090004;
    public static final int et_tag6 = 0x7f090005;
    public static final int et_tag7 = 0x7f090006;
    public static final int lineView = 0x7f09028a;
    public static final int measuretool_control_bar = 0x7f09028b;
    public static final int measuretool_control_change = 0x7f09028d;
    public static final int measuretool_control_close = 0x7f09028c;
    public static final int measuretool_control_down = 0x7f090291;
    public static final int measuretool_control_left = 0x7f090292;
    public static final int measuretool_control_next = 0x7f09028f;
    public static final int measuretool_control_right = 0x7f090293;
    public static final int measuretool_control_rotate = 0x7f09028e;
    public static final int measuretool_control_up = 0x7f090290;
    public static final int message = 0x7f090280;
    public static final int notify_imageLog = 0x7f090294;
    public static final int notify_msg = 0x7f090296;
    public static final int notify_name = 0x7f090295;
    public static final int notify_time = 0x7f090297;
    public static final int parentPanel = 0x7f09027a;
    public static final int pcenterPanel = 0x7f09027b;
    public static final int title_template = 0x7f09027c;
    /**
     * topPanel is far below the other panel ids, which fall between 0x7f09027a and 0x7f090283.
     */
    public static final int topPanel = 0x7f090082;
    
    /**
     * Ids for the wall screens; header_title, title and download carry their own labels.
     */
    public static final int viewflow=0x7f0902e5;
    public static final int iv_headerimg=0x7f0902e3;
    public static final int header_title=0x7f0902e7;//表头标题
    public static final int mainview=0x7f0902cc;
    
    public static final int infos = 0x7f0902d0;
    public static final int title = 0x7f0902cf;//标题
    public static final int download = 0x7f0902d4;//下载
    public static final int description_title = 0x7f0902d2;
    public static final int description_content = 0x7f0902d3;
    public static final int scrollview=0x7f0902cd;
    
    public static final int download_title_layout=0x7f0902d5;
    public static final int download_list=0x7f0902d7;
    public static final int integration_item_worth = 0x7f0902f9;

    public static final int applist_footer_text = 0x7f0902ea;
    public static final int btn_refresh = 0x7f0902db;
    public static final int detial_header = 0x7f0902ce;
    public static final int download_item_img = 0x7f0902ed;
    public static final int download_item_left = 0x7f0902ef;
    public static final int download_item_name = 0x7f0902ee;
    public static final int download_item_percentage = 0x7f0902f4;
    public static final int download_item_progressbar_layout = 0x7f0902f1;
    public static final int download_item_right = 0x7f0902f0;
    public static final int download_item_size = 0x7f0902f3;
    public static final int download_item_stat = 0x7f0902f5;
    public static final int download_item_style = 0x7f0902ec;
    public static final int download_item_style_layout = 0x7f0902eb;
    public static final int download_title = 0x7f0902d6;
    public static final int gridview = 0x7f0902d1;
    public static final int icon = 0x7f09027d;
    public static final int image_fy = 0x7f0902e4;
    public static final int install_btn = 0x7f0902e8;
    public static final int integration_item_content = 0x7f0902fb;
    public static final int integration_item_down = 0x7f0902fa;
    public static final int integration_item_img = 0x7f0902f6;
    public static final int integration_item_info = 0x7f0902f8;
    public static final int integration_item_name = 0x7f0902f7;
    /**
     * The intergation_ spelling is part of the constant name; code looks views up by this exact
     * name.
     */
    public static final int intergation_wall_back = 0x7f0902c9;
    public static final int intergation_wall_download = 0x7f0902ca;
    public static final int intergation_wall_download_number = 0x7f0902cb;
    public static final int intergation_wall_listview = 0x7f0902d9;
    public static final int intergation_wall_title = 0x7f0902c8;
    public static final int intergation_wall_title_layout = 0x7f0902c7;
    public static final int loadingProgress = 0x7f0902e9;
    public static final int none_download = 0x7f0902d8;
    public static final int nonetwork = 0x7f0902da;
    public static final int pic_progressbar = 0x7f0902f2;
    public static final int viewflowindic = 0x7f0902e6;
}
/**
 * Layout resource ids, type byte 0x03.
 */
public static final class layout {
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
/**
 * Menu resource id, type byte 0x0c.
 */
public static final class menu {
    public static final int main=0x7f0c0001;
}
/**
 * String resource ids, type byte 0x08. Names keep their spelling, for example
 * mwall_download_finsh; renaming one breaks every reference to it.
 */
public static final class string {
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
/**
 * Style resource ids, type byte 0x0a. AppBaseTheme has the highest id even though it is listed
 * first.
 */
public static final class style {
    public static final int AppBaseTheme = 0x7f0a0009;
    public static final int AppTheme = 0x7f0a0000;
    public static final int EtWelcomeTheme = 0x7f0a0001;
    public static final int EtDialog = 0x7f0a0002;
    public static final int EtDialogWindowTitle = 0x7f0a0003;
    public static final int BaseThemeforAnimbyCover = 0x7f0a0004;
    public static final int animForActivityCover = 0x7f0a0005;
    public static final int BaseThemeforAnimbyfade = 0x7f0a0006;
    public static final int animForActivityfade = 0x7f0a0007;
    public static final int animForActivityScale = 0x7f0a0008;
}
}
