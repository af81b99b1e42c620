package com.soldanex.subtlelabs.doodhvale;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static final int slide_in_bottom = 2130772018;
        public static final int slide_out_bottom = 2130772019;
        public static final int view_hide = 2130772022;
        public static final int view_show = 2130772023;
    }
    public static final class array {
        private array() {}

        public static final int delivery_type = 2130903043;
        public static final int delivery_type_array = 2130903044;
        public static final int nav_item_activity_titles = 2130903045;
        public static final int payment_mode = 2130903046;
        public static final int reason_array = 2130903048;
    }
    public static final class attr {
        private attr() {}

        public static final int customFont = 2130968989;
        public static final int dateFormat = 2130968996;
    }
    public static final class color {
        private color() {}

        public static final int alice_blue = 2131099675;
        public static final int black = 2131099682;
        public static final int black_light = 2131099683;
        public static final int black_transparent = 2131099684;
        public static final int black_transparent_60 = 2131099685;
        public static final int blueish = 2131099686;
        public static final int cart_back = 2131099706;
        public static final int colorAccent = 2131099738;
        public static final int colorPrimary = 2131099740;
        public static final int colorPrimaryDark = 2131099742;
        public static final int color_light = 2131099771;
        public static final int cornflowerblue = 2131099809;
        public static final int coupon_green = 2131099810;
        public static final int coupon_orange = 2131099811;
        public static final int cream = 2131099813;
        public static final int dark_grey = 2131099814;
        public static final int dash_board_text_color = 2131099815;
        public static final int dashboard_background = 2131099816;
        public static final int deep_red = 2131099817;
        public static final int disable_view_color = 2131099860;
        public static final int disabled_grey_bg = 2131099861;
        public static final int disabled_grey_tv = 2131099862;
        public static final int drawer_item_bg = 2131099863;
        public static final int fall = 2131099867;
        public static final int full_transparent = 2131099870;
        public static final int gray = 2131099871;
        public static final int green = 2131099872;
        public static final int green_back = 2131099873;
        public static final int green_color = 2131099874;
        public static final int green_color_pdp = 2131099875;
        public static final int grey = 2131099876;
        public static final int grey_font = 2131099877;
        public static final int greyed_out = 2131099878;
        public static final int greyish = 2131099879;
        public static final int header_color = 2131099880;
        public static final int indicator_background = 2131099883;
        public static final int indicator_color = 2131099884;
        public static final int light_black = 2131099885;
        public static final int light_blue = 2131099886;
        public static final int light_blue_bg = 2131099887;
        public static final int light_blue_color = 2131099888;
        public static final int light_corn_blue = 2131099889;
        public static final int light_green = 2131099891;
        public static final int light_green_bg = 2131099892;
        public static final int light_grey = 2131099893;
        public static final int light_indicator_color = 2131099894;
        public static final int light_pink = 2131099895;
        public static final int light_red = 2131099896;
        public static final int light_red_bg = 2131099897;
        public static final int light_reddish = 2131099898;
        public static final int light_white = 2131099899;
        public static final int light_yellow = 2131099900;
        public static final int lightest_gray = 2131099901;
        public static final int link_blue = 2131099902;
        public static final int milk_pref_blue = 2131100503;
        public static final int mobile_back = 2131100508;
        public static final int pause_date_color = 2131100575;
        public static final int payment_back = 2131100576;
        public static final int payumoney_black = 2131100644;
        public static final int product_color_1 = 2131100670;
        public static final int product_color_2 = 2131100671;
        public static final int product_color_3 = 2131100672;
        public static final int product_color_4 = 2131100673;
        public static final int red = 2131101017;
        public static final int red_back = 2131101018;
        public static final int red_color = 2131101019;
        public static final int red_fail_bg = 2131101020;
        public static final int reddish = 2131101021;
        public static final int shop_by_cat_background = 2131101029;
        public static final int spring = 2131101030;
        public static final int summer = 2131101032;
        public static final int tag_color = 2131101039;
        public static final int tag_color_is_prime = 2131101040;
        public static final int today = 2131101044;
        public static final int white = 2131101049;
        public static final int white_transparent = 2131101050;
        public static final int winter = 2131101051;
    }
    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int dimen_10dp = 2131165361;
        public static final int dimen_15dp = 2131165367;
        public static final int dimen_18sp = 2131165370;
        public static final int dimen_20dp = 2131165372;
        public static final int dimen_25dp = 2131165375;
        public static final int dimen_3dp = 2131165380;
        public static final int dimen_40dp = 2131165381;
        public static final int dimen_5dp = 2131165382;
        public static final int fab_margin = 2131165386;
        public static final int nav_header_height = 2131166026;
        public static final int nav_header_vertical_spacing = 2131166027;
        public static final int profile_height = 2131166169;
        public static final int profile_width = 2131166170;
        public static final int search_view_inset = 2131166171;
        public static final int sliding_search_view_header_height = 2131166172;
    }
    public static final class drawable {
        private drawable() {}

        public static final int action_bar_logo = 2131230889;
        public static final int add_pic_img = 2131230892;
        public static final int appicon = 2131230897;
        public static final int back_arrow_left_icon = 2131230906;
        public static final int bg_rounded_button = 2131230914;
        public static final int black_prime_ic = 2131230915;
        public static final int button_disable = 2131230929;
        public static final int button_disabled = 2131230930;
        public static final int button_outline_grey = 2131230931;
        public static final int button_outline_grey_trans = 2131230932;
        public static final int button_outline_theme = 2131230933;
        public static final int button_outline_theme_fill = 2131230934;
        public static final int cancel = 2131230935;
        public static final int cart_image = 2131230953;
        public static final int cashback_dialog_bg = 2131230954;
        public static final int cashback_dialog_bg_theme = 2131230955;
        public static final int cashback_dialog_bg_white = 2131230956;
        public static final int category_round_bg = 2131230957;
        public static final int cell_shape = 2131230993;
        public static final int change_button_outline = 2131230994;
        public static final int change_button_outline_black = 2131230995;
        public static final int change_button_outline_grey = 2131230996;
        public static final int checked = 2131230999;
        public static final int circle_checkbox = 2131231001;
        public static final int circle_shape = 2131231002;
        public static final int circle_shape_for_text = 2131231003;
        public static final int circle_shape_green = 2131231004;
        public static final int circle_shape_grey = 2131231005;
        public static final int circle_shape_light_theme = 2131231006;
        public static final int circle_shape_progress_dialog = 2131231007;
        public static final int circle_shape_red = 2131231008;
        public static final int circle_shape_slider = 2131231009;
        public static final int circular_progress_bar = 2131231010;
        public static final int close = 2131231013;
        public static final int close_icon = 2131231014;
        public static final int coordinates_location_icon = 2131231058;
        public static final int coupon_frame_green = 2131231059;
        public static final int coupon_frame_orange = 2131231060;
        public static final int credit = 2131231062;
        public static final int cross_check = 2131231064;
        public static final int cross_icon = 2131231065;
        public static final int custom_checkbox = 2131231066;
        public static final int d_logo = 2131231068;
        public static final int dashed_rounded_rect = 2131231069;
        public static final int dashed_rounded_rect_cyan = 2131231070;
        public static final int db_img = 2131231071;
        public static final int default_image = 2131231074;
        public static final int disabled_bg = 2131231084;
        public static final int door_img = 2131231085;
        public static final int dot_icon = 2131231086;
        public static final int dotted = 2131231087;
        public static final int down_arrow_bold = 2131231088;
        public static final int drop_down_bg = 2131231089;
        public static final int edit_btn = 2131231090;
        public static final int edit_editor_icon = 2131231091;
        public static final int enabled_bg = 2131231095;
        public static final int error_rect_shape = 2131231098;
        public static final int fail_back = 2131231101;
        public static final int faq_img = 2131231103;
        public static final int freerecharge = 2131231105;
        public static final int gradient_bg = 2131231109;
        public static final int gradient_pdp = 2131231110;
        public static final int gradient_spinner = 2131231111;
        public static final int handle_bar = 2131231114;
        public static final int ic_accounts_fill_new = 2131231119;
        public static final int ic_acnt_statement = 2131231120;
        public static final int ic_add_voice = 2131231122;
        public static final int ic_back_arrow = 2131231131;
        public static final int ic_bag = 2131231132;
        public static final int ic_bag_fill = 2131231133;
        public static final int ic_baseline_search_24 = 2131231301;
        public static final int ic_basket = 2131231302;
        public static final int ic_bell = 2131231303;
        public static final int ic_bell_not_ring = 2131231304;
        public static final int ic_bg_icon_01 = 2131231305;
        public static final int ic_bin = 2131231307;
        public static final int ic_bin_red = 2131231308;
        public static final int ic_boy = 2131231311;
        public static final int ic_business_and_finance = 2131231312;
        public static final int ic_business_and_finance_green = 2131231313;
        public static final int ic_calendar = 2131231314;
        public static final int ic_calendar_fill = 2131231315;
        public static final int ic_call_01 = 2131231316;
        public static final int ic_call_fill = 2131231323;
        public static final int ic_cart_calendar = 2131231328;
        public static final int ic_cart_edit = 2131231329;
        public static final int ic_cart_fill_new = 2131231330;
        public static final int ic_checked = 2131231331;
        public static final int ic_chevron_right_black_24dp = 2131231332;
        public static final int ic_clock = 2131231335;
        public static final int ic_close = 2131231337;
        public static final int ic_close_button = 2131231338;
        public static final int ic_contact = 2131231340;
        public static final int ic_copper_01 = 2131231341;
        public static final int ic_copy = 2131231342;
        public static final int ic_correct = 2131231343;
        public static final int ic_daily_report = 2131231348;
        public static final int ic_daily_test = 2131231349;
        public static final int ic_daliy_report = 2131231350;
        public static final int ic_day_calendar = 2131231351;
        public static final int ic_delivery_circle_new = 2131231353;
        public static final int ic_dialog_close = 2131231354;
        public static final int ic_diamond = 2131231355;
        public static final int ic_down_arrow = 2131231357;
        public static final int ic_faq = 2131231362;
        public static final int ic_faq_01 = 2131231363;
        public static final int ic_faq_circle_new = 2131231364;
        public static final int ic_feedback = 2131231365;
        public static final int ic_feedback_01 = 2131231366;
        public static final int ic_feedback_fill_new = 2131231367;
        public static final int ic_girl = 2131231373;
        public static final int ic_golden_01 = 2131231374;
        public static final int ic_gps = 2131231376;
        public static final int ic_grocery = 2131231382;
        public static final int ic_history = 2131231385;
        public static final int ic_home = 2131231386;
        public static final int ic_home_01 = 2131231387;
        public static final int ic_home_fill = 2131231388;
        public static final int ic_home_location = 2131231389;
        public static final int ic_home_new = 2131231390;
        public static final int ic_info = 2131231396;
        public static final int ic_info_red = 2131231397;
        public static final int ic_location = 2131231404;
        public static final int ic_location_pin = 2131231405;
        public static final int ic_login = 2131231407;
        public static final int ic_logout = 2131231408;
        public static final int ic_logout_01 = 2131231409;
        public static final int ic_medal = 2131231413;
        public static final int ic_monthly_report = 2131231420;
        public static final int ic_more_grey = 2131231421;
        public static final int ic_multiply = 2131231428;
        public static final int ic_my_subscription_01 = 2131231429;
        public static final int ic_nabl_test = 2131231430;
        public static final int ic_no_results = 2131231431;
        public static final int ic_notification = 2131231432;
        public static final int ic_notification_01 = 2131231433;
        public static final int ic_order = 2131231440;
        public static final int ic_order_01 = 2131231441;
        public static final int ic_order_fill_new = 2131231442;
        public static final int ic_package = 2131231447;
        public static final int ic_package_fill = 2131231448;
        public static final int ic_pause = 2131231449;
        public static final int ic_pencil = 2131231458;
        public static final int ic_photo = 2131231460;
        public static final int ic_pin = 2131231461;
        public static final int ic_place = 2131231462;
        public static final int ic_platinium_01 = 2131231463;
        public static final int ic_play_button = 2131231464;
        public static final int ic_plus = 2131231465;
        public static final int ic_points = 2131231466;
        public static final int ic_policies_circle_new = 2131231467;
        public static final int ic_privacy_policy = 2131231469;
        public static final int ic_product4 = 2131231470;
        public static final int ic_product4_fill = 2131231471;
        public static final int ic_product_fill_new = 2131231472;
        public static final int ic_profile_circle_new = 2131231473;
        public static final int ic_recharge_fill_new = 2131231475;
        public static final int ic_refer_fill_new = 2131231476;
        public static final int ic_referal_ans_earn_01 = 2131231477;
        public static final int ic_right_arrow_grey = 2131231478;
        public static final int ic_right_arrow_icon = 2131231479;
        public static final int ic_safe = 2131231480;
        public static final int ic_sale = 2131231481;
        public static final int ic_search = 2131231483;
        public static final int ic_server = 2131231488;
        public static final int ic_signs = 2131231491;
        public static final int ic_silver_01 = 2131231492;
        public static final int ic_stop_recording = 2131231498;
        public static final int ic_subscribe_fill_new = 2131231499;
        public static final int ic_subscription = 2131231500;
        public static final int ic_subscription_02 = 2131231501;
        public static final int ic_success = 2131231503;
        public static final int ic_sucess1 = 2131231504;
        public static final int ic_tick = 2131231507;
        public static final int ic_up = 2131231510;
        public static final int ic_user = 2131231512;
        public static final int ic_user_fill = 2131231513;
        public static final int ic_voucher_coupon = 2131231515;
        public static final int ic_wallet = 2131231516;
        public static final int ic_wallet_new = 2131231517;
        public static final int ic_wallet_new_fill = 2131231518;
        public static final int ic_warning = 2131231519;
        public static final int ic_watch = 2131231522;
        public static final int ic_x_button = 2131231525;
        public static final int item_shape = 2131231552;
        public static final int jio_money = 2131231553;
        public static final int land_login_banner1 = 2131231744;
        public static final int land_login_banner2 = 2131231745;
        public static final int land_login_banner3 = 2131231746;
        public static final int location_db_img = 2131231748;
        public static final int location_icon = 2131231749;
        public static final int login_banner1 = 2131231750;
        public static final int login_banner2 = 2131231751;
        public static final int login_banner3 = 2131231752;
        public static final int manage_milk_delivery = 2131231766;
        public static final int medcobox_logo = 2131231777;
        public static final int medcobox_round = 2131231778;
        public static final int milk_splash = 2131231788;
        public static final int minus = 2131231789;
        public static final int minus_new = 2131231790;
        public static final int mobikwik_logo = 2131231791;
        public static final int mobikwik_logo_old = 2131231792;
        public static final int mobiwik = 2131231794;
        public static final int my_subscription = 2131231832;
        public static final int mybutton = 2131231833;
        public static final int mybutton_green = 2131231834;
        public static final int mybuttondisable = 2131231835;
        public static final int nav_item_bg = 2131231836;
        public static final int nav_item_highlight_color = 2131231837;
        public static final int naz_button_outline = 2131231839;
        public static final int next = 2131231843;
        public static final int notification = 2131231847;
        public static final int notification_count_circle_shape = 2131231856;
        public static final int ola_money = 2131231866;
        public static final int payment_payu = 2131231883;
        public static final int payment_payu_no_si = 2131231884;
        public static final int paytm = 2131231885;
        public static final int payu_card_outline = 2131231916;
        public static final int payu_card_unselected_outline = 2131231917;
        public static final int pending_amnt_circle_shape = 2131232127;
        public static final int plus = 2131232132;
        public static final int plus_new = 2131232133;
        public static final int previous = 2131232138;
        public static final int prime_bottom = 2131232139;
        public static final int prime_icon = 2131232140;
        public static final int prime_membership = 2131232141;
        public static final int prime_membership_header = 2131232142;
        public static final int prime_membership_icon_black = 2131232143;
        public static final int prime_membership_icongrey_01 = 2131232144;
        public static final int prime_tribe = 2131232145;
        public static final int prod_tag_zigzag_blue = 2131232146;
        public static final int prod_tag_zigzag_gold = 2131232147;
        public static final int progress_bar_states = 2131232148;
        public static final int rect_info_msg = 2131232155;
        public static final int rect_shape = 2131232156;
        public static final int rect_shape_amts = 2131232157;
        public static final int rect_shape_cyan = 2131232158;
        public static final int rect_shape_pay = 2131232159;
        public static final int rect_shape_pay_click = 2131232160;
        public static final int rectangle_shape = 2131232163;
        public static final int rectangle_shape_grey = 2131232164;
        public static final int rectangle_shape_theme = 2131232165;
        public static final int rectangle_shape_white = 2131232166;
        public static final int referal_banner = 2131232168;
        public static final int remainder_dialog_bg_theme = 2131232171;
        public static final int reminder3 = 2131232172;
        public static final int right_arrow = 2131232173;
        public static final int right_arrow_ = 2131232174;
        public static final int right_check = 2131232175;
        public static final int ring_off_not_select = 2131232176;
        public static final int ring_off_select = 2131232177;
        public static final int ring_on_no_selected = 2131232178;
        public static final int round_corned_fail_red = 2131232179;
        public static final int round_corned_red_bg = 2131232180;
        public static final int round_corner_bg_blue = 2131232181;
        public static final int round_corner_bg_blue_filled = 2131232182;
        public static final int round_corner_btn = 2131232183;
        public static final int round_corner_shape_bg = 2131232184;
        public static final int round_corner_shape_bg_elavated = 2131232185;
        public static final int round_corner_shape_cyan = 2131232186;
        public static final int round_corner_shape_green = 2131232187;
        public static final int round_corner_shape_green_pdp = 2131232188;
        public static final int round_corner_shape_grey = 2131232189;
        public static final int round_corner_shape_grey_btn = 2131232190;
        public static final int round_corner_shape_light_green_btn = 2131232191;
        public static final int round_corner_shape_light_red_btn = 2131232192;
        public static final int round_corner_shape_light_red_btn_outline = 2131232193;
        public static final int round_corner_shape_pink = 2131232194;
        public static final int round_corner_shape_product_1 = 2131232195;
        public static final int round_corner_shape_product_2 = 2131232196;
        public static final int round_corner_shape_product_3 = 2131232197;
        public static final int round_corner_shape_product_4 = 2131232198;
        public static final int round_corner_shape_red_btn = 2131232199;
        public static final int round_corner_shape_transparent = 2131232200;
        public static final int round_corner_shape_transparent_bg = 2131232201;
        public static final int round_corner_shape_yellow = 2131232202;
        public static final int round_corner_text_view_bg = 2131232203;
        public static final int round_corner_text_view_bg_blue = 2131232204;
        public static final int round_cornered_failed_red = 2131232205;
        public static final int round_dialog_shape = 2131232206;
        public static final int round_dialog_shape_black = 2131232207;
        public static final int round_dialog_shape_grey = 2131232208;
        public static final int rounded_background = 2131232209;
        public static final int rounded_background_transparent = 2131232210;
        public static final int rounded_corner_golden_black = 2131232211;
        public static final int rounded_corner_gradient = 2131232212;
        public static final int rounded_corner_gradient_pdp = 2131232213;
        public static final int rounded_corner_payu_gradient = 2131232214;
        public static final int rounded_corner_shape = 2131232215;
        public static final int rounded_corner_shape_add_button = 2131232216;
        public static final int rounded_corner_shape_black = 2131232217;
        public static final int rounded_corner_shape_green_button = 2131232218;
        public static final int rounded_corner_white_bg = 2131232219;
        public static final int rounded_dialog = 2131232220;
        public static final int rounded_dialog_yellow = 2131232221;
        public static final int rupee_icon = 2131232222;
        public static final int search_cardview = 2131232226;
        public static final int shopping_basket = 2131232231;
        public static final int splash = 2131232235;
        public static final int sucess_back = 2131232237;
        public static final int sucess_front = 2131232238;
        public static final int tab_more = 2131232241;
        public static final int tab_prime_fill = 2131232242;
        public static final int test_daily_new = 2131232243;
        public static final int test_detergent_new_video = 2131232244;
        public static final int test_lab_new = 2131232245;
        public static final int test_purity_new_video = 2131232247;
        public static final int test_starch_new_video = 2131232248;
        public static final int test_urea_new_video = 2131232249;
        public static final int tnc_img = 2131232258;
        public static final int triangle = 2131232263;
        public static final int unchecked = 2131232266;
        public static final int up_arrow_icon = 2131232268;
        public static final int update_pic_img = 2131232269;
        public static final int upi = 2131232270;
        public static final int user = 2131232274;
        public static final int voice_recorder = 2131232281;
        public static final int white_prime_ic = 2131232285;
    }
    public static final class font {
        private font() {}

        public static final int calibri = 2131296256;

        public static final int calibribold = 2131296257;

        public static final int calibriitalic = 2131296258;

        public static final int custom_font = 2131296259;

        public static final int inter_bold = 2131296260;

        public static final int inter_medium = 2131296261;

        public static final int inter_reg = 2131296262;

        public static final int inter_semibold = 2131296263;
    }
    public static final class id {
        private id() {}

        public static final int Id_const_layout = 2131361797;
        public static final int Offer = 2131361800;
        public static final int RGroup = 2131361801;
        public static final int Scroll_view = 2131361807;
        public static final int acc_statement = 2131361811;
        public static final int account_stm = 2131361846;
        public static final int accountid = 2131361847;
        public static final int accounts_summary_ll = 2131361848;
        public static final int acnt_main = 2131361849;
        public static final int acnt_stamnt = 2131361850;
        public static final int action_search = 2131361871;
        public static final int activity_content = 2131361878;
        public static final int add = 2131361879;
        public static final int add2_text_input_layout = 2131361880;
        public static final int add_feedback_btn = 2131361881;
        public static final int add_feedback_ll = 2131361882;
        public static final int add_prime = 2131361883;
        public static final int add_rl = 2131361884;
        public static final int add_text_input_layout = 2131361885;
        public static final int add_update_door_iv = 2131361886;
        public static final int add_voice_ic_ll = 2131361887;
        public static final int address1 = 2131361888;
        public static final int address2 = 2131361889;
        public static final int address_text = 2131361890;
        public static final int address_tv = 2131361891;
        public static final int address_txt = 2131361892;
        public static final int alert_cancel_btn = 2131361896;
        public static final int alert_msg = 2131361897;
        public static final int alert_msg_ll = 2131361898;
        public static final int alternate_day = 2131361902;
        public static final int alternate_day_check = 2131361903;
        public static final int alternate_ll = 2131361904;
        public static final int amount = 2131361906;
        public static final int amountValue = 2131361907;
        public static final int amount_auto_et = 2131361908;
        public static final int amount_ll = 2131361909;
        public static final int amount_msg = 2131361910;
        public static final int amount_msg1 = 2131361911;
        public static final int amount_msg2 = 2131361912;
        public static final int amt_block = 2131361913;
        public static final int amt_txt = 2131361914;
        public static final int animationView = 2131361917;
        public static final int app_link = 2131361920;
        public static final int applyButton = 2131361922;
        public static final int apply_btn = 2131361923;
        public static final int apply_coupon_head_tv = 2131361924;
        public static final int apply_coupon_tv = 2131361925;
        public static final int apply_tv = 2131361926;
        public static final int arrow_img = 2131361929;
        public static final int autoCompleteEditText = 2131361934;
        public static final int auto_1 = 2131361937;
        public static final int auto_2 = 2131361938;
        public static final int auto_3 = 2131361939;
        public static final int backSearch = 2131361943;
        public static final int back_img = 2131361944;
        public static final int bag_img = 2131361946;
        public static final int balance_earned_points = 2131361947;
        public static final int base = 2131361957;
        public static final int bell_img = 2131361961;
        public static final int bill_amnt = 2131361964;
        public static final int bill_date = 2131361965;
        public static final int bill_duration = 2131361966;
        public static final int bill_duration_txt = 2131361967;
        public static final int bill_list = 2131361968;
        public static final int bill_no = 2131361969;
        public static final int bill_no_txt = 2131361970;
        public static final int billing_detail_list = 2131361971;
        public static final int billing_details_main = 2131361972;
        public static final int bottle_amt = 2131361975;
        public static final int bottle_charge = 2131361976;
        public static final int bottle_list = 2131361977;
        public static final int bottle_no = 2131361978;
        public static final int bottle_number = 2131361979;
        public static final int bottle_unit_price = 2131361980;
        public static final int bottom_image = 2131361983;
        public static final int bottom_layout = 2131361984;
        public static final int bottom_msg_tv = 2131361985;
        public static final int bottom_sheet = 2131361986;
        public static final int bottom_view = 2131361988;
        public static final int brand_name = 2131361994;
        public static final int broken_add = 2131361995;
        public static final int broken_bottle_amt = 2131361996;
        public static final int broken_bottle_date = 2131361997;
        public static final int broken_bottle_layout = 2131361998;
        public static final int broken_bottle_no = 2131361999;
        public static final int broken_bottle_title = 2131362000;
        public static final int broken_subtract = 2131362001;
        public static final int btn = 2131362008;
        public static final int btnAddItem = 2131362009;
        public static final int btnMyLocation = 2131362011;
        public static final int btn_ll = 2131362031;
        public static final int btn_split_more = 2131362033;
        public static final int btn_submit = 2131362034;
        public static final int buffalo_acidity_tv = 2131362035;
        public static final int buffalo_antibiotics_tv = 2131362036;
        public static final int buffalo_detergent_tv = 2131362037;
        public static final int buffalo_fat_tv = 2131362038;
        public static final int buffalo_snf_tv = 2131362039;
        public static final int buffalo_soda_tv = 2131362040;
        public static final int buffalo_starch_tv = 2131362041;
        public static final int buffalo_urea_tv = 2131362042;
        public static final int buy_once_btn = 2131362051;
        public static final int calendarView = 2131362053;
        public static final int calendar_date_display = 2131362054;
        public static final int calendar_grid = 2131362055;
        public static final int calendar_header = 2131362056;
        public static final int calendar_next_button = 2131362057;
        public static final int calendar_picker = 2131362058;
        public static final int calendar_prev_button = 2131362059;
        public static final int calender = 2131362060;
        public static final int callToggleButton = 2131362062;
        public static final int call_btn = 2131362063;
        public static final int call_db_rl = 2131362064;
        public static final int call_icon = 2131362065;
        public static final int call_img = 2131362066;
        public static final int camera_ll = 2131362067;
        public static final int cancel = 2131362068;
        public static final int cancel_btn = 2131362070;
        public static final int cancel_order = 2131362072;
        public static final int cancel_rll = 2131362073;
        public static final int card_name_et = 2131362075;
        public static final int card_view = 2131362078;
        public static final int cart_cross_price_text = 2131362080;
        public static final int cart_fl = 2131362081;
        public static final int cart_heading = 2131362082;
        public static final int cart_icon_btn = 2131362083;
        public static final int cart_img = 2131362084;
        public static final int cart_layout = 2131362085;
        public static final int cart_list_rv = 2131362086;
        public static final int cart_offer_ll = 2131362087;
        public static final int cart_price_text = 2131362088;
        public static final int cart_product_list_heading = 2131362089;
        public static final int cart_product_list_ll = 2131362090;
        public static final int cart_product_list_recyclerView = 2131362091;
        public static final int case_status = 2131362092;
        public static final int case_type = 2131362093;
        public static final int cashback = 2131362094;
        public static final int cashback_msg = 2131362095;
        public static final int cashback_rl = 2131362096;
        public static final int cashback_tv = 2131362097;
        public static final int cat_image = 2131362098;
        public static final int cat_name = 2131362099;
        public static final int category_ll = 2131362100;
        public static final int category_rv = 2131362101;
        public static final int category_view = 2131362102;
        public static final int cb_ll = 2131362105;
        public static final int cgst_value = 2131362111;
        public static final int change_location = 2131362126;
        public static final int checkbox = 2131362127;
        public static final int choose_image_ll = 2131362131;
        public static final int choose_payment_plan_txt = 2131362132;
        public static final int clMain = 2131362138;
        public static final int clander_ll = 2131362146;
        public static final int close = 2131362152;
        public static final int close_image = 2131362153;
        public static final int close_img = 2131362154;
        public static final int close_iv = 2131362155;
        public static final int close_ll = 2131362156;
        public static final int closing_balance_ll = 2131362158;
        public static final int closing_balance_tv = 2131362159;
        public static final int club_image1 = 2131362160;
        public static final int club_image2 = 2131362161;
        public static final int club_image3 = 2131362162;
        public static final int club_image4 = 2131362163;
        public static final int club_image5 = 2131362164;
        public static final int confirmpass = 2131362179;
        public static final int contact = 2131362181;
        public static final int contactUs = 2131362182;
        public static final int content_layout = 2131362186;
        public static final int continue_btn = 2131362188;
        public static final int contnue_btn = 2131362190;
        public static final int coordinates = 2131362191;
        public static final int copy_code = 2131362193;
        public static final int coupon_applied_msg = 2131362196;
        public static final int coupon_arrrow_img = 2131362197;
        public static final int coupon_bg = 2131362198;
        public static final int coupon_dis_heading = 2131362199;
        public static final int coupon_discount_amt = 2131362200;
        public static final int coupon_discount_ll = 2131362201;
        public static final int coupon_et = 2131362202;
        public static final int coupon_frame_ll = 2131362203;
        public static final int coupon_heading = 2131362204;
        public static final int coupon_icon = 2131362205;
        public static final int coupon_msg = 2131362206;
        public static final int coupon_rl = 2131362207;
        public static final int cow_acidity_tv = 2131362208;
        public static final int cow_antibiotics_tv = 2131362209;
        public static final int cow_detergent_tv = 2131362210;
        public static final int cow_fat_tv = 2131362211;
        public static final int cow_snf_tv = 2131362212;
        public static final int cow_soda_tv = 2131362213;
        public static final int cow_starch_tv = 2131362214;
        public static final int cow_urea_tv = 2131362215;
        public static final int cross_img = 2131362217;
        public static final int current_bill_amount_tv = 2131362219;
        public static final int current_bill_ll = 2131362220;
        public static final int current_bill_tv = 2131362221;
        public static final int current_date = 2131362222;
        public static final int custom1_slot_ll = 2131362224;
        public static final int custom2_slot_ll = 2131362225;
        public static final int custom_note = 2131362228;
        public static final int custom_note_layout = 2131362229;
        public static final int customer_address = 2131362230;
        public static final int customer_mob_no = 2131362231;
        public static final int customer_name = 2131362232;
        public static final int customize = 2131362233;
        public static final int customize_ll = 2131362234;
        public static final int customize_txt = 2131362235;
        public static final int d_bill_date = 2131362241;
        public static final int daily_ll = 2131362242;
        public static final int daily_report = 2131362243;
        public static final int date_block = 2131362246;
        public static final int date_heading = 2131362247;
        public static final int date_heading2 = 2131362248;
        public static final int date_icon = 2131362249;
        public static final int date_rl = 2131362251;
        public static final int date_rl2 = 2131362252;
        public static final int date_selection_layout = 2131362253;
        public static final int date_title = 2131362254;
        public static final int date_tv = 2131362255;
        public static final int date_txt = 2131362256;
        public static final int days_left_tv = 2131362257;
        public static final int days_linear = 2131362258;
        public static final int deal_heading = 2131362259;
        public static final int deal_ll = 2131362260;
        public static final int deal_recyclerView = 2131362261;
        public static final int decrement = 2131362265;
        public static final int default_savings_heading = 2131362267;
        public static final int default_savings_ll = 2131362268;
        public static final int default_screen = 2131362269;
        public static final int deilvery_status = 2131362270;
        public static final int del_head = 2131362271;
        public static final int del_img_ll = 2131362272;
        public static final int del_pref_btns_rl = 2131362273;
        public static final int del_pref_custom_btn = 2131362274;
        public static final int del_pref_rl = 2131362275;
        public static final int del_slot_custom1_tv = 2131362276;
        public static final int del_slot_custom2_tv = 2131362277;
        public static final int del_slot_reg_tv = 2131362278;
        public static final int del_voice = 2131362279;
        public static final int delivery_add_edit = 2131362280;
        public static final int delivery_address_txt = 2131362281;
        public static final int delivery_calender = 2131362282;
        public static final int delivery_charge = 2131362283;
        public static final int delivery_charge_amt = 2131362284;
        public static final int delivery_charge_heading = 2131362285;
        public static final int delivery_charge_info = 2131362286;
        public static final int delivery_charge_layout = 2131362287;
        public static final int delivery_charge_ll = 2131362288;
        public static final int delivery_charge_note_tv = 2131362289;
        public static final int delivery_charge_txt = 2131362290;
        public static final int delivery_date = 2131362291;
        public static final int delivery_date_txt = 2131362292;
        public static final int delivery_fee = 2131362293;
        public static final int delivery_fee_label = 2131362294;
        public static final int delivery_location = 2131362295;
        public static final int delivery_pref_header = 2131362296;
        public static final int delivery_pref_icon = 2131362297;
        public static final int delivery_schedule = 2131362298;
        public static final int delivery_status = 2131362299;
        public static final int delivery_status_txt = 2131362300;
        public static final int delivery_time = 2131362301;
        public static final int delivery_type = 2131362302;
        public static final int desc_one = 2131362305;
        public static final int description = 2131362306;
        public static final int detail_listView = 2131362312;
        public static final int detailed_bill_light_line = 2131362313;
        public static final int detailed_milk_prod_amt = 2131362314;
        public static final int detailed_milk_prod_name = 2131362315;
        public static final int detailed_milk_qnty = 2131362316;
        public static final int detailed_prod_total = 2131362317;
        public static final int detailed_total1_solid_line = 2131362318;
        public static final int detailed_unit_price = 2131362319;
        public static final int df_saving_amt = 2131362320;
        public static final int dialog_main = 2131362322;
        public static final int dis_text = 2131362326;
        public static final int disc_price = 2131362332;
        public static final int disc_price_tv = 2131362333;
        public static final int discount_label = 2131362334;
        public static final int discount_tv = 2131362335;
        public static final int divider = 2131362338;
        public static final int door_img_text = 2131362339;
        public static final int down_arrow_amt = 2131362342;
        public static final int down_arrow_date = 2131362343;
        public static final int down_arrow_pr_name = 2131362344;
        public static final int drawer_layout = 2131362355;
        public static final int dummy_img = 2131362357;
        public static final int dynamicContainer = 2131362358;
        public static final int editTextCouponCode = 2131362365;
        public static final int edit_add_icon = 2131362366;
        public static final int edit_btn = 2131362367;
        public static final int edit_date_icon = 2131362368;
        public static final int edit_fri = 2131362369;
        public static final int edit_mon = 2131362370;
        public static final int edit_sat = 2131362372;
        public static final int edit_subs_type = 2131362373;
        public static final int edit_sun = 2131362374;
        public static final int edit_thr = 2131362376;
        public static final int edit_tue = 2131362377;
        public static final int edit_wed = 2131362379;
        public static final int email = 2131362381;
        public static final int email_error_tv = 2131362382;
        public static final int email_et = 2131362383;
        public static final int email_tv = 2131362384;
        public static final int empty_list_msg = 2131362389;
        public static final int empty_list_msg_2 = 2131362390;
        public static final int empty_list_msg_btn = 2131362391;
        public static final int empty_list_text = 2131362392;
        public static final int empty_view_msg = 2131362393;
        public static final int enableText = 2131362394;
        public static final int enable_btn = 2131362395;
        public static final int end = 2131362397;
        public static final int error_ll = 2131362402;
        public static final int error_msg = 2131362403;
        public static final int error_tv = 2131362404;
        public static final int etAmount = 2131362407;
        public static final int etFurl = 2131362414;
        public static final int etKey = 2131362416;
        public static final int etMerchantName = 2131362417;
        public static final int etPhone = 2131362422;
        public static final int etReviewOrderKey = 2131362426;
        public static final int etReviewOrderValue = 2131362427;
        public static final int etSalt = 2131362428;
        public static final int etSurePayCount = 2131362429;
        public static final int etSurl = 2131362430;
        public static final int etUserCredential = 2131362431;
        public static final int et_aggregator_charges = 2131362436;
        public static final int et_aggregator_charges_value = 2131362437;
        public static final int et_api_version = 2131362438;
        public static final int et_api_version_value = 2131362439;
        public static final int et_billingAmount = 2131362441;
        public static final int et_billingAmount_value = 2131362442;
        public static final int et_billingCurrency = 2131362443;
        public static final int et_billingCurrency_value = 2131362444;
        public static final int et_billingCycle = 2131362445;
        public static final int et_billingCycle_value = 2131362446;
        public static final int et_billingInterval = 2131362447;
        public static final int et_billingInterval_value = 2131362448;
        public static final int et_billingLimit = 2131362449;
        public static final int et_billingLimit_value = 2131362450;
        public static final int et_billingRule = 2131362451;
        public static final int et_billingRule_value = 2131362452;
        public static final int et_child_key = 2131362453;
        public static final int et_child_key_value = 2131362454;
        public static final int et_custom_note = 2131362455;
        public static final int et_custom_note_category = 2131362456;
        public static final int et_custom_note_category_value = 2131362457;
        public static final int et_custom_note_value = 2131362458;
        public static final int et_paymentEndDate = 2131362460;
        public static final int et_paymentEndDate_value = 2131362461;
        public static final int et_paymentStartDate = 2131362462;
        public static final int et_paymentStartDate_value = 2131362463;
        public static final int et_remarks = 2131362464;
        public static final int et_remarks_value = 2131362465;
        public static final int et_si = 2131362466;
        public static final int et_si_value = 2131362467;
        public static final int et_split_payment = 2131362468;
        public static final int et_split_payment_value = 2131362469;
        public static final int et_sub_amt = 2131362470;
        public static final int et_sub_amt_value = 2131362471;
        public static final int every_day = 2131362473;
        public static final int every_day_tv = 2131362474;
        public static final int express_delivery = 2131362481;
        public static final int faq = 2131362483;
        public static final int faq_heading = 2131362484;
        public static final int faq_icon = 2131362485;
        public static final int faqs = 2131362486;
        public static final int faqs_rl = 2131362487;
        public static final int feedback_icon = 2131362488;
        public static final int feedback_rl = 2131362489;
        public static final int female_radio = 2131362490;
        public static final int filter_ll = 2131362495;
        public static final int filter_name = 2131362496;
        public static final int first_name = 2131362497;
        public static final int first_order = 2131362498;
        public static final int fl_shadow_container = 2131362506;
        public static final int flash = 2131362507;
        public static final int flat_price = 2131362508;
        public static final int footer_info_heading = 2131362514;
        public static final int footer_info_tv = 2131362515;
        public static final int fragmentContainer = 2131362517;
        public static final int fragment_container = 2131362518;
        public static final int frame = 2131362520;
        public static final int fri_date_ll = 2131362521;
        public static final int fri_date_tv = 2131362522;
        public static final int fri_indicator_iv = 2131362523;
        public static final int fri_minus_btn = 2131362524;
        public static final int fri_plus_btn = 2131362525;
        public static final int fri_qunty = 2131362526;
        public static final int fri_qunty_rl = 2131362527;
        public static final int fri_rl = 2131362528;
        public static final int fri_tv = 2131362529;
        public static final int friday_tv = 2131362530;
        public static final int from_date_txt = 2131362531;
        public static final int gallery_ll = 2131362534;
        public static final int gender = 2131362535;
        public static final int gps_btn = 2131362540;
        public static final int grid_item = 2131362543;
        public static final int gst_app_prdct = 2131362547;
        public static final int gst_details = 2131362548;
        public static final int gst_layout = 2131362549;
        public static final int gst_no = 2131362550;
        public static final int gst_no_txt = 2131362551;
        public static final int guest_user_rl = 2131362552;
        public static final int handling_charge_amt = 2131362562;
        public static final int handling_charge_heading = 2131362563;
        public static final int handling_charge_ll = 2131362564;
        public static final int header = 2131362572;
        public static final int header1_T1 = 2131362573;
        public static final int header1_T2 = 2131362574;
        public static final int header2_T1 = 2131362575;
        public static final int header2_T2 = 2131362576;
        public static final int header3_T1 = 2131362577;
        public static final int header3_T2 = 2131362578;
        public static final int header4_T2 = 2131362579;
        public static final int header_info_rl = 2131362580;
        public static final int header_info_tv = 2131362581;
        public static final int header_info_tv_disclaimer = 2131362582;
        public static final int header_rl = 2131362583;
        public static final int header_tv = 2131362585;
        public static final int heading = 2131362586;
        public static final int hero_head_tv = 2131362588;
        public static final int hero_ll = 2131362589;
        public static final int hero_offer_rl = 2131362590;
        public static final int home = 2131362593;
        public static final int home_iv = 2131362595;
        public static final int home_ll = 2131362596;
        public static final int home_scroll_view = 2131362597;
        public static final int home_textview = 2131362598;
        public static final int ic_tick = 2131362604;
        public static final int icon_imageView = 2131362607;
        public static final int icon_iv = 2131362608;
        public static final int igst_value = 2131362613;
        public static final int image = 2131362614;
        public static final int imageView = 2131362615;
        public static final int image_fri = 2131362616;
        public static final int image_layout = 2131362617;
        public static final int image_ll = 2131362618;
        public static final int image_mon = 2131362619;
        public static final int image_product = 2131362620;
        public static final int image_rv = 2131362621;
        public static final int image_sat = 2131362622;
        public static final int image_sun = 2131362623;
        public static final int image_thr = 2131362624;
        public static final int image_tue = 2131362625;
        public static final int image_wed = 2131362627;
        public static final int imageview_checkcart = 2131362628;
        public static final int imageview_product_image = 2131362629;
        public static final int img_header_bg = 2131362630;
        public static final int img_profile = 2131362632;
        public static final int increment = 2131362638;
        public static final int indicator = 2131362640;
        public static final int indicator_buffalo_acidity = 2131362641;
        public static final int indicator_buffalo_antibiotics = 2131362642;
        public static final int indicator_buffalo_detergent = 2131362643;
        public static final int indicator_buffalo_soda = 2131362644;
        public static final int indicator_buffalo_starch = 2131362645;
        public static final int indicator_buffalo_urea = 2131362646;
        public static final int indicator_cow_acidity = 2131362647;
        public static final int indicator_cow_antibiotics = 2131362648;
        public static final int indicator_cow_detergent = 2131362649;
        public static final int indicator_cow_soda = 2131362650;
        public static final int indicator_cow_starch = 2131362651;
        public static final int indicator_cow_urea = 2131362652;
        public static final int info = 2131362653;
        public static final int info_heading = 2131362654;
        public static final int info_indicator = 2131362655;
        public static final int info_iv = 2131362656;
        public static final int info_ll = 2131362657;
        public static final int info_page = 2131362658;
        public static final int info_pager = 2131362659;
        public static final int info_rl = 2131362660;
        public static final int info_rv = 2131362661;
        public static final int insufficient_recharge_ll = 2131362665;
        public static final int invite_now_btn = 2131362667;
        public static final int items_total = 2131362671;
        public static final int items_total_heading = 2131362672;
        public static final int ivDeleteOrderItem = 2131362684;
        public static final int iv_auto_image_slider = 2131362724;
        public static final int iv_gif_container = 2131362728;
        public static final int know_tv = 2131362735;
        public static final int landmark = 2131362738;
        public static final int landmark_txt = 2131362739;
        public static final int last_bill_txt = 2131362742;
        public static final int layoutBottom_ll = 2131362744;
        public static final int layout_si_details = 2131362752;
        public static final int lblListHeader = 2131362754;
        public static final int lblListItem = 2131362755;
        public static final int line_image_delivery_charge = 2131362766;
        public static final int line_image_prev_blnce = 2131362767;
        public static final int line_image_referral = 2131362768;
        public static final int line_image_tax = 2131362769;
        public static final int line_image_total = 2131362770;
        public static final int line_image_voucher = 2131362771;
        public static final int list_view = 2131362780;
        public static final int listview = 2131362781;
        public static final int listview_background_shape = 2131362782;
        public static final int listview_feedback = 2131362783;
        public static final int llSiDetails = 2131362806;
        public static final int ll_detail_six = 2131362815;
        public static final int ll_six_product = 2131362820;
        public static final int ll_split_payment_details = 2131362821;
        public static final int ll_split_type = 2131362822;
        public static final int loadingWavy = 2131362825;
        public static final int locality_tv = 2131362826;
        public static final int location_icon = 2131362827;
        public static final int location_img = 2131362828;
        public static final int log_out = 2131362829;
        public static final int login = 2131362830;
        public static final int login_as_guest = 2131362831;
        public static final int logo = 2131362832;
        public static final int logo_iv = 2131362835;
        public static final int logo_rl = 2131362836;
        public static final int logout = 2131362837;
        public static final int long_press_note = 2131362838;
        public static final int low_blnce_alert = 2131362840;
        public static final int loyalty = 2131362841;
        public static final int loyalty_header = 2131362842;
        public static final int loyalty_sub_header = 2131362843;
        public static final int lvExp = 2131362844;
        public static final int mCustomToolbar = 2131362852;
        public static final int main = 2131362854;
        public static final int main_content = 2131362855;
        public static final int main_layout = 2131362857;
        public static final int main_layout_ll = 2131362858;
        public static final int main_linear = 2131362859;
        public static final int main_order_layout = 2131362860;
        public static final int main_relative = 2131362861;
        public static final int male_radio = 2131362862;
        public static final int manage_delivery_iv = 2131362863;
        public static final int manage_delivery_ll = 2131362864;
        public static final int manage_delivery_tv = 2131362865;
        public static final int map = 2131362866;
        public static final int map_ll = 2131362867;
        public static final int map_rl = 2131362868;
        public static final int marker_iv = 2131362869;
        public static final int marker_iv2 = 2131362870;
        public static final int membership_recyclerView = 2131362897;
        public static final int menu_unsubscribe = 2131362900;
        public static final int message = 2131362903;
        public static final int message_tv = 2131362904;
        public static final int milk_daily_test_ll = 2131362907;
        public static final int milk_prod_amt = 2131362908;
        public static final int milk_prod_list_view = 2131362909;
        public static final int milk_prod_name = 2131362910;
        public static final int milk_qnty = 2131362911;
        public static final int min_alert_ignore_btn = 2131362913;
        public static final int min_alert_msg = 2131362914;
        public static final int min_alert_retry_btn = 2131362915;
        public static final int min_header = 2131362916;
        public static final int min_option_block_rl = 2131362917;
        public static final int minus = 2131362919;
        public static final int minus_btn = 2131362920;
        public static final int minus_btn_f = 2131362921;
        public static final int minus_btn_m = 2131362922;
        public static final int minus_btn_s = 2131362923;
        public static final int minus_btn_sat = 2131362924;
        public static final int minus_btn_t = 2131362925;
        public static final int minus_btn_th = 2131362926;
        public static final int minus_btn_w = 2131362927;
        public static final int mobileno = 2131362929;
        public static final int mobileno_ll = 2131362930;
        public static final int mode = 2131362931;
        public static final int mon_date_ll = 2131362932;
        public static final int mon_date_tv = 2131362933;
        public static final int mon_indicator_iv = 2131362934;
        public static final int mon_minus_btn = 2131362935;
        public static final int mon_plus_btn = 2131362936;
        public static final int mon_qunty = 2131362937;
        public static final int mon_qunty_rl = 2131362938;
        public static final int mon_rl = 2131362939;
        public static final int mon_tv = 2131362940;
        public static final int monday_tv = 2131362941;
        public static final int monthly_report = 2131362948;
        public static final int more_iv = 2131362949;
        public static final int more_ll = 2131362950;
        public static final int more_tv = 2131362951;
        public static final int msg = 2131362953;
        public static final int msg1 = 2131362954;
        public static final int msg2 = 2131362955;
        public static final int msg_ll = 2131362956;
        public static final int msg_over_video = 2131362957;
        public static final int msg_time = 2131362958;
        public static final int msg_tv = 2131362959;
        public static final int my_notifications = 2131362984;
        public static final int my_order = 2131362985;
        public static final int my_profile_rl = 2131362986;
        public static final int my_subscription_ll = 2131362987;
        public static final int my_susbcription = 2131362988;
        public static final int nabl_test_ll = 2131362989;
        public static final int name = 2131362990;
        public static final int name_error_tv = 2131362991;
        public static final int name_et = 2131362992;
        public static final int name_layout = 2131362993;
        public static final int name_ll = 2131362994;
        public static final int name_tv = 2131362995;
        public static final int nav_view = 2131362996;
        public static final int new_layout = 2131363010;
        public static final int newpass = 2131363011;
        public static final int next_btn = 2131363012;
        public static final int no_btn = 2131363018;
        public static final int no_coupon_available = 2131363019;
        public static final int notification_count = 2131363024;
        public static final int notification_fl = 2131363025;
        public static final int notification_list = 2131363026;
        public static final int notify_bell = 2131363029;
        public static final int offer_ll = 2131363034;
        public static final int offers_rv = 2131363038;
        public static final int ok_btn = 2131363039;
        public static final int old_layout = 2131363040;
        public static final int old_view_rl = 2131363041;
        public static final int oldpass = 2131363042;
        public static final int online_paymnt_view = 2131363047;
        public static final int order = 2131363064;
        public static final int orderAnimationView = 2131363065;
        public static final int orderMain = 2131363066;
        public static final int order_details = 2131363067;
        public static final int order_details_heading = 2131363068;
        public static final int order_details_info = 2131363069;
        public static final int order_divider = 2131363070;
        public static final int order_qty_linear = 2131363071;
        public static final int ordered_decrement = 2131363072;
        public static final int ordered_increment = 2131363073;
        public static final int ordered_qty_linear = 2131363074;
        public static final int ordered_quantity_value = 2131363075;
        public static final int ordered_quanty_txt = 2131363076;
        public static final int ordersAndBillings = 2131363077;
        public static final int orders_ll = 2131363078;
        public static final int otp_ll = 2131363082;
        public static final int otp_msg_resend_rl = 2131363083;
        public static final int otp_view = 2131363084;
        public static final int p_name = 2131363088;
        public static final int pack_size = 2131363089;
        public static final int packaging_charge_amt = 2131363090;
        public static final int packaging_charge_heading = 2131363091;
        public static final int packaging_charge_ll = 2131363092;
        public static final int packing = 2131363094;
        public static final int pager = 2131363096;
        public static final int pause_btn = 2131363106;
        public static final int pause_ll = 2131363107;
        public static final int pause_txt = 2131363108;
        public static final int pay_btn = 2131363110;
        public static final int pay_now_button = 2131363111;
        public static final int pay_submit = 2131363112;
        public static final int pay_web_view = 2131363114;
        public static final int payment_header = 2131363115;
        public static final int payment_iv = 2131363116;
        public static final int payment_ll = 2131363117;
        public static final int payment_main = 2131363118;
        public static final int payment_mode = 2131363119;
        public static final int payment_payu_main = 2131363120;
        public static final int payment_tv = 2131363121;
        public static final int payment_web_view = 2131363122;
        public static final int payu_amount_to_pay = 2131363128;
        public static final int payu_coupon_arrrow_img = 2131363129;
        public static final int payu_coupon_icon = 2131363130;
        public static final int payu_cross_img = 2131363131;
        public static final int payu_error_msg = 2131363132;
        public static final int payu_is_normal_ll = 2131363135;
        public static final int payu_online_paymnt_view = 2131363137;
        public static final int payu_pay_1000 = 2131363138;
        public static final int payu_pay_1500 = 2131363139;
        public static final int payu_pay_2000 = 2131363140;
        public static final int payu_pay_500 = 2131363141;
        public static final int payu_wallet_coupon_block = 2131363145;
        public static final int payu_wallet_coupon_et = 2131363146;
        public static final int payu_wallet_coupon_msg = 2131363147;
        public static final int payu_wallet_coupon_rl = 2131363148;
        public static final int pending_amnt = 2131363157;
        public static final int pending_amnt_layout = 2131363158;
        public static final int pending_amount = 2131363159;
        public static final int pending_balance_amnt = 2131363160;
        public static final int pending_text = 2131363161;
        public static final int per_disc = 2131363162;
        public static final int phone_number = 2131363165;
        public static final int pick_another_location = 2131363167;
        public static final int pick_current_location = 2131363168;
        public static final int place_desc_tv = 2131363170;
        public static final int place_name_listView = 2131363171;
        public static final int place_name_tv = 2131363172;
        public static final int place_order_tv = 2131363173;
        public static final int plus = 2131363192;
        public static final int plus_btn = 2131363193;
        public static final int plus_btn_f = 2131363194;
        public static final int plus_btn_m = 2131363195;
        public static final int plus_btn_s = 2131363196;
        public static final int plus_btn_sat = 2131363197;
        public static final int plus_btn_t = 2131363198;
        public static final int plus_btn_th = 2131363199;
        public static final int plus_btn_w = 2131363200;
        public static final int plus_minus = 2131363201;
        public static final int plus_minus_rl = 2131363202;
        public static final int pname = 2131363203;
        public static final int policy = 2131363204;
        public static final int popup_ll = 2131363205;
        public static final int postpaid = 2131363208;
        public static final int postpaid_cb_ll = 2131363209;
        public static final int postpaid_ll = 2131363210;
        public static final int postpaid_price = 2131363211;
        public static final int postpaid_price_without_offer = 2131363212;
        public static final int postpaid_txt = 2131363213;
        public static final int pr_blnce_txt = 2131363214;
        public static final int pr_name = 2131363215;
        public static final int pr_name_block = 2131363216;
        public static final int pr_name_txt = 2131363217;
        public static final int pre_pos_rl = 2131363218;
        public static final int pre_price_value = 2131363219;
        public static final int pre_price_value_wid_discount = 2131363220;
        public static final int prepai_txt = 2131363221;
        public static final int prepaid = 2131363222;
        public static final int prepaid_ll = 2131363223;
        public static final int prepaid_price = 2131363224;
        public static final int prepaid_price_without_offer = 2131363225;
        public static final int previous_bill_amt = 2131363227;
        public static final int previous_date_icon = 2131363228;
        public static final int price = 2131363229;
        public static final int price_label = 2131363230;
        public static final int price_list = 2131363231;
        public static final int price_ll = 2131363232;
        public static final int price_prime_icon = 2131363233;
        public static final int price_rl = 2131363234;
        public static final int price_tv = 2131363235;
        public static final int prime_desc_ll = 2131363236;
        public static final int prime_desc_ll_new = 2131363237;
        public static final int prime_detail_header = 2131363238;
        public static final int prime_heading = 2131363239;
        public static final int prime_icon = 2131363240;
        public static final int prime_info_ll = 2131363241;
        public static final int prime_iv = 2131363242;
        public static final int prime_ll = 2131363243;
        public static final int prime_members = 2131363244;
        public static final int prime_membership = 2131363245;
        public static final int prime_membership_text = 2131363246;
        public static final int prime_savings_ll = 2131363247;
        public static final int prime_savings_note_tv = 2131363248;
        public static final int prime_tv = 2131363249;
        public static final int pro_desc = 2131363250;
        public static final int pro_image = 2131363251;
        public static final int prod_back_rl = 2131363252;
        public static final int prod_desc = 2131363253;
        public static final int prod_desc_tv = 2131363254;
        public static final int prod_info_rl = 2131363255;
        public static final int prod_name = 2131363256;
        public static final int prod_tag_iv = 2131363257;
        public static final int produced_by_ll = 2131363258;
        public static final int productName = 2131363259;
        public static final int product_background_ll = 2131363260;
        public static final int product_desc = 2131363261;
        public static final int product_heading = 2131363262;
        public static final int product_image = 2131363263;
        public static final int product_image_iv = 2131363264;
        public static final int product_list = 2131363265;
        public static final int product_list_main = 2131363266;
        public static final int product_ll = 2131363267;
        public static final int product_name = 2131363268;
        public static final int product_price = 2131363269;
        public static final int product_price_qty = 2131363270;
        public static final int product_qnty = 2131363271;
        public static final int product_quantity = 2131363272;
        public static final int product_recyclerView = 2131363273;
        public static final int product_tag_rl = 2131363274;
        public static final int products_ll = 2131363275;
        public static final int profile_edit = 2131363276;
        public static final int progressBar = 2131363277;
        public static final int progress_bar = 2131363279;
        public static final int progress_fl = 2131363281;
        public static final int promo_code = 2131363283;
        public static final int promo_img = 2131363284;
        public static final int promo_layout = 2131363285;
        public static final int promo_linear = 2131363286;
        public static final int promo_str = 2131363287;
        public static final int q_tv = 2131363288;
        public static final int qnty = 2131363289;
        public static final int qnty_subscribed = 2131363290;
        public static final int qnty_text = 2131363291;
        public static final int qnty_value = 2131363292;
        public static final int qty_block = 2131363293;
        public static final int qty_txt = 2131363294;
        public static final int quality_ll = 2131363295;
        public static final int quality_rating = 2131363296;
        public static final int quality_txt = 2131363297;
        public static final int quantity = 2131363298;
        public static final int quantity_tag_id = 2131363299;
        public static final int quantity_value = 2131363300;
        public static final int quanty_txt = 2131363301;
        public static final int qunty = 2131363302;
        public static final int qunty_rl = 2131363303;
        public static final int radioBtnProduction = 2131363306;
        public static final int radioBtnTest = 2131363307;
        public static final int radioGrpEnv = 2131363308;
        public static final int radio_btn = 2131363309;
        public static final int radiogroup = 2131363310;
        public static final int rb_recharge_once = 2131363315;
        public static final int rb_setup_autopay = 2131363317;
        public static final int reason_text = 2131363321;
        public static final int recharge = 2131363322;
        public static final int recharge_alert = 2131363323;
        public static final int recharge_alert_msg = 2131363324;
        public static final int recharge_btn = 2131363325;
        public static final int recharge_msg_down_arrow = 2131363326;
        public static final int recharge_msg_ll = 2131363327;
        public static final int recharge_offer_ll = 2131363328;
        public static final int recharge_once_layout = 2131363329;
        public static final int recharge_once_ll = 2131363330;
        public static final int recharge_tv = 2131363331;
        public static final int recipe_cooktime_label = 2131363332;
        public static final int recipe_cooktime_value = 2131363333;
        public static final int recipe_decs = 2131363334;
        public static final int recipe_footer_note = 2131363335;
        public static final int recipe_ll = 2131363336;
        public static final int recipe_name = 2131363337;
        public static final int recipe_preptime_label = 2131363338;
        public static final int recipe_preptime_value = 2131363339;
        public static final int recipe_serving_label = 2131363340;
        public static final int recipe_serving_value = 2131363341;
        public static final int recipes_iv = 2131363342;
        public static final int recipes_rv = 2131363343;
        public static final int record_btn = 2131363344;
        public static final int recyclerView = 2131363347;
        public static final int refer_btn = 2131363348;
        public static final int refer_earn_ll = 2131363349;
        public static final int referal = 2131363350;
        public static final int referal_desc = 2131363351;
        public static final int referal_discount = 2131363352;
        public static final int referal_header = 2131363353;
        public static final int referal_ll = 2131363354;
        public static final int referral_code = 2131363355;
        public static final int referral_layout = 2131363356;
        public static final int referral_ll = 2131363357;
        public static final int referral_rv = 2131363358;
        public static final int referral_text_input = 2131363359;
        public static final int register = 2131363360;
        public static final int register_layout = 2131363361;
        public static final int regular_slot_ll = 2131363362;
        public static final int relativeLayout = 2131363363;
        public static final int relative_edit_address = 2131363365;
        public static final int relative_edit_profile = 2131363366;
        public static final int relative_top_feedback = 2131363367;
        public static final int repeat_order = 2131363369;
        public static final int reportText = 2131363370;
        public static final int req_empty_bottle = 2131363372;
        public static final int req_payment = 2131363373;
        public static final int request_quote = 2131363374;
        public static final int resendOtp = 2131363376;
        public static final int resize_handle = 2131363379;
        public static final int return_home_tv = 2131363381;
        public static final int rfrl_disc_txt = 2131363384;
        public static final int right_arrow = 2131363390;
        public static final int right_arrow_2 = 2131363391;
        public static final int right_arrow_3 = 2131363392;
        public static final int right_arrow_4 = 2131363393;
        public static final int right_arrow_5 = 2131363394;
        public static final int right_arrow_iv = 2131363395;
        public static final int rl = 2131363399;
        public static final int rlReviewOrder = 2131363450;
        public static final int rl_si_header = 2131363475;
        public static final int rl_split_payment_header = 2131363476;
        public static final int rootview = 2131363479;
        public static final int row1_c1 = 2131363481;
        public static final int row1_c2 = 2131363482;
        public static final int row1_c3 = 2131363483;
        public static final int row2_c1 = 2131363484;
        public static final int row2_c2 = 2131363485;
        public static final int row2_c3 = 2131363486;
        public static final int row3_c1 = 2131363487;
        public static final int row3_c2 = 2131363488;
        public static final int row3_c3 = 2131363489;
        public static final int row4_c1 = 2131363490;
        public static final int row4_c2 = 2131363491;
        public static final int row4_c3 = 2131363492;
        public static final int row_layout = 2131363494;
        public static final int rvReviewOrder = 2131363498;
        public static final int sat_date_ll = 2131363506;
        public static final int sat_date_tv = 2131363507;
        public static final int sat_indicator_iv = 2131363508;
        public static final int sat_minus_btn = 2131363509;
        public static final int sat_plus_btn = 2131363510;
        public static final int sat_qunty = 2131363511;
        public static final int sat_qunty_rl = 2131363512;
        public static final int sat_rl = 2131363513;
        public static final int sat_tv = 2131363514;
        public static final int saturday_tv = 2131363516;
        public static final int savings_tv = 2131363519;
        public static final int sbcheckbox = 2131363521;
        public static final int sbproduct_name = 2131363522;
        public static final int schedule = 2131363524;
        public static final int schedule_name = 2131363525;
        public static final int scroller = 2131363536;
        public static final int search = 2131363537;
        public static final int search_Et = 2131363539;
        public static final int search_TV = 2131363540;
        public static final int search_bar = 2131363542;
        public static final int search_fl = 2131363546;
        public static final int search_icon = 2131363548;
        public static final int search_manually_ll = 2131363550;
        public static final int search_recyclerView = 2131363552;
        public static final int search_rl = 2131363553;
        public static final int search_tv = 2131363555;
        public static final int see_plans_tv = 2131363558;
        public static final int selected_date_rl = 2131363561;
        public static final int service_feedback = 2131363563;
        public static final int service_ll = 2131363564;
        public static final int service_rating = 2131363565;
        public static final int service_txt = 2131363566;
        public static final int setup_autopay_layout = 2131363567;
        public static final int setup_autopay_ll = 2131363568;
        public static final int sgst_value = 2131363569;
        public static final int share_btn = 2131363571;
        public static final int si_message = 2131363579;
        public static final int sing_up_btn = 2131363581;
        public static final int sing_up_rl = 2131363582;
        public static final int single_order = 2131363583;
        public static final int single_order_txt = 2131363584;
        public static final int single_tap_note = 2131363585;
        public static final int size_name = 2131363586;
        public static final int skip_btn = 2131363588;
        public static final int slider_fl = 2131363592;
        public static final int sorting_list = 2131363602;
        public static final int sorting_method_name = 2131363603;
        public static final int sp_free_trial = 2131363605;
        public static final int sp_free_trial_text = 2131363606;
        public static final int start = 2131363619;
        public static final int start_date_tv = 2131363623;
        public static final int statement_list = 2131363624;
        public static final int status = 2131363627;
        public static final int status_layout = 2131363629;
        public static final int status_text = 2131363630;
        public static final int step_no = 2131363631;
        public static final int sub_ll = 2131363634;
        public static final int sub_product_name = 2131363635;
        public static final int sub_submit = 2131363636;
        public static final int sub_title = 2131363637;
        public static final int sub_total_block = 2131363638;
        public static final int submit = 2131363640;
        public static final int submit_btn = 2131363643;
        public static final int subs = 2131363644;
        public static final int subs_heading = 2131363645;
        public static final int subs_type = 2131363646;
        public static final int subs_type_rl = 2131363647;
        public static final int subscribe = 2131363648;
        public static final int subscribe_btn = 2131363649;
        public static final int subscribe_rl = 2131363650;
        public static final int subscribed_product = 2131363651;
        public static final int subscriptList = 2131363652;
        public static final int subscription = 2131363653;
        public static final int subscription_type = 2131363654;
        public static final int subtract = 2131363655;
        public static final int success_header = 2131363656;
        public static final int success_order_btn = 2131363657;
        public static final int success_refer = 2131363658;
        public static final int success_summary = 2131363659;
        public static final int suggstn_edit_txt = 2131363660;
        public static final int suggstn_txt = 2131363661;
        public static final int sun_date_ll = 2131363662;
        public static final int sun_date_tv = 2131363663;
        public static final int sun_indicator_iv = 2131363664;
        public static final int sun_minus_btn = 2131363665;
        public static final int sun_plus_btn = 2131363666;
        public static final int sun_qunty = 2131363667;
        public static final int sun_rl = 2131363668;
        public static final int sun_tv = 2131363669;
        public static final int sunday_tv = 2131363670;
        public static final int switch1 = 2131363673;
        public static final int switchAutoApprove = 2131363674;
        public static final int switchAutoSelectOtp = 2131363675;
        public static final int switchDiableCBDialog = 2131363676;
        public static final int switchDiableUiDialog = 2131363677;
        public static final int switchEnableReviewOrder = 2131363679;
        public static final int switchHideCbToolBar = 2131363680;
        public static final int switchShowGooglePay = 2131363683;
        public static final int switchShowPaytm = 2131363684;
        public static final int switchShowPhonePe = 2131363685;
        public static final int switch_si_on_off = 2131363686;
        public static final int switch_split_payment = 2131363687;
        public static final int tab = 2131363691;
        public static final int tabLayout = 2131363692;
        public static final int tab_view = 2131363694;
        public static final int table1_heading = 2131363695;
        public static final int table2_heading = 2131363696;
        public static final int table2_row1_c1 = 2131363697;
        public static final int table2_row1_c2 = 2131363698;
        public static final int table2_row1_c3 = 2131363699;
        public static final int table2_row1_c4 = 2131363700;
        public static final int table2_row2_c1 = 2131363701;
        public static final int table2_row2_c2 = 2131363702;
        public static final int table2_row2_c3 = 2131363703;
        public static final int table2_row2_c4 = 2131363704;
        public static final int table2_row3_c1 = 2131363705;
        public static final int table2_row3_c2 = 2131363706;
        public static final int table2_row3_c3 = 2131363707;
        public static final int table2_row3_c4 = 2131363708;
        public static final int table2_row4_c1 = 2131363709;
        public static final int table2_row4_c2 = 2131363710;
        public static final int table2_row4_c3 = 2131363711;
        public static final int table2_row4_c4 = 2131363712;
        public static final int tabs = 2131363713;
        public static final int tac_heading = 2131363714;
        public static final int tac_icon = 2131363715;
        public static final int tac_list = 2131363716;
        public static final int tac_ll = 2131363717;
        public static final int tac_rl = 2131363718;
        public static final int tac_text = 2131363719;
        public static final int tag1_rl = 2131363720;
        public static final int tag1_tv = 2131363721;
        public static final int tag2_tv = 2131363722;
        public static final int tag_tabLayout = 2131363732;
        public static final int tax = 2131363738;
        public static final int tax_layout = 2131363739;
        public static final int tax_txt = 2131363740;
        public static final int terms_and_condition = 2131363741;
        public static final int terms_conditions = 2131363742;
        public static final int testing_ll = 2131363744;
        public static final int testing_rv = 2131363745;
        public static final int textActionBar_feedback = 2131363748;
        public static final int text_ll = 2131363759;
        public static final int text_over_image = 2131363760;
        public static final int text_over_prod_tag = 2131363761;
        public static final int text_view_button = 2131363764;
        public static final int textview_button_addtocart = 2131363777;
        public static final int textview_product_description = 2131363778;
        public static final int textview_product_name = 2131363779;
        public static final int textview_product_price = 2131363780;
        public static final int thr_date_ll = 2131363782;
        public static final int thr_date_tv = 2131363783;
        public static final int thr_indicator_iv = 2131363784;
        public static final int thr_tv = 2131363785;
        public static final int thu_minus_btn = 2131363786;
        public static final int thu_plus_btn = 2131363787;
        public static final int thu_qunty = 2131363788;
        public static final int thu_qunty_rl = 2131363789;
        public static final int thu_rl = 2131363790;
        public static final int thu_tv = 2131363791;
        public static final int thursday_tv = 2131363792;
        public static final int tilAmount = 2131363793;
        public static final int tilFurl = 2131363794;
        public static final int tilKey = 2131363795;
        public static final int tilMerchantName = 2131363796;
        public static final int tilPhone = 2131363797;
        public static final int tilSalt = 2131363798;
        public static final int tilSurePayCount = 2131363799;
        public static final int tilSurl = 2131363800;
        public static final int tilUserCredential = 2131363801;
        public static final int timer_text_view = 2131363803;
        public static final int title = 2131363804;
        public static final int title1_tv = 2131363805;
        public static final int title2_tv = 2131363806;
        public static final int title3_tv = 2131363807;
        public static final int title_ll = 2131363809;
        public static final int title_rll = 2131363810;
        public static final int to_date_selection_layout = 2131363812;
        public static final int to_date_txt = 2131363813;
        public static final int to_pay_amt = 2131363814;
        public static final int to_pay_heading = 2131363815;
        public static final int to_pay_ll = 2131363816;
        public static final int toast_icon = 2131363817;
        public static final int toast_message = 2131363818;
        public static final int toggleBagHanging = 2131363820;
        public static final int toggleBellRing = 2131363821;
        public static final int toolbar = 2131363822;
        public static final int toolbar_custom_view = 2131363826;
        public static final int top_layout = 2131363830;
        public static final int top_ll = 2131363831;
        public static final int total_amount = 2131363832;
        public static final int total_amount_label = 2131363833;
        public static final int total_bill_amnt = 2131363834;
        public static final int total_bill_amnt_txt = 2131363835;
        public static final int total_bottle_amt = 2131363836;
        public static final int total_bottle_no = 2131363837;
        public static final int total_earn_points = 2131363838;
        public static final int total_item_text = 2131363839;
        public static final int total_ll = 2131363840;
        public static final int total_pending = 2131363841;
        public static final int total_pending_txt = 2131363842;
        public static final int total_price = 2131363843;
        public static final int total_qnty = 2131363844;
        public static final int total_redeem_points = 2131363845;
        public static final int total_txt = 2131363846;
        public static final int track_del_boy = 2131363848;
        public static final int tran_date = 2131363849;
        public static final int trans_id = 2131363850;
        public static final int trans_msg = 2131363851;
        public static final int trans_status = 2131363853;
        public static final int transaction_tv = 2131363854;
        public static final int tue_date_ll = 2131363867;
        public static final int tue_date_tv = 2131363868;
        public static final int tue_indicator_iv = 2131363869;
        public static final int tue_minus_btn = 2131363870;
        public static final int tue_plus_btn = 2131363871;
        public static final int tue_qunty = 2131363872;
        public static final int tue_qunty_rl = 2131363873;
        public static final int tue_rl = 2131363874;
        public static final int tue_tv = 2131363875;
        public static final int tuesday_tv = 2131363876;
        public static final int tv_91 = 2131364065;
        public static final int tv_auto_image_slider = 2131364071;
        public static final int tv_offer_Applied = 2131364082;
        public static final int tv_pay_via_si = 2131364084;
        public static final int tv_split_payment = 2131364087;
        public static final int txt_avCoupon = 2131364098;
        public static final int txt_friday = 2131364099;
        public static final int txt_heading = 2131364100;
        public static final int txt_monday = 2131364101;
        public static final int txt_packing = 2131364102;
        public static final int txt_price = 2131364103;
        public static final int txt_qnty = 2131364104;
        public static final int txt_saturday = 2131364105;
        public static final int txt_sunday = 2131364106;
        public static final int txt_thrusday = 2131364107;
        public static final int txt_tuesday = 2131364108;
        public static final int txt_wednesday = 2131364109;
        public static final int unit_price = 2131364113;
        public static final int unit_price_block = 2131364114;
        public static final int unit_price_txt = 2131364115;
        public static final int unsettle_alert_msg_five = 2131364118;
        public static final int unsettle_alert_msg_four = 2131364119;
        public static final int unsettle_alert_msg_one = 2131364120;
        public static final int unsettle_alert_msg_three = 2131364121;
        public static final int unsettle_alert_msg_two = 2131364122;
        public static final int unsubscribe_btn = 2131364123;
        public static final int unsubscribe_msg = 2131364124;
        public static final int update_add_alert_layout = 2131364126;
        public static final int update_add_text = 2131364127;
        public static final int update_address = 2131364128;
        public static final int update_profile = 2131364129;
        public static final int upload_voice_btn = 2131364132;
        public static final int user_address = 2131364134;
        public static final int user_icon = 2131364135;
        public static final int user_name = 2131364136;
        public static final int user_profile = 2131364137;
        public static final int usp_tag_rl = 2131364138;
        public static final int valid_till_tv = 2131364140;
        public static final int verify_promo = 2131364141;
        public static final int video_rl = 2131364144;
        public static final int video_view = 2131364145;
        public static final int viewPager = 2131364157;
        public static final int view_cart_tv = 2131364163;
        public static final int view_container = 2131364164;
        public static final int view_pager = 2131364166;
        public static final int view_top_feedback = 2131364167;
        public static final int voice_img = 2131364176;
        public static final int voice_info_iv = 2131364177;
        public static final int voice_play_iv = 2131364178;
        public static final int voice_stop_iv = 2131364179;
        public static final int voice_tv = 2131364180;
        public static final int voucher_disc_layout = 2131364181;
        public static final int voucher_disc_txt = 2131364182;
        public static final int voucher_discount = 2131364183;
        public static final int wallet_coupon_heading = 2131364187;
        public static final int warning_text = 2131364188;
        public static final int web_view = 2131364189;
        public static final int website = 2131364190;
        public static final int wed_date_ll = 2131364192;
        public static final int wed_date_tv = 2131364193;
        public static final int wed_indicator_iv = 2131364194;
        public static final int wed_minus_btn = 2131364195;
        public static final int wed_plus_btn = 2131364196;
        public static final int wed_qunty = 2131364197;
        public static final int wed_qunty_rl = 2131364198;
        public static final int wed_rl = 2131364199;
        public static final int wed_tv = 2131364200;
        public static final int wednesday_tv = 2131364201;
        public static final int your_door_iv = 2131364221;
        public static final int youtube_player_view = 2131364222;
    }
    public static final class layout {
        private layout() {}

        public static final int account_statement = 2131558428;

        public static final int account_statement_layout = 2131558429;

        public static final int account_stmnt_footer = 2131558430;

        public static final int account_stmt_adapter = 2131558431;

        public static final int activity_coupon_list = 2131558437;

        public static final int activity_offers_tab = 2131558443;

        public static final int activity_payu = 2131558446;

        public static final int activity_share = 2131558447;

        public static final int activity_video = 2131558449;

        public static final int adapter_uploaded_image = 2131558450;

        public static final int address_update_bottom_sheet_layout = 2131558453;

        public static final int alert_dailog_layout = 2131558454;

        public static final int alert_layout = 2131558455;

        public static final int animation_dailog_layout = 2131558456;

        public static final int app_bar_main = 2131558457;

        public static final int apply_voucher_layout = 2131558458;

        public static final int autocomplete_support_fragment = 2131558459;

        public static final int back_alert_dailog_layout = 2131558460;

        public static final int bill_data_adapter_layout = 2131558466;

        public static final int bill_data_layout = 2131558467;

        public static final int bill_detailed_layout = 2131558468;

        public static final int bill_detailed_layout_row = 2131558469;

        public static final int bill_footer_view_layout = 2131558470;

        public static final int billing_details_layout = 2131558471;

        public static final int bottom_cart_layout = 2131558473;

        public static final int bottom_sheet_layout = 2131558476;

        public static final int broken_bottle_detail_row = 2131558482;

        public static final int broken_bottle_details_layout = 2131558483;

        public static final int cart_item_coupon_list = 2131558489;

        public static final int cart_layout = 2131558490;

        public static final int cart_layout_adapter = 2131558491;

        public static final int cart_product_list_row = 2131558492;

        public static final int cashback_dailog_layout = 2131558493;

        public static final int category_layout = 2131558494;

        public static final int category_row_layout = 2131558495;

        public static final int change_password = 2131558507;

        public static final int change_subs_qnty = 2131558508;

        public static final int control_calendar = 2131558517;

        public static final int control_calendar_day = 2131558518;

        public static final int custom_dialog_layout = 2131558520;

        public static final int custom_note = 2131558522;

        public static final int custom_snackbar_layout = 2131558525;

        public static final int custom_tab = 2131558526;

        public static final int custom_toolbar_view = 2131558527;

        public static final int customer_address_layout = 2131558528;

        public static final int customer_order_detail = 2131558529;

        public static final int daily_test_report_layout = 2131558532;

        public static final int dashboard_payment_unsettle_layout = 2131558533;

        public static final int dashboard_tab_layout = 2131558534;

        public static final int date_picker_dailog_layout = 2131558535;

        public static final int del_boy_feedback_layout = 2131558536;

        public static final int delivery_boy_feedback = 2131558537;

        public static final int delivery_calender = 2131558538;

        public static final int delivery_calender_new = 2131558539;

        public static final int demo_layout = 2131558540;

        public static final int dialog_layout = 2131558556;

        public static final int dialog_product_list_row = 2131558557;

        public static final int directions_fragment_layout = 2131558559;

        public static final int door_img_layout = 2131558560;

        public static final int faqs_layout = 2131558562;

        public static final int feedback_image_fragment_layout = 2131558563;

        public static final int feedback_layout = 2131558564;

        public static final int feedback_layout_row = 2131558565;

        public static final int feedback_list_row_layout = 2131558566;

        public static final int filter_adapter_layout = 2131558567;

        public static final int filter_layout = 2131558568;

        public static final int flash_message_unsubscribe_dialog = 2131558569;

        public static final int fragment_bill_data = 2131558571;

        public static final int fragment_coupon_list = 2131558577;

        public static final int fragment_delivery_pref = 2131558578;

        public static final int fragment_payment_status = 2131558582;

        public static final int fragment_prime_membership = 2131558583;

        public static final int free_trial_prime_layout = 2131558587;

        public static final int grid_adapter_layout = 2131558593;

        public static final int hadfc_failed_status_layout = 2131558594;

        public static final int hdfc_success_status_layout = 2131558596;

        public static final int home_layout = 2131558597;

        public static final int home_main = 2131558598;

        public static final int horizontal_product_list_row = 2131558600;

        public static final int image_dialog = 2131558601;

        public static final int image_list_row_layout = 2131558602;

        public static final int image_slider_layout_item = 2131558604;

        public static final int imageslider = 2131558605;

        public static final int info_banner_row_layout = 2131558608;

        public static final int ingredient_fragment_layout = 2131558609;

        public static final int item_coupon_list = 2131558610;

        public static final int items_fragment_layout = 2131558612;

        public static final int know_more_bottom_sheet_layout = 2131558613;

        public static final int layout_si_details = 2131558657;

        public static final int layout_split_payment_details = 2131558661;

        public static final int list_group = 2131558665;

        public static final int list_item = 2131558666;

        public static final int list_view_footer = 2131558667;

        public static final int location_bottom_sheet_layout = 2131558670;

        public static final int location_dialog_layout = 2131558671;

        public static final int location_off_bottom_sheet_layout = 2131558672;

        public static final int logout_layout = 2131558673;

        public static final int low_balance_alert_layout = 2131558674;

        public static final int loyalty_layout = 2131558675;

        public static final int map_layout_bottomsheet = 2131558681;

        public static final int milk_manage_layout = 2131558702;

        public static final int milk_products_list_layout = 2131558703;

        public static final int min_recharge_alert_dialog_layout = 2131558704;

        public static final int monthly_test_report_layout = 2131558706;

        public static final int more_tab_layout = 2131558707;

        public static final int my_feedback_layout = 2131558740;

        public static final int my_notification_layout = 2131558741;

        public static final int my_order_layout = 2131558742;

        public static final int my_order_layout_adapter = 2131558743;

        public static final int my_search_layout = 2131558744;

        public static final int my_subscription_list_row = 2131558745;

        public static final int my_subscriptions_layout = 2131558746;

        public static final int myorders_layout = 2131558747;

        public static final int nav_header = 2131558748;

        public static final int nav_header_main = 2131558749;

        public static final int new_item_coupon_list = 2131558750;

        public static final int newsubscription_layout = 2131558751;

        public static final int not_serviceable_layout = 2131558752;

        public static final int notification_list_row_layout = 2131558755;

        public static final int offers_row_layout = 2131558774;

        public static final int order_tab_layout = 2131558777;

        public static final int pause_adapter_layout = 2131558781;

        public static final int pause_supply = 2131558782;

        public static final int pause_supply_adapter_layout = 2131558783;

        public static final int pause_supply_dialog = 2131558784;

        public static final int payment_fragment_layout = 2131558785;

        public static final int payment_fragment_new_layout = 2131558786;

        public static final int payment_fragment_payu_layout = 2131558787;

        public static final int place_list_adpater = 2131558805;

        public static final int play_video_layout = 2131558814;

        public static final int play_youtube_video_layout = 2131558815;

        public static final int policies_layout = 2131558816;

        public static final int price_alert_layout = 2131558817;

        public static final int price_alert_view_adapter = 2131558818;

        public static final int price_list_adapter = 2131558819;

        public static final int prime_faqs_layout = 2131558820;

        public static final int privacy_policy_fragment_layout = 2131558821;

        public static final int product_deatil_dialog = 2131558822;

        public static final int product_details_dialog = 2131558823;

        public static final int product_item = 2131558824;

        public static final int product_item_row = 2131558825;

        public static final int product_list_row = 2131558826;

        public static final int profile_bottom_sheet_layout = 2131558827;

        public static final int profile_layout = 2131558828;

        public static final int recharge_alert_dailog_layout = 2131558830;

        public static final int recipe_cook_step_footer = 2131558831;

        public static final int recipe_layout = 2131558832;

        public static final int recipe_list_row_layout = 2131558833;

        public static final int refer_earn_layout = 2131558834;

        public static final int refer_earn_new_layout = 2131558835;

        public static final int referal_banner_row_layout = 2131558836;

        public static final int registration_layout = 2131558837;

        public static final int review_order_row_layout = 2131558838;

        public static final int search_adapter = 2131558843;

        public static final int search_layout = 2131558844;

        public static final int service_feedback = 2131558849;

        public static final int sing_up_alert_layout = 2131558851;

        public static final int size_list_row_layout = 2131558852;

        public static final int sorting_list_adpater = 2131558854;

        public static final int sorting_list_layout = 2131558855;

        public static final int spinner_item = 2131558856;

        public static final int spinner_list_item = 2131558857;

        public static final int subs_alert_layout = 2131558858;

        public static final int subscription_custom_layout = 2131558859;

        public static final int subscription_new_layout = 2131558860;

        public static final int summary_layout = 2131558861;

        public static final int tab_layout = 2131558863;

        public static final int tabbar_layout = 2131558864;

        public static final int tac_adapter_layout = 2131558865;

        public static final int tac_layout = 2131558866;

        public static final int testing_banner_row_layout = 2131558867;

        public static final int toast_layout = 2131558868;

        public static final int toobar_layout = 2131558869;

        public static final int track_del_boy = 2131558871;

        public static final int update_location_bottom_sheet_layout = 2131558872;

        public static final int usp_tag_list_row = 2131558875;

        public static final int voice_inst_layout = 2131558877;

        public static final int zoomable_pager_item = 2131558878;
    }
    public static final class menu {
        private menu() {}

        public static final int activity_main_drawer = 2131689472;

        public static final int calender_menu = 2131689473;

        public static final int delivery_boy_menu = 2131689475;

        public static final int menu_custom_search_view = 2131689476;

        public static final int menu_main = 2131689477;

        public static final int menu_search = 2131689478;

        public static final int menu_unsubscribe = 2131689479;

        public static final int payment_menu = 2131689480;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int appicon = 2131755008;

        public static final int ic_launcher = 2131755009;
    }
    public static final class raw {
        private raw() {}

        public static final int animationc = 2131886080;

        public static final int no_order_bag_anim = 2131886088;

        public static final int notification = 2131886089;

        public static final int order_animation2 = 2131886090;

        public static final int recharge_success_anim = 2131886092;

        public static final int subscription_animation = 2131886093;
    }
    public static final class string {
        private string() {}

        public static final int GetSearchList = 2131951617;
        public static final int SHARE_DOMAIN = 2131951618;
        public static final int account_stmt = 2131951647;
        public static final int action_settings = 2131951648;
        public static final int add_qnty = 2131951649;
        public static final int add_subscription = 2131951650;
        public static final int address = 2131951651;
        public static final int address1 = 2131951652;
        public static final int address2 = 2131951653;
        public static final int all = 2131951654;
        public static final int alternate = 2131951655;
        public static final int amnt = 2131951656;
        public static final int amount = 2131951657;
        public static final int amount_received = 2131951658;
        public static final int another_loc = 2131951662;
        public static final int apartment_sector_add_hint = 2131951663;
        public static final int api_version = 2131951664;
        public static final int app_name = 2131951665;
        public static final int apply = 2131951667;
        public static final int apply_promo_code = 2131951668;
        public static final int average = 2131951672;
        public static final int balance_earn = 2131951673;
        public static final int bill_date = 2131951677;
        public static final int bill_duration = 2131951678;
        public static final int bill_no = 2131951679;
        public static final int billingAmount = 2131951680;
        public static final int billingCurrency = 2131951681;
        public static final int billingCycle = 2131951682;
        public static final int billingInterval = 2131951683;
        public static final int billingLimit = 2131951684;
        public static final int billingRule = 2131951685;
        public static final int billing_details = 2131951686;
        public static final int bottle_amnt = 2131951688;
        public static final int bottle_qty = 2131951689;
        public static final int brand_name = 2131951696;
        public static final int broken_bottle = 2131951697;
        public static final int broken_bottle_details_txt = 2131951698;
        public static final int broken_bottle_txt = 2131951699;
        public static final int btn_txt = 2131951700;
        public static final int call_customer = 2131951702;
        public static final int call_db = 2131951703;
        public static final int cancel_btn_text = 2131951711;
        public static final int cancel_order = 2131951712;
        public static final int cancel_verification = 2131951713;
        public static final int cc_pay_txt = 2131951852;
        public static final int cgst = 2131951853;
        public static final int change_qty = 2131951856;
        public static final int city = 2131951861;
        public static final int closeDrawer = 2131951863;
        public static final int com_crashlytics_android_build_id = 2131951864;
        public static final int confirmpasshint = 2131951909;
        public static final int contact_us = 2131951910;
        public static final int continue_txt = 2131951911;
        public static final int country = 2131951913;
        public static final int current_loc = 2131951918;
        public static final int custom_note = 2131951919;
        public static final int custom_note_category = 2131951920;
        public static final int customize = 2131951921;
        public static final int dated = 2131951922;
        public static final int default_web_client_id = 2131951926;
        public static final int del_address = 2131951927;
        public static final int del_boy_tracking = 2131951928;
        public static final int del_status = 2131951929;
        public static final int delivered_by = 2131951930;
        public static final int delivery_calender = 2131951931;
        public static final int delivery_charges = 2131951932;
        public static final int delivery_date = 2131951933;
        public static final int delivery_on = 2131951934;
        public static final int delivery_qnty = 2131951935;
        public static final int delivery_reason = 2131951936;
        public static final int delivery_schedule = 2131951937;
        public static final int do_you_have_promo = 2131951940;
        public static final int doodhvale_address = 2131951942;
        public static final int edit = 2131951946;
        public static final int email = 2131951947;
        public static final int empty_bottle_rtrns = 2131951948;
        public static final int enter_location_manually = 2131951950;
        public static final int every_day = 2131951953;
        public static final int excellent = 2131951954;
        public static final int express_delivery = 2131951956;
        public static final int facebook_app_id = 2131951960;
        public static final int faqs = 2131951964;
        public static final int fb_login_protocol_scheme = 2131951965;
        public static final int feedback_del_boy = 2131951967;
        public static final int feedback_msg1 = 2131951968;
        public static final int feedback_msg2 = 2131951969;
        public static final int filter = 2131951970;
        public static final int firebase_database_url = 2131951971;
        public static final int first_name = 2131951972;
        public static final int free_trial = 2131951973;
        public static final int from_date = 2131951974;
        public static final int gcm_defaultSenderId = 2131951975;
        public static final int get_referral_link = 2131951976;
        public static final int good = 2131951981;
        public static final int google_api_key = 2131951982;
        public static final int google_app_id = 2131951983;
        public static final int google_crash_reporting_api_key = 2131951984;
        public static final int google_storage_bucket = 2131951985;
        public static final int gst_details = 2131951986;
        public static final int gst_number = 2131951987;
        public static final int header1_T1_text = 2131951988;
        public static final int header1_T2_text = 2131951989;
        public static final int header2_T1_text = 2131951990;
        public static final int header2_T2_text = 2131951991;
        public static final int header3_T1_text = 2131951992;
        public static final int header3_T2_text = 2131951993;
        public static final int header4_T2_text = 2131951994;
        public static final int hello_blank_fragment = 2131951995;
        public static final int hint_address = 2131951997;
        public static final int hint_city = 2131951998;
        public static final int hint_email = 2131951999;
        public static final int hint_landmark = 2131952000;
        public static final int hint_location = 2131952001;
        public static final int hint_name = 2131952002;
        public static final int hint_password = 2131952003;
        public static final int hint_pincode = 2131952004;
        public static final int hint_referral = 2131952005;
        public static final int hint_state = 2131952006;
        public static final int hint_user_name = 2131952007;
        public static final int home = 2131952009;
        public static final int house_add_hint = 2131952010;
        public static final int igst = 2131952023;
        public static final int image_desc = 2131952024;
        public static final int last_generated_bill_amnt = 2131952043;
        public static final int last_name = 2131952044;
        public static final int locate_customer = 2131952050;
        public static final int location_off_msg = 2131952051;
        public static final int login_as_guest = 2131952053;
        public static final int login_txt = 2131952054;
        public static final int logout_txt = 2131952055;
        public static final int loyalty = 2131952056;
        public static final int map_api_key = 2131952073;
        public static final int maps_geo_coding_api = 2131952074;
        public static final int menu_reset_verification_title = 2131952098;
        public static final int menu_setting_title = 2131952099;
        public static final int middle_name = 2131952102;
        public static final int mobile_no_hint = 2131952103;
        public static final int mode_of_payment = 2131952104;
        public static final int my_notification = 2131952167;
        public static final int my_order = 2131952168;
        public static final int my_subscription = 2131952169;
        public static final int name = 2131952170;
        public static final int navigation_drawer_close = 2131952171;
        public static final int navigation_drawer_open = 2131952172;
        public static final int newpasshint = 2131952173;
        public static final int next_order = 2131952174;
        public static final int no_data_available = 2131952184;
        public static final int not_received_otp_msg = 2131952186;
        public static final int nxt_btn = 2131952187;
        public static final int oldpasshint = 2131952188;
        public static final int one_time_order = 2131952190;
        public static final int openDrawer = 2131952191;
        public static final int open_pdf = 2131952192;
        public static final int or_text = 2131952195;
        public static final int order_detail = 2131952196;
        public static final int ordered_qnty = 2131952198;
        public static final int orer_qnty = 2131952199;
        public static final int otp_hint = 2131952202;
        public static final int otp_msg = 2131952203;
        public static final int outstanding = 2131952206;
        public static final int outstanding_amnt = 2131952207;
        public static final int packing = 2131952208;
        public static final int pause = 2131952215;
        public static final int pause_label = 2131952216;
        public static final int pause_supply = 2131952217;
        public static final int pay_btn_text = 2131952218;
        public static final int pay_via_si = 2131952230;
        public static final int pay_via_split_payment = 2131952231;
        public static final int payment = 2131952232;
        public static final int paymentEndDate = 2131952233;
        public static final int paymentStartDate = 2131952234;
        public static final int payment_mode = 2131952235;
        public static final int payment_received = 2131952236;
        public static final int payment_status = 2131952237;
        public static final int payment_type = 2131952238;
        public static final int paytm_wall_txt = 2131952239;
        public static final int paytm_wall_txt1 = 2131952240;
        public static final int paytm_wall_txt2 = 2131952241;
        public static final int paytm_wall_txt3 = 2131952242;
        public static final int paytm_wall_txt4 = 2131952243;
        public static final int paytm_wall_txt5 = 2131952244;
        public static final int phone = 2131952656;
        public static final int phone_verify_notify_message = 2131952657;
        public static final int phone_verify_notify_title = 2131952658;
        public static final int pin = 2131952659;
        public static final int place_api_key = 2131952661;
        public static final int policy_txt = 2131952674;
        public static final int poor = 2131952675;
        public static final int postpaid = 2131952676;
        public static final int pref_desc_app_signature = 2131952678;
        public static final int pref_desc_secret_override = 2131952679;
        public static final int pref_title_app_signature = 2131952680;
        public static final int pref_title_secret_override = 2131952681;
        public static final int prepaid = 2131952682;
        public static final int previous_bal_amnt = 2131952683;
        public static final int previous_order = 2131952684;
        public static final int prime_membership = 2131952685;
        public static final int product = 2131952689;
        public static final int product_name = 2131952690;
        public static final int product_unit = 2131952691;
        public static final int products_text = 2131952692;
        public static final int profile_not_complete_txt = 2131952693;
        public static final int project_id = 2131952694;
        public static final int qnty = 2131952695;
        public static final int qty = 2131952696;
        public static final int quality = 2131952697;
        public static final int quantity_value = 2131952698;
        public static final int qunty = 2131952699;
        public static final int rate_delivery_boy = 2131952700;
        public static final int rate_us = 2131952701;
        public static final int read_referral = 2131952703;
        public static final int referal_earn = 2131952705;
        public static final int referal_earning = 2131952706;
        public static final int referral = 2131952707;
        public static final int referral_desc_text = 2131952708;
        public static final int referral_discount = 2131952709;
        public static final int referral_header_text = 2131952710;
        public static final int register = 2131952711;
        public static final int remarks = 2131952712;
        public static final int request_for_bottle = 2131952714;
        public static final int request_for_payment = 2131952715;
        public static final int resend_btn_text = 2131952717;
        public static final int resend_otp = 2131952718;
        public static final int reset_btn = 2131952719;
        public static final int reset_title = 2131952720;
        public static final int ring_the_bell = 2131952722;
        public static final int row1_c1_text = 2131952723;
        public static final int row2_c1_text = 2131952724;
        public static final int row3_c1_text = 2131952725;
        public static final int row4_c1_text = 2131952726;
        public static final int search_area = 2131952732;
        public static final int section_format = 2131952737;
        public static final int server_client_secret = 2131952738;
        public static final int server_client_secret_v8 = 2131952739;
        public static final int service = 2131952740;
        public static final int service_feedback = 2131952741;
        public static final int set_del_loc = 2131952742;
        public static final int set_delivery_location = 2131952743;
        public static final int sgst = 2131952744;
        public static final int shop_by_category = 2131952745;
        public static final int si = 2131952746;
        public static final int si_date_hint = 2131952747;
        public static final int sign_up_title = 2131952750;
        public static final int signup = 2131952751;
        public static final int single_order_check_box_txt = 2131952752;
        public static final int some_error_occurred = 2131952753;
        public static final int sort = 2131952754;
        public static final int split_payment_amount1 = 2131952757;
        public static final int split_payment_child = 2131952758;
        public static final int split_payment_commission1 = 2131952759;
        public static final int split_payment_type = 2131952760;
        public static final int standard_delivery = 2131952761;
        public static final int start_date = 2131952762;
        public static final int starting_on = 2131952763;
        public static final int state = 2131952764;
        public static final int status_default_value = 2131952766;
        public static final int status_text = 2131952767;
        public static final int status_text_template = 2131952768;
        public static final int submit = 2131952770;
        public static final int subs_name = 2131952771;
        public static final int subs_price = 2131952772;
        public static final int subscribe = 2131952773;
        public static final int subscribe_milk = 2131952774;
        public static final int subscription = 2131952775;
        public static final int suggstn = 2131952776;
        public static final int table1_heading_text = 2131952778;
        public static final int table2_heading_text = 2131952779;
        public static final int table2_row1_c1_text = 2131952780;
        public static final int table2_row2_c1_text = 2131952781;
        public static final int table2_row3_c1_text = 2131952782;
        public static final int tax = 2131952783;
        public static final int terms_conditions = 2131952784;
        public static final int title_activity_main2 = 2131952794;
        public static final int title_activity_settings = 2131952795;
        public static final int to_date = 2131952796;
        public static final int toast_cancelled_verification = 2131952797;
        public static final int toast_request_error = 2131952798;
        public static final int toast_something_wrong = 2131952799;
        public static final int toast_start_verify = 2131952800;
        public static final int toast_unable_to_reset = 2131952801;
        public static final int toast_unverified = 2131952802;
        public static final int toast_verified = 2131952803;
        public static final int tomorrow_order = 2131952804;
        public static final int total = 2131952805;
        public static final int total_bill_amt = 2131952806;
        public static final int total_brkn_btl_amt = 2131952807;
        public static final int total_delivered = 2131952808;
        public static final int total_earn = 2131952809;
        public static final int total_empty_bottle = 2131952810;
        public static final int total_pending = 2131952811;
        public static final int total_pending_amount = 2131952812;
        public static final int total_pending_bottle = 2131952813;
        public static final int total_redeem = 2131952814;
        public static final int tr_date = 2131952815;
        public static final int tran_type = 2131952816;
        public static final int trans_ref_no = 2131952817;
        public static final int transaction_cancelled_by_user = 2131952821;
        public static final int un_pause_label = 2131952825;
        public static final int unit = 2131952826;
        public static final int unit_price = 2131952827;
        public static final int unsettled_ac_text = 2131952828;
        public static final int unsettled_status = 2131952829;
        public static final int unsettled_txt_five = 2131952830;
        public static final int unsettled_txt_four = 2131952831;
        public static final int unsettled_txt_one = 2131952832;
        public static final int unsettled_txt_three = 2131952833;
        public static final int unsettled_txt_two = 2131952834;
        public static final int unsubs = 2131952835;
        public static final int unsubscribe = 2131952836;
        public static final int update = 2131952837;
        public static final int update_btn = 2131952838;
        public static final int url_request = 2131952843;
        public static final int url_reset = 2131952844;
        public static final int url_verify = 2131952845;
        public static final int verifier_registered = 2131952848;
        public static final int verifier_server_response = 2131952849;
        public static final int verify_txt = 2131952850;
        public static final int verifying_menu_verification = 2131952851;
        public static final int verifying_menu_verification_cancel = 2131952852;
        public static final int verifying_menu_verification_required_text = 2131952853;
        public static final int verifying_menu_verification_submit = 2131952854;
        public static final int verifying_text = 2131952855;
        public static final int view_current_bill = 2131952857;
        public static final int voucher_discount = 2131952858;
        public static final int wallet_balance = 2131952860;
        public static final int want_to_subscribe = 2131952861;
        public static final int welcome_text = 2131952863;
        public static final int welcome_txt = 2131952864;
        public static final int youAreNotUpdatedMessage = 2131952867;
        public static final int youAreNotUpdatedMessage1 = 2131952868;
        public static final int youAreNotUpdatedTitle = 2131952869;
        public static final int your_current_loc = 2131952870;
        public static final int your_default_del_loc = 2131952871;
        public static final int your_pending_amnt = 2131952872;
        public static final int your_referral_code = 2131952873;
        public static final int zero = 2131952874;
        public static final int zero_rupee = 2131952875;
    }
    public static final class style {
        private style() {}

        public static final int AppBottomSheetDialogTheme = 2132017167;

        public static final int AppCompatAlertDialogStyle = 2132017168;

        public static final int AppModalStyle = 2132017169;

        public static final int AppTheme = 2132017170;

        public static final int AppTheme_AppBarOverlay = 2132017171;

        public static final int AppTheme_PopupOverlay = 2132017173;

        public static final int AppTheme_Toolbar = 2132017174;

        public static final int ButtonStyle = 2132017451;

        public static final int CustomDialog = 2132017476;

        public static final int DotsDarkTheme = 2132017478;

        public static final int DrawerArrowStyle = 2132017479;

        public static final int MyEditTextStyle2 = 2132017516;

        public static final int NavigationViewStyle = 2132017517;

        public static final int PopupMenuStyle = 2132017614;

        public static final int SwitchTheme = 2132017694;

        public static final int datepicker = 2132018449;

        public static final int full_screen_dialog = 2132018453;

        public static final int popup_window_animation = 2132018464;

        public static final int spinner_style = 2132018466;
    }
    public static final class styleable {

        public static final int CalendarView_dateFormat = 0;

        public static final int TextViewPlus_customFont = 0;

        private styleable() {}
        public static final int[] CalendarView = {
            2130968996
        };
        public static final int[] TextViewPlus = {
            2130968989
        };
    }
    public static final class xml {
        private xml() {}

        public static final int file_path = 2132148224;

        public static final int network_security_config = 2132148227;
    }
}
