package net.ot24.mwall;

/**
 * Color resource ids. The high byte 0x7f marks app resources and the second byte 0x06 the color
 * type; every value here shares that prefix.
 */
public final class R$color {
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
