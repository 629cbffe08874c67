package com.talvalix.mytaxirealtimemeterdisplay;

public final class R {
    private R(){}

    public static final class attr {
        public static final int group_background = 0x7f0302ae;
        public static final int group_center = 0x7f0302af;
        public static final int group_child_offset = 0x7f0302b0;
        public static final int group_has_header = 0x7f0302b1;
        public static final int group_height = 0x7f0302b2;
        public static final int group_padding_left = 0x7f0302b3;
        public static final int group_padding_right = 0x7f0302b4;
        public static final int group_text_color = 0x7f0302b5;
        public static final int group_text_size = 0x7f0302b6;

        private attr(){}
    }

    public static final class color {
        public static final int anythink_0042DF = 0x7f05001d;
        public static final int anythink_0244E5 = 0x7f05001e;
        public static final int anythink_1E2231 = 0x7f05001f;
        public static final int anythink_369E9E9E = 0x7f050020;
        public static final int anythink_666666 = 0x7f050021;
        public static final int anythink_A9A9A9 = 0x7f050022;
        public static final int anythink_E8E8E8 = 0x7f050023;
        public static final int anythink_EDEDED = 0x7f050024;
        public static final int anythink_EFEFEF = 0x7f050025;
        public static final int anythink_F5F5F5 = 0x7f050026;
        public static final int black = 0x7f050040;
        public static final int cle_text = 0x7f050057;
        public static final int cle_text1 = 0x7f050058;
        public static final int cle_text2 = 0x7f050059;
        public static final int cle_text3 = 0x7f05005a;
        public static final int cle_text4 = 0x7f05005b;
        public static final int colorPrimary = 0x7f05005d;
        public static final int color_primary = 0x7f05005f;
        public static final int line = 0x7f0500cd;
        public static final int tab_select = 0x7f05016a;
        public static final int tab_select1 = 0x7f05016b;
        public static final int text_color_gray = 0x7f050170;
        public static final int text_gold = 0x7f050171;
        public static final int text_gray = 0x7f050172;
        public static final int text_green = 0x7f050173;
        public static final int text_tab = 0x7f050174;
        public static final int white = 0x7f0501da;


        public static final int white1 = 0x7f0501db;

        private color(){}
    }

    public static final class dimen {
        public static final int anythink_10dp = 0x7f060053;
        public static final int anythink_11dp = 0x7f060054;
        public static final int anythink_12dp = 0x7f060055;
        public static final int anythink_13dp = 0x7f060056;
        public static final int anythink_14dp = 0x7f060057;
        public static final int anythink_18dp = 0x7f060058;
        public static final int anythink_1dp = 0x7f060059;
        public static final int anythink_20dp = 0x7f06005a;
        public static final int anythink_21dp = 0x7f06005b;
        public static final int anythink_27dp = 0x7f06005c;
        public static final int anythink_2dp = 0x7f06005d;
        public static final int anythink_35dp = 0x7f06005e;
        public static final int anythink_45dp = 0x7f06005f;
        public static final int anythink_60dp = 0x7f060060;
        public static final int anythink_6dp = 0x7f060061;
        public static final int anythink_7dp = 0x7f060062;
        public static final int anythink_8dp = 0x7f060063;
        public static final int anythink_95dp = 0x7f060064;
        public static final int anythink_button_size = 0x7f060065;
        public static final int anythink_desc_margin_top = 0x7f06006a;
        public static final int anythink_desc_size = 0x7f06006b;
        public static final int anythink_format_pic_height = 0x7f06006c;
        public static final int anythink_line_height = 0x7f06006d;
        public static final int anythink_line_width = 0x7f06006e;
        public static final int anythink_name_size = 0x7f060091;
        public static final int anythink_padding = 0x7f060092;
        public static final int anythink_padding_5dp = 0x7f060093;
        public static final int anythink_pic_height = 0x7f060094;
        public static final int anythink_pic_size = 0x7f060095;
        public static final int anythink_pic_width = 0x7f060096;
        public static final int anythink_text_size_12 = 0x7f060097;
        public static final int anythink_title_bar_text_size = 0x7f060098;
        public static final int anythink_title_margin_left = 0x7f060099;
        public static final int anythink_title_margin_top = 0x7f06009a;
        public static final int anythink_title_size = 0x7f06009b;
        public static final int dp_line = 0x7f0600e1;

