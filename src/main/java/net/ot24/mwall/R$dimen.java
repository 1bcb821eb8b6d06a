package net.ot24.mwall;

/**
 * Dimension resource ids, type byte 0x07. The rel_ names carry a reference screen size and a pixel
 * value, for example 320x480 at 16 px, converted to sp or dip.
 */
public final class R$dimen {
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
