package com.drarivia.watch;

/**
 * Drawable resource IDs for this app, one int per drawable name. Each value follows the Android
 * 0xPPTTEEEE layout: package byte 0x7f, type byte 0x02 for this class, and a 16-bit entry index.
 * The values must match the resource table packaged with the app. A mismatch makes a lookup return
 * a different image or throw Resources.NotFoundException. Because the fields are static final int
 * compile-time constants, javac copies the numbers into every class that uses them. Any class
 * compiled against other values keeps the old numbers until it is compiled again.
 */
public final class R$drawable {
    /**
     * This pair and five later entries (setting_driver, setting_bg, transparent and the two
     * settings_sign_bg ones) take the highest indices, 0x01ac to 0x01b2. Every other name sits in
     * a name-sorted run from 0x0000 to 0x01ab. Code must not assume that ID order follows name
     * order.
     */
    public static final int about_me_item_normal = 0x7f0201af;
    public static final int about_me_item_pressed = 0x7f0201b0;
    /**
     * Entry index 0 still gives a nonzero ID: 0x7f000000 | 0x00020000 | 0x0000 = 0x7f020000. A
     * stored value of 0 can therefore never match any field here, and Android APIs treat 0 as "no
     * resource".
     */
    public static final int add_device_bg = 0x7f020000;
    public static final int add_devices_english_bg = 0x7f020001;
    public static final int app_new = 0x7f020002;
    public static final int bottom_bg = 0x7f020003;
    public static final int bottom_btn_bg = 0x7f020004;
    public static final int bottom_btn_normal = 0x7f020005;
    public static final int bottom_btn_pressed = 0x7f020006;
    public static final int brown_btn_normal = 0x7f020007;
    public static final int brown_btn_pressed = 0x7f020008;
    public static final int btn_add_bg = 0x7f020009;
    /**
     * Drawables are grouped by name into a background or selector entry plus its state images,
     * such as btn_add_bg, btn_add_click and btn_add_nomal. Keep names exactly as written here,
     * including "nomal", because the field name is the only link to the drawable file of the same
     * name.
     */
    public static final int btn_add_click = 0x7f02000a;
    public static final int btn_add_nomal = 0x7f02000b;
    public static final int btn_call = 0x7f02000c;
    public static final int btn_call_btn_bg_selector = 0x7f02000d;
    public static final int btn_call_pre = 0x7f02000e;
    public static final int btn_calories = 0x7f02000f;
    public static final int btn_clock = 0x7f020010;
    public static final int btn_clock_btn_bg_selector = 0x7f020011;
    public static final int btn_clock_pre = 0x7f020012;
    public static final int btn_close_in_the_side_bg = 0x7f020013;
    public static final int btn_close_in_the_side_bg_selector = 0x7f020014;
    public static final int btn_close_in_the_side_pressed_bg = 0x7f020015;
    /**
     * The four btn_default_head_N_bg entries and the icon_default_head_N pairs are numbered from 1
     * to 4. Any code that builds an array from them decides the mapping itself; the IDs do not
     * contain N.
     */
    public static final int btn_default_head_1_bg = 0x7f020016;
    public static final int btn_default_head_2_bg = 0x7f020017;
    public static final int btn_default_head_3_bg = 0x7f020018;
    public static final int btn_default_head_4_bg = 0x7f020019;
    public static final int btn_history = 0x7f02001a;
    public static final int btn_history_bg_selector = 0x7f02001b;
    public static final int btn_history_dialog_end_time_bg = 0x7f02001c;
    public static final int btn_history_dialog_end_time_bg_selector = 0x7f02001d;
    public static final int btn_history_dialog_end_time_pressed_bg = 0x7f02001e;
    public static final int btn_history_dialog_start_time_bg = 0x7f02001f;
    public static final int btn_history_dialog_start_time_bg_selector = 0x7f020020;
    public static final int btn_history_dialog_start_time_pressed_bg = 0x7f020021;
    public static final int btn_history_ok_bg = 0x7f020022;
    public static final int btn_history_ok_bg_selector = 0x7f020023;
    public static final int btn_history_ok_pressed_bg = 0x7f020024;
    public static final int btn_history_pre = 0x7f020025;
    public static final int btn_left_reduce_bg = 0x7f020026;
    public static final int btn_left_reduce_click = 0x7f020027;
    public static final int btn_left_reduce_nomal = 0x7f020028;
    public static final int btn_location = 0x7f020029;
    public static final int btn_location_btn_bg_selector = 0x7f02002a;
    public static final int btn_location_pre = 0x7f02002b;
    public static final int btn_long_bg = 0x7f02002c;
    public static final int btn_long_save = 0x7f02002d;
    public static final int btn_long_save_bg = 0x7f02002e;
    public static final int btn_long_save_pre = 0x7f02002f;
    public static final int btn_male = 0x7f020030;
    public static final int btn_map_around_bg = 0x7f020031;
    public static final int btn_map_around_choose_care_bg = 0x7f020032;
    public static final int btn_map_around_choose_care_click = 0x7f020033;
    public static final int btn_map_around_choose_care_nomal = 0x7f020034;
    public static final int btn_map_around_choose_pen_click = 0x7f020035;
    public static final int btn_map_around_choose_pen_nomal = 0x7f020036;
    public static final int btn_map_around_click = 0x7f020037;
    public static final int btn_map_around_item_care = 0x7f020038;
    public static final int btn_map_around_item_pen = 0x7f020039;
    public static final int btn_map_around_nomal = 0x7f02003a;
    public static final int btn_map_around_pen_search_loc_bg = 0x7f02003b;
    public static final int btn_map_around_pen_search_loc_click = 0x7f02003c;
    public static final int btn_map_around_pen_search_loc_nomal = 0x7f02003d;
    public static final int btn_map_around_set_care_long_click = 0x7f02003e;
    public static final int btn_map_around_set_care_long_nomal = 0x7f02003f;
    public static final int btn_map_around_set_time_bg = 0x7f020040;
    public static final int btn_map_around_set_time_click = 0x7f020041;
    public static final int btn_map_around_set_time_nomal = 0x7f020042;
    public static final int btn_mode_select = 0x7f020043;
    public static final int btn_navi_navigation = 0x7f020044;
    public static final int btn_navi_navigation_detial = 0x7f020045;
    public static final int btn_navi_navigation_detial_normal = 0x7f020046;
    public static final int btn_navi_navigation_detial_pressed = 0x7f020047;
    public static final int btn_navi_navigation_normal = 0x7f020048;
    public static final int btn_navi_navigation_pressed = 0x7f020049;
    public static final int btn_never = 0x7f02004a;
    public static final int btn_never_press = 0x7f02004b;
    public static final int btn_period = 0x7f02004c;
    public static final int btn_period_press = 0x7f02004d;
    public static final int btn_right_add_bg = 0x7f02004e;
    public static final int btn_right_add_click = 0x7f02004f;
    public static final int btn_right_add_nomal = 0x7f020050;
    public static final int btn_share = 0x7f020051;
    public static final int btn_short_bg = 0x7f020052;
    public static final int btn_short_bg_selector = 0x7f020053;
    public static final int btn_short_pressed_bg = 0x7f020054;
    public static final int btn_toggle_sex = 0x7f020055;
    public static final int btn_voice = 0x7f020056;
    public static final int btn_voice_btn_bg_selector = 0x7f020057;
    public static final int btn_voice_pre = 0x7f020058;
    public static final int btn_woman = 0x7f020059;
    public static final int button1_bg_sel = 0x7f02005a;
    public static final int calendar_cell_bg = 0x7f02005b;
    public static final int calendar_disable_cell = 0x7f02005c;
    public static final int calendar_left_arrow = 0x7f02005d;
    public static final int calendar_next_arrow = 0x7f02005e;
    public static final int calendar_prev_arrow = 0x7f02005f;
    public static final int calendar_red_border = 0x7f020060;
    public static final int calendar_red_border_gray_bg = 0x7f020061;
    public static final int calendar_right_arrow = 0x7f020062;
    public static final int call_bg = 0x7f020063;
    public static final int cb_battery_checked = 0x7f020064;
    public static final int cb_battery_uncheck = 0x7f020065;
    public static final int cb_checked = 0x7f020066;
    public static final int cb_uncheck = 0x7f020067;
    public static final int center_delete_bg = 0x7f020068;
    public static final int center_delete_normal = 0x7f020069;
    public static final int center_delete_pressed = 0x7f02006a;
    public static final int center_item_delete_rigth_tv_bg = 0x7f02006b;
    public static final int checkbox_battery_bg = 0x7f02006c;
    public static final int checkbox_bg = 0x7f02006d;
    public static final int clock_bg = 0x7f02006e;
    public static final int common_full_open_on_phone = 0x7f02006f;
    /**
     * The common_* and powered_by_google_* entries share one ID space with the app's own
     * drawables. A name that collides with a library drawable resolves to a single ID, so renaming
     * either side changes which image appears.
     */
    public static final int common_ic_googleplayservices = 0x7f020070;
    public static final int common_signin_btn_icon_dark = 0x7f020071;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020072;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020073;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020074;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020075;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020076;
    public static final int common_signin_btn_icon_focus_light = 0x7f020077;
    public static final int common_signin_btn_icon_light = 0x7f020078;
    public static final int common_signin_btn_icon_normal_dark = 0x7f020079;
    public static final int common_signin_btn_icon_normal_light = 0x7f02007a;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02007b;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02007c;
    public static final int common_signin_btn_text_dark = 0x7f02007d;
    public static final int common_signin_btn_text_disabled_dark = 0x7f02007e;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02007f;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020080;
    public static final int common_signin_btn_text_disabled_light = 0x7f020081;
    public static final int common_signin_btn_text_focus_dark = 0x7f020082;
    public static final int common_signin_btn_text_focus_light = 0x7f020083;
    public static final int common_signin_btn_text_light = 0x7f020084;
    public static final int common_signin_btn_text_normal_dark = 0x7f020085;
    public static final int common_signin_btn_text_normal_light = 0x7f020086;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020087;
    public static final int common_signin_btn_text_pressed_light = 0x7f020088;
    /**
     * The crop__ prefix, with its double underscore, is part of the resource name. Shortening it
     * to one underscore refers to a different, nonexistent drawable.
     */
    public static final int crop__divider = 0x7f020089;
    public static final int crop__ic_cancel = 0x7f02008a;
    public static final int crop__ic_done = 0x7f02008b;
    public static final int crop__selectable_background = 0x7f02008c;
    public static final int crop__tile = 0x7f02008d;
    public static final int custom_dialog_bg = 0x7f02008e;
    public static final int custom_dialog_btn_bg_1 = 0x7f02008f;
    public static final int custom_dialog_btn_click_1 = 0x7f020090;
    public static final int custom_dialog_btn_no_click_1 = 0x7f020091;
    public static final int custom_dialog_title_bg = 0x7f020092;
    public static final int custom_ed_login_edit = 0x7f020093;
    public static final int custom_ed_login_unedit = 0x7f020094;
    public static final int custom_et_dialog_editview_bg = 0x7f020095;
    public static final int custom_progress_bar_bg = 0x7f020096;
    public static final int custom_progress_bar_slider = 0x7f020097;
    public static final int custom_progress_bar_style = 0x7f020098;
    /**
     * The eight custom_wait_progress frames currently hold consecutive values, 0x7f020099 through
     * 0x7f0200a0. The numbering is fixed only by the packaged table, not by the frame number. Step
     * through the frames by field name rather than by adding an offset to the first ID.
     */
    public static final int custom_wait_progress_1 = 0x7f020099;
    public static final int custom_wait_progress_2 = 0x7f02009a;
    public static final int custom_wait_progress_3 = 0x7f02009b;
    public static final int custom_wait_progress_4 = 0x7f02009c;
    public static final int custom_wait_progress_5 = 0x7f02009d;
    public static final int custom_wait_progress_6 = 0x7f02009e;
    public static final int custom_wait_progress_7 = 0x7f02009f;
    public static final int custom_wait_progress_8 = 0x7f0200a0;
    public static final int delete_btn = 0x7f0200a1;
    public static final int delete_btn_btn_bg_selector = 0x7f0200a2;
    public static final int delete_btn_pre = 0x7f0200a3;
    public static final int devices_offline = 0x7f0200a4;
    public static final int devices_online = 0x7f0200a5;
    public static final int devices_sleep = 0x7f0200a6;
    public static final int dot_select = 0x7f0200a7;
    public static final int dot_selector = 0x7f0200a8;
    public static final int dot_unselect = 0x7f0200a9;
    public static final int dropdown_device_list_item_bg = 0x7f0200aa;
    public static final int dropdown_device_list_item_normal = 0x7f0200ab;
    public static final int dropdown_device_list_item_pressed = 0x7f0200ac;
    public static final int edittext_bg = 0x7f0200ad;
    public static final int edittext_focused = 0x7f0200ae;
    public static final int edittext_normal = 0x7f0200af;
    public static final int et_pen_search_bg = 0x7f0200b0;
    public static final int family_btn_yes = 0x7f0200b1;
    public static final int family_btn_yes_bg_selector = 0x7f0200b2;
    public static final int family_btn_yes_pre = 0x7f0200b3;
    public static final int family_delete_btn = 0x7f0200b4;
    public static final int family_delete_btn_bg_selector = 0x7f0200b5;
    public static final int family_delete_btn_pre = 0x7f0200b6;
    public static final int family_left = 0x7f0200b7;
    public static final int family_left_pre = 0x7f0200b8;
    public static final int family_name_bg = 0x7f0200b9;
    public static final int family_number_bg = 0x7f0200ba;
    public static final int family_right = 0x7f0200bb;
    public static final int family_right_pre = 0x7f0200bc;
    public static final int footprint_device_normal = 0x7f0200bd;
    public static final int footprint_device_selected = 0x7f0200be;
    public static final int gray_bg = 0x7f0200bf;
    /**
     * Each guide_images_N has a _cn partner at the next index, for example 0x7f0200c0 and
     * 0x7f0200c1. Choosing between the two is done by the caller; the IDs hold no locale.
     */
    public static final int guide_images_1 = 0x7f0200c0;
    public static final int guide_images_1_cn = 0x7f0200c1;
    public static final int guide_images_2 = 0x7f0200c2;
    public static final int guide_images_2_cn = 0x7f0200c3;
    public static final int guide_images_3 = 0x7f0200c4;
    public static final int guide_images_3_cn = 0x7f0200c5;
    public static final int head = 0x7f0200c6;
    public static final int home_chooase_function_point_img = 0x7f0200c7;
    public static final int home_page_bottom_btn_layout_bg = 0x7f0200c8;
    public static final int ic_launcher_tracker = 0x7f0200c9;
    public static final int ic_plusone_medium_off_client = 0x7f0200ca;
    public static final int ic_plusone_small_off_client = 0x7f0200cb;
    public static final int ic_plusone_standard_off_client = 0x7f0200cc;
    public static final int ic_plusone_tall_off_client = 0x7f0200cd;
    public static final int icon_btn_search = 0x7f0200ce;
    public static final int icon_connection = 0x7f0200cf;
    public static final int icon_connection_diffusion = 0x7f0200d0;
    public static final int icon_connection_fail = 0x7f0200d1;
    public static final int icon_connection_rotate = 0x7f0200d2;
    public static final int icon_default_head_1 = 0x7f0200d3;
    public static final int icon_default_head_1_pressed = 0x7f0200d4;
    public static final int icon_default_head_2 = 0x7f0200d5;
    public static final int icon_default_head_2_pressed = 0x7f0200d6;
    public static final int icon_default_head_3 = 0x7f0200d7;
    public static final int icon_default_head_3_pressed = 0x7f0200d8;
    public static final int icon_default_head_4 = 0x7f0200d9;
    public static final int icon_default_head_4_pressed = 0x7f0200da;
    public static final int icon_dialog_content = 0x7f0200db;
    public static final int icon_family_call_select = 0x7f0200dc;
    public static final int icon_fence = 0x7f0200dd;
    public static final int icon_heart_rate = 0x7f0200de;
    public static final int icon_history = 0x7f0200df;
    public static final int icon_history_dialog_content_bg = 0x7f0200e0;
    public static final int icon_load_progress = 0x7f0200e1;
    public static final int icon_map_end_point = 0x7f0200e2;
    public static final int icon_map_start_point = 0x7f0200e3;
    public static final int icon_mark = 0x7f0200e4;
    public static final int icon_mark_big = 0x7f0200e5;
    public static final int icon_step = 0x7f0200e6;
    public static final int icon_step_middle_line = 0x7f0200e7;
    /**
     * icon_voice_ with an empty suffix sorts before icon_voice_1 to icon_voice_5 and is a separate
     * drawable.
     */
    public static final int icon_voice_ = 0x7f0200e8;
    public static final int icon_voice_1 = 0x7f0200e9;
    public static final int icon_voice_2 = 0x7f0200ea;
    public static final int icon_voice_3 = 0x7f0200eb;
    public static final int icon_voice_4 = 0x7f0200ec;
    public static final int icon_voice_5 = 0x7f0200ed;
    public static final int img_login_password = 0x7f0200ee;
    public static final int img_login_username = 0x7f0200ef;
    public static final int left_btn_normal = 0x7f0200f0;
    public static final int left_btn_pressed = 0x7f0200f1;
    public static final int left_button_bg = 0x7f0200f2;
    public static final int line = 0x7f0200f3;
    public static final int list_item_right_bg = 0x7f0200f4;
    public static final int loading_bg = 0x7f0200f5;
    public static final int loading_cn_bg = 0x7f0200f6;
    public static final int locate = 0x7f0200f7;
    public static final int locate_down = 0x7f0200f8;
    public static final int locate_up = 0x7f0200f9;
    public static final int location_tips = 0x7f0200fa;
    public static final int login_btn_normal = 0x7f0200fb;
    public static final int login_btn_pressed = 0x7f0200fc;
    public static final int login_button_bg = 0x7f0200fd;
    public static final int login_logo = 0x7f0200fe;
    public static final int logo = 0x7f0200ff;
    public static final int main_ad_img = 0x7f020100;
    public static final int main_add_devices_img_bg = 0x7f020101;
    public static final int main_add_devices_normal = 0x7f020102;
    public static final int main_add_devices_pressed = 0x7f020103;
    public static final int main_around_tv_bg = 0x7f020104;
    public static final int main_around_tv_normal = 0x7f020105;
    public static final int main_around_tv_off_line = 0x7f020106;
    public static final int main_around_tv_pressed = 0x7f020107;
    public static final int main_login_normal = 0x7f020108;
    public static final int main_login_pressed = 0x7f020109;
    public static final int main_login_tv_bg = 0x7f02010a;
    public static final int main_message_center_normal = 0x7f02010b;
    public static final int main_message_center_tv_bg = 0x7f02010c;
    public static final int main_movnow_store_tv_bg = 0x7f02010d;
    public static final int main_movnow_store_tv_normal = 0x7f02010e;
    public static final int main_movnow_store_tv_pressed = 0x7f02010f;
    public static final int main_protect_tv_bg = 0x7f020110;
    public static final int main_protect_tv_normal = 0x7f020111;
    public static final int main_protect_tv_pressed = 0x7f020112;
    public static final int main_register_normal = 0x7f020113;
    public static final int main_register_pressed = 0x7f020114;
    public static final int main_register_tv_bg = 0x7f020115;
    public static final int main_tittle = 0x7f020116;
    public static final int main_tracker_tv_bg = 0x7f020117;
    public static final int main_tracker_tv_normal = 0x7f020118;
    public static final int main_tracker_tv_pressed = 0x7f020119;
    public static final int main_weather = 0x7f02011a;
    public static final int map_around_arrows = 0x7f02011b;
    public static final int map_around_pen_search_loc_bg = 0x7f02011c;
    public static final int map_around_set_care_distance_layout_click = 0x7f02011d;
    public static final int map_around_set_care_distance_layout_nomal = 0x7f02011e;
    public static final int map_around_set_care_layout_bg = 0x7f02011f;
    public static final int map_around_set_care_layout_click = 0x7f020120;
    public static final int map_around_set_care_layout_nomal = 0x7f020121;
    public static final int map_around_spinner_bg = 0x7f020122;
    public static final int map_around_spinner_click = 0x7f020123;
    public static final int map_around_spinner_item_bg = 0x7f020124;
    public static final int map_around_spinner_item_click = 0x7f020125;
    public static final int map_around_spinner_item_nomal = 0x7f020126;
    public static final int map_around_spinner_nomal = 0x7f020127;
    public static final int map_device_head_car = 0x7f020128;
    public static final int map_device_head_person = 0x7f020129;
    public static final int map_device_head_pet = 0x7f02012a;
    public static final int map_footprint_add_btn_bg = 0x7f02012b;
    public static final int map_footprint_add_btn_nomal = 0x7f02012c;
    public static final int map_footprint_add_btn_pressed = 0x7f02012d;
    public static final int map_footprint_refresh_scan_btn_bg = 0x7f02012e;
    public static final int map_footprint_refresh_scan_nomal = 0x7f02012f;
    public static final int map_footprint_refresh_scan_pressed = 0x7f020130;
    public static final int map_tip = 0x7f020131;
    public static final int map_warning_inter_click = 0x7f020132;
    public static final int map_warning_inter_nomal = 0x7f020133;
    public static final int map_warning_mark_bg = 0x7f020134;
    public static final int map_warning_out_click = 0x7f020135;
    public static final int map_warning_out_nomal = 0x7f020136;
    public static final int message_center_item_tv_delete_normal = 0x7f020137;
    public static final int message_center_item_tv_delete_pressed = 0x7f020138;
    public static final int message_center_read = 0x7f020139;
    public static final int message_center_unread = 0x7f02013a;
    public static final int nearby_page = 0x7f02013b;
    public static final int nearby_page_down = 0x7f02013c;
    public static final int nearby_page_up = 0x7f02013d;
    public static final int new_messgae_remind_bg = 0x7f02013e;
    public static final int next = 0x7f02013f;
    public static final int next_dis = 0x7f020140;
    public static final int next_down = 0x7f020141;
    public static final int next_up = 0x7f020142;
    public static final int poilist_call_down = 0x7f020143;
    public static final int poilist_call_up = 0x7f020144;
    public static final int poilist_map = 0x7f020145;
    public static final int poilist_map_down = 0x7f020146;
    public static final int poilist_map_drawable_top = 0x7f020147;
    public static final int poilist_navi = 0x7f020148;
    public static final int poilist_navi_down = 0x7f020149;
    public static final int poilist_navi_drawable_top = 0x7f02014a;
    public static final int poitype = 0x7f02014b;
    public static final int poitype_down = 0x7f02014c;
    public static final int poitype_up = 0x7f02014d;
    public static final int powered_by_google_dark = 0x7f02014e;
    public static final int powered_by_google_light = 0x7f02014f;
    public static final int pre = 0x7f020150;
    public static final int pre_dis = 0x7f020151;
    public static final int pre_down = 0x7f020152;
    public static final int pre_up = 0x7f020153;
    public static final int register_btn_register_normal = 0x7f020154;
    public static final int register_btn_register_pressed = 0x7f020155;
    public static final int register_button_bg = 0x7f020156;
    public static final int remind_wheel_view_forgound_bg_focus = 0x7f020157;
    public static final int remind_wheel_view_forgound_bg_normal = 0x7f020158;
    public static final int remind_wheelview_forgound_selector = 0x7f020159;
    public static final int remote_care_icon_location = 0x7f02015a;
    public static final int remote_care_icon_talk = 0x7f02015b;
    public static final int remote_care_location_bg = 0x7f02015c;
    public static final int remote_care_location_big_bg = 0x7f02015d;
    public static final int remote_care_location_big_normal = 0x7f02015e;
    public static final int remote_care_location_big_pressed = 0x7f02015f;
    public static final int remote_care_location_normal = 0x7f020160;
    public static final int remote_care_location_pressed = 0x7f020161;
    public static final int remote_care_location_save_bg = 0x7f020162;
    public static final int remote_care_location_save_normal = 0x7f020163;
    public static final int remote_care_location_save_pressed = 0x7f020164;
    public static final int remote_care_talk_bg = 0x7f020165;
    public static final int remote_care_talk_normal = 0x7f020166;
    public static final int remote_care_talk_pressed = 0x7f020167;
    public static final int resultfilter = 0x7f020168;
    public static final int resultfilter_down = 0x7f020169;
    public static final int resultfilter_drop = 0x7f02016a;
    public static final int resultfilter_up = 0x7f02016b;
    public static final int right_btn_normal = 0x7f02016c;
    public static final int right_btn_pressed = 0x7f02016d;
    public static final int rigth_button_bg = 0x7f02016e;
    public static final int route = 0x7f02016f;
    public static final int route_down = 0x7f020170;
    public static final int route_up = 0x7f020171;
    public static final int scale_bg = 0x7f020172;
    public static final int sdl_background_dark = 0x7f020173;
    public static final int sdl_background_light = 0x7f020174;
    public static final int selector_button_bg = 0x7f020175;
    public static final int selector_footprint_device = 0x7f020176;
    /**
     * Here the order is reversed: setting_bg is 0x7f0201ad and setting_driver is 0x7f0201ac. Both
     * sit outside the sorted run, like settings_sign_bg_* at 0x7f0201b1 and 0x7f0201b2.
     */
    public static final int setting_bg = 0x7f0201ad;
    public static final int setting_driver = 0x7f0201ac;
    public static final int setting_unbound_logo = 0x7f020177;
    public static final int settings_battery = 0x7f020178;
    public static final int settings_item_arrow = 0x7f020179;
    public static final int settings_item_bg = 0x7f02017a;
    public static final int settings_item_bg_normal = 0x7f02017b;
    public static final int settings_item_bg_pressed = 0x7f02017c;
    public static final int settings_item_ligth_bg_normal = 0x7f02017d;
    public static final int settings_item_ligth_bg_pressed = 0x7f02017e;
    public static final int settings_item_select_bg = 0x7f02017f;
    /**
     * These two pressed and normal states are 0x01b1 and 0x01b2. They do not sit next to the
     * settings_item_* entries that surround them by name.
     */
    public static final int settings_sign_bg_normal = 0x7f0201b1;
    public static final int settings_sign_bg_pressed = 0x7f0201b2;
    public static final int show_head_toast_bg = 0x7f020180;
    public static final int sidebar_background = 0x7f020181;
    public static final int sign_edit_text_bg = 0x7f020182;
    public static final int start_use_bg_normal = 0x7f020183;
    public static final int start_use_bg_press = 0x7f020184;
    public static final int start_use_btn_bg = 0x7f020185;
    public static final int time_bg = 0x7f020186;
    public static final int time_history = 0x7f020187;
    public static final int time_layout_bg = 0x7f020188;
    public static final int title_bg = 0x7f020189;
    public static final int title_list = 0x7f02018a;
    public static final int title_list_down = 0x7f02018b;
    public static final int title_list_up = 0x7f02018c;
    public static final int title_map = 0x7f02018d;
    public static final int title_map_down = 0x7f02018e;
    public static final int title_map_up = 0x7f02018f;
    public static final int tracker_nitification = 0x7f020190;
    public static final int tracker_settings_item_bg = 0x7f020191;
    public static final int tracker_settings_item_ligth_bg = 0x7f020192;
    public static final int tracker_settings_item_select_bg = 0x7f020193;
    public static final int tracker_settings_item_sign_bg = 0x7f020194;
    public static final int traffic_off = 0x7f020195;
    public static final int traffic_on = 0x7f020196;
    public static final int trafficcheckbox = 0x7f020197;
    /**
     * transparent is 0x7f0201ae, above the sorted run. It is a separate resource from
     * android.R.color.transparent, which lives in package 0x01.
     */
    public static final int transparent = 0x7f0201ae;
    public static final int view_3d = 0x7f020198;
    public static final int view_car = 0x7f020199;
    public static final int view_north = 0x7f02019a;
    public static final int voice_bg = 0x7f02019b;
    public static final int wheel_cover = 0x7f02019c;
    public static final int wheel_val = 0x7f02019d;
    public static final int wheelview_forgound = 0x7f02019e;
    public static final int workspace_weather_layout_bg = 0x7f02019f;
    public static final int year_month_day_bg = 0x7f0201a0;
    public static final int yes_btn = 0x7f0201a1;
    public static final int yes_btn_bg_selector = 0x7f0201a2;
    public static final int yes_btn_pre = 0x7f0201a3;
    public static final int zoomin = 0x7f0201a4;
    public static final int zoomin_dis = 0x7f0201a5;
    public static final int zoomin_down = 0x7f0201a6;
    public static final int zoomin_up = 0x7f0201a7;
    public static final int zoomout = 0x7f0201a8;
    public static final int zoomout_dis = 0x7f0201a9;
    public static final int zoomout_down = 0x7f0201aa;
    /**
     * This is the last entry of the sorted run, at index 0x01ab (decimal 427). Together with the
     * seven higher entries, the indices used here run from 0x0000 to 0x01b2. Each value is
     * positive as a signed int because the top byte 0x7f is below 0x80.
     */
    public static final int zoomout_up = 0x7f0201ab;
}