        private dimen(){}
    }

    public static final class drawable {
        public static final int g_bg2_0 = 0x7f070141;
        public static final int g_bg3_0 = 0x7f070142;
        public static final int g_bg_0 = 0x7f070143;
        public static final int g_bg_16 = 0x7f070144;
        public static final int ic_launcher_background = 0x7f07014e;
        public static final int ic_launcher_foreground = 0x7f07014f;
        public static final int ic_top_orange = 0x7f070159;
        public static final int permission_description_popup_bg = 0x7f070272;
        public static final int round_corner_line = 0x7f070297;
        public static final int splash_bg_custom_skip_view = 0x7f070299;

        public static final int tab_navigation_bottom_lilv = 0x7f07029a;

        public static final int tab_navigation_bottom_pssb = 0x7f07029b;

        public static final int tab_navigation_bottom_rili = 0x7f07029c;

        public static final int tab_navigation_bottom_wode = 0x7f07029d;
        public static final int w_bg2_10 = 0x7f07034d;
        public static final int w_bg_10 = 0x7f07034e;
        public static final int w_bg_20 = 0x7f07034f;
        public static final int w_bg_3 = 0x7f070350;
        public static final int wode_bg = 0x7f070351;

        private drawable(){}
    }

    public static final class id {
        public static final int adview_container = 0x7f080048;
        public static final int app_logo = 0x7f080166;
        public static final int btn_cancel = 0x7f08017d;
        public static final int btn_confirm = 0x7f08017e;
        public static final int btn_submit = 0x7f08017f;
        public static final int city_index = 0x7f080199;
        public static final int constraint = 0x7f0801a1;
        public static final int developer_test = 0x7f0801c0;
        public static final int error_text = 0x7f0801e2;
        public static final int et_distance_start = 0x7f0801e3;
        public static final int et_distance_total = 0x7f0801e4;
        public static final int et_feedback = 0x7f0801e5;
        public static final int et_name = 0x7f0801e6;
        public static final int et_other_price = 0x7f0801e7;
        public static final int et_phone = 0x7f0801e8;
        public static final int et_price_mileage = 0x7f0801e9;
        public static final int et_price_start = 0x7f0801ea;
        public static final int et_service_time = 0x7f0801eb;
        public static final int et_time_free = 0x7f0801ec;
        public static final int et_time_price = 0x7f0801ed;
        public static final int et_wait_price = 0x7f0801ee;
        public static final int fl_banner_ad = 0x7f0801f9;
        public static final int function_test = 0x7f0801fe;
        public static final int id_viewpager = 0x7f08021c;
        public static final int img_lilv = 0x7f080228;
        public static final int img_pssb = 0x7f080229;
        public static final int img_rili = 0x7f08022a;
        public static final int img_wode = 0x7f08022b;
        public static final int iv_more = 0x7f080235;
        public static final int iv_temp = 0x7f080237;
        public static final int iv_weather = 0x7f080238;
        public static final int line = 0x7f0804d8;
        public static final int line_dqbb = 0x7f0804db;
        public static final int line_gxqd = 0x7f0804dc;
        public static final int line_sjgrxx = 0x7f0804dd;
        public static final int line_yfxy = 0x7f0804de;
        public static final int line_yjfk = 0x7f0804df;
        public static final int line_ysgl = 0x7f0804e0;
        public static final int line_ysxy = 0x7f0804e1;
        public static final int logo_area = 0x7f0804f1;
        public static final int native_ad_close = 0x7f08052f;
        public static final int native_ad_content_image_area = 0x7f080530;
        public static final int native_ad_desc = 0x7f080531;
        public static final int native_ad_from = 0x7f080532;
        public static final int native_ad_image = 0x7f080533;
        public static final int native_ad_install_btn = 0x7f080534;
        public static final int native_ad_logo = 0x7f080535;
        public static final int native_ad_logo_container = 0x7f080536;
        public static final int native_ad_shake_view_container = 0x7f080537;
        public static final int native_ad_slide_view_container = 0x7f080538;
        public static final int native_ad_title = 0x7f080539;
        public static final int native_ad_view = 0x7f08053a;
        public static final int native_self_adlogo = 0x7f08053b;
        public static final int native_selfrender_view = 0x7f08053c;
        public static final int permission_test = 0x7f080560;
        public static final int privacy_test = 0x7f080565;
        public static final int rb_day = 0x7f080585;
        public static final int rb_night = 0x7f080586;
        public static final int recycler = 0x7f080589;
        public static final int refresh_layout = 0x7f08058b;
        public static final int rl_ad_root = 0x7f080593;
        public static final int rl_tab_add = 0x7f080594;
        public static final int rv = 0x7f08059d;
        public static final int six_info = 0x7f0805be;
        public static final int splash_ad_container = 0x7f0805c8;
        public static final int splash_ad_skip = 0x7f0805c9;
        public static final int sv = 0x7f0805e4;
        public static final int tab_navigation_bottom_lilv = 0x7f0805e8;
        public static final int tab_navigation_bottom_pssb = 0x7f0805e9;
        public static final int tab_navigation_bottom_rili = 0x7f0805ea;
        public static final int tab_navigation_bottom_wode = 0x7f0805eb;
        public static final int tv_add_taxi_fee = 0x7f080633;
        public static final int tv_alarml = 0x7f080635;
        public static final int tv_back = 0x7f08063b;
        public static final int tv_cancel = 0x7f08063c;
        public static final int tv_close = 0x7f08063d;
        public static final int tv_confirm = 0x7f08063e;
        public static final int tv_content = 0x7f08063f;
        public static final int tv_date = 0x7f080640;
        public static final int tv_del = 0x7f080641;
        public static final int tv_distance = 0x7f080649;
        public static final int tv_edit = 0x7f08064a;
        public static final int tv_finish = 0x7f08064d;
        public static final int tv_key = 0x7f08064f;
        public static final int tv_lilv = 0x7f080650;
        public static final int tv_location = 0x7f080652;
        public static final int tv_name = 0x7f080654;
        public static final int tv_other_price = 0x7f080655;
        public static final int tv_permission_description_message = 0x7f080657;
        public static final int tv_price = 0x7f080659;
        public static final int tv_price_mileage = 0x7f08065a;
        public static final int tv_price_other = 0x7f08065b;
        public static final int tv_price_start = 0x7f08065c;
        public static final int tv_price_waite = 0x7f08065d;
        public static final int tv_pssb = 0x7f08065f;
        public static final int tv_quit = 0x7f080660;
        public static final int tv_reward_video = 0x7f080661;
        public static final int tv_rili = 0x7f080663;
        public static final int tv_save = 0x7f080664;
        public static final int tv_service_distance = 0x7f080666;
        public static final int tv_service_speed = 0x7f080667;
        public static final int tv_service_time = 0x7f080668;
        public static final int tv_start = 0x7f080669;
        public static final int tv_temp = 0x7f08066a;
        public static final int tv_temp_humidity = 0x7f08066b;
        public static final int tv_temp_quality = 0x7f08066c;
        public static final int tv_temp_type = 0x7f08066d;
        public static final int tv_temp_wind = 0x7f08066e;
        public static final int tv_temp_windsc = 0x7f08066f;
        public static final int tv_time = 0x7f080670;
        public static final int tv_time_end = 0x7f080671;
        public static final int tv_time_start = 0x7f080672;
        public static final int tv_title = 0x7f080673;
        public static final int tv_top = 0x7f080674;
        public static final int tv_travel_correction = 0x7f080675;
        public static final int tv_version = 0x7f080676;
        public static final int tv_wait_price = 0x7f080677;
        public static final int tv_weather = 0x7f080678;
        public static final int tv_week = 0x7f080679;
        public static final int tv_wode = 0x7f08067a;
        public static final int version_test = 0x7f080685;

