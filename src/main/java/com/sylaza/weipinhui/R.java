package com.sylaza.weipinhui;

public final class R {

	public static final class attr {
		public static final int ptrAdapterViewBackground = 0x7f010010;
		public static final int ptrAnimationStyle = 0x7f01000c;
		public static final int ptrDrawable = 0x7f010006;
		public static final int ptrDrawableBottom = 0x7f010012;
		public static final int ptrDrawableEnd = 0x7f010008;
		public static final int ptrDrawableStart = 0x7f010007;
		public static final int ptrDrawableTop = 0x7f010011;
		public static final int ptrHeaderBackground = 0x7f010001;
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		public static final int ptrHeaderTextColor = 0x7f010002;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		public static final int ptrMode = 0x7f010004;
		public static final int ptrOverScroll = 0x7f010009;
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
		public static final int ptrShowIndicator = 0x7f010005;
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
		public static final int riv_border_color = 0x7f010015;
		public static final int riv_border_width = 0x7f010014;
		public static final int riv_corner_radius = 0x7f010013;
		public static final int riv_mutate_background = 0x7f010016;
		public static final int riv_oval = 0x7f010017;
		public static final int riv_tile_mode = 0x7f010018;
		public static final int riv_tile_mode_x = 0x7f010019;
		public static final int riv_tile_mode_y = 0x7f01001a;
	}

	public static final class drawable {
		public static final int add_store = 0x7f020000;
		public static final int banner_indicator_item_selector = 0x7f020001;
		public static final int bg_buttom = 0x7f020002;
		public static final int bg_dropdown = 0x7f020003;
		public static final int bg_edit_group_pwd = 0x7f020004;
		public static final int bg_input = 0x7f020005;
		public static final int bg_line = 0x7f020006;
		public static final int bg_logo = 0x7f020007;
		public static final int bg_order_share = 0x7f020008;
		public static final int bg_pick1 = 0x7f020009;
		public static final int bg_pick1down = 0x7f02000a;
		public static final int bg_qd = 0x7f02000b;
		public static final int bg_share_dialog = 0x7f02000c;
		public static final int bg_tab = 0x7f02000d;
		public static final int bg_yd_a = 0x7f02000e;
		public static final int bg_yd_b = 0x7f02000f;
		public static final int bg_yd_c = 0x7f020010;
		public static final int bg_yd_d = 0x7f020011;
		public static final int btn_bg_key_word_red = 0x7f020012;
		public static final int btn_call = 0x7f020013;
		public static final int btn_default = 0x7f020014;
		public static final int btn_default_pressed = 0x7f020015;
		public static final int btn_gry_bg = 0x7f020016;
		public static final int btn_red_bg = 0x7f020017;
		public static final int btn_sms = 0x7f020018;
		public static final int button_bound_gray = 0x7f020019;
		public static final int button_bound_gray2 = 0x7f02001a;
		public static final int button_rectangle_bg = 0x7f02001b;
		public static final int button_rectangle_bg2 = 0x7f02001c;
		public static final int button_rectangle_bg3 = 0x7f02001d;
		public static final int button_rectangle_bg4 = 0x7f02001e;
		public static final int button_rectangle_white_red_bg = 0x7f02001f;
		public static final int button_yellow_ground = 0x7f020020;
		public static final int cb_checked = 0x7f020021;
		public static final int cb_uncheck = 0x7f020022;
		public static final int check_common = 0x7f020023;
		public static final int checkbox1 = 0x7f020024;
		public static final int cry_no_good = 0x7f020025;
		public static final int cry_no_order = 0x7f020026;
		public static final int default_ptr_flip = 0x7f020027;
		public static final int default_ptr_rotate = 0x7f020028;
		public static final int delete_from_store = 0x7f020029;
		public static final int edittext_rectangle_bg = 0x7f02002a;
		public static final int ic_add = 0x7f02002b;
		public static final int ic_add1 = 0x7f02002c;
		public static final int ic_add_big = 0x7f02002d;
		public static final int ic_add_no = 0x7f02002e;
		public static final int ic_add_shop = 0x7f02002f;
		public static final int ic_await = 0x7f020030;
		public static final int ic_back = 0x7f020031;
		public static final int ic_bji = 0x7f020032;
		public static final int ic_boy = 0x7f020033;
		public static final int ic_buttom = 0x7f020034;
		public static final int ic_card = 0x7f020035;
		public static final int ic_chose_a = 0x7f020036;
		public static final int ic_chose_arrow = 0x7f020037;
		public static final int ic_chose_b = 0x7f020038;
		public static final int ic_chose_c = 0x7f020039;
		public static final int ic_chose_d = 0x7f02003a;
		public static final int ic_chose_gry = 0x7f02003b;
		public static final int ic_chose_red = 0x7f02003c;
		public static final int ic_close_eye = 0x7f02003d;
		public static final int ic_close_ss = 0x7f02003e;
		public static final int ic_data = 0x7f02003f;
		public static final int ic_delete = 0x7f020040;
		public static final int ic_delete1 = 0x7f020041;
		public static final int ic_delete_a = 0x7f020042;
		public static final int ic_done = 0x7f020043;
		public static final int ic_edit = 0x7f020044;
		public static final int ic_email = 0x7f020045;
		public static final int ic_error = 0x7f020046;
		public static final int ic_eye = 0x7f020047;
		public static final int ic_fen = 0x7f020048;
		public static final int ic_friend = 0x7f020049;
		public static final int ic_gaylogo = 0x7f02004a;
		public static final int ic_girl = 0x7f02004b;
		public static final int ic_goin = 0x7f02004c;
		public static final int ic_group = 0x7f02004d;
		public static final int ic_help = 0x7f02004e;
		public static final int ic_in_g = 0x7f02004f;
		public static final int ic_in_w = 0x7f020050;
		public static final int ic_indent = 0x7f020051;
		public static final int ic_invite = 0x7f020052;
		public static final int ic_item_add = 0x7f020053;
		public static final int ic_item_unadd = 0x7f020054;
		public static final int ic_join = 0x7f020055;
		public static final int ic_join_no = 0x7f020056;
		public static final int ic_join_yes = 0x7f020057;
		public static final int ic_key = 0x7f020058;
		public static final int ic_lock = 0x7f020059;
		public static final int ic_logo = 0x7f02005a;
		public static final int ic_mark_red = 0x7f02005b;
		public static final int ic_money = 0x7f02005c;
		public static final int ic_money_z = 0x7f02005d;
		public static final int ic_more = 0x7f02005e;
		public static final int ic_nothing = 0x7f02005f;
		public static final int ic_notice = 0x7f020060;
		public static final int ic_order_share_buttom = 0x7f020061;
		public static final int ic_phone = 0x7f020062;
		public static final int ic_plw = 0x7f020063;
		public static final int ic_qq = 0x7f020064;
		public static final int ic_qq_zone = 0x7f020065;
		public static final int ic_rebate = 0x7f020066;
		public static final int ic_recom = 0x7f020067;
		public static final int ic_red_search = 0x7f020068;
		public static final int ic_return = 0x7f020069;
		public static final int ic_sales_company = 0x7f02006a;
		public static final int ic_search = 0x7f02006b;
		public static final int ic_searchbox = 0x7f02006c;
		public static final int ic_set = 0x7f02006d;
		public static final int ic_share1 = 0x7f02006e;
		public static final int ic_share2 = 0x7f02006f;
		public static final int ic_share_friends = 0x7f020070;
		public static final int ic_share_qq = 0x7f020071;
		public static final int ic_share_qzone = 0x7f020072;
		public static final int ic_share_renren = 0x7f020073;
		public static final int ic_share_sms = 0x7f020074;
		public static final int ic_share_txweibo = 0x7f020075;
		public static final int ic_share_wechat = 0x7f020076;
		public static final int ic_share_xlweibo = 0x7f020077;
		public static final int ic_sina = 0x7f020078;
		public static final int ic_site = 0x7f020079;
		public static final int ic_stand = 0x7f02007a;
		public static final int ic_stick = 0x7f02007b;
		public static final int ic_team = 0x7f02007c;
		public static final int ic_time = 0x7f02007d;
		public static final int ic_tow = 0x7f02007e;
		public static final int ic_up_a = 0x7f02007f;
		public static final int ic_wechat = 0x7f020080;
		public static final int ic_wechat_friend = 0x7f020081;
		public static final int ic_win = 0x7f020082;
		public static final int ic_yidz = 0x7f020083;
		public static final int icon = 0x7f020084;
		public static final int icon_2dimen_code_disabled = 0x7f020085;
		public static final int icon_address_disabled = 0x7f020086;
		public static final int icon_back = 0x7f020087;
		public static final int icon_banner_default = 0x7f020088;
		public static final int icon_banner_selected = 0x7f020089;
		public static final int icon_box_search = 0x7f02008a;
		public static final int icon_daifukuan_selected = 0x7f02008b;
		public static final int icon_daishouhuo_selected = 0x7f02008c;
		public static final int icon_data_disabled = 0x7f02008d;
		public static final int icon_down = 0x7f02008e;
		public static final int icon_extension = 0x7f02008f;
		public static final int icon_float_up = 0x7f020090;
		public static final int icon_help_disabled = 0x7f020091;
		public static final int icon_lianxikefu = 0x7f020092;
		public static final int icon_more_selected1 = 0x7f020093;
		public static final int icon_nav_sale = 0x7f020094;
		public static final int icon_nav_searchbox = 0x7f020095;
		public static final int icon_nav_set = 0x7f020096;
		public static final int icon_nav_zhiding = 0x7f020097;
		public static final int icon_next_shoppingcar = 0x7f020098;
		public static final int icon_personaldata_disabled = 0x7f020099;
		public static final int icon_price_default = 0x7f02009a;
		public static final int icon_price_default2 = 0x7f02009b;
		public static final int icon_price_selected = 0x7f02009c;
		public static final int icon_price_selected2 = 0x7f02009d;
		public static final int icon_search = 0x7f02009e;
		public static final int icon_shopcar = 0x7f02009f;
		public static final int icon_shopping_default = 0x7f0200a0;
		public static final int icon_tab_my_default = 0x7f0200a1;
		public static final int icon_tab_my_selected = 0x7f0200a2;
		public static final int icon_tab_recommend_default = 0x7f0200a3;
		public static final int icon_tab_recommend_selected = 0x7f0200a4;
		public static final int icon_tab_shop_default = 0x7f0200a5;
		public static final int icon_tab_shop_selected = 0x7f0200a6;
		public static final int icon_tab_shopping_default = 0x7f0200a7;
		public static final int icon_tab_shopping_selected = 0x7f0200a8;
		public static final int icon_tab_store_default = 0x7f0200a9;
		public static final int icon_tab_store_selected = 0x7f0200aa;
		public static final int icon_triangle_down = 0x7f0200ab;
		public static final int icon_triangle_down_default = 0x7f0200ac;
		public static final int icon_triangle_up = 0x7f0200ad;
		public static final int icon_triangle_up_default = 0x7f0200ae;
		public static final int icon_tuangou_disabled = 0x7f0200af;
		public static final int icon_tuihuanhuo_selected = 0x7f0200b0;
		public static final int icon_up = 0x7f0200b1;
		public static final int icon_yiwancheng_selected = 0x7f0200b2;
		public static final int image_customer_null = 0x7f0200b3;
		public static final int image_order_goods_time = 0x7f0200b4;
		public static final int image_order_null = 0x7f0200b5;
		public static final int img_my_an = 0x7f0200b6;
		public static final int indicator_arrow = 0x7f0200b7;
		public static final int indicator_bg_bottom = 0x7f0200b8;
		public static final int indicator_bg_top = 0x7f0200b9;
		public static final int mg_buwei = 0x7f0200ba;
		public static final int order_info_info_head = 0x7f0200bb;
		public static final int order_info_people_head = 0x7f0200bc;
		public static final int order_info_wl_head = 0x7f0200bd;
		public static final int overlayer = 0x7f0200be;
		public static final int pic_nostock = 0x7f0200bf;
		public static final int profit_bg = 0x7f0200c0;
		public static final int purchase = 0x7f0200c1;
		public static final int radio_common = 0x7f0200c2;
		public static final int radius2_rectangle_bg = 0x7f0200c3;
		public static final int radius2_rectangle_bg2 = 0x7f0200c4;
		public static final int radius2_rectangle_bg3 = 0x7f0200c5;
		public static final int radius2_rectangle_bg4 = 0x7f0200c6;
		public static final int record_corner_round_all_white = 0x7f0200c7;
		public static final int record_corner_round_all_white_10 = 0x7f0200c8;
		public static final int record_corner_round_null_0 = 0x7f0200c9;
		public static final int round_bg_with_white_solid = 0x7f0200ca;
		public static final int round_dot = 0x7f0200cb;
		public static final int rounded_rectangle_bg = 0x7f0200cc;
		public static final int rounded_rectangle_bg2 = 0x7f0200cd;
		public static final int selected = 0x7f0200ce;
		public static final int share = 0x7f0200cf;
		public static final int share_suggest = 0x7f0200d0;
		public static final int shop_add = 0x7f0200d1;
		public static final int shop_group = 0x7f0200d2;
		public static final int shop_invite = 0x7f0200d3;
		public static final int shop_share = 0x7f0200d4;
		public static final int spinner_out = 0x7f0200d5;
		public static final int unselected = 0x7f0200d6;
		public static final int yinlian = 0x7f0200d7;
		public static final int bg_theme_off = 0x7f0200d8;
		public static final int bg_theme_on = 0x7f0200d9;
		public static final int default_banner = 0x7f0200da;
		public static final int default_icon = 0x7f0200db;
		public static final int down = 0x7f0200dc;
		public static final int ic_group_add = 0x7f0200dd;
		public static final int ic_group_add_succ = 0x7f0200de;
		public static final int ic_launcher = 0x7f0200df;
		public static final int ic_save = 0x7f0200e0;
		public static final int icon_eye_close = 0x7f0200e1;
		public static final int icon_eye_open = 0x7f0200e2;
		public static final int page_indicator = 0x7f0200e3;
		public static final int share_copy = 0x7f0200e4;
		public static final int share_group = 0x7f0200e5;
		public static final int share_qq = 0x7f0200e6;
		public static final int share_qqspace = 0x7f0200e7;
		public static final int share_wechat = 0x7f0200e8;
		public static final int share_wechat_friends = 0x7f0200e9;
		public static final int tab_recommend_sel = 0x7f0200ea;
	}

