package com.drarivia.watch;

public final class R {
	public static final class layout {
		public static final int account_portrait = 2130903040;
		public static final int activity_about_move_now = 2130903041;
		public static final int activity_battery_alarm_dialog = 2130903042;
		public static final int activity_clock = 2130903043;
		public static final int activity_clock_setting = 2130903044;
		/**
		 * 设备详情
		 */
		public static final int activity_device_detail = 2130903045;
		/**
		 * GPS模式
		 */
		public static final int activity_device_gps_mode = 2130903046;
		/**
		 * 设备情景模式
		 */
		public static final int activity_device_scene_mode = 2130903047;

		public static final int activity_device_setting = 2130903048;

		public static final int activity_family_phone_number_setting = 2130903049;

		public static final int activity_fence_alarm_dialog = 2130903050;
		/**
		 * 围栏列表
		 */
		public static final int activity_fences_list = 2130903051;
		public static final int activity_forget_pwd = 2130903052;
		public static final int activity_google_care_map = 2130903053;
		public static final int activity_google_map = 2130903054;
		public static final int activity_guide = 2130903055;
		public static final int activity_heart_rate = 2130903056;
		/**
		 * 历史轨迹
		 */
		public static final int activity_history_track_baidu = 2130903057;
		/**
		 * 历史轨迹 （goole）
		 */
		public static final int activity_history_track_google = 2130903058;
		public static final int activity_in_the_side = 2130903059;
		public static final int activity_loading = 2130903060;
		/**
		 * 地点详情
		 */
		public static final int activity_location_detail_baidu = 2130903061;
		/**
		 * 地点详情
		 */
		public static final int activity_location_detail_google = 2130903062;
		public static final int activity_login = 2130903063;
		/**
		 * 查看百度地图上的手表
		 */
		public static final int activity_look_baidu_map = 2130903064;
		public static final int activity_main = 2130903065;
		public static final int activity_main_watch = 2130903066;
		public static final int activity_message_center = 2130903067;
		public static final int activity_message_detail = 2130903068;
		/**
		 * 修改昵称
		 */
		public static final int activity_modify_nickname = 2130903069;
		/**
		 * 我的设备
		 */
		public static final int activity_my_device = 2130903070;
		/**
		 * 我的位置（百度地图）
		 */
		public static final int activity_my_location_baidu = 2130903071;
		/**
		 * 我的位置（谷歌地图）
		 */
		public static final int activity_my_location_google = 2130903072;

		public static final int activity_person_info_settings = 2130903073;

		public static final int activity_regisiter = 2130903074;

		public static final int activity_remote_care = 2130903075;

		public static final int activity_ring = 2130903076;

		public static final int activity_setting_fence_baidu = 2130903077;

		public static final int activity_setting_fence_google = 2130903078;
		/**
		 * 设置
		 */
		public static final int activity_settings = 2130903079;
		/**
		 * 帮助与反馈
		 */
		public static final int activity_settings_freedback = 2130903080;
		public static final int activity_settings_modify_password = 2130903081;
		/**
		 * 移动好友账户
		 */
		public static final int activity_settings_movnow_account = 2130903082;
		public static final int activity_settings_security_privacy = 2130903083;
		public static final int activity_show_shortid = 2130903084;
		public static final int activity_step = 2130903085;
		public static final int activity_time_dialog = 2130903086;

		public static final int activity_user_agreement = 2130903087;

		public static final int activity_voice_monitor = 2130903088;

		public static final int activity_welcome = 2130903089;
		public static final int activity_zxing_capture = 2130903090;

		public static final int ad_dalog_device_list_item_layout = 2130903091;
		public static final int ad_device_around_pen_layout = 2130903092;
		public static final int ad_device_list_item_layout = 2130903093;
		public static final int calendar_date_cell = 2130903094;