        public static final int wheel_view = 0x7f080696;

        private id(){}
    }

    public static final class integer {
        public static final int anythink_native_button_col = 0x7f090002;

        private integer(){}
    }

    public static final class layout {
        public static final int activity_feedback = 0x7f0b001c;
        public static final int activity_gxqd = 0x7f0b001d;
        public static final int activity_main = 0x7f0b001e;
        public static final int activity_reward_video = 0x7f0b0021;
        public static final int activity_start = 0x7f0b0023;
        public static final int activity_taxi_fee_add = 0x7f0b0024;
        public static final int activity_taxi_fee_city_list = 0x7f0b0025;
        public static final int activity_taxi_fee_correction = 0x7f0b0026;
        public static final int activity_taxi_fee_record_detail = 0x7f0b0027;
        public static final int activity_taxi_fee_start = 0x7f0b0028;
        public static final int activity_ysgl = 0x7f0b002a;
        public static final int dialog_double = 0x7f0b00b4;
        public static final int dialog_first = 0x7f0b00b6;
        public static final int dialog_modfly_name = 0x7f0b00b7;
        public static final int dialog_permission = 0x7f0b00b9;
        public static final int dialog_wheelview = 0x7f0b00bc;
        public static final int empty_view = 0x7f0b00bd;
        public static final int fragment_home = 0x7f0b00be;
        public static final int fragment_home_new = 0x7f0b00bf;
        public static final int fragment_lilv = 0x7f0b00c0;
        public static final int fragment_pssb = 0x7f0b00c3;
        public static final int fragment_record = 0x7f0b00c4;
        public static final int fragment_weather = 0x7f0b00c5;
        public static final int fragment_wode = 0x7f0b00c6;
        public static final int item_home_new = 0x7f0b00c7;
        public static final int item_record = 0x7f0b00c8;
        public static final int item_taxi_fee_city_list = 0x7f0b00c9;
        public static final int item_taxi_fee_city_list_child = 0x7f0b00ca;
        public static final int item_tianqi_list = 0x7f0b00cb;
        public static final int item_tool = 0x7f0b00cc;
        public static final int item_tool_head = 0x7f0b00cd;
        public static final int layout_native_self = 0x7f0b017f;
        public static final int layout_native_self_mix = 0x7f0b0180;
        public static final int navigation_bottom = 0x7f0b01b0;
        public static final int permission_description_popup = 0x7f0b01b7;
        public static final int pop_home_more = 0x7f0b01b9;
        public static final int splash_ad_show = 0x7f0b01c2;