	public static final class layout {
		public static final int activity_about = 0x7f030000;
		public static final int activity_about2 = 0x7f030001;
		public static final int activity_add_goods2 = 0x7f030002;
		public static final int activity_apply_more_friend = 0x7f030003;
		public static final int activity_before_login = 0x7f030004;
		public static final int activity_bind_phone = 0x7f030005;
		public static final int activity_change_password = 0x7f030006;
		public static final int activity_change_password_next = 0x7f030007;
		public static final int activity_customer = 0x7f030008;
		public static final int activity_customer_info = 0x7f030009;
		public static final int activity_edit_store_info = 0x7f03000a;
		public static final int activity_feedback = 0x7f03000b;
		public static final int activity_first = 0x7f03000c;
		public static final int activity_forget_password = 0x7f03000d;
		public static final int activity_forget_password_next = 0x7f03000e;
		public static final int activity_group_product_detail = 0x7f03000f;
		public static final int activity_group_product_list = 0x7f030010;
		public static final int activity_group_scan = 0x7f030011;
		public static final int activity_invite_friend_new = 0x7f030012;
		public static final int activity_live800_webpage = 0x7f030013;
		public static final int activity_login2 = 0x7f030014;
		public static final int activity_login_new = 0x7f030015;
		public static final int activity_main = 0x7f030016;
		public static final int activity_mes_main = 0x7f030017;
		public static final int activity_modify_phone_email = 0x7f030018;
		public static final int activity_my_profit = 0x7f030019;
		public static final int activity_my_qrcode = 0x7f03001a;
		public static final int activity_myprofile = 0x7f03001b;
		public static final int activity_new_profit_detail = 0x7f03001c;
		public static final int activity_order = 0x7f03001d;
		public static final int activity_order_info = 0x7f03001e;
		public static final int activity_order_share = 0x7f03001f;
		public static final int activity_profile = 0x7f030020;
		public static final int activity_profit_withdraw_detail = 0x7f030021;
		public static final int activity_reg = 0x7f030022;
		public static final int activity_register = 0x7f030023;
		public static final int activity_register_next = 0x7f030024;
		public static final int activity_sale = 0x7f030025;
		public static final int activity_sale_company = 0x7f030026;
		public static final int activity_sale_detail = 0x7f030027;
		public static final int activity_sales_order = 0x7f030028;
		public static final int activity_search_goods_result = 0x7f030029;
		public static final int activity_select_catogory = 0x7f03002a;
		public static final int activity_set_bank_account = 0x7f03002b;
		public static final int activity_settings = 0x7f03002c;
		public static final int activity_show_category_goods = 0x7f03002d;
		public static final int activity_show_subject_goods = 0x7f03002e;
		public static final int activity_sort_shop_goods = 0x7f03002f;
		public static final int activity_web2 = 0x7f030030;
		public static final int activity_withdraw = 0x7f030031;
		public static final int banner_indicator_radio_button = 0x7f030032;
		public static final int dialog_advertise = 0x7f030033;
		public static final int dialog_common = 0x7f030034;
		public static final int dialog_common1 = 0x7f030035;
		public static final int dialog_group_action = 0x7f030036;
		public static final int dialog_loading = 0x7f030037;
		public static final int dialog_share = 0x7f030038;
		public static final int dialog_show_store_qrcode = 0x7f030039;
		public static final int dialog_welcome_join = 0x7f03003a;
		public static final int edit_store_info_store_bg_list_item = 0x7f03003b;
		public static final int fragment_mine = 0x7f03003c;
		public static final int fragment_mine_new = 0x7f03003d;
		public static final int fragment_myshop = 0x7f03003e;
		public static final int fragment_order_info = 0x7f03003f;
		public static final int fragment_recommend = 0x7f030040;
		public static final int gridview_item_text = 0x7f030041;
		public static final int homepage_category_child = 0x7f030042;
		public static final int homepage_listview_viewtype_1_banner = 0x7f030043;
		public static final int homepage_listview_viewtype_2_information = 0x7f030044;
		public static final int homepage_listview_viewtype_3_goods_subject_title = 0x7f030045;
		public static final int homepage_listview_viewtype_4_goods_subject = 0x7f030046;
		public static final int homepage_listview_viewtype_5_category_4img_viewpager = 0x7f030047;
		public static final int homepage_listview_viewtype_6_sortviews = 0x7f030048;
		public static final int homepage_listview_viewtype_four_different_imgs = 0x7f030049;
		public static final int homepage_listview_viewtype_four_same_imgs = 0x7f03004a;
		public static final int homepage_listview_viewtype_one_img_2_1 = 0x7f03004b;
		public static final int homepage_listview_viewtype_one_img_3_1 = 0x7f03004c;
		public static final int homepage_listview_viewtype_one_img_4_1 = 0x7f03004d;
		public static final int homepage_listview_viewtype_three_imgs = 0x7f03004e;
		public static final int homepage_listview_viewtype_two_imgs = 0x7f03004f;
		public static final int item_customer = 0x7f030050;
		public static final int item_customer_info = 0x7f030051;
		public static final int item_integral_one = 0x7f030052;
		public static final int item_integral_pop = 0x7f030053;
		public static final int item_news = 0x7f030054;
		public static final int item_order = 0x7f030055;
		public static final int item_sale_company = 0x7f030056;
		public static final int item_sale_detail = 0x7f030057;
		public static final int item_sales = 0x7f030058;
		public static final int item_sales_order = 0x7f030059;
		public static final int layout_lianxikefu = 0x7f03005a;
		public static final int list_item_profit_detail = 0x7f03005b;
		public static final int listview_item_goods_in_activity_group_scan = 0x7f03005c;
		public static final int listview_item_group_product_in_activity_group_product_list = 0x7f03005d;
		public static final int listview_item_in_activity_add_goods = 0x7f03005e;
		public static final int listview_item_in_activity_group_product_detail = 0x7f03005f;
		public static final int listview_item_invite_friend = 0x7f030060;
		public static final int listview_item_single_goods = 0x7f030061;
		public static final int listview_item_unit_in_activity_group_product_detail = 0x7f030062;
		public static final int menu_bank = 0x7f030063;
		public static final int popupwindow_showcategory = 0x7f030064;
		public static final int pull_to_refresh_header_horizontal = 0x7f030065;
		public static final int pull_to_refresh_header_vertical = 0x7f030066;
		public static final int set_menu = 0x7f030067;
		public static final int shoppage_listview_header = 0x7f030068;
		public static final int shoppage_listview_viewtype_category_4img_viewpager = 0x7f030069;
		public static final int shoppage_listview_viewtype_empty_goods = 0x7f03006a;
		public static final int shoppage_listview_viewtype_goods = 0x7f03006b;
		public static final int shoppage_listview_viewtype_group_goods = 0x7f03006c;
		public static final int shoppage_listview_viewtype_sortviews = 0x7f03006d;
		public static final int up_scroll_view = 0x7f03006e;
		public static final int view_modify_email = 0x7f03006f;
		public static final int view_modify_phone = 0x7f030070;
		public static final int view_order_info_goods = 0x7f030071;
		public static final int view_reg_addshop = 0x7f030072;
		public static final int view_reg_phone = 0x7f030073;
		public static final int view_reg_set_pass = 0x7f030074;
		public static final int view_top = 0x7f030075;
		public static final int activity_add_bank = 0x7f030076;
		public static final int activity_add_goods = 0x7f030077;
		public static final int activity_add_group_product = 0x7f030078;
		public static final int activity_create_shop = 0x7f030079;
		public static final int activity_edit_goods = 0x7f03007a;
		public static final int activity_edit_shop = 0x7f03007b;
		public static final int activity_group_product = 0x7f03007c;
		public static final int activity_invite_friend = 0x7f03007d;
		public static final int activity_live_800 = 0x7f03007e;
		public static final int activity_login = 0x7f03007f;
		public static final int activity_login_2 = 0x7f030080;
		public static final int activity_mybankcard = 0x7f030083;
		public static final int activity_profit = 0x7f030084;
		public static final int activity_scan_group = 0x7f030085;
		public static final int activity_web = 0x7f030086;
		public static final int demo_ad_photo = 0x7f030087;
		public static final int dialog_share_order = 0x7f030088;
		public static final int fragment_mysales = 0x7f030089;
		public static final int frshop_goods_list_item = 0x7f03008a;
		public static final int item_add_goods = 0x7f03008b;
		public static final int item_group_product = 0x7f03008c;
		public static final int item_group_product_small = 0x7f03008d;
		public static final int item_group_store_product = 0x7f03008e;
		public static final int item_mybankcard = 0x7f03008f;
		public static final int item_parents_menu = 0x7f030090;
		public static final int item_profit = 0x7f030091;
		public static final int item_profit_detail = 0x7f030092;
		public static final int item_recommed_search = 0x7f030093;
		public static final int item_recommend = 0x7f030094;
		public static final int item_shop_good_list = 0x7f030095;
		public static final int item_son_menu = 0x7f030096;
		public static final int item_store_theme = 0x7f030097;
		public static final int item_type_menu = 0x7f030098;
		public static final int menu_goodctg_leftdropdownlist = 0x7f030099;
		public static final int menu_goodctg_rightdropdownlist = 0x7f03009a;
		public static final int menu_goods_type = 0x7f03009b;
		public static final int show_menu = 0x7f03009c;
		public static final int update = 0x7f03009d;
		public static final int view_group_store_product_top = 0x7f03009e;
		public static final int view_myshop = 0x7f03009f;
		public static final int view_page_recomend = 0x7f0300a0;
		public static final int view_recommend = 0x7f0300a1;
		public static final int view_shop_good_null = 0x7f0300a2;
		public static final int activity_address_manage = 0x7f0300a3;
		public static final int activity_collection = 0x7f0300a4;
		public static final int activity_my_crowdfunding = 0x7f0300a5;
		public static final int activity_shop_cart = 0x7f0300a6;
	}

	public static final class anim {
		public static final int loading_animation = 0x7f040000;
		public static final int popup_anim_enter = 0x7f040001;
		public static final int popup_anim_exit = 0x7f040002;
		public static final int slide_in_from_bottom = 0x7f040003;
		public static final int slide_in_from_top = 0x7f040004;
		public static final int slide_left_in = 0x7f040005;
		public static final int slide_left_out = 0x7f040006;
		public static final int slide_out_to_bottom = 0x7f040007;
		public static final int slide_out_to_top = 0x7f040008;
		public static final int slide_right_in = 0x7f040009;
		public static final int slide_right_out = 0x7f04000a;
	}

	public static final class color {
		public static final int bg = 0x7f080000;
		public static final int bg_line_color = 0x7f080001;
		public static final int bg_line_color_dadada = 0x7f080002;
		public static final int bg_white = 0x7f080003;
		public static final int black = 0x7f080004;
		public static final int btn_bottom_color = 0x7f080005;
		public static final int cb_goods_top = 0x7f080006;
		public static final int cb_press = 0x7f080007;
		public static final int cb_unpress = 0x7f080008;
		public static final int default_bg_color = 0x7f080009;
		public static final int default_color_bg = 0x7f08000a;
		public static final int default_color_line = 0x7f08000b;
		public static final int default_color_main = 0x7f08000c;
		public static final int default_color_text_gray = 0x7f08000d;
		public static final int default_now = 0x7f08000e;
		public static final int default_text = 0x7f08000f;
		public static final int default_text_content = 0x7f080010;
		public static final int default_text_description = 0x7f080011;
		public static final int default_text_tab = 0x7f080012;
		public static final int default_text_tab_white = 0x7f080013;
		public static final int goods_one_text = 0x7f080014;
		public static final int grey = 0x7f080015;
		public static final int hint_text = 0x7f080016;
		public static final int line = 0x7f080017;
		public static final int line_color = 0x7f080018;
		public static final int line_color_gray = 0x7f080019;
		public static final int list_item_divider_color = 0x7f08001a;
		public static final int lucency = 0x7f08001b;
		public static final int money_now = 0x7f08001c;
		public static final int my_black = 0x7f08001d;
		public static final int my_white = 0x7f08001e;
		public static final int myshop_line_cb = 0x7f08001f;
		public static final int news_bg_time = 0x7f080020;
		public static final int orangered = 0x7f080021;
		public static final int order_info_bg_one = 0x7f080022;
		public static final int order_info_bg_three = 0x7f080023;
		public static final int order_info_bg_two = 0x7f080024;
		public static final int order_now = 0x7f080025;
		public static final int order_top_bg = 0x7f080026;
		public static final int peopor_now = 0x7f080027;
		public static final int public_text = 0x7f080028;
		public static final int red = 0x7f080029;
		public static final int sales_rank = 0x7f08002a;
		public static final int share_bg = 0x7f08002b;
		public static final int share_btn_bottom = 0x7f08002c;
		public static final int sliding_menu_background = 0x7f08002d;
		public static final int sliding_menu_body_background = 0x7f08002e;
		public static final int sliding_menu_item_down = 0x7f08002f;
		public static final int sliding_menu_item_release = 0x7f080030;
		public static final int text_background_bound_gray = 0x7f080031;
		public static final int text_background_keyword_red = 0x7f080032;
		public static final int text_background_keyword_yellow = 0x7f080033;
		public static final int text_color_323232 = 0x7f080034;
		public static final int text_color_808080 = 0x7f080035;
		public static final int text_color_999999 = 0x7f080036;
		public static final int text_color_black = 0x7f080037;
		public static final int text_color_black1 = 0x7f080038;
		public static final int text_color_blacker = 0x7f080039;
		public static final int text_color_blackest = 0x7f08003a;
		public static final int text_color_default = 0x7f08003b;
		public static final int text_color_ff3c64 = 0x7f08003c;
		public static final int text_color_gray = 0x7f08003d;
		public static final int text_color_gray_new = 0x7f08003e;
		public static final int text_color_selected = 0x7f08003f;
		public static final int white = 0x7f080040;
		public static final int dropdown_select_item = 0x7f080041;
		public static final int dropdown_select_menu = 0x7f080042;
		public static final int normal_gray_pressed_white = 0x7f080043;
		public static final int color_title = 0x7f080044;
	}

