package net.ot24.mwall;

/**
 * View ids, type byte 0x09; each value must be unique, because a lookup by a shared id returns
 * whichever view it finds first.
 */
public final class R$id {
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