        public static final int ui_base_ad_banner = 0x7f0b01e1;

        public static final int ui_base_ad_native = 0x7f0b01e2;

        public static final int ui_base_empty_view = 0x7f0b01e4;
        public static final int ui_base_load_more_recycler = 0x7f0b01e5;
        public static final int ui_base_refresh_recycler = 0x7f0b01e6;

        public static final int view_empty = 0x7f0b01e7;

        public static final int view_home_new_empty = 0x7f0b01e8;

        private layout(){}
    }

    public static final class mipmap {
        public static final int ad_close = 0x7f0d0000;
        public static final int ic_btn_toast = 0x7f0d0001;
        public static final int ic_home_add = 0x7f0d0004;
        public static final int ic_home_title_bg = 0x7f0d0005;
        public static final int ic_launcher = 0x7f0d0006;
        public static final int ic_launcher_round = 0x7f0d0007;

        public static final int ic_mine_title = 0x7f0d0008;

        public static final int ic_more_black = 0x7f0d0009;
        public static final int img_arrow_right = 0x7f0d000c;
        public static final int img_back = 0x7f0d000d;
        public static final int img_d_d = 0x7f0d0010;
        public static final int img_d_t = 0x7f0d0011;
        public static final int img_default = 0x7f0d0012;

        public static final int img_dqbb = 0x7f0d0013;

        public static final int img_icon = 0x7f0d0014;
        public static final int img_lilv_bg = 0x7f0d0015;
        public static final int img_pssb_bg = 0x7f0d0016;
        public static final int img_start = 0x7f0d0017;
        public static final int img_tianqi_chuifeng = 0x7f0d0019;
        public static final int img_tianqi_duoyun = 0x7f0d001a;
        public static final int img_tianqi_qingtian = 0x7f0d001b;
        public static final int img_tianqi_shidu = 0x7f0d001c;
        public static final int img_tianqi_yingtian = 0x7f0d001d;
        public static final int img_tianqi_yu = 0x7f0d001e;
        public static final int img_yjfk = 0x7f0d001f;
        public static final int img_ysgl = 0x7f0d0020;
        public static final int tab_lilv = 0x7f0d0024;
        public static final int tab_lilv_u = 0x7f0d0025;
        public static final int tab_pssb = 0x7f0d0026;
        public static final int tab_pssb_u = 0x7f0d0027;
        public static final int tab_rili = 0x7f0d0028;
        public static final int tab_rili_u = 0x7f0d0029;
        public static final int tab_wode = 0x7f0d002a;
        public static final int tab_wode_u = 0x7f0d002b;
        public static final int tianqi_bg = 0x7f0d002c;
        public static final int tianqi_dingwei = 0x7f0d002d;