	public static final class string {
		public static final int AboutActivity_share = 0x7f050006;
		public static final int AboutActivity_text = 0x7f050007;
		public static final int AboutActivity_title = 0x7f050008;
		public static final int AboutActivity_wechat = 0x7f050009;
		public static final int AboutActivity_wechat_id = 0x7f05000a;
		public static final int Activity_album = 0x7f05000b;
		public static final int Activity_ordershare_hint = 0x7f05000c;
		public static final int Activity_ordershare_price = 0x7f05000d;
		public static final int Activity_ordershare_rebate = 0x7f05000e;
		public static final int Activity_ordershare_share = 0x7f05000f;
		public static final int Activity_taking_photo = 0x7f050010;
		public static final int AddBankNum_china_bank = 0x7f050011;
		public static final int AddBankNum_conform_modify_card_info = 0x7f050012;
		public static final int AddBankNum_input_bank_owner = 0x7f050013;
		public static final int AddBankNum_input_card_id = 0x7f050014;
		public static final int AddBankNum_input_card_id_dif = 0x7f050015;
		public static final int AddBankNum_input_shenfenzheng = 0x7f050016;
		public static final int AddBankNum_save_success = 0x7f050017;
		public static final int BeforeLoginActivity_login_other_manners = 0x7f050018;
		public static final int BeforeLoginActivity_login_with_phone = 0x7f050019;
		public static final int BeforeLoginActivity_login_with_qq = 0x7f05001a;
		public static final int BeforeLoginActivity_login_with_wechat = 0x7f05001b;
		public static final int BeforeLoginActivity_login_with_weibo = 0x7f05001c;
		public static final int BeforeLoginActivity_register = 0x7f05001d;
		public static final int BindPhoneActivity_bind = 0x7f05001e;
		public static final int BindPhoneActivity_title = 0x7f05001f;
		public static final int ChangePasswordActivity_commit = 0x7f050020;
		public static final int ChangePasswordActivity_hint_input_pwd = 0x7f050021;
		public static final int ChangePasswordActivity_hint_input_pwd_again = 0x7f050022;
		public static final int ChangePasswordActivity_new = 0x7f050023;
		public static final int ChangePasswordActivity_new_again = 0x7f050024;
		public static final int ChangePasswordActivity_title = 0x7f050025;
		public static final int CkGoods_add_btn = 0x7f050026;
		public static final int CkGoods_add_btn_right = 0x7f050027;
		public static final int CkGoods_all_goods = 0x7f050028;
		public static final int CkGoods_refresh_error = 0x7f050029;
		public static final int CkGoods_title_brand = 0x7f05002a;
		public static final int CkGoods_title_type = 0x7f05002b;
		public static final int Default_check_net_conact = 0x7f05002c;
		public static final int DownloadNotifier_download_fail = 0x7f05002d;
		public static final int DownloadNotifier_download_finish = 0x7f05002e;
		public static final int DownloadNotifier_download_pre = 0x7f05002f;
		public static final int DownloadNotifier_downloading = 0x7f050030;
		public static final int ForgetPasswordActivity_finish = 0x7f050031;
		public static final int ForgetPasswordActivity_input_again = 0x7f050032;
		public static final int ForgetPasswordActivity_input_new_pwd = 0x7f050033;
		public static final int ForgetPasswordActivity_next = 0x7f050034;
		public static final int ForgetPasswordActivity_title = 0x7f050035;
		public static final int GoodsEditActivity_added_time = 0x7f050036;
		public static final int GoodsEditActivity_price = 0x7f050037;
		public static final int GoodsEditActivity_sales = 0x7f050038;
		public static final int GoodsEditActivity_stock = 0x7f050039;
		public static final int GoodsEditActivity_title = 0x7f05003a;
		public static final int HttpUtil_illegal_request = 0x7f05003b;
		public static final int HttpUtil_no_networkt = 0x7f05003c;
		public static final int LoginActivity2_acount_login = 0x7f05003d;
		public static final int LoginActivity2_forget_password = 0x7f05003e;
		public static final int LoginActivity2_get_security_code = 0x7f05003f;
		public static final int LoginActivity2_hint_input_password = 0x7f050040;
		public static final int LoginActivity2_hint_input_phone = 0x7f050041;
		public static final int LoginActivity2_hint_input_security_code = 0x7f050042;
		public static final int LoginActivity2_quick_login = 0x7f050043;
		public static final int LoginActivity2_register = 0x7f050044;
		public static final int LoginActivity2_title = 0x7f050045;
		public static final int LoginActivity_login_fail = 0x7f050046;
		public static final int LoginActivity_login_input = 0x7f050047;
		public static final int MainAct_title_mysales = 0x7f050048;
		public static final int MainAct_title_myshop = 0x7f050049;
		public static final int MainAct_title_today_recommed = 0x7f05004a;
		public static final int MessageMainActivity_title = 0x7f05004b;
		public static final int MySharePlatformView_mes = 0x7f05004c;
		public static final int MySharePlatformView_points = 0x7f05004d;
		public static final int MyShopActivity_dialog_integralmsg = 0x7f05004e;
		public static final int MyShopActivity_dialog_integraltitle = 0x7f05004f;
		public static final int MyShopActivity_getproducttask_exist = 0x7f050050;
		public static final int MyShopActivity_profit = 0x7f050051;
		public static final int MyShopActivity_share_des = 0x7f050052;
		public static final int MyShopActivity_share_integral = 0x7f050053;
		public static final int MyShopActivity_share_msg = 0x7f050054;
		public static final int MyShopActivity_share_to = 0x7f050055;
		public static final int MyShopActivity_task_error = 0x7f050056;
		public static final int MyShopActivity_task_exist = 0x7f050057;
		public static final int Order_choose_type = 0x7f050058;
		public static final int ProfileActivity_choose_gender = 0x7f050059;
		public static final int ProfileActivity_gender_female = 0x7f05005a;
		public static final int ProfileActivity_gender_male = 0x7f05005b;
		public static final int ProfileActivity_hint_input_id_card = 0x7f05005c;
		public static final int ProfileActivity_hint_input_store_name = 0x7f05005d;
		public static final int ProfileActivity_hint_input_wechat_id = 0x7f05005e;
		public static final int ProfileActivity_id_card = 0x7f05005f;
		public static final int ProfileActivity_modify_password = 0x7f050060;
		public static final int ProfileActivity_password = 0x7f050061;
		public static final int ProfileActivity_phone_number = 0x7f050062;
		public static final int ProfileActivity_save = 0x7f050063;
		public static final int ProfileActivity_store_name = 0x7f050064;
		public static final int ProfileActivity_title = 0x7f050065;
		public static final int ProfileActivity_wechat_id = 0x7f050066;
		public static final int RegActivity_add_shop_photo = 0x7f050067;
		public static final int RegActivity_choose_info = 0x7f050068;
		public static final int RegActivity_exit_ask = 0x7f050069;
		public static final int RegActivity_exit_info = 0x7f05006a;
		public static final int RegActivity_finish_shop_info = 0x7f05006b;
		public static final int RegActivity_input_password = 0x7f05006c;
		public static final int RegActivity_input_phone = 0x7f05006d;
		public static final int RegActivity_input_reset_password = 0x7f05006e;
		public static final int RegActivity_input_right_phone = 0x7f05006f;
		public static final int RegActivity_input_shop_info = 0x7f050070;
		public static final int RegActivity_modify_password_fail = 0x7f050071;
		public static final int RegActivity_modify_password_success = 0x7f050072;
		public static final int RegActivity_new_password_error = 0x7f050073;
		public static final int RegActivity_new_password_info = 0x7f050074;
		public static final int RegActivity_no_take_photo = 0x7f050075;
		public static final int RegActivity_old_password_length_error = 0x7f050076;
		public static final int RegActivity_open_shop_info = 0x7f050077;
		public static final int RegActivity_password_diffrent = 0x7f050078;
		public static final int RegActivity_password_length_error = 0x7f050079;
		public static final int RegActivity_password_pattern = 0x7f05007a;
		public static final int RegActivity_phone_not_register = 0x7f05007b;
		public static final int RegActivity_read_ruler = 0x7f05007c;
		public static final int RegActivity_resend = 0x7f05007d;
		public static final int RegActivity_reset_password_success = 0x7f05007e;
		public static final int RegActivity_send_message_info = 0x7f05007f;
		public static final int RegActivity_set_password_cuccess = 0x7f050080;
		public static final int RegActivity_shopname_exist = 0x7f050081;
		public static final int RegActivity_shopname_exist_info = 0x7f050082;
		public static final int RegActivity_shopname_length = 0x7f050083;
		public static final int RegActivity_two_new_password_dif = 0x7f050084;
		public static final int RegActivity_two_password_dif = 0x7f050085;
		public static final int RegActivity_validate_code_error = 0x7f050086;
		public static final int RegActivity_validate_code_info = 0x7f050087;
		public static final int RegActivity_warm_tip = 0x7f050088;
		public static final int RegisterActivity_finish = 0x7f050089;
		public static final int RegisterActivity_input_again = 0x7f05008a;
		public static final int RegisterActivity_input_pwd = 0x7f05008b;
		public static final int RegisterActivity_next = 0x7f05008c;
		public static final int RegisterActivity_text1 = 0x7f05008d;
		public static final int RegisterActivity_text2 = 0x7f05008e;
		public static final int RegisterActivity_title = 0x7f05008f;
		public static final int SaleActivity_amount_all = 0x7f050090;
		public static final int SaleActivity_amount_title = 0x7f050091;
		public static final int SaleActivity_company = 0x7f050092;
		public static final int SaleActivity_company_rank = 0x7f050093;
		public static final int SaleActivity_data_error = 0x7f050094;
		public static final int SaleActivity_order_all = 0x7f050095;
		public static final int SaleActivity_order_title = 0x7f050096;
		public static final int SaleActivity_time = 0x7f050097;
		public static final int SaleActivity_today = 0x7f050098;
		public static final int SaleActivity_visit_all = 0x7f050099;
		public static final int SaleActivity_visit_title = 0x7f05009a;
		public static final int Set_exit_adddownloadtask = 0x7f05009b;
		public static final int Set_exit_downloadtaskexist = 0x7f05009c;
		public static final int Set_exit_info = 0x7f05009d;
		public static final int Set_exit_latestversion = 0x7f05009e;
		public static final int Set_exit_newversion = 0x7f05009f;
		public static final int Set_exit_updatenotification = 0x7f0500a0;
		public static final int Set_logout_info = 0x7f0500a1;
		public static final int SettingsActivity_about = 0x7f0500a2;
		public static final int SettingsActivity_already_newest = 0x7f0500a3;
		public static final int SettingsActivity_check_version = 0x7f0500a4;
		public static final int SettingsActivity_clear_cache = 0x7f0500a5;
		public static final int SettingsActivity_feedback = 0x7f0500a6;
		public static final int SettingsActivity_logout = 0x7f0500a7;
		public static final int SettingsActivity_profile = 0x7f0500a8;
		public static final int SettingsActivity_title = 0x7f0500a9;
		public static final int ShareCreditSettingHelper_credit = 0x7f0500aa;
		public static final int ShareCreditSettingHelper_credit_left_info = 0x7f0500ab;
		public static final int ShareCreditSettingHelper_credit_right_info = 0x7f0500ac;
		public static final int activity_order_all = 0x7f0500ad;
		public static final int activity_order_close = 0x7f0500ae;
		public static final int activity_order_no_order = 0x7f0500af;
		public static final int activity_order_not_paid = 0x7f0500b0;
		public static final int activity_order_paid = 0x7f0500b1;
		public static final int activity_order_return = 0x7f0500b2;
		public static final int add = 0x7f0500b3;
		public static final int add_goods = 0x7f0500b4;
		public static final int add_goods_activity_add_all_goods = 0x7f0500b5;
		public static final int add_goods_activity_add_all_msg = 0x7f0500b6;
		public static final int add_goods_activity_add_all_title = 0x7f0500b7;
		public static final int add_goods_activity_by_price = 0x7f0500b8;
		public static final int add_goods_activity_by_rebates = 0x7f0500b9;
		public static final int add_goods_activity_by_sales_num = 0x7f0500ba;
		public static final int add_goods_activity_by_stock = 0x7f0500bb;
		public static final int add_goods_activity_by_time = 0x7f0500bc;
		public static final int add_goods_activity_category = 0x7f0500bd;
		public static final int add_goods_activity_no_new_goods = 0x7f0500be;
		public static final int add_goods_activity_title = 0x7f0500bf;
		public static final int add_group_description = 0x7f0500c0;
		public static final int add_group_fail = 0x7f0500c1;
		public static final int add_group_input_name = 0x7f0500c2;
		public static final int add_group_insufficient_num = 0x7f0500c3;
		public static final int add_group_over_size = 0x7f0500c4;
		public static final int add_group_product = 0x7f0500c5;
		public static final int add_group_success = 0x7f0500c6;
		public static final int add_suggest = 0x7f0500c7;
		public static final int addgoods_activity_add_goods = 0x7f0500c8;
		public static final int addgoods_activity_selectall = 0x7f0500c9;
		public static final int addgoods_no_goods = 0x7f0500ca;
		public static final int addgoods_nomore_goods = 0x7f0500cb;
		public static final int addgoods_stock_unit = 0x7f0500cc;
		public static final int address_edit = 0x7f0500cd;
		public static final int address_manage = 0x7f0500ce;
		public static final int all_recommend_goods = 0x7f0500cf;
		public static final int app_name = 0x7f0500d0;
		public static final int app_upload = 0x7f0500d1;
		public static final int app_upload_extinfo = 0x7f0500d2;
		public static final int app_version = 0x7f0500d3;
		public static final int apply_more_amount = 0x7f0500d4;
		public static final int apply_numer = 0x7f0500d5;
		public static final int apply_reason = 0x7f0500d6;
		public static final int bank_card = 0x7f0500d7;
		public static final int bind_bank_account = 0x7f0500d8;
		public static final int bind_bank_card = 0x7f0500d9;
		public static final int bind_phone_err = 0x7f0500da;
		public static final int bind_phone_success = 0x7f0500db;
		public static final int btn_next = 0x7f0500dc;
		public static final int buy_failed = 0x7f0500dd;
		public static final int buy_success = 0x7f0500de;
		public static final int by_default = 0x7f0500df;
		public static final int by_price = 0x7f0500e0;
		public static final int by_return = 0x7f0500e1;
		public static final int by_sales_num = 0x7f0500e2;
		public static final int by_stock = 0x7f0500e3;
		public static final int by_time = 0x7f0500e4;
		public static final int by_type = 0x7f0500e5;
		public static final int cancel = 0x7f0500e6;
		public static final int commit = 0x7f0500e7;
		public static final int common_about = 0x7f0500e8;
		public static final int common_cancel = 0x7f0500e9;
		public static final int common_confirm = 0x7f0500ea;
		public static final int common_dialog_cancel = 0x7f0500eb;
		public static final int common_dialog_confirm = 0x7f0500ec;
		public static final int common_dialog_quit_msg = 0x7f0500ed;
		public static final int common_dialog_quit_title = 0x7f0500ee;
		public static final int common_dialog_upgrade_msg = 0x7f0500ef;
		public static final int common_dialog_upgrade_title = 0x7f0500f0;
		public static final int common_exit_tip = 0x7f0500f1;
		public static final int common_finish = 0x7f0500f2;
		public static final int common_integral = 0x7f0500f3;
		public static final int common_loarding = 0x7f0500f4;
		public static final int common_money_unit = 0x7f0500f5;
		public static final int common_name = 0x7f0500f6;
		public static final int common_network_timeout = 0x7f0500f7;
		public static final int common_no_remind = 0x7f0500f8;
		public static final int common_remind_info = 0x7f0500f9;
		public static final int common_save_info = 0x7f0500fa;
		public static final int common_version = 0x7f0500fb;
		public static final int commoninfo_noremark = 0x7f0500fc;
		public static final int contact_us = 0x7f0500fd;
		public static final int could_consume_acount = 0x7f0500fe;
		public static final int could_withdraw_acount = 0x7f0500ff;
		public static final int customer_douban = 0x7f050100;
		public static final int customer_facebook = 0x7f050101;
		public static final int customer_kaixin = 0x7f050102;
		public static final int customer_nemb = 0x7f050103;
		public static final int customer_qzone = 0x7f050104;
		public static final int customer_renren = 0x7f050105;
		public static final int customer_sina = 0x7f050106;
		public static final int customer_sohu = 0x7f050107;
		public static final int customer_suishenkan = 0x7f050108;
		public static final int customer_tencent = 0x7f050109;
		public static final int customer_tumblr = 0x7f05010a;
		public static final int customer_twitter = 0x7f05010b;
		public static final int customer_youdao = 0x7f05010c;
		public static final int data_multi = 0x7f05010d;
		public static final int delete_group_fail = 0x7f05010e;
		public static final int delete_group_success = 0x7f05010f;
		public static final int demo_get_access_token = 0x7f050110;
		public static final int demo_get_my_info = 0x7f050111;
		public static final int demo_get_other_info = 0x7f050112;
		public static final int demo_share_all = 0x7f050113;
		public static final int demo_share_all_gui = 0x7f050114;
		public static final int des_btn_img = 0x7f050115;
		public static final int edit_fragment_password_hint = 0x7f050116;
		public static final int edit_fragment_password_retype_hint = 0x7f050117;
		public static final int edit_fragment_sms_vcode_hint = 0x7f050118;
		public static final int edit_group_fail = 0x7f050119;
		public static final int edit_group_success = 0x7f05011a;
		public static final int edit_shop_change_img = 0x7f05011b;
		public static final int edit_shop_name = 0x7f05011c;
		public static final int edit_shop_name_title = 0x7f05011d;
		public static final int edit_shop_other_contacts = 0x7f05011e;
		public static final int edit_shop_other_contacts_hint = 0x7f05011f;
		public static final int edit_shop_shop_name_hint = 0x7f050120;
		public static final int edit_shop_show_phone_num = 0x7f050121;
		public static final int edit_shop_store_theme = 0x7f050122;
		public static final int edit_sms_vcode_hint = 0x7f050123;
		public static final int edit_store_info_album = 0x7f050124;
		public static final int edit_store_info_change_head_img = 0x7f050125;
		public static final int edit_store_info_choose_info = 0x7f050126;
		public static final int edit_store_info_commit = 0x7f050127;
		public static final int edit_store_info_hint_store_name_not_null = 0x7f050128;
		public static final int edit_store_info_no_take_photo = 0x7f050129;
		public static final int edit_store_info_real_name = 0x7f05012a;
		public static final int edit_store_info_real_name_hint = 0x7f05012b;
		public static final int edit_store_info_store_bg = 0x7f05012c;
		public static final int edit_store_info_store_name = 0x7f05012d;
		public static final int edit_store_info_store_name_hint = 0x7f05012e;
		public static final int edit_store_info_taking_photo = 0x7f05012f;
		public static final int edit_store_info_title = 0x7f050130;
		public static final int edit_store_info_wechat_number = 0x7f050131;
		public static final int edit_store_info_wechat_number_hint = 0x7f050132;
		public static final int emoji_upload = 0x7f050133;
		public static final int emoji_upload_bm = 0x7f050134;
		public static final int emoji_upload_url = 0x7f050135;
		public static final int empty_apply_numer_hint = 0x7f050136;
		public static final int empty_apply_reason_hint = 0x7f050137;
		public static final int evenote_title = 0x7f050138;
		public static final int feedback_call = 0x7f050139;
		public static final int feedback_info = 0x7f05013a;
		public static final int feedback_online = 0x7f05013b;
		public static final int feedback_or = 0x7f05013c;
		public static final int feedback_phone_num = 0x7f05013d;
		public static final int feedback_title = 0x7f05013e;
		public static final int feedback_wx = 0x7f05013f;
		public static final int file_upload = 0x7f050140;
		public static final int fragment_mysales_customer = 0x7f050141;
		public static final int fragment_mysales_sales = 0x7f050142;
		public static final int get_other_info_format = 0x7f050143;
		public static final int get_prepay_id_fail = 0x7f050144;
		public static final int get_sina_friends_list = 0x7f050145;
		public static final int get_tencent_friends_list = 0x7f050146;
		public static final int get_token_format = 0x7f050147;
		public static final int get_user_info_format = 0x7f050148;
		public static final int getting_user_info = 0x7f050149;
		public static final int group = 0x7f05014a;
		public static final int group_cancel = 0x7f05014b;
		public static final int group_count_over_size = 0x7f05014c;
		public static final int group_delete = 0x7f05014d;
		public static final int group_edit = 0x7f05014e;
		public static final int group_product_detail_add_hint = 0x7f05014f;
		public static final int group_product_detail_add_suggest = 0x7f050150;
		public static final int group_product_detail_hint_input_suggest_name = 0x7f050151;
		public static final int group_product_detail_hint_input_suggest_reason = 0x7f050152;
		public static final int group_product_list_activity_add_group = 0x7f050153;
		public static final int group_product_list_activity_title = 0x7f050154;
		public static final int group_scan_activity_buy_now = 0x7f050155;
		public static final int group_scan_activity_delete = 0x7f050156;
		public static final int group_scan_activity_edit = 0x7f050157;
		public static final int group_scan_activity_goods_must_more_than_2 = 0x7f050158;
		public static final int group_scan_activity_title = 0x7f050159;
		public static final int group_share = 0x7f05015a;
		public static final int has_copy_sell_point = 0x7f05015b;
		public static final int hint_apply_numer = 0x7f05015c;
		public static final int hint_apply_reason = 0x7f05015d;
		public static final int hint_change_pwd_new = 0x7f05015e;
		public static final int hint_change_pwd_new_retype = 0x7f05015f;
		public static final int hint_change_pwd_old = 0x7f050160;
		public static final int hint_confirm_bank_card = 0x7f050161;
		public static final int hint_et_store_name = 0x7f050162;
		public static final int hint_et_wechat_id = 0x7f050163;
		public static final int hint_input_bank = 0x7f050164;
		public static final int hint_input_bank_card = 0x7f050165;
		public static final int hint_input_city_bank_in = 0x7f050166;
		public static final int hint_input_goods_keyword = 0x7f050167;
		public static final int hint_input_person_name = 0x7f050168;
		public static final int hint_input_shenfenzheng = 0x7f050169;
		public static final int hint_input_suggest_name = 0x7f05016a;
		public static final int hint_input_suggest_reason = 0x7f05016b;
		public static final int hint_withdraw_amount = 0x7f05016c;
		public static final int homepage_by_price = 0x7f05016d;
		public static final int homepage_by_return = 0x7f05016e;
		public static final int homepage_by_sales_num = 0x7f05016f;
		public static final int homepage_by_time = 0x7f050170;
		public static final int homepage_other_recommend_goods = 0x7f050171;
		public static final int homepage_request_failed = 0x7f050172;
		public static final int image_upload = 0x7f050173;
		public static final int image_upload_bitmap = 0x7f050174;
		public static final int image_upload_url = 0x7f050175;
		public static final int information = 0x7f050176;
		public static final int invite = 0x7f050177;
		public static final int invite_qq_friend = 0x7f050178;
		public static final int invite_qzone = 0x7f050179;
		public static final int invite_sina_weibo = 0x7f05017a;
		public static final int invite_title = 0x7f05017b;
		public static final int invite_wechat_friend = 0x7f05017c;
		public static final int invite_wechat_zone = 0x7f05017d;
		public static final int item_sales_order_amount = 0x7f05017e;
		public static final int item_sales_order_name = 0x7f05017f;
		public static final int item_sales_order_rank = 0x7f050180;
		public static final int item_sales_order_sales = 0x7f050181;
		public static final int laiwang = 0x7f050182;
		public static final int layout_activityaddbank_city_bank_in = 0x7f050183;
		public static final int layout_activityaddbank_main = 0x7f050184;
		public static final int layout_activitycustomer_list = 0x7f050185;
		public static final int layout_activitycustomer_tip = 0x7f050186;
		public static final int layout_activitycustomerinfo_address = 0x7f050187;
		public static final int layout_activitycustomerinfo_click_addnote = 0x7f050188;
		public static final int layout_activitycustomerinfo_info = 0x7f050189;
		public static final int layout_activitycustomerinfo_note = 0x7f05018a;
		public static final int layout_activitycustomerinfo_sales = 0x7f05018b;
		public static final int layout_activitycustomerinfo_sales_unit = 0x7f05018c;
		public static final int layout_activitycustomerinfo_tel = 0x7f05018d;
		public static final int layout_activitycustomerinfo_total_left = 0x7f05018e;
		public static final int layout_activitycustomerinfo_total_right = 0x7f05018f;
		public static final int layout_activityeditgoods_des = 0x7f050190;
		public static final int layout_activityeditgoods_price = 0x7f050191;
		public static final int layout_activityeditgoods_profit = 0x7f050192;
		public static final int layout_activityeditgoods_sales = 0x7f050193;
		public static final int layout_activityeditgoods_stock = 0x7f050194;
		public static final int layout_activityeditgoods_title = 0x7f050195;
		public static final int layout_activityorderinfo_Integral = 0x7f050196;
		public static final int layout_activityorderinfo_address = 0x7f050197;
		public static final int layout_activityorderinfo_click_to_view = 0x7f050198;
		public static final int layout_activityorderinfo_contract = 0x7f050199;
		public static final int layout_activityorderinfo_copy = 0x7f05019a;
		public static final int layout_activityorderinfo_custom = 0x7f05019b;
		public static final int layout_activityorderinfo_delivercompany = 0x7f05019c;
		public static final int layout_activityorderinfo_deliverprice = 0x7f05019d;
		public static final int layout_activityorderinfo_delivertime = 0x7f05019e;
		public static final int layout_activityorderinfo_discount = 0x7f05019f;
		public static final int layout_activityorderinfo_goods = 0x7f0501a0;
		public static final int layout_activityorderinfo_info = 0x7f0501a1;
		public static final int layout_activityorderinfo_longpress = 0x7f0501a2;
		public static final int layout_activityorderinfo_nodiscount = 0x7f0501a3;
		public static final int layout_activityorderinfo_note = 0x7f0501a4;
		public static final int layout_activityorderinfo_ordernote = 0x7f0501a5;
		public static final int layout_activityorderinfo_ordernumber = 0x7f0501a6;
		public static final int layout_activityorderinfo_ordertime = 0x7f0501a7;
		public static final int layout_activityorderinfo_paytime = 0x7f0501a8;
		public static final int layout_activityorderinfo_price = 0x7f0501a9;
		public static final int layout_activityorderinfo_profile = 0x7f0501aa;
		public static final int layout_activityorderinfo_shipinfo = 0x7f0501ab;
		public static final int layout_activityorderinfo_shunfeng = 0x7f0501ac;
		public static final int layout_activitysale_profit = 0x7f0501ad;
		public static final int layout_activitysale_rank = 0x7f0501ae;
		public static final int layout_activitysale_rankbegin = 0x7f0501af;
		public static final int layout_activitysale_rankend = 0x7f0501b0;
		public static final int layout_activitysale_tax = 0x7f0501b1;
		public static final int layout_activitysales_no_record = 0x7f0501b2;
		public static final int layout_activitysales_person = 0x7f0501b3;
		public static final int layout_activitysales_rankdetail = 0x7f0501b4;
		public static final int layout_activitysales_rankleader = 0x7f0501b5;
		public static final int layout_activitysales_total = 0x7f0501b6;
		public static final int layout_activitysearch_key = 0x7f0501b7;
		public static final int layout_addgoog_activitysearch_key = 0x7f0501b8;
		public static final int layout_dialog_drop_success = 0x7f0501b9;
		public static final int layout_dialog_share_inte = 0x7f0501ba;
		public static final int layout_dialog_share_intedes = 0x7f0501bb;
		public static final int layout_item_customer_info_delivered = 0x7f0501bc;
		public static final int layout_item_customer_info_name = 0x7f0501bd;
		public static final int layout_item_customer_info_number = 0x7f0501be;
		public static final int layout_item_customer_info_time = 0x7f0501bf;
		public static final int layout_itemnews_time = 0x7f0501c0;
		public static final int layout_itemnews_title = 0x7f0501c1;
		public static final int layout_itemorder_I_pay = 0x7f0501c2;
		public static final int layout_itemorder_address = 0x7f0501c3;
		public static final int layout_itemorder_name = 0x7f0501c4;
		public static final int layout_itemorder_reminder = 0x7f0501c5;
		public static final int layout_itemshopgoods_normal_price = 0x7f0501c6;
		public static final int layout_recommend_activitysearch_key = 0x7f0501c7;
		public static final int layout_vieworderinfogoods_quantity = 0x7f0501c8;
		public static final int layout_viewregphone_and = 0x7f0501c9;
		public static final int layout_viewregphone_confirm = 0x7f0501ca;
		public static final int layout_viewregphone_content1 = 0x7f0501cb;
		public static final int layout_viewregphone_content2 = 0x7f0501cc;
		public static final int layout_viewregsms_60second = 0x7f0501cd;
		public static final int layout_viewregsms_second = 0x7f0501ce;
		public static final int layout_viewregsms_send = 0x7f0501cf;
		public static final int layout_viewregsms_sms = 0x7f0501d0;
		public static final int layout_viewregsms_to = 0x7f0501d1;
		public static final int layout_viewtop_title = 0x7f0501d2;
		public static final int list_order = 0x7f0501d3;
		public static final int login_account = 0x7f0501d4;
		public static final int login_inputphone = 0x7f0501d5;
		public static final int login_inputpwd = 0x7f0501d6;
		public static final int login_phone_unregister = 0x7f0501d7;
		public static final int login_pwd = 0x7f0501d8;
		public static final int login_reg = 0x7f0501d9;
		public static final int mine_page_address_manage = 0x7f0501da;
		public static final int mine_page_address_manage_des = 0x7f0501db;
		public static final int mine_page_college_des = 0x7f0501dc;
		public static final int mine_page_contribute = 0x7f0501dd;
		public static final int mine_page_contribute_des = 0x7f0501de;
		public static final int mine_page_could_consume_acount = 0x7f0501df;
		public static final int mine_page_could_withdraw_acount = 0x7f0501e0;
		public static final int mine_page_list_order = 0x7f0501e1;
		public static final int mine_page_my_groupon = 0x7f0501e2;
		public static final int mine_page_my_groupon_des = 0x7f0501e3;
		public static final int mine_page_my_team = 0x7f0501e4;
		public static final int mine_page_my_team_des = 0x7f0501e5;
		public static final int mine_page_not_paid = 0x7f0501e6;
		public static final int mine_page_order_close = 0x7f0501e7;
		public static final int mine_page_order_manage = 0x7f0501e8;
		public static final int mine_page_order_paid = 0x7f0501e9;
		public static final int mine_page_order_ship = 0x7f0501ea;
		public static final int mine_page_sales_data = 0x7f0501eb;
		public static final int mine_page_sales_data_des = 0x7f0501ec;
		public static final int mine_page_settings = 0x7f0501ed;
		public static final int mine_page_settings_des = 0x7f0501ee;
		public static final int mine_page_songli = 0x7f0501ef;
		public static final int mine_page_txt1 = 0x7f0501f0;
		public static final int mine_page_use_help = 0x7f0501f1;
		public static final int mine_page_use_help_des = 0x7f0501f2;
		public static final int mine_title = 0x7f0501f3;
		public static final int modify_email_confirm_hint = 0x7f0501f4;
		public static final int modify_email_hint = 0x7f0501f5;
		public static final int modify_email_title = 0x7f0501f6;
		public static final int modify_phone_email_input_email = 0x7f0501f7;
		public static final int modify_phone_email_input_email_confirm = 0x7f0501f8;
		public static final int modify_phone_email_input_email_wrong = 0x7f0501f9;
		public static final int modify_phone_email_input_right_phone = 0x7f0501fa;
		public static final int modify_phone_email_resend = 0x7f0501fb;
		public static final int modify_phone_email_save_success = 0x7f0501fc;
		public static final int modify_phone_title = 0x7f0501fd;
		public static final int more = 0x7f0501fe;
		public static final int music_upload = 0x7f0501ff;
		public static final int my2dimencode = 0x7f050200;
		public static final int my_groupon = 0x7f050201;
		public static final int my_profile_birthday = 0x7f050202;
		public static final int my_profile_email = 0x7f050203;
		public static final int my_profile_gender = 0x7f050204;
		public static final int my_profile_gender_female = 0x7f050205;
		public static final int my_profile_gender_male = 0x7f050206;
		public static final int my_profile_id = 0x7f050207;
		public static final int my_profile_income_range = 0x7f050208;
		public static final int my_profile_modify = 0x7f050209;
		public static final int my_profile_nickname = 0x7f05020a;
		public static final int my_profile_phone_num = 0x7f05020b;
		public static final int my_profile_title = 0x7f05020c;
		public static final int my_profit = 0x7f05020d;
		public static final int my_qrcode_text1 = 0x7f05020e;
		public static final int my_qrcode_text2 = 0x7f05020f;
		public static final int my_qrcode_title = 0x7f050210;
		public static final int myshop_add_all = 0x7f050211;
		public static final int myshop_add_infoleft = 0x7f050212;
		public static final int myshop_add_inforight = 0x7f050213;
		public static final int myshop_add_now = 0x7f050214;
		public static final int myshop_addtime = 0x7f050215;
		public static final int myshop_all = 0x7f050216;
		public static final int myshop_click_to_create_shop = 0x7f050217;
		public static final int myshop_default = 0x7f050218;
		public static final int myshop_delete_product_fail = 0x7f050219;
		public static final int myshop_delete_product_seccuss = 0x7f05021a;
		public static final int myshop_edit_shop = 0x7f05021b;
		public static final int myshop_good_delete = 0x7f05021c;
		public static final int myshop_good_share = 0x7f05021d;
		public static final int myshop_good_to_top = 0x7f05021e;
		public static final int myshop_none = 0x7f05021f;
		public static final int myshop_preference = 0x7f050220;
		public static final int myshop_price = 0x7f050221;
		public static final int myshop_product_info = 0x7f050222;
		public static final int myshop_rebates = 0x7f050223;
		public static final int myshop_recommand = 0x7f050224;
		public static final int myshop_sales = 0x7f050225;
		public static final int myshop_search = 0x7f050226;
		public static final int myshop_stock = 0x7f050227;
		public static final int myshop_stock_info = 0x7f050228;
		public static final int myshop_type = 0x7f050229;
		public static final int myshop_type_all = 0x7f05022a;
		public static final int myshop_watch = 0x7f05022b;
		public static final int n_sales_order = 0x7f05022c;
		public static final int n_top_setpass = 0x7f05022d;
		public static final int no_items = 0x7f05022e;
		public static final int nomore_items = 0x7f05022f;
		public static final int not_installed_weixin = 0x7f050230;
		public static final int not_paid = 0x7f050231;
		public static final int not_yet_authorized = 0x7f050232;
		public static final int one_time_apply_numer = 0x7f050233;
		public static final int order_activity_name = 0x7f050234;
		public static final int order_close = 0x7f050235;
		public static final int order_info_click_to_view = 0x7f050236;
		public static final int order_info_conact_consignee = 0x7f050237;
		public static final int order_info_congratulation = 0x7f050238;
		public static final int order_info_make_call = 0x7f050239;
		public static final int order_info_name = 0x7f05023a;
		public static final int order_info_order_num = 0x7f05023b;
		public static final int order_info_price_unit = 0x7f05023c;
		public static final int order_info_remark = 0x7f05023d;
		public static final int order_info_send_sms = 0x7f05023e;
		public static final int order_info_status_close = 0x7f05023f;
		public static final int order_info_status_deliver = 0x7f050240;
		public static final int order_info_status_payment = 0x7f050241;
		public static final int order_info_status_return = 0x7f050242;
		public static final int order_info_status_returning = 0x7f050243;
		public static final int order_info_status_unpayment = 0x7f050244;
		public static final int order_info_total = 0x7f050245;
		public static final int order_manage = 0x7f050246;
		public static final int order_paid = 0x7f050247;
		public static final int order_ship = 0x7f050248;
		public static final int pls_login_first = 0x7f050249;
		public static final int pls_login_tencentweibo_first = 0x7f05024a;
		public static final int plz_choose_wechat = 0x7f05024b;
		public static final int preview = 0x7f05024c;
		public static final int profile = 0x7f05024d;
		public static final int profit_all = 0x7f05024e;
		public static final int profit_consume = 0x7f05024f;
		public static final int profit_detail = 0x7f050250;
		public static final int profit_format = 0x7f050251;
		public static final int profit_income = 0x7f050252;
		public static final int profit_withdraw = 0x7f050253;
		public static final int profit_withdraw_detail = 0x7f050254;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f050003;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f050004;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f050005;
		public static final int pull_to_refresh_pull_label = 0x7f050000;
		public static final int pull_to_refresh_refreshing_label = 0x7f050001;
		public static final int pull_to_refresh_release_label = 0x7f050002;
		public static final int qq_auth_fail = 0x7f050255;
		public static final int qq_auth_success = 0x7f050256;
		public static final int qq_weibo_invalid = 0x7f050257;
		public static final int qzone_add_blog_sample = 0x7f050258;
		public static final int qzone_customer_share_style = 0x7f050259;
		public static final int rank = 0x7f05025a;
		public static final int receive_rewards = 0x7f05025b;
		public static final int recommend_text = 0x7f05025c;
		public static final int reg_btn_skip = 0x7f05025d;
		public static final int reg_btn_verify_code = 0x7f05025e;
		public static final int reg_phone_treaty_tx = 0x7f05025f;
		public static final int reg_verify_code_hint = 0x7f050260;
		public static final int remain_text1 = 0x7f050261;
		public static final int remain_text2 = 0x7f050262;
		public static final int remain_text3 = 0x7f050263;
		public static final int remainder_profit_amount = 0x7f050264;
		public static final int search_goods = 0x7f050265;
		public static final int search_result_add = 0x7f050266;
		public static final int search_result_delete_from_store = 0x7f050267;
		public static final int search_result_no_result = 0x7f050268;
		public static final int search_result_nokeyword = 0x7f050269;
		public static final int search_result_share = 0x7f05026a;
		public static final int search_result_title = 0x7f05026b;
		public static final int see_profit_detail = 0x7f05026c;
		public static final int set_bank_account = 0x7f05026d;
		public static final int set_menu_aboutus = 0x7f05026e;
		public static final int set_menu_checkupdate = 0x7f05026f;
		public static final int set_menu_clear_cache_success = 0x7f050270;
		public static final int set_menu_clearcache = 0x7f050271;
		public static final int set_menu_exit = 0x7f050272;
		public static final int set_menu_feedback = 0x7f050273;
		public static final int set_menu_help = 0x7f050274;
		public static final int set_menu_logout = 0x7f050275;
		public static final int set_menu_myprofile = 0x7f050276;
		public static final int set_menu_pwdmodify = 0x7f050277;
		public static final int set_menu_versiondes = 0x7f050278;
		public static final int settings = 0x7f050279;
		public static final int shaixuan = 0x7f05027a;
		public static final int share = 0x7f05027b;
		public static final int share_button_text = 0x7f05027c;
		public static final int share_cancel = 0x7f05027d;
		public static final int share_content = 0x7f05027e;
		public static final int share_content_short = 0x7f05027f;
		public static final int share_fail = 0x7f050280;
		public static final int share_fail_no_internet = 0x7f050281;
		public static final int share_fail_other_reason = 0x7f050282;
		public static final int share_friendarea = 0x7f050283;
		public static final int share_qq = 0x7f050284;
		public static final int share_qq_friend = 0x7f050285;
		public static final int share_qzone = 0x7f050286;
		public static final int share_shop = 0x7f050287;
		public static final int share_sina_weibo = 0x7f050288;
		public static final int share_sms = 0x7f050289;
		public static final int share_success = 0x7f05028a;
		public static final int share_tencent_weibo = 0x7f05028b;
		public static final int share_title = 0x7f05028c;
		public static final int share_to_favorite = 0x7f05028d;
		public static final int share_to_format = 0x7f05028e;
		public static final int share_to_moment = 0x7f05028f;
		public static final int share_to_wechat = 0x7f050290;
		public static final int share_to_yixin = 0x7f050291;
		public static final int share_to_yixin_favorite = 0x7f050292;
		public static final int share_to_yixin_moment = 0x7f050293;
		public static final int share_wechat_friend = 0x7f050294;
		public static final int share_wechat_zone = 0x7f050295;
		public static final int share_weibo = 0x7f050296;
		public static final int share_weixin = 0x7f050297;
		public static final int shenfenzheng_wrong_format = 0x7f050298;
		public static final int shoppage_add_goods = 0x7f050299;
		public static final int shoppage_add_goods_hint = 0x7f05029a;
		public static final int shoppage_by_general = 0x7f05029b;
		public static final int shoppage_by_price = 0x7f05029c;
		public static final int shoppage_by_sales_num = 0x7f05029d;
		public static final int shoppage_by_time = 0x7f05029e;
		public static final int shoppage_delete_from_store = 0x7f05029f;
		public static final int shoppage_goods_to_top = 0x7f0502a0;
		public static final int shoppage_invite_friends = 0x7f0502a1;
		public static final int shoppage_recommend = 0x7f0502a2;
		public static final int shoppage_see_allrecommend = 0x7f0502a3;
		public static final int shoppage_set_to_top = 0x7f0502a4;
		public static final int shoppage_share_product = 0x7f0502a5;
		public static final int shoppage_shop_recommed = 0x7f0502a6;
		public static final int sina_weibo_share_2times_very_hurry = 0x7f0502a7;
		public static final int sina_weibo_toast_share_canceled = 0x7f0502a8;
		public static final int sina_weibo_toast_share_failed = 0x7f0502a9;
		public static final int sina_weibo_toast_share_success = 0x7f0502aa;
		public static final int skip_bind_bank_account = 0x7f0502ab;
		public static final int sm_item_about = 0x7f0502ac;
		public static final int sm_item_auth = 0x7f0502ad;
		public static final int sm_item_customer = 0x7f0502ae;
		public static final int sm_item_demo = 0x7f0502af;
		public static final int sm_item_fl_tc = 0x7f0502b0;
		public static final int sm_item_fl_weibo = 0x7f0502b1;
		public static final int sm_item_share_view = 0x7f0502b2;
		public static final int sm_item_visit_website = 0x7f0502b3;
		public static final int sm_item_visit_wechat = 0x7f0502b4;
		public static final int sm_item_wechat = 0x7f0502b5;
		public static final int sm_item_yixin = 0x7f0502b6;
		public static final int submit_withdraw = 0x7f0502b7;
		public static final int text_product_add = 0x7f0502b8;
		public static final int text_product_unadd = 0x7f0502b9;
		public static final int thirdparty_data_wrong = 0x7f0502ba;
		public static final int title_activity_share = 0x7f0502bb;
		public static final int to_top_area = 0x7f0502bc;
		public static final int to_top_hint = 0x7f0502bd;
		public static final int to_top_quit_msg = 0x7f0502be;
		public static final int total_profit = 0x7f0502bf;
		public static final int tv_company_apply = 0x7f0502c0;
		public static final int tv_dialog_content = 0x7f0502c1;
		public static final int tv_dialog_send_sms_content = 0x7f0502c2;
		public static final int tv_dialog_send_sms_title = 0x7f0502c3;
		public static final int tv_forget_pw = 0x7f0502c4;
		public static final int tv_fragment_password = 0x7f0502c5;
		public static final int tv_fragment_sms_vcode_content = 0x7f0502c6;
		public static final int tv_login = 0x7f0502c7;
		public static final int tv_personal_apply = 0x7f0502c8;
		public static final int tv_pwd_tips = 0x7f0502c9;
		public static final int tv_reg = 0x7f0502ca;
		public static final int tv_resetPwd = 0x7f0502cb;
		public static final int tv_slogan = 0x7f0502cc;
		public static final int tv_store_name = 0x7f0502cd;
		public static final int tv_store_show_myphone = 0x7f0502ce;
		public static final int tv_title_demo = 0x7f0502cf;
		public static final int tv_title_login_pwd = 0x7f0502d0;
		public static final int tv_title_person = 0x7f0502d1;
		public static final int tv_title_pwd = 0x7f0502d2;
		public static final int tv_title_store_add_product = 0x7f0502d3;
		public static final int tv_title_store_create = 0x7f0502d4;
		public static final int tv_title_store_open = 0x7f0502d5;
		public static final int tv_title_vcode = 0x7f0502d6;
		public static final int tv_version = 0x7f0502d7;
		public static final int tv_wechat_id = 0x7f0502d8;
		public static final int type = 0x7f0502d9;
		public static final int unknown_error = 0x7f0502da;
		public static final int update = 0x7f0502db;
		public static final int use_help = 0x7f0502dc;
		public static final int video_upload = 0x7f0502dd;
		public static final int webpage_upload = 0x7f0502de;
		public static final int webpage_upload_bitmap = 0x7f0502df;
		public static final int webpage_upload_url = 0x7f0502e0;
		public static final int wechat_auth_fail = 0x7f0502e1;
		public static final int wechat_auth_success = 0x7f0502e2;
		public static final int wechat_client_is_not_installed_correctly = 0x7f0502e3;
		public static final int wechat_client_not_support_following_operation = 0x7f0502e4;
		public static final int wechat_demo_title = 0x7f0502e5;
		public static final int wechat_pay_result_err_auth = 0x7f0502e6;
		public static final int wechat_pay_result_err_cancel = 0x7f0502e7;
		public static final int wechat_pay_result_err_comm = 0x7f0502e8;
		public static final int wechat_pay_result_err_send = 0x7f0502e9;
		public static final int wechat_pay_result_err_unsupport = 0x7f0502ea;
		public static final int wechat_pay_result_ok = 0x7f0502eb;
		public static final int weibo_auth_fail = 0x7f0502ec;
		public static final int weibo_auth_success = 0x7f0502ed;
		public static final int weibosdk_toast_auth_canceled = 0x7f0502ee;
		public static final int weibosdk_toast_auth_exception = 0x7f0502ef;
		public static final int weibosdk_toast_auth_failed = 0x7f0502f0;
		public static final int weibosdk_toast_auth_success = 0x7f0502f1;
		public static final int weixin_login_cancel = 0x7f0502f2;
		public static final int weixin_login_denied = 0x7f0502f3;
		public static final int weixin_login_success = 0x7f0502f4;
		public static final int weixin_login_unknown = 0x7f0502f5;
		public static final int weixin_share_cancel = 0x7f0502f6;
		public static final int weixin_share_denied = 0x7f0502f7;
		public static final int weixin_share_success = 0x7f0502f8;
		public static final int weixin_share_unknown = 0x7f0502f9;
		public static final int win = 0x7f0502fa;
		public static final int withdraw = 0x7f0502fb;
		public static final int withdraw_amount = 0x7f0502fc;
		public static final int withdraw_amount_format = 0x7f0502fd;
		public static final int withdraw_to = 0x7f0502fe;
		public static final int withdraw_way = 0x7f0502ff;
		public static final int yixin_demo_title = 0x7f050300;
		public static final int AddBankNum_add_bank = 0x7f050301;
		public static final int AddBankNum_chg_bank = 0x7f050302;
		public static final int AddBankNum_conform_card_id = 0x7f050303;
		public static final int MyBankCard_bank = 0x7f050304;
		public static final int MyShopActivity_copy_goods = 0x7f050305;
		public static final int MyShopActivity_copy_shop = 0x7f050306;
		public static final int MyShopActivity_price = 0x7f050307;
		public static final int MyShopActivity_welcome_end = 0x7f050308;
		public static final int MyShopActivity_welcome_start = 0x7f050309;
		public static final int ProfitActivity_des = 0x7f05030a;
		public static final int ProfitActivity_none = 0x7f05030b;
		public static final int ProfitActivity_order = 0x7f05030c;
		public static final int ProfitActivity_time = 0x7f05030d;
		public static final int ProfitActivity_title = 0x7f05030e;
		public static final int ProfitDetailActivity_end = 0x7f05030f;
		public static final int ProfitDetailActivity_none = 0x7f050310;
		public static final int ProfitDetailActivity_start = 0x7f050311;
		public static final int ProfitDetailActivity_task_exist = 0x7f050312;
		public static final int ProfitDetailActivity_title = 0x7f050313;
		public static final int RMB_symbol = 0x7f050314;
		public static final int add_group_product_title = 0x7f050315;
		public static final int company_register = 0x7f050316;
		public static final int copy_content = 0x7f050317;
		public static final int copy_title = 0x7f050318;
		public static final int create_shop_title = 0x7f050319;
		public static final int err_net_not_available = 0x7f05031a;
		public static final int err_no_net_toast = 0x7f05031b;
		public static final int foget_pwd_error = 0x7f05031c;
		public static final int forget_password_title = 0x7f05031d;
		public static final int fragment_mysales_bank = 0x7f05031e;
		public static final int fragment_mysales_discount = 0x7f05031f;
		public static final int fragment_mysales_end = 0x7f050320;
		public static final int fragment_mysales_start = 0x7f050321;
		public static final int get_security_code = 0x7f050322;
		public static final int goods_delete_sucess = 0x7f050323;
		public static final int group_title = 0x7f050324;
		public static final int has_send_password = 0x7f050325;
		public static final int input_hint = 0x7f050326;
		public static final int is_getting_verify_code = 0x7f050327;
		public static final int layout_activityaddbank_branch = 0x7f050328;
		public static final int order_receiver_version = 0x7f050329;
		public static final int personal_register = 0x7f05032a;
		public static final int phone_num_not_right_hint = 0x7f05032b;
		public static final int please_input_phone_hint = 0x7f05032c;
		public static final int purchase_add_into_cart = 0x7f05032d;
		public static final int purchase_successful = 0x7f05032e;
		public static final int share_purchase_to_group = 0x7f05032f;
		public static final int share_to = 0x7f050330;
		public static final int share_to_friend_circle = 0x7f050331;
		public static final int share_to_invite_friend = 0x7f050332;
		public static final int share_to_qq_friend = 0x7f050333;
		public static final int share_to_qq_space = 0x7f050334;
		public static final int truth_phone_number = 0x7f050335;
		public static final int truth_phone_number_to_http = 0x7f050336;
		public static final int shoppage_goods_sort = 0x7f050337;
		public static final int address_add_hint_name = 0x7f050338;
		public static final int address_add_hint_phone = 0x7f050339;
		public static final int address_add_hint_address = 0x7f05033a;
		public static final int address_add_button = 0x7f05033b;
		public static final int back = 0x7f05033c;
		public static final int shopcart_title = 0x7f05033d;
		public static final int shopcart_amount = 0x7f05033e;
		public static final int dialog_welcome_join_text = 0x7f05033f;
		public static final int dialog_welcome_set_store = 0x7f050340;
		public static final int dialog_welcome_just_look = 0x7f050341;
		public static final int bind_phone = 0x7f050342;
		public static final int bind_phone_hint = 0x7f050343;
		public static final int addgoods_selected = 0x7f050344;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060001;
		public static final int AppTheme = 0x7f060000;
		public static final int CustomDialogTheme = 0x7f060002;
		public static final int WeidianAlertDialogStyle = 0x7f060003;
		public static final int WeidianAlertDialogTheme = 0x7f060004;
		public static final int activityAnimation = 0x7f060005;
		public static final int dialog = 0x7f060006;
		public static final int loading_dialog = 0x7f060007;
		public static final int mydialog = 0x7f060008;
		public static final int showdialog = 0x7f060009;
		public static final int dialogStyle = 0x7f06000a;
		public static final int dialog_style = 0x7f06000b;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int common_margin = 0x7f070002;
		public static final int header_footer_left_right_padding = 0x7f070003;
		public static final int header_footer_top_bottom_padding = 0x7f070004;
		public static final int indicator_corner_radius = 0x7f070005;
		public static final int indicator_internal_padding = 0x7f070006;
		public static final int indicator_right_padding = 0x7f070007;
		public static final int line_height = 0x7f070008;
		public static final int line_height_1px = 0x7f070009;
		public static final int listview_divider_height = 0x7f07000a;
		public static final int myshop_img_layout_size = 0x7f07000b;
		public static final int myshop_img_size = 0x7f07000c;
		public static final int text_size_12 = 0x7f07000d;
		public static final int text_size_12sp = 0x7f07000e;
		public static final int text_size_14 = 0x7f07000f;
		public static final int text_size_14sp = 0x7f070010;
		public static final int text_size_15sp = 0x7f070011;
		public static final int text_size_16 = 0x7f070012;
		public static final int text_size_16sp = 0x7f070013;
		public static final int text_size_18 = 0x7f070014;
		public static final int text_size_18sp = 0x7f070015;
		public static final int text_size_1small = 0x7f070016;
		public static final int text_size_20 = 0x7f070017;
		public static final int text_size_20sp = 0x7f070018;
		public static final int text_size_24 = 0x7f070019;
		public static final int text_size_24px = 0x7f07001a;
		public static final int text_size_28 = 0x7f07001b;
		public static final int text_size_30px = 0x7f07001c;
		public static final int text_size_36px = 0x7f07001d;
		public static final int text_size_42px = 0x7f07001e;
		public static final int text_size_48px = 0x7f07001f;
		public static final int text_size_60px = 0x7f070020;
		public static final int text_size_72px = 0x7f070021;
		public static final int text_size_big = 0x7f070022;
		public static final int text_size_bigger = 0x7f070023;
		public static final int topview_icon_size = 0x7f070024;
		public static final int txt_size_10sp = 0x7f070025;
		public static final int txt_size_12sp = 0x7f070026;
		public static final int txt_size_14sp = 0x7f070027;
	}