		public static final int calendar_date_grid_fragment = 2130903095;
		public static final int calendar_view = 2130903096;
		public static final int crop__activity_crop = 2130903097;
		public static final int crop__layout_done_cancel = 2130903098;
		public static final int custom_alert_dialog = 2130903099;
		public static final int custom_base_dialog = 2130903100;
		public static final int custom_edit_progress_dialog = 2130903101;
		public static final int custom_list_view_dialog = 2130903102;
		public static final int custom_popup_win = 2130903103;
		public static final int custom_wait_progress_dialog = 2130903104;
		public static final int date_bottom_layout = 2130903105;
		public static final int dialog_devices_select_remind_times = 2130903106;
		public static final int dialog_history_track_time = 2130903107;
		public static final int dialog_item_height = 2130903108;
		public static final int dialog_item_portait = 2130903109;
		public static final int dialog_item_sex = 2130903110;
		public static final int dialog_item_weight = 2130903111;
		public static final int dialog_list = 2130903112;
		public static final int dialog_one_button = 2130903113;
		public static final int dialog_part_button = 2130903114;
		public static final int dialog_part_button_panel = 2130903115;
		public static final int dialog_part_button_separator = 2130903116;
		public static final int dialog_part_custom = 2130903117;
		public static final int dialog_part_datepicker = 2130903118;
		public static final int dialog_part_list = 2130903119;
		public static final int dialog_part_message = 2130903120;
		public static final int dialog_part_progress = 2130903121;
		public static final int dialog_part_title = 2130903122;

		public static final int dialog_progress = 2130903123;
		public static final int dialog_two_button = 2130903124;

		public static final int dialog_warning_condition = 2130903125;
		public static final int dialog_year_month_day = 2130903126;
		public static final int dialog_year_month_day_hour_minute = 2130903127;
		public static final int filter_poisearch_nearby = 2130903128;
		public static final int filteritem_poisearch_nearby = 2130903129;
		/**
		 * 足迹的设备选择
		 */
		public static final int footprint_device_radio = 2130903130;
		public static final int fragment_poitype_nearby = 2130903131;

		public static final int item_device = 2130903132;
		public static final int item_devices_dialog = 2130903133;
		public static final int item_family_griv_view_call = 2130903134;
		public static final int item_family_phone_number_setting = 2130903135;
		public static final int item_family_phone_view = 2130903136;
		public static final int item_family_white_list_view = 2130903137;
		public static final int item_fence = 2130903138;
		public static final int item_guide = 2130903139;
		public static final int item_ring = 2130903140;
		public static final int item_show_right_devices_dialog = 2130903141;
		public static final int item_wheel_view_year = 2130903142;
		public static final int item_year_month_day_dialog = 2130903143;
		public static final int layout_dot = 2130903144;

		public static final int login_autocomplete_draw_layout = 2130903145;
		public static final int map_around_care_map_look = 2130903146;
		public static final int map_around_pen_map_look = 2130903147;
		public static final int map_device_list_adapter = 2130903148;
		public static final int map_function_choose_pen = 2130903149;
		public static final int map_info = 2130903150;
		public static final int map_main_around = 2130903151;

		public static final int map_maker_pop_view = 2130903152;
		public static final int map_poi_info_view = 2130903153;
		public static final int map_warning_condition_spinner_type = 2130903154;
		public static final int mapview_cover = 2130903155;
		public static final int mapview_search = 2130903156;
		public static final int message_center_item = 2130903157;
		public static final int nearby_page_item = 2130903158;

		public static final int nearby_poitype_item = 2130903159;
		public static final int remind_wheel_view_item = 2130903160;
		public static final int remote_care_history_list_item = 2130903161;
		public static final int settings_device_add = 2130903162;
		public static final int settings_device_show = 2130903163;
		public static final int settings_personal_city_item = 2130903164;
		public static final int simple_list_item_small = 2130903165;
		public static final int simple_spinner_item = 2130903166;

		public static final int sort_listview_item = 2130903167;
		public static final int sound_list_item = 2130903168;
		public static final int status_bar_ongoing_event_progress_bar = 2130903169;
		public static final int title_bar = 2130903170;
		public static final int title_bar_moretext = 2130903171;
		public static final int title_portait_bar = 2130903172;
		public static final int tracker_settings_item_view = 2130903173;

	}

	public static final class raw {

		public static final int beep = 2131034112;
		public static final int gtm_analytics = 2131034113;
		public static final int sound_1 = 2131034114;
		public static final int sound_2 = 2131034115;

	}

}