        public static final int ui_ic_empty = 0x7f0d002f;

        public static final int wode_youjiantou = 0x7f0d0030;

        private mipmap(){}
    }

    public static final class string {
        public static final int anythink_ad_status_loading = 0x7f10001d;
        public static final int anythink_ad_status_not_load = 0x7f10001e;
        public static final int anythink_click_to_copy_device_id = 0x7f100027;
        public static final int anythink_is_ad_ready = 0x7f100035;
        public static final int anythink_load_ad = 0x7f100036;
        public static final int anythink_main_desc_banner = 0x7f10003a;
        public static final int anythink_main_desc_interstitial = 0x7f10003b;
        public static final int anythink_main_desc_native = 0x7f10003c;
        public static final int anythink_main_desc_rewarded_video = 0x7f10003d;
        public static final int anythink_main_desc_splash = 0x7f10003e;
        public static final int anythink_native_draw = 0x7f1000ac;
        public static final int anythink_native_express = 0x7f1000ad;
        public static final int anythink_native_list = 0x7f1000ae;
        public static final int anythink_native_patch = 0x7f1000af;
        public static final int anythink_native_refresh_list = 0x7f1000b0;
        public static final int anythink_native_self = 0x7f1000b1;
        public static final int anythink_sdk_version = 0x7f1000bd;
        public static final int anythink_select_network = 0x7f1000be;
        public static final int anythink_show_ad = 0x7f1000bf;
        public static final int anythink_title_banner = 0x7f1000c0;
        public static final int anythink_title_draw = 0x7f1000c1;
        public static final int anythink_title_fullscreen = 0x7f1000c2;
        public static final int anythink_title_interstitial = 0x7f1000c3;
        public static final int anythink_title_native = 0x7f1000c4;
        public static final int anythink_title_native_draw = 0x7f1000c5;
        public static final int anythink_title_native_express = 0x7f1000c6;
        public static final int anythink_title_native_list = 0x7f1000c7;
        public static final int anythink_title_native_patch = 0x7f1000c8;
        public static final int anythink_title_patch = 0x7f1000c9;
        public static final int anythink_title_rewarded_video = 0x7f1000ca;
        public static final int anythink_title_splash = 0x7f1000cb;
        public static final int common_permission_location = 0x7f1000f4;
        public static final int common_permission_location_description = 0x7f1000f5;
        public static final int errcode_cancel = 0x7f1000f7;
        public static final int errcode_deny = 0x7f1000f8;
        public static final int errcode_success = 0x7f1000f9;
        public static final int errcode_unknown = 0x7f1000fa;
        public static final int errcode_unsupported = 0x7f1000fb;

        private string(){}
    }

    public static final class style {
        public static final int Base_Theme_MyBase = 0x7f11006e;
        public static final int QMUITopBar = 0x7f110163;
        public static final int Theme_MyBase = 0x7f11023d;

        private style(){}
    }

    public static final class styleable {
        public static final int GroupRecyclerView_group_background = 0;
        public static final int GroupRecyclerView_group_center = 1;
        public static final int GroupRecyclerView_group_child_offset = 2;
        public static final int GroupRecyclerView_group_has_header = 3;
        public static final int GroupRecyclerView_group_height = 4;
        public static final int GroupRecyclerView_group_padding_left = 5;
        public static final int GroupRecyclerView_group_padding_right = 6;
        public static final int GroupRecyclerView_group_text_color = 7;
        public static final int GroupRecyclerView_group_text_size = 8;

        public static final int[] GroupRecyclerView = {
                R.attr.group_background,

                R.attr.group_center,
                R.attr.group_child_offset,
                R.attr.group_has_header,
                R.attr.group_height,
                R.attr.group_padding_left,
                R.attr.group_padding_right,

                R.attr.group_text_color,
                R.attr.group_text_size
        };

        private styleable(){}
    }

    public static final class xml {
        public static final int anythink_bk_gdt_file_path = 0x7f130000;
        public static final int anythink_bk_tt_file_path = 0x7f130001;
        public static final int backup_rules = 0x7f130003;
        public static final int data_extraction_rules = 0x7f130005;
        public static final int file_paths = 0x7f130006;
        public static final int network_security_config = 0x7f130009;

        private xml(){}
    }
}