	public static final class id {
		public static final int about = 0x7f0900f7;
		public static final int about_version = 0x7f090013;
		public static final int aboutapp_app_icon = 0x7f090011;
		public static final int aboutapp_app_icon_layout = 0x7f090010;
		public static final int acount_login = 0x7f090080;
		public static final int acount_login_layout = 0x7f090079;
		public static final int acount_login_text = 0x7f090074;
		public static final int activityorderinfo_ll_shipinfo = 0x7f0900d2;
		public static final int activityorderinfo_shipinfo = 0x7f0900d3;
		public static final int add_all_goods = 0x7f090032;
		public static final int add_group = 0x7f090061;
		public static final int add_product = 0x7f0900fe;
		public static final int address_manage = 0x7f090131;
		public static final int ads_img = 0x7f090102;
		public static final int agree = 0x7f0900e1;
		public static final int amount = 0x7f09019d;
		public static final int apply_more_amount = 0x7f09006f;
		public static final int apply_numer = 0x7f090034;
		public static final int apply_reason = 0x7f090035;
		public static final int arrow = 0x7f090017;
		public static final int arrow1 = 0x7f090120;
		public static final int arrow2 = 0x7f090127;
		public static final int arrow3 = 0x7f09012a;
		public static final int arrow4 = 0x7f09012d;
		public static final int arrow5 = 0x7f090130;
		public static final int arrow6 = 0x7f090133;
		public static final int back = 0x7f090014;
		public static final int bank_account = 0x7f0900ee;
		public static final int bank_info = 0x7f090101;
		public static final int bank_name = 0x7f0900f0;
		public static final int bank_name_img = 0x7f0900f1;
		public static final int bind = 0x7f090043;
		public static final int bind_bank_account = 0x7f0900a7;
		public static final int both = 0x7f090003;
		public static final int btn_add_store_create_ic = 0x7f0901e7;
		public static final int btn_common_dialog_negative = 0x7f090108;
		public static final int btn_common_dialog_neutral = 0x7f09010a;
		public static final int btn_common_dialog_positive = 0x7f09010c;
		public static final int btn_get_verifycode = 0x7f0901f0;
		public static final int btn_line = 0x7f090109;
		public static final int btn_line1 = 0x7f090104;
		public static final int btn_line2 = 0x7f09010b;
		public static final int btn_login = 0x7f090084;
		public static final int btn_reg_next = 0x7f0901fb;
		public static final int btn_reg_pw_next = 0x7f090201;
		public static final int btn_reg_shop_next = 0x7f0901eb;
		public static final int btn_reg_shop_skip = 0x7f0901ec;
		public static final int btn_share = 0x7f090178;
		public static final int buy_now = 0x7f090067;
		public static final int by_price = 0x7f090028;
		public static final int by_price_text = 0x7f090029;
		public static final int by_rebates = 0x7f090024;
		public static final int by_rebates_text = 0x7f090025;
		public static final int by_sales_num = 0x7f090020;
		public static final int by_sales_num_text = 0x7f090021;
		public static final int by_stock = 0x7f09002c;
		public static final int by_stock_text = 0x7f09002d;
		public static final int by_time = 0x7f09001e;
		public static final int by_time_text = 0x7f09001f;
		public static final int cancel = 0x7f0900ec;
		public static final int cart_num = 0x7f09008f;
		public static final int cash_input = 0x7f090100;
		public static final int categories = 0x7f0901b6;
		public static final int category = 0x7f09001b;
		public static final int cb_reg_phone = 0x7f0901f4;
		public static final int cb_show_phone = 0x7f0901ea;
		public static final int check_version = 0x7f0900f8;
		public static final int check_view = 0x7f090012;
		public static final int checkbox_remind = 0x7f090106;
		public static final int city_bank_in = 0x7f0900f2;
		public static final int city_bank_in_img = 0x7f0900f3;
		public static final int clamp = 0x7f09000c;
		public static final int clear_cache = 0x7f0900fa;
		public static final int clear_text = 0x7f09003f;
		public static final int clear_text2 = 0x7f090041;
		public static final int clear_text3 = 0x7f09007c;
		public static final int clear_text4 = 0x7f09007f;
		public static final int commit = 0x7f090036;
		public static final int confirm = 0x7f09010e;
		public static final int confirm_bank_account = 0x7f0900ef;
		public static final int consume_layout = 0x7f090138;
		public static final int consume_text = 0x7f090139;
		public static final int contact_us = 0x7f0901bd;
		public static final int content = 0x7f09010d;
		public static final int contribute = 0x7f090147;
		public static final int could_consume_acount = 0x7f0900a4;
		public static final int could_withdraw_acount = 0x7f0900a5;
		public static final int createtime = 0x7f09019c;
		public static final int customer_info_listview = 0x7f090052;
		public static final int date = 0x7f0900de;
		public static final int delete_product = 0x7f0901a6;
		public static final int delete_product_from_store = 0x7f0901b4;
		public static final int dialog_view = 0x7f090114;
		public static final int dialog_welcome_just_look = 0x7f090119;
		public static final int dialog_welcome_set_store = 0x7f09011a;
		public static final int dialog_whole_layout = 0x7f09010f;
		public static final int disabled = 0x7f090004;
		public static final int divider = 0x7f090031;
		public static final int divider_bottom = 0x7f090156;
		public static final int divider_top = 0x7f090152;
		public static final int dragGridView = 0x7f0900fd;
		public static final int edit_group_btn = 0x7f090066;
		public static final int edit_login_pwd = 0x7f090083;
		public static final int edit_login_username = 0x7f090082;
		public static final int edit_phone = 0x7f0901ee;
		public static final int et_add_remark = 0x7f090050;
		public static final int et_person_name_old = 0x7f0901fd;
		public static final int et_recommend_search = 0x7f09008b;
		public static final int et_reg_sms = 0x7f0901ef;
		public static final int et_set_pwd = 0x7f0901fe;
		public static final int et_set_repeatpassword = 0x7f0901ff;
		public static final int et_store_name = 0x7f0901e8;
		public static final int et_wechat_id = 0x7f0901e9;
		public static final int feedback = 0x7f0900f6;
		public static final int feedback_call = 0x7f09005a;
		public static final int feedback_info = 0x7f090058;
		public static final int feedback_online = 0x7f09005b;
		public static final int feedback_or = 0x7f090059;
		public static final int female = 0x7f0900db;
		public static final int female_cb = 0x7f0900dc;
		public static final int finish = 0x7f090047;
		public static final int first_sale_time = 0x7f0901b3;
		public static final int first_sales_amount = 0x7f0901b2;
		public static final int fl_inner = 0x7f0901b7;
		public static final int flip = 0x7f09000a;
		public static final int forget_pwd = 0x7f090081;
		public static final int get_security_code = 0x7f090042;
		public static final int go_search = 0x7f09008c;
		public static final int go_search_copy = 0x7f09008a;
		public static final int go_shopcar = 0x7f09008d;
		public static final int goods_list = 0x7f090065;
		public static final int goods_photo = 0x7f0901b5;
		public static final int goods_photos_layout = 0x7f0901af;
		public static final int gridview = 0x7f090000;
		public static final int group_action = 0x7f0901ad;
		public static final int group_cancel = 0x7f090113;
		public static final int group_delete = 0x7f090112;
		public static final int group_des = 0x7f090064;
		public static final int group_edit = 0x7f090111;
		public static final int group_list = 0x7f090062;
		public static final int group_share = 0x7f090110;
		public static final int group_title = 0x7f090063;
		public static final int groupon = 0x7f090125;
		public static final int guidePages = 0x7f09005d;
		public static final int gv_mes = 0x7f09009e;
		public static final int has_use_amount = 0x7f090069;
		public static final int homepage_by_price = 0x7f090164;
		public static final int homepage_by_price_text = 0x7f090165;
		public static final int homepage_by_rebates = 0x7f090162;
		public static final int homepage_by_rebates_text = 0x7f090163;
		public static final int homepage_by_sales_num = 0x7f090160;
		public static final int homepage_by_sales_num_text = 0x7f090161;
		public static final int homepage_by_time = 0x7f09015e;
		public static final int homepage_by_time_text = 0x7f09015f;
		public static final int homepage_dynamic_text = 0x7f090151;
		public static final int homepage_list_item_banner_radiogroup = 0x7f090150;
		public static final int homepage_list_item_banner_viewpager = 0x7f09014f;
		public static final int homepage_list_item_category_radiogroup = 0x7f09015d;
		public static final int homepage_list_item_category_viewpager = 0x7f09015c;
		public static final int homepage_list_item_imgview1 = 0x7f090157;
		public static final int homepage_list_item_imgview2 = 0x7f090158;
		public static final int homepage_list_item_imgview3 = 0x7f090159;
		public static final int homepage_list_item_imgview4 = 0x7f09015a;
		public static final int homepage_list_item_imgview5 = 0x7f09015b;
		public static final int homepage_more = 0x7f090155;
		public static final int homepage_price_asc = 0x7f090166;
		public static final int homepage_price_desc = 0x7f090167;
		public static final int homepage_subject_name = 0x7f090154;
		public static final int ic_money_z = 0x7f0901a1;
		public static final int icon = 0x7f090153;
		public static final int img = 0x7f090115;
		public static final int img1 = 0x7f09011f;
		public static final int img2 = 0x7f090126;
		public static final int img3 = 0x7f090129;
		public static final int img4 = 0x7f09012c;
		public static final int img5 = 0x7f09012f;
		public static final int img6 = 0x7f090132;
		public static final int img7 = 0x7f090143;
		public static final int img8 = 0x7f090148;
		public static final int img_add = 0x7f090205;
		public static final int img_back = 0x7f090071;
		public static final int img_call = 0x7f09004e;
		public static final int img_product = 0x7f0900d4;
		public static final int img_select_all = 0x7f090207;
		public static final int img_share = 0x7f090209;
		public static final int img_sms = 0x7f09004f;
		public static final int img_sms_ic = 0x7f0901f8;
		public static final int info_layout = 0x7f090136;
		public static final int input_again = 0x7f090046;
		public static final int input_new_pwd = 0x7f090045;
		public static final int input_pwd = 0x7f0900e3;
		public static final int invite_friend = 0x7f0901c8;
		public static final int invited_people = 0x7f0901b0;
		public static final int isSelect = 0x7f09011b;
		public static final int is_newest = 0x7f0900f9;
		public static final int item_order_ll_btn = 0x7f090177;
		public static final int iv_image = 0x7f09019f;
		public static final int iv_offersImages = 0x7f09016f;
		public static final int iv_productImage = 0x7f0901e2;
		public static final int iv_pruduct_image = 0x7f090173;
		public static final int iv_shop_add = 0x7f0901c5;
		public static final int iv_shop_goods_sort = 0x7f0901c7;
		public static final int iv_shop_group = 0x7f0901c6;
		public static final int iv_shop_image = 0x7f090053;
		public static final int lay_topbar = 0x7f09000f;
		public static final int layout1 = 0x7f090089;
		public static final int layout2 = 0x7f090091;
		public static final int layout3 = 0x7f09014c;
		public static final int layout4 = 0x7f09014d;
		public static final int layout5 = 0x7f09014e;
		public static final int layout_shop_info = 0x7f0901c4;
		public static final int left = 0x7f090075;
		public static final int listview = 0x7f090049;
		public static final int listview_item_whole = 0x7f09019b;
		public static final int ll_add = 0x7f090204;
		public static final int ll_goods_info = 0x7f090168;
		public static final int ll_goods_main = 0x7f09019e;
		public static final int ll_goods_price = 0x7f09016d;
		public static final int ll_info = 0x7f090172;
		public static final int ll_my_sales_amount = 0x7f0900e8;
		public static final int ll_my_sales_date1 = 0x7f090181;
		public static final int ll_my_sales_date2 = 0x7f090185;
		public static final int ll_my_sales_date3 = 0x7f090189;
		public static final int ll_my_sales_date4 = 0x7f09018d;
		public static final int ll_my_sales_date5 = 0x7f090191;
		public static final int ll_my_sales_date6 = 0x7f090195;
		public static final int ll_my_sales_date7 = 0x7f090199;
		public static final int ll_my_sales_detail = 0x7f0900e6;
		public static final int ll_my_sales_image1 = 0x7f090180;
		public static final int ll_my_sales_image2 = 0x7f090184;
		public static final int ll_my_sales_image3 = 0x7f090188;
		public static final int ll_my_sales_image4 = 0x7f09018c;
		public static final int ll_my_sales_image5 = 0x7f090190;
		public static final int ll_my_sales_image6 = 0x7f090194;
		public static final int ll_my_sales_image7 = 0x7f090198;
		public static final int ll_my_sales_item = 0x7f09017c;
		public static final int ll_my_sales_item1 = 0x7f09017e;
		public static final int ll_my_sales_item2 = 0x7f090182;
		public static final int ll_my_sales_item3 = 0x7f090186;
		public static final int ll_my_sales_item4 = 0x7f09018a;
		public static final int ll_my_sales_item5 = 0x7f09018e;
		public static final int ll_my_sales_item6 = 0x7f090192;
		public static final int ll_my_sales_item7 = 0x7f090196;
		public static final int ll_my_sales_order = 0x7f0900e7;
		public static final int ll_my_sales_text1 = 0x7f09017f;
		public static final int ll_my_sales_text2 = 0x7f090183;
		public static final int ll_my_sales_text3 = 0x7f090187;
		public static final int ll_my_sales_text4 = 0x7f09018b;
		public static final int ll_my_sales_text5 = 0x7f09018f;
		public static final int ll_my_sales_text6 = 0x7f090193;
		public static final int ll_my_sales_text7 = 0x7f090197;
		public static final int ll_my_sales_title = 0x7f09017d;
		public static final int ll_my_sales_view = 0x7f0900ea;
		public static final int ll_my_sales_visit = 0x7f0900e9;
		public static final int ll_null = 0x7f090048;
		public static final int ll_null_goods = 0x7f090033;
		public static final int ll_phoneinfo = 0x7f09004a;
		public static final int ll_poduct_goods = 0x7f0900c8;
		public static final int ll_reg_addshop = 0x7f0901e6;
		public static final int ll_reg_phone = 0x7f0901ed;
		public static final int ll_reg_protocol = 0x7f0901f3;
		public static final int ll_reg_set_pass = 0x7f0901fc;
		public static final int ll_right = 0x7f090203;
		public static final int ll_sales_order = 0x7f0900e4;
		public static final int ll_select_all = 0x7f090206;
		public static final int ll_share = 0x7f090208;
		public static final int ll_two_btn = 0x7f090107;
		public static final int ll_verify_code = 0x7f0901f7;
		public static final int login_with_phone = 0x7f090038;
		public static final int login_with_qq = 0x7f09003b;
		public static final int login_with_wechat = 0x7f09003a;
		public static final int login_with_weibo = 0x7f09003c;
		public static final int logo_view = 0x7f090037;
		public static final int logout = 0x7f0900fb;
		public static final int male = 0x7f0900d9;
		public static final int male_cb = 0x7f0900da;
		public static final int manualOnly = 0x7f090005;
		public static final int mine_tab_layout = 0x7f09009b;
		public static final int mirror = 0x7f09000d;
		public static final int modify_email = 0x7f0901db;
		public static final int modify_email_confirm = 0x7f0901dc;
		public static final int modify_phone_email_save = 0x7f0900a2;
		public static final int modify_phone_email_view_top = 0x7f09009f;
		public static final int modify_phone_get_verifycode = 0x7f0901df;
		public static final int modify_phone_num = 0x7f0901dd;
		public static final int modify_phone_sms_time_warning = 0x7f0901e0;
		public static final int modify_phone_sms_time_warning1 = 0x7f0901e1;
		public static final int modify_phone_verify_code = 0x7f0901de;
		public static final int my2dimencode = 0x7f09012b;
		public static final int myProfitLayout = 0x7f09011c;
		public static final int my_profile_birthday = 0x7f0900b4;
		public static final int my_profile_email = 0x7f0900b0;
		public static final int my_profile_gender = 0x7f0900b6;
		public static final int my_profile_gender_female = 0x7f0900b8;
		public static final int my_profile_gender_male = 0x7f0900b7;
		public static final int my_profile_id = 0x7f0900b3;
		public static final int my_profile_income_range = 0x7f0900b5;
		public static final int my_profile_modify_email = 0x7f0900b1;
		public static final int my_profile_modify_phone = 0x7f0900af;
		public static final int my_profile_nickname = 0x7f0900b2;
		public static final int my_profile_phone_num = 0x7f0900ae;
		public static final int my_profile_save = 0x7f0900b9;
		public static final int my_profile_view_top = 0x7f0900ad;
		public static final int my_team = 0x7f09013f;
		public static final int mysalse_tab = 0x7f09009d;
		public static final int mysalse_tab_sel = 0x7f09009c;
		public static final int myshop_tab = 0x7f09009a;
		public static final int myshop_tab_layout = 0x7f090098;
		public static final int myshop_tab_sel = 0x7f090099;
		public static final int next = 0x7f090044;
		public static final int no_data_layout = 0x7f09014b;
		public static final int order_close = 0x7f090124;
		public static final int order_had_paid = 0x7f090122;
		public static final int order_manage = 0x7f09011e;
		public static final int order_not_paid = 0x7f090121;
		public static final int order_return = 0x7f090123;
		public static final int password_input = 0x7f09007d;
		public static final int people_phone = 0x7f0901b1;
		public static final int person_name = 0x7f0900ed;
		public static final int phone_input = 0x7f09003e;
		public static final int phone_input2 = 0x7f09007b;
		public static final int price_asc = 0x7f09002a;
		public static final int price_desc = 0x7f09002b;
		public static final int profile = 0x7f0900f5;
		public static final int profit = 0x7f09011d;
		public static final int profit_all = 0x7f0900ba;
		public static final int profit_consume = 0x7f0900bd;
		public static final int profit_income = 0x7f0900bb;
		public static final int profit_withdraw = 0x7f0900bc;
		public static final int pullDownFromTop = 0x7f090006;
		public static final int pullFromEnd = 0x7f090007;
		public static final int pullFromStart = 0x7f090008;
		public static final int pullUpFromBottom = 0x7f090009;
		public static final int pull_ref_add_group_product_list = 0x7f090060;
		public static final int pull_ref_add_list = 0x7f090030;
		public static final int pull_ref_add_shoplist = 0x7f0900fc;
		public static final int pull_ref_list = 0x7f0900be;
		public static final int pull_refresh_list = 0x7f09014a;
		public static final int pull_to_refresh_image = 0x7f0901b8;
		public static final int pull_to_refresh_progress = 0x7f0901b9;
		public static final int pull_to_refresh_sub_text = 0x7f0901bb;
		public static final int pull_to_refresh_text = 0x7f0901ba;
		public static final int purchase = 0x7f0901a2;
		public static final int qrcode = 0x7f090137;
		public static final int qrcode_image = 0x7f0900ac;
		public static final int quick_login = 0x7f090078;
		public static final int quick_login_layout = 0x7f090077;
		public static final int quick_login_text = 0x7f090073;
		public static final int real_name_input = 0x7f090055;
		public static final int rebates_asc = 0x7f090026;
		public static final int rebates_desc = 0x7f090027;
		public static final int recomend_tab = 0x7f090097;
		public static final int recomend_tab_layout = 0x7f090095;
		public static final int recomend_tab_sel = 0x7f090096;
		public static final int recommend_des = 0x7f0901ae;
		public static final int recommend_icon = 0x7f0901ab;
		public static final int recommend_layout = 0x7f0901a8;
		public static final int recommend_text = 0x7f0901a9;
		public static final int recommend_title = 0x7f0901ac;
		public static final int register = 0x7f090039;
		public static final int remainder_profit_amount = 0x7f0900ff;
		public static final int repeat = 0x7f09000e;
		public static final int right = 0x7f090076;
		public static final int rotate = 0x7f09000b;
		public static final int sales_asc = 0x7f090022;
		public static final int sales_data = 0x7f090128;
		public static final int sales_desc = 0x7f090023;
		public static final int save = 0x7f0900dd;
		public static final int scrollview = 0x7f090001;
		public static final int search_btn = 0x7f09001d;
		public static final int search_input = 0x7f09001c;
		public static final int security_code_input = 0x7f090040;
		public static final int see_all_groups = 0x7f0901ce;
		public static final int see_contracts = 0x7f0900e2;
		public static final int see_profit_detail = 0x7f0900a6;
		public static final int see_pwd = 0x7f09007e;
		public static final int see_this_group = 0x7f0901aa;
		public static final int set_menu_aboutus = 0x7f0901be;
		public static final int set_menu_checkupdate = 0x7f0901c0;
		public static final int set_menu_clearcache = 0x7f0901c1;
		public static final int set_menu_exit = 0x7f0901c2;
		public static final int set_menu_feedback = 0x7f0901bf;
		public static final int set_menu_logout = 0x7f0901c3;
		public static final int set_menu_pwdmodify = 0x7f0901bc;
		public static final int set_to_top = 0x7f0901cd;
		public static final int setting = 0x7f090093;
		public static final int settings = 0x7f090145;
		public static final int share = 0x7f090018;
		public static final int share_layout = 0x7f0901a5;
		public static final int share_product = 0x7f0901a7;
		public static final int share_shop_btn = 0x7f090090;
		public static final int share_to_qq_friend = 0x7f09006d;
		public static final int share_to_qzone = 0x7f09006e;
		public static final int share_to_sina_weibo = 0x7f09006c;
		public static final int share_to_sms = 0x7f090117;
		public static final int share_to_wechat_friend = 0x7f09006a;
		public static final int share_to_wechat_zone = 0x7f09006b;
		public static final int shenfenzheng = 0x7f0900f4;
		public static final int shop_name = 0x7f0900ab;
		public static final int shopcar_icon = 0x7f09008e;
		public static final int shoppage_add_goods = 0x7f0901cc;
		public static final int shoppage_by_general = 0x7f0901cf;
		public static final int shoppage_by_general_text = 0x7f0901d0;
		public static final int shoppage_by_price = 0x7f0901d5;
		public static final int shoppage_by_price_text = 0x7f0901d6;
		public static final int shoppage_by_sales_num = 0x7f0901d3;
		public static final int shoppage_by_sales_num_text = 0x7f0901d4;
		public static final int shoppage_by_time = 0x7f0901d1;
		public static final int shoppage_by_time_text = 0x7f0901d2;
		public static final int shoppage_list_item_category_radiogroup = 0x7f0901cb;
		public static final int shoppage_list_item_category_viewpager = 0x7f0901ca;
		public static final int shoppage_price_asc = 0x7f0901d7;
		public static final int shoppage_price_desc = 0x7f0901d8;
		public static final int songli = 0x7f090141;
		public static final int start_img = 0x7f09005c;
		public static final int stock_asc = 0x7f09002e;
		public static final int stock_desc = 0x7f09002f;
		public static final int store_bg_list = 0x7f090057;
		public static final int store_name_input = 0x7f090054;
		public static final int suggest_name = 0x7f09005e;
		public static final int suggest_reason = 0x7f09005f;
		public static final int tab_all = 0x7f0900bf;
		public static final int tab_close = 0x7f0900c3;
		public static final int tab_not_paid = 0x7f0900c0;
		public static final int tab_paid = 0x7f0900c1;
		public static final int tab_return = 0x7f0900c2;
		public static final int text = 0x7f090092;
		public static final int text1 = 0x7f09003d;
		public static final int text2 = 0x7f09007a;
		public static final int textView1 = 0x7f0901f9;
		public static final int tipTextView = 0x7f090116;
		public static final int tips1 = 0x7f0900a9;
		public static final int tips2 = 0x7f0900aa;
		public static final int title = 0x7f09001a;
		public static final int title_layout = 0x7f090019;
		public static final int top_divider = 0x7f0901c9;
		public static final int top_layout = 0x7f090135;
		public static final int total_amount = 0x7f090068;
		public static final int total_profit = 0x7f0900a3;
		public static final int tvProfit = 0x7f0900e5;
		public static final int tv_add_time = 0x7f090176;
		public static final int tv_address = 0x7f09004d;
		public static final int tv_buyerRemark = 0x7f0900c7;
		public static final int tv_company_apply = 0x7f090086;
		public static final int tv_consignee = 0x7f0900c5;
		public static final int tv_deliver_state = 0x7f09016c;
		public static final int tv_deliver_time = 0x7f09016b;
		public static final int tv_deliveryAddress = 0x7f0900c6;
		public static final int tv_delivery_address = 0x7f090175;
		public static final int tv_dialog_common_content = 0x7f090105;
		public static final int tv_dialog_common_title = 0x7f090103;
		public static final int tv_effectiveTime = 0x7f090171;
		public static final int tv_forget_pw = 0x7f090087;
		public static final int tv_fragment_password = 0x7f090200;
		public static final int tv_goods_info_web = 0x7f0901f6;
		public static final int tv_goods_name = 0x7f0901a0;
		public static final int tv_goodsname = 0x7f090169;
		public static final int tv_market_price = 0x7f0901a4;
		public static final int tv_name = 0x7f09004b;
		public static final int tv_order = 0x7f090179;
		public static final int tv_orderCode = 0x7f0900cc;
		public static final int tv_orderDescription = 0x7f0900d1;
		public static final int tv_order_info = 0x7f0900d5;
		public static final int tv_order_integral = 0x7f0900ce;
		public static final int tv_order_price = 0x7f0900d6;
		public static final int tv_order_profit = 0x7f0900cd;
		public static final int tv_order_rebate = 0x7f0900d7;
		public static final int tv_order_share = 0x7f0900d8;
		public static final int tv_orderedTime = 0x7f0900cf;
		public static final int tv_ordernumber = 0x7f09016a;
		public static final int tv_ordersOffers = 0x7f0900cb;
		public static final int tv_paymentTime = 0x7f0900d0;
		public static final int tv_personal_apply = 0x7f090085;
		public static final int tv_phoneNumber = 0x7f09004c;
		public static final int tv_phone_number = 0x7f090174;
		public static final int tv_price = 0x7f0901a3;
		public static final int tv_productName = 0x7f0901e3;
		public static final int tv_productPrice = 0x7f0901e4;
		public static final int tv_productQuantity = 0x7f0901e5;
		public static final int tv_reg_info_web = 0x7f0901f5;
		public static final int tv_sale_info_tag = 0x7f0900eb;
		public static final int tv_sale_money = 0x7f09017b;
		public static final int tv_sales = 0x7f090051;
		public static final int tv_sales_num = 0x7f09017a;
		public static final int tv_shippingRates = 0x7f0900ca;
		public static final int tv_shop_name = 0x7f090118;
		public static final int tv_sms_phone = 0x7f0901fa;
		public static final int tv_sms_time_warning = 0x7f0901f1;
		public static final int tv_sms_time_warning1 = 0x7f0901f2;
		public static final int tv_text = 0x7f09016e;
		public static final int tv_time = 0x7f09019a;
		public static final int tv_title = 0x7f090170;
		public static final int tv_top_title = 0x7f090072;
		public static final int tv_totalPrice = 0x7f0900c9;
		public static final int tv_type_title = 0x7f0900c4;
		public static final int tv_version = 0x7f090088;
		public static final int txt_layout = 0x7f090146;
		public static final int txt_layout2 = 0x7f09013c;
		public static final int txt_layout3 = 0x7f09013d;
		public static final int txt_layout4 = 0x7f09013e;
		public static final int txt_layout5 = 0x7f090140;
		public static final int txt_layout6 = 0x7f090142;
		public static final int txt_layout7 = 0x7f090144;
		public static final int txt_layout8 = 0x7f090149;
		public static final int up_scroll_click = 0x7f0901d9;
		public static final int up_scroll_cover = 0x7f0901da;
		public static final int user_help = 0x7f09012e;
		public static final int user_profile = 0x7f090134;
		public static final int vPages = 0x7f090094;
		public static final int version_text = 0x7f090015;
		public static final int view_modify_email = 0x7f0900a1;
		public static final int view_modify_phone = 0x7f0900a0;
		public static final int view_top = 0x7f090202;
		public static final int view_top_bar = 0x7f090070;
		public static final int webview = 0x7f090002;
		public static final int wechat = 0x7f090016;
		public static final int wechat_number_input = 0x7f090056;
		public static final int withdraw = 0x7f0900a8;
		public static final int withdraw_amount = 0x7f0900df;
		public static final int withdraw_layout = 0x7f09013a;
		public static final int withdraw_text = 0x7f09013b;
		public static final int withdraw_way = 0x7f0900e0;
		public static final int LineLayParsItem = 0x7f09020a;
		public static final int account_bank_view = 0x7f09020b;
		public static final int account_clear_text_icon = 0x7f09020c;
		public static final int accout_login_pwd_text = 0x7f09020d;
		public static final int acount_login_arrow_view = 0x7f09020e;
		public static final int action_settings = 0x7f09020f;
		public static final int ad_photo = 0x7f090210;
		public static final int back_view = 0x7f090211;
		public static final int bt_login = 0x7f090212;
		public static final int btn_add_now = 0x7f090213;
		public static final int btn_search_search = 0x7f090214;
		public static final int buton_layout_left = 0x7f090215;
		public static final int buton_layout_right = 0x7f090216;
		public static final int button1 = 0x7f090217;
		public static final int buy_now_layout = 0x7f090218;
		public static final int delete_btn = 0x7f090219;
		public static final int des = 0x7f09021a;
		public static final int ed_password_login = 0x7f09021b;
		public static final int ed_username_login = 0x7f09021c;
		public static final int edit_goods_save = 0x7f09021d;
		public static final int edit_group = 0x7f09021e;
		public static final int edit_shop_other_contacts = 0x7f09021f;
		public static final int edit_shop_save = 0x7f090220;
		public static final int edit_shop_show_phone_num = 0x7f090221;
		public static final int edit_shop_store_ic = 0x7f090222;
		public static final int edit_shop_store_name = 0x7f090223;
		public static final int edit_shop_weixin = 0x7f090224;
		public static final int edit_view = 0x7f090225;
		public static final int et_bank_branch = 0x7f090226;
		public static final int et_bank_num = 0x7f090227;
		public static final int et_bank_num_retype = 0x7f090228;
		public static final int et_goods_description = 0x7f090229;
		public static final int et_group_name = 0x7f09022a;
		public static final int et_password_login = 0x7f09022b;
		public static final int et_person_name = 0x7f09022c;
		public static final int et_search_text = 0x7f09022d;
		public static final int et_shop_search = 0x7f09022e;
		public static final int et_username_login = 0x7f09022f;
		public static final int forget_pwd_text = 0x7f090230;
		public static final int group_desc = 0x7f090231;
		public static final int image_banner_view = 0x7f090233;
		public static final int img_drop_menu_left = 0x7f090234;
		public static final int img_drop_menu_right = 0x7f090235;
		public static final int img_goodscatg_menu = 0x7f090236;
		public static final int img_nostock = 0x7f090237;
		public static final int img_recommend_add = 0x7f090238;
		public static final int img_recommend_share = 0x7f090239;
		public static final int img_tag = 0x7f09023a;
		public static final int introduce = 0x7f09023b;
		public static final int item_shop_good_list_left = 0x7f09023c;
		public static final int item_shop_good_list_right = 0x7f09023d;
		public static final int item_store_theme_img = 0x7f09023e;
		public static final int item_store_theme_text = 0x7f09023f;
		public static final int iv_add = 0x7f090240;
		public static final int iv_group_delete = 0x7f090241;
		public static final int iv_group_main = 0x7f090242;
		public static final int iv_group_main_null = 0x7f090243;
		public static final int iv_group_share = 0x7f090244;
		public static final int iv_group_sub1 = 0x7f090245;
		public static final int iv_group_sub1_null = 0x7f090246;
		public static final int iv_group_sub2 = 0x7f090247;
		public static final int iv_group_sub2_null = 0x7f090248;
		public static final int iv_group_sub3 = 0x7f090249;
		public static final int iv_group_sub3_null = 0x7f09024a;
		public static final int iv_group_sub4 = 0x7f09024b;
		public static final int iv_group_sub4_null = 0x7f09024c;
		public static final int iv_recommed_search_clear = 0x7f09024e;
		public static final int iv_recommed_search_go = 0x7f09024f;
		public static final int iv_search_btn = 0x7f090250;
		public static final int iv_search_clear = 0x7f090251;
		public static final int iv_shop_preview = 0x7f090252;
		public static final int iv_shop_search_clear = 0x7f090253;
		public static final int iv_shop_search_go = 0x7f090254;
		public static final int iv_shop_share = 0x7f090255;
		public static final int iv_shop_tagimg = 0x7f090256;
		public static final int iv_shopcar_main = 0x7f090257;
		public static final int iv_win_save = 0x7f090258;
		public static final int lay_menu = 0x7f090259;
		public static final int lay_menu_bg = 0x7f09025a;
		public static final int layout_search = 0x7f09025b;
		public static final int layout_search_clear = 0x7f09025c;
		public static final int layout_tabs_mine = 0x7f09025d;
		public static final int layout_tabs_myshop = 0x7f09025e;
		public static final int layout_tabs_recomend = 0x7f09025f;
		public static final int layout_title_main = 0x7f090260;
		public static final int line2 = 0x7f090261;
		public static final int list_menu_parents = 0x7f090262;
		public static final int list_menu_son = 0x7f090263;
		public static final int ll_bg_profit = 0x7f090265;
		public static final int ll_brand = 0x7f090266;
		public static final int ll_group_item = 0x7f090268;
		public static final int ll_group_product = 0x7f090269;
		public static final int ll_group_product_null = 0x7f09026a;
		public static final int ll_group_store_product = 0x7f09026b;
		public static final int ll_info_profit = 0x7f09026e;
		public static final int ll_menu = 0x7f09026f;
		public static final int ll_munu_img = 0x7f090270;
		public static final int ll_my_sales_bank = 0x7f090271;
		public static final int ll_my_sales_customer = 0x7f090272;
		public static final int ll_my_sales_sales = 0x7f090273;
		public static final int ll_myshop_des = 0x7f090274;
		public static final int ll_null_add = 0x7f090276;
		public static final int ll_profit1 = 0x7f090277;
		public static final int ll_profit2 = 0x7f090278;
		public static final int ll_profit3 = 0x7f090279;
		public static final int ll_profit_info = 0x7f09027a;
		public static final int ll_pullview = 0x7f09027b;
		public static final int ll_recommed_search = 0x7f09027c;
		public static final int ll_search = 0x7f09027f;
		public static final int ll_share_qq = 0x7f090280;
		public static final int ll_share_qqkj = 0x7f090281;
		public static final int ll_share_renren = 0x7f090282;
		public static final int ll_share_sms = 0x7f090283;
		public static final int ll_share_tx = 0x7f090284;
		public static final int ll_share_wx_f = 0x7f090285;
		public static final int ll_share_wx_q = 0x7f090286;
		public static final int ll_share_xl = 0x7f090287;
		public static final int ll_shop_good_btn = 0x7f090288;
		public static final int ll_shop_good_delete = 0x7f090289;
		public static final int ll_shop_good_share = 0x7f09028a;
		public static final int ll_shop_menu = 0x7f09028b;
		public static final int ll_store_theme = 0x7f09028c;
		public static final int ll_total_profit = 0x7f09028d;
		public static final int ll_type = 0x7f09028e;
		public static final int llrank = 0x7f09028f;
		public static final int login_textview = 0x7f090290;
		public static final int menu1 = 0x7f090291;
		public static final int menu2 = 0x7f090292;
		public static final int myshop_all = 0x7f090294;
		public static final int myshop_preference = 0x7f090295;
		public static final int password_clear_text_icon = 0x7f090296;
		public static final int password_see = 0x7f090297;
		public static final int profit_des = 0x7f090298;
		public static final int profit_money = 0x7f090299;
		public static final int profit_order = 0x7f09029a;
		public static final int profit_time = 0x7f09029b;
		public static final int pull_ref_group_product_list = 0x7f09029c;
		public static final int purchase_text = 0x7f09029d;
		public static final int quick_account_clear_text_icon = 0x7f09029e;
		public static final int quick_ed_security_code_login = 0x7f09029f;
		public static final int quick_ed_username_login = 0x7f0902a0;
		public static final int quick_get_security_code_text = 0x7f0902a1;
		public static final int quick_login_arrow_view = 0x7f0902a2;
		public static final int quick_login_pwd_text = 0x7f0902a3;
		public static final int quick_login_textview = 0x7f0902a4;
		public static final int quick_password_clear_text_icon = 0x7f0902a5;
		public static final int register_text = 0x7f0902a6;
		public static final int rg_top_right = 0x7f0902a7;
		public static final int share_btn = 0x7f0902a8;
		public static final int share_gridview = 0x7f0902a9;
		public static final int share_via_qq = 0x7f0902aa;
		public static final int share_via_qzone = 0x7f0902ab;
		public static final int share_via_sina = 0x7f0902ac;
		public static final int share_via_wechat = 0x7f0902ad;
		public static final int share_via_wechat_zone = 0x7f0902ae;
		public static final int share_view = 0x7f0902af;
		public static final int spinner_account_open_bank = 0x7f0902b0;
		public static final int spinner_view = 0x7f0902b1;
		public static final int text_product_add = 0x7f0902b2;
		public static final int text_product_none = 0x7f0902b3;
		public static final int title_layout_left = 0x7f0902b4;
		public static final int title_layout_right = 0x7f0902b5;
		public static final int title_text = 0x7f0902b6;
		public static final int trip = 0x7f0902b7;
		public static final int tv_add_bank = 0x7f0902b8;
		public static final int tv_add_info = 0x7f0902b9;
		public static final int tv_addedTime = 0x7f0902ba;
		public static final int tv_bank = 0x7f0902bc;
		public static final int tv_bank_number = 0x7f0902bd;
		public static final int tv_bottom_confirm = 0x7f0902be;
		public static final int tv_bottom_num = 0x7f0902bf;
		public static final int tv_commodity_order_manage_num_mine = 0x7f0902c0;
		public static final int tv_forgetpw = 0x7f0902c2;
		public static final int tv_goods_des = 0x7f0902c3;
		public static final int tv_group_title = 0x7f0902c4;
		public static final int tv_my_profit_detail = 0x7f0902c6;
		public static final int tv_my_sales_profit = 0x7f0902c7;
		public static final int tv_my_sales_rank = 0x7f0902c8;
		public static final int tv_myshop_addtime = 0x7f0902ca;
		public static final int tv_myshop_all = 0x7f0902cb;
		public static final int tv_myshop_price = 0x7f0902cc;
		public static final int tv_myshop_rebates = 0x7f0902cd;
		public static final int tv_myshop_sales = 0x7f0902ce;
		public static final int tv_myshop_stock = 0x7f0902cf;
		public static final int tv_myshop_type = 0x7f0902d0;
		public static final int tv_ok_btn = 0x7f0902d1;
		public static final int tv_parents_munu = 0x7f0902d2;
		public static final int tv_preference_addtime = 0x7f0902d3;
		public static final int tv_preference_def = 0x7f0902d4;
		public static final int tv_preference_price = 0x7f0902d5;
		public static final int tv_preference_sales = 0x7f0902d6;
		public static final int tv_preference_type = 0x7f0902d7;
		public static final int tv_product_name = 0x7f0902d8;
		public static final int tv_profit = 0x7f0902d9;
		public static final int tv_profitime = 0x7f0902da;
		public static final int tv_rebates = 0x7f0902db;
		public static final int tv_sales_order_manage_handled_num_mine = 0x7f0902dc;
		public static final int tv_sales_order_manage_not_handle_num_mine = 0x7f0902dd;
		public static final int tv_save_info = 0x7f0902de;
		public static final int tv_search = 0x7f0902df;
		public static final int tv_select_all = 0x7f0902e0;
		public static final int tv_share_window_title = 0x7f0902e1;
		public static final int tv_shop_car_mine = 0x7f0902e2;
		public static final int tv_shop_watch = 0x7f0902e3;
		public static final int tv_shopcar_amount_main = 0x7f0902e4;
		public static final int tv_skip = 0x7f0902e5;
		public static final int tv_son_munu = 0x7f0902e6;
		public static final int tv_stock = 0x7f0902e7;
		public static final int tv_type = 0x7f0902e9;
		public static final int viewGroup = 0x7f0902eb;
		public static final int vp_container_main = 0x7f0902ec;
		public static final int web_view = 0x7f0902ed;
		public static final int address_name_input = 0x7f0902ee;
		public static final int address_phone_input = 0x7f0902ef;
		public static final int address_detail_input = 0x7f0902f0;
		public static final int address_add = 0x7f0902f1;
		public static final int ll_mes = 0x7f0902f2;
	}

	public static final class array {
		public static final int banks = 0x7f0a0000;
	}

	public static final class menu {
		public static final int login = 0x7f0b0000;
	}

	public static final class styleable {
		public static final int[] RoundedImageView = {
		                /** <p>This symbol is the offset where the {@link android.R.attr#scaleType}
		                attribute's value can be found. */
		0x0101011d, R.attr.riv_corner_radius, R.attr.riv_border_width,
				R.attr.riv_border_color, R.attr.riv_mutate_background,
				R.attr.riv_oval, R.attr.riv_tile_mode,
				R.attr.riv_tile_mode_x, R.attr.riv_tile_mode_y };

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link android.R.attr#scaleType} attribute's value can be found in
		 * the {@link #RoundedImageView} array.
		 *
		 * @attr name android:scaleType
		 */
		public static final int RoundedImageView_android_scaleType = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.sylaza.weipinhui.R.attr#riv_border_color}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 *
		 * @attr name com.sylaza.weipinhui:riv_border_color
		 */
		public static final int RoundedImageView_riv_border_color = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.sylaza.weipinhui.R.attr#riv_border_width}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 *
		 * @attr name com.sylaza.weipinhui:riv_border_width
		 */
		public static final int RoundedImageView_riv_border_width = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.sylaza.weipinhui.R.attr#riv_corner_radius}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 *
		 * @attr name com.sylaza.weipinhui:riv_corner_radius
		 */
		public static final int RoundedImageView_riv_corner_radius = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.sylaza.weipinhui.R.attr#riv_mutate_background}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 *
		 * @attr name com.sylaza.weipinhui:riv_mutate_background
		 */
		public static final int RoundedImageView_riv_mutate_background = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.sylaza.weipinhui.R.attr#riv_oval}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 *
		 * @attr name com.sylaza.weipinhui:riv_oval
		 */
		public static final int RoundedImageView_riv_oval = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.sylaza.weipinhui.R.attr#riv_tile_mode}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 *
		 * @attr name com.sylaza.weipinhui:riv_tile_mode
		 */
		public static final int RoundedImageView_riv_tile_mode = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.sylaza.weipinhui.R.attr#riv_tile_mode_x}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 *
		 * @attr name com.sylaza.weipinhui:riv_tile_mode_x
		 */
		public static final int RoundedImageView_riv_tile_mode_x = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.sylaza.weipinhui.R.attr#riv_tile_mode_y}
		 * attribute's value can be found in the {@link #RoundedImageView} array.
		 *
		 * @attr name com.sylaza.weipinhui:riv_tile_mode_y
		 */
		public static final int RoundedImageView_riv_tile_mode_y = 8;

		public static final int[] PullToRefresh = {
			R.attr.ptrRefreshableViewBackground,
			R.attr.ptrHeaderBackground, R.attr.ptrHeaderTextColor,
			R.attr.ptrHeaderSubTextColor, R.attr.ptrMode,
			R.attr.ptrShowIndicator, R.attr.ptrDrawable,
			R.attr.ptrDrawableStart, R.attr.ptrDrawableEnd,
			R.attr.ptrOverScroll, R.attr.ptrHeaderTextAppearance,
			R.attr.ptrSubHeaderTextAppearance, R.attr.ptrAnimationStyle,
			R.attr.ptrScrollingWhileRefreshingEnabled,
			R.attr.ptrListViewExtrasEnabled,
			R.attr.ptrRotateDrawableWhilePulling,
			R.attr.ptrAdapterViewBackground, R.attr.ptrDrawableTop,
			R.attr.ptrDrawableBottom
		};

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrAdapterViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrAdapterViewBackground
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrAnimationStyle}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrAnimationStyle
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrDrawable}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrDrawable
		 */
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrDrawableBottom}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrDrawableBottom
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrDrawableEnd}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrDrawableEnd
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrDrawableStart}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrDrawableStart
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrDrawableTop}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrDrawableTop
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrHeaderBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrHeaderBackground
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrHeaderSubTextColor}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrHeaderSubTextColor
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrHeaderTextAppearance}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrHeaderTextColor}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrHeaderTextColor
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrListViewExtrasEnabled}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrListViewExtrasEnabled
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrMode}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrMode
		 */
		public static final int PullToRefresh_ptrMode = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrOverScroll}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrOverScroll
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrRefreshableViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrRefreshableViewBackground
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrRotateDrawableWhilePulling}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrRotateDrawableWhilePulling
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrScrollingWhileRefreshingEnabled}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrScrollingWhileRefreshingEnabled
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrShowIndicator}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrShowIndicator
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.sylaza.weipinhui.R.attr#ptrSubHeaderTextAppearance}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 *
		 * @attr name com.sylaza.weipinhui:ptrSubHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
	}

}
