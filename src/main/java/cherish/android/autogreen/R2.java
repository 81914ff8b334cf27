package cherish.android.autogreen;

import android.support.annotation.IdRes;

/**
 * Holds view IDs as compile-time constants. Each field is static final and set from an int
 * literal, so the Java compiler copies the value into every class that reads it. A changed value
 * here has no effect on callers that are already compiled until they are rebuilt too. Being
 * constant expressions also lets these fields serve as annotation arguments and as case labels in
 * a switch, which non-final fields could not do.
 */
public final class R2 {
    /**
     * Callers reach these constants as R2.id.name. The values run without gaps from 0x7f080076
     * (api_shortrent_store_list) to 0x7f0801ce (iv_sign). That span is 0x158 = 344 steps, which
     * matches the 345 fields here with one step per field, so every value in the class is
     * distinct. Distinctness matters wherever these are used as switch labels, because two equal
     * case constants in one switch fail to compile.
     */
    public static final class id {
        @IdRes
        public static final int api_shortrent_store_list = 0x7f080076;
        @IdRes
        public static final int api_shuttle_bus_preorder = 0x7f080077;
        @IdRes
        public static final int api_shuttle_bus_prepay = 0x7f080078;
        @IdRes
        public static final int api_timeshare_order = 0x7f080079;
        @IdRes
        public static final int api_timeshare_order_detail = 0x7f08007a;
        @IdRes
        public static final int api_transport_order = 0x7f08007b;
        @IdRes
        public static final int api_transport_order_detail = 0x7f08007c;
        @IdRes
        public static final int api_update_driving_licence = 0x7f08007d;
        @IdRes
        public static final int api_update_id_card = 0x7f08007e;
        @IdRes
        public static final int api_update_vehicle_licence = 0x7f08007f;
        @IdRes
        public static final int api_upload_bluetooth_records = 0x7f080080;
        @IdRes
        public static final int api_upload_img = 0x7f080081;
        @IdRes
        public static final int api_upload_server = 0x7f080082;
        @IdRes
        public static final int api_user_checkin = 0x7f080083;
        @IdRes
        public static final int api_user_getvcode = 0x7f080084;
        @IdRes
        public static final int api_user_info = 0x7f080085;
        @IdRes
        public static final int api_user_invite = 0x7f080086;
        @IdRes
        public static final int api_user_invite_list = 0x7f080087;
        @IdRes
        public static final int api_user_login = 0x7f080088;
        @IdRes
        public static final int api_user_logout = 0x7f080089;
        @IdRes
        public static final int api_user_package = 0x7f08008a;
        @IdRes
        public static final int api_user_pay = 0x7f08008b;
        @IdRes
        public static final int api_user_register = 0x7f08008c;
        @IdRes
        public static final int api_user_resetpswd = 0x7f08008d;
        @IdRes
        public static final int api_user_resetvcode = 0x7f08008e;
        @IdRes
        public static final int api_user_token = 0x7f08008f;
        @IdRes
        public static final int api_user_updateavatar = 0x7f080090;
        @IdRes
        public static final int api_user_uptpswd = 0x7f080091;
        @IdRes
        public static final int api_version = 0x7f080092;
        @IdRes
        public static final int api_walkNav = 0x7f080093;
        @IdRes
        public static final int auto = 0x7f080094;
        @IdRes
        public static final int auto_focus = 0x7f080095;
        @IdRes
        public static final int auto_search = 0x7f080096;
        @IdRes
        public static final int bac_divider = 0x7f080097;
        @IdRes
        public static final int basic = 0x7f080098;
        @IdRes
        public static final int beginning = 0x7f080099;
        @IdRes
        public static final int book_order_car_number_content = 0x7f08009a;
        @IdRes
        public static final int book_order_car_number_linearLayout = 0x7f08009b;
        @IdRes
        public static final int book_order_car_number_title = 0x7f08009c;
        @IdRes
        public static final int book_order_car_type_content = 0x7f08009d;
        @IdRes
        public static final int book_order_car_type_linearLayout = 0x7f08009e;
        @IdRes
        public static final int book_order_car_type_title = 0x7f08009f;
        @IdRes
        public static final int book_order_make_sure_title = 0x7f0800a0;
        @IdRes
        public static final int book_order_price_explain_linearLayout = 0x7f0800a1;
        @IdRes
        public static final int book_order_price_explain_title = 0x7f0800a2;
        @IdRes
        public static final int book_order_real_time_condition_content = 0x7f0800a3;
        @IdRes
        public static final int book_order_real_time_condition_linearLayout = 0x7f0800a4;
        @IdRes
        public static final int book_order_real_time_condition_title = 0x7f0800a5;
        @IdRes
        public static final int book_order_rules_explain_linearLayout = 0x7f0800a6;
        @IdRes
        public static final int book_order_rules_explain_title = 0x7f0800a7;
        @IdRes
        public static final int book_order_shop_message_content = 0x7f0800a8;
        @IdRes
        public static final int book_order_shop_message_linearLayout = 0x7f0800a9;
        @IdRes
        public static final int book_order_shop_message_title = 0x7f0800aa;
        @IdRes
        public static final int bottom = 0x7f0800ab;
        @IdRes
        public static final int btn1 = 0x7f0800ac;
        @IdRes
        public static final int btn2 = 0x7f0800ad;
        @IdRes
        public static final int btnCancel = 0x7f0800ae;
        @IdRes
        public static final int btnSubmit = 0x7f0800af;
        @IdRes
        public static final int btn_btnverificater = 0x7f0800b0;
        @IdRes
        public static final int btn_close = 0x7f0800b1;
        @IdRes
        public static final int btn_distance1 = 0x7f0800b2;
        @IdRes
        public static final int btn_distance2 = 0x7f0800b3;
        @IdRes
        public static final int btn_distance3 = 0x7f0800b4;
        @IdRes
        public static final int btn_distance4 = 0x7f0800b5;
        @IdRes
        public static final int btn_donerename = 0x7f0800b6;
        @IdRes
        public static final int btn_dropoff = 0x7f0800b7;
        @IdRes
        public static final int btn_full_fill_info = 0x7f0800b8;
        @IdRes
        public static final int btn_inteface_1 = 0x7f0800b9;
        @IdRes
        public static final int btn_inteface_2 = 0x7f0800ba;
        @IdRes
        public static final int btn_jump_2_mian = 0x7f0800bb;
        @IdRes
        public static final int btn_login = 0x7f0800bc;
        @IdRes
        public static final int btn_logout = 0x7f0800bd;
        @IdRes
        public static final int btn_modify_address = 0x7f0800be;
        @IdRes
        public static final int btn_modify_emergency_contact = 0x7f0800bf;
        @IdRes
        public static final int btn_modify_id_number = 0x7f0800c0;
        @IdRes
        public static final int btn_modify_mail = 0x7f0800c1;
        @IdRes
        public static final int btn_modify_nickname = 0x7f0800c2;
        @IdRes
        public static final int btn_modify_qq = 0x7f0800c3;
        @IdRes
        public static final int btn_ok = 0x7f0800c4;
        /**
         * btn_price1 to btn_price4 hold consecutive values, 0x7f0800c5 to 0x7f0800c8, and the same
         * holds for cb_1 to cb_4 and btn_distance1 to btn_distance4. Nothing in this class fixes
         * that order if entries are added or removed, so refer to each field by name rather than
         * adding an offset to the first one.
         */
        @IdRes
        public static final int btn_price1 = 0x7f0800c5;
        @IdRes
        public static final int btn_price2 = 0x7f0800c6;
        @IdRes
        public static final int btn_price3 = 0x7f0800c7;
        @IdRes
        public static final int btn_price4 = 0x7f0800c8;
        @IdRes
        public static final int btn_proprity1 = 0x7f0800c9;
        @IdRes
        public static final int btn_proprity2 = 0x7f0800ca;
        @IdRes
        public static final int btn_rapid1 = 0x7f0800cb;
        @IdRes
        public static final int btn_rapid2 = 0x7f0800cc;
        @IdRes
        public static final int btn_redirectregister = 0x7f0800cd;
        @IdRes
        public static final int btn_registe_done = 0x7f0800ce;
        @IdRes
        public static final int btn_renameverificater = 0x7f0800cf;
        @IdRes
        public static final int btn_share = 0x7f0800d0;
        @IdRes
        public static final int btn_submit = 0x7f0800d1;
        @IdRes
        public static final int btn_type1 = 0x7f0800d2;
        @IdRes
        public static final int btn_type2 = 0x7f0800d3;
        @IdRes
        public static final int bus_item = 0x7f0800d4;
        @IdRes
        public static final int bus_route_direction = 0x7f0800d5;
        @IdRes
        public static final int bus_seg_split_line = 0x7f0800d6;
        @IdRes
        public static final int buttonPanel = 0x7f0800d7;
        @IdRes
        public static final int buttonpicker = 0x7f0800d8;
        @IdRes
        public static final int cancel_action = 0x7f0800d9;
        @IdRes
        public static final int card_view = 0x7f0800da;
        @IdRes
        public static final int cb_1 = 0x7f0800db;
        @IdRes
        public static final int cb_2 = 0x7f0800dc;
        @IdRes
        public static final int cb_3 = 0x7f0800dd;
        @IdRes
        public static final int cb_4 = 0x7f0800de;
        @IdRes
        public static final int cb_account1 = 0x7f0800df;
        @IdRes
        public static final int cb_account2 = 0x7f0800e0;
        @IdRes
        public static final int cb_account3 = 0x7f0800e1;
        @IdRes
        public static final int cb_account4 = 0x7f0800e2;
        @IdRes
        public static final int cb_basicinsurance = 0x7f0800e3;
        @IdRes
        public static final int cb_no_basicinsurance = 0x7f0800e4;
        @IdRes
        public static final int center = 0x7f0800e5;
        @IdRes
        public static final int centerCrop = 0x7f0800e6;
        @IdRes
        public static final int centerInside = 0x7f0800e7;
        @IdRes
        public static final int center_horizontal = 0x7f0800e8;
        @IdRes
        public static final int center_vertical = 0x7f0800e9;
        @IdRes
        public static final int chains = 0x7f0800ea;
        @IdRes
        public static final int checkbox = 0x7f0800eb;
        @IdRes
        public static final int choseContent = 0x7f0800ec;
        @IdRes
        public static final int chronometer = 0x7f0800ed;
        @IdRes
        public static final int clip_horizontal = 0x7f0800ee;
        @IdRes
        public static final int clip_vertical = 0x7f0800ef;
        @IdRes
        public static final int cmbkb_contentLayout = 0x7f0800f0;
        @IdRes
        public static final int cmbkb_ivNote = 0x7f0800f1;
        @IdRes
        public static final int cmbkb_safeSign = 0x7f0800f2;
        @IdRes
        public static final int cmbkb_tvComplete = 0x7f0800f3;
        @IdRes
        public static final int cmbkb_tvLabel = 0x7f0800f4;
        @IdRes
        public static final int cmbkb_tvNote = 0x7f0800f5;
        @IdRes
        public static final int cmbkeyboard_view = 0x7f0800f6;
        @IdRes
        public static final int collapseActionView = 0x7f0800f7;
        @IdRes
        public static final int contentPanel = 0x7f0800f8;
        @IdRes
        public static final int content_container = 0x7f0800f9;
        @IdRes
        public static final int ct_choose = 0x7f0800fa;
        @IdRes
        public static final int ct_choose_car_type = 0x7f0800fb;
        @IdRes
        public static final int ct_item_location = 0x7f0800fc;
        @IdRes
        public static final int ct_kilometer = 0x7f0800fd;
        @IdRes
        public static final int ct_only_for_business = 0x7f0800fe;
        @IdRes
        public static final int ct_red_packet = 0x7f0800ff;
        @IdRes
        public static final int ct_serve_fee = 0x7f080100;
        @IdRes
        public static final int ct_share = 0x7f080101;
        @IdRes
        public static final int ct_sheet_bottom = 0x7f080102;
        @IdRes
        public static final int ct_taxi_payment = 0x7f080103;
        @IdRes
        public static final int ct_upload_pic = 0x7f080104;
        @IdRes
        public static final int custom = 0x7f080105;
        @IdRes
        public static final int customPanel = 0x7f080106;
        @IdRes
        public static final int cv_open_bluetooth = 0x7f080107;
        /**
         * datePicker and datepicker differ only in letter case, yet they are separate IDs with
         * different values (0x7f080108 and 0x7f080109). Java names are case-sensitive, so picking
         * the wrong one still compiles and looks up the other ID instead.
         */
        @IdRes
        public static final int datePicker = 0x7f080108;
        @IdRes
        public static final int datepicker = 0x7f080109;
        @IdRes
        public static final int day = 0x7f08010a;
        @IdRes
        public static final int decode = 0x7f08010b;
        @IdRes
        public static final int decode_failed = 0x7f08010c;
        @IdRes
        public static final int decode_succeeded = 0x7f08010d;
        @IdRes
        public static final int decor_content_parent = 0x7f08010e;
        @IdRes
        public static final int default_activity_button = 0x7f08010f;
        @IdRes
        public static final int design_bottom_sheet = 0x7f080110;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f080111;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f080112;
        @IdRes
        public static final int design_menu_item_text = 0x7f080113;
        @IdRes
        public static final int design_navigation_view = 0x7f080114;
        @IdRes
        public static final int dialog_descp = 0x7f080115;
        @IdRes
        public static final int dialog_progress = 0x7f080116;
        @IdRes
        public static final int dialog_progress_text = 0x7f080117;
        @IdRes
        public static final int dialog_size = 0x7f080118;
        @IdRes
        public static final int dialog_title = 0x7f080119;
        @IdRes
        public static final int dialog_version = 0x7f08011a;
        @IdRes
        public static final int disableHome = 0x7f08011b;
        @IdRes
        public static final int divider_ = 0x7f08011c;
        @IdRes
        public static final int divider_only_for_business = 0x7f08011d;
        @IdRes
        public static final int edit_cmbinput = 0x7f08011e;
        @IdRes
        public static final int edit_query = 0x7f08011f;
        @IdRes
        public static final int encode_failed = 0x7f080120;
        @IdRes
        public static final int encode_succeeded = 0x7f080121;
        @IdRes
        public static final int end = 0x7f080122;
        @IdRes
        public static final int end_padder = 0x7f080123;
        @IdRes
        public static final int enterAlways = 0x7f080124;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f080125;
        @IdRes
        public static final int et_address = 0x7f080126;
        @IdRes
        public static final int et_car_id_number = 0x7f080127;
        @IdRes
        public static final int et_card_number = 0x7f080128;
        @IdRes
        public static final int et_carnumber = 0x7f080129;
        @IdRes
        public static final int et_choose_sendstore = 0x7f08012a;
        @IdRes
        public static final int et_comm = 0x7f08012b;
        @IdRes
        public static final int et_conpon = 0x7f08012c;
        @IdRes
        public static final int et_emergency_contact_number = 0x7f08012d;
        @IdRes
        public static final int et_engine_number = 0x7f08012e;
        @IdRes
        public static final int et_floor = 0x7f08012f;
        @IdRes
        public static final int et_id_number = 0x7f080130;
        @IdRes
        public static final int et_idcard = 0x7f080131;
        @IdRes
        public static final int et_invoice_address = 0x7f080132;
        @IdRes
        public static final int et_invoice_amount = 0x7f080133;
        @IdRes
        public static final int et_invoice_contact = 0x7f080134;
        @IdRes
        public static final int et_invoice_duty_paragraph = 0x7f080135;
        @IdRes
        public static final int et_invoice_receiver = 0x7f080136;
        @IdRes
        public static final int et_invoice_title = 0x7f080137;
        @IdRes
        public static final int et_mail = 0x7f080138;
        @IdRes
        public static final int et_model = 0x7f080139;
        @IdRes
        public static final int et_modify_address = 0x7f08013a;
        @IdRes
        public static final int et_modify_emergency_contact = 0x7f08013b;
        @IdRes
        public static final int et_modify_id_number = 0x7f08013c;
        @IdRes
        public static final int et_modify_mail = 0x7f08013d;
        @IdRes
        public static final int et_modify_nickname = 0x7f08013e;
        @IdRes
        public static final int et_modify_qq = 0x7f08013f;
        @IdRes
        public static final int et_name = 0x7f080140;
        @IdRes
        public static final int et_new_password = 0x7f080141;
        @IdRes
        public static final int et_number = 0x7f080142;
        @IdRes
        public static final int et_oreder_message = 0x7f080143;
        @IdRes
        public static final int et_password = 0x7f080144;
        @IdRes
        public static final int et_password_for_sure_again = 0x7f080145;
        @IdRes
        public static final int et_passwordforsure = 0x7f080146;
        @IdRes
        public static final int et_phonenumber = 0x7f080147;
        @IdRes
        public static final int et_position = 0x7f080148;
        @IdRes
        public static final int et_pre_password = 0x7f080149;
        @IdRes
        public static final int et_qq = 0x7f08014a;
        @IdRes
        public static final int et_recharge_num = 0x7f08014b;
        @IdRes
        public static final int et_recommer_phone = 0x7f08014c;
        @IdRes
        public static final int et_register_name = 0x7f08014d;
        @IdRes
        public static final int et_registerphone = 0x7f08014e;
        @IdRes
        public static final int et_registerverificationcode = 0x7f08014f;
        @IdRes
        public static final int et_renamepassword = 0x7f080150;
        @IdRes
        public static final int et_renamepasswordagain = 0x7f080151;
        @IdRes
        public static final int et_renamephone = 0x7f080152;
        @IdRes
        public static final int et_renameverificationcode = 0x7f080153;
        @IdRes
        public static final int et_returncar_address = 0x7f080154;
        @IdRes
        public static final int et_sure_password = 0x7f080155;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f080156;
        @IdRes
        public static final int expand_activities_button = 0x7f080157;
        @IdRes
        public static final int expand_content = 0x7f080158;
        @IdRes
        public static final int expanded_menu = 0x7f080159;
        @IdRes
        public static final int fancyCoverFlow = 0x7f08015a;
        @IdRes
        public static final int fill = 0x7f08015b;
        @IdRes
        public static final int fill_horizontal = 0x7f08015c;
        @IdRes
        public static final int fill_vertical = 0x7f08015d;
        @IdRes
        public static final int fitCenter = 0x7f08015e;
        @IdRes
        public static final int fitEnd = 0x7f08015f;
        @IdRes
        public static final int fitStart = 0x7f080160;
        @IdRes
        public static final int fitXY = 0x7f080161;
        @IdRes
        public static final int fixed = 0x7f080162;
        @IdRes
        public static final int fl_order_state = 0x7f080163;
        @IdRes
        public static final int fl_pile_charge_state = 0x7f080164;
        @IdRes
        public static final int flag_only_for_business = 0x7f080165;
        @IdRes
        public static final int focusCrop = 0x7f080166;
        @IdRes
        public static final int fullWebView = 0x7f080167;
        @IdRes
        public static final int gridview = 0x7f080168;
        @IdRes
        public static final int gv_package = 0x7f080169;
        @IdRes
        public static final int home = 0x7f08016a;
        @IdRes
        public static final int homeAsUp = 0x7f08016b;
        @IdRes
        public static final int hour = 0x7f08016c;
        @IdRes
        public static final int hoz_menu = 0x7f08016d;
        @IdRes
        public static final int hoz_menu_dots = 0x7f08016e;
        @IdRes
        public static final int hoz_menu_send_car = 0x7f08016f;
        @IdRes
        public static final int hoz_menu_send_you = 0x7f080170;
        @IdRes
        public static final int ic_red_pack = 0x7f080171;
        @IdRes
        public static final int icon = 0x7f080172;
        @IdRes
        public static final int ifRoom = 0x7f080173;
        @IdRes
        public static final int image = 0x7f080174;
        @IdRes
        public static final int imgRichpushBtnBack = 0x7f080175;
        @IdRes
        public static final int imgView = 0x7f080176;
        @IdRes
        public static final int img_invite_friends_bg = 0x7f080177;
        @IdRes
        public static final int img_user_bg = 0x7f080178;
        @IdRes
        public static final int include1 = 0x7f080179;
        @IdRes
        public static final int info = 0x7f08017a;
        @IdRes
        public static final int item_btn = 0x7f08017b;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f08017c;
        @IdRes
        public static final int iv = 0x7f08017d;
        @IdRes
        public static final int iv_1 = 0x7f08017e;
        @IdRes
        public static final int iv_aboutus_logo = 0x7f08017f;
        @IdRes
        public static final int iv_activity_header_back = 0x7f080180;
        @IdRes
        public static final int iv_add = 0x7f080181;
        @IdRes
        public static final int iv_add_intergral = 0x7f080182;
        @IdRes
        public static final int iv_area = 0x7f080183;
        @IdRes
        public static final int iv_back = 0x7f080184;
        @IdRes
        public static final int iv_battery = 0x7f080185;
        @IdRes
        public static final int iv_battery_state = 0x7f080186;
        @IdRes
        public static final int iv_bg = 0x7f080187;
        @IdRes
        public static final int iv_bottomline = 0x7f080188;
        @IdRes
        public static final int iv_brand = 0x7f080189;
        @IdRes
        public static final int iv_car = 0x7f08018a;
        @IdRes
        public static final int iv_car_bg = 0x7f08018b;
        @IdRes
        public static final int iv_car_center = 0x7f08018c;
        @IdRes
        public static final int iv_car_icon = 0x7f08018d;
        @IdRes
        public static final int iv_car_url = 0x7f08018e;
        @IdRes
        public static final int iv_carcost_url = 0x7f08018f;
        @IdRes
        public static final int iv_card = 0x7f080190;
        @IdRes
        public static final int iv_carleft = 0x7f080191;
        @IdRes
        public static final int iv_carmiddle = 0x7f080192;
        @IdRes
        public static final int iv_carpos_icon = 0x7f080193;
        @IdRes
        public static final int iv_carpos_url = 0x7f080194;
        @IdRes
        public static final int iv_carright = 0x7f080195;
        @IdRes
        public static final int iv_charge_upload_certificates = 0x7f080196;
        @IdRes
        public static final int iv_checkin_bac = 0x7f080197;
        @IdRes
        public static final int iv_close = 0x7f080198;
        @IdRes
        public static final int iv_comm_next_photo = 0x7f080199;
        @IdRes
        public static final int iv_comm_photo = 0x7f08019a;
        @IdRes
        public static final int iv_comment_question = 0x7f08019b;
        @IdRes
        public static final int iv_contact = 0x7f08019c;
        @IdRes
        public static final int iv_cover = 0x7f08019d;
        @IdRes
        public static final int iv_default1 = 0x7f08019e;
        @IdRes
        public static final int iv_default2 = 0x7f08019f;
        @IdRes
        public static final int iv_default_pic = 0x7f0801a0;
        @IdRes
        public static final int iv_dir_icon = 0x7f0801a1;
        @IdRes
        public static final int iv_dir_icon_down = 0x7f0801a2;
        @IdRes
        public static final int iv_dir_icon_up = 0x7f0801a3;
        @IdRes
        public static final int iv_driving_licence = 0x7f0801a4;
        @IdRes
        public static final int iv_enterpriseAccountBalanceHr = 0x7f0801a5;
        @IdRes
        public static final int iv_fancy_flow_red_packet = 0x7f0801a6;
        @IdRes
        public static final int iv_gredit_automatic_deduction = 0x7f0801a7;
        @IdRes
        public static final int iv_headportrait = 0x7f0801a8;
        @IdRes
        public static final int iv_huge_divider = 0x7f0801a9;
        @IdRes
        public static final int iv_huge_divider1 = 0x7f0801aa;
        @IdRes
        public static final int iv_id_card_show = 0x7f0801ab;
        @IdRes
        public static final int iv_id_licence = 0x7f0801ac;
        @IdRes
        public static final int iv_img = 0x7f0801ad;
        @IdRes
        public static final int iv_img2 = 0x7f0801ae;
        @IdRes
        public static final int iv_item_cancel = 0x7f0801af;
        @IdRes
        public static final int iv_lease_upload_certificates = 0x7f0801b0;
        @IdRes
        public static final int iv_loading = 0x7f0801b1;
        @IdRes
        public static final int iv_loginbac = 0x7f0801b2;
        @IdRes
        public static final int iv_logo = 0x7f0801b3;
        @IdRes
        public static final int iv_main_tab = 0x7f0801b4;
        @IdRes
        public static final int iv_middle = 0x7f0801b5;
        @IdRes
        public static final int iv_middle_packet = 0x7f0801b6;
        @IdRes
        public static final int iv_msg_center = 0x7f0801b7;
        @IdRes
        public static final int iv_navigation = 0x7f0801b8;
        @IdRes
        public static final int iv_order_state = 0x7f0801b9;
        @IdRes
        public static final int iv_parking_descp = 0x7f0801ba;
        @IdRes
        public static final int iv_phone = 0x7f0801bb;
        @IdRes
        public static final int iv_pile = 0x7f0801bc;
        @IdRes
        public static final int iv_pile_icon = 0x7f0801bd;
        @IdRes
        public static final int iv_position = 0x7f0801be;
        @IdRes
        public static final int iv_pricelist = 0x7f0801bf;
        @IdRes
        public static final int iv_process = 0x7f0801c0;
        @IdRes
        public static final int iv_refresh = 0x7f0801c1;
        @IdRes
        public static final int iv_registerallowrules = 0x7f0801c2;
        @IdRes
        public static final int iv_remote_car_location = 0x7f0801c3;
        @IdRes
        public static final int iv_remote_control_environment = 0x7f0801c4;
        @IdRes
        public static final int iv_remote_control_lock = 0x7f0801c5;
        @IdRes
        public static final int iv_remote_control_open = 0x7f0801c6;
        @IdRes
        public static final int iv_remote_control_return = 0x7f0801c7;
        @IdRes
        public static final int iv_remote_control_walk_nav = 0x7f0801c8;
        @IdRes
        public static final int iv_remote_take1 = 0x7f0801c9;
        @IdRes
        public static final int iv_remove = 0x7f0801ca;
        @IdRes
        public static final int iv_return_car_address = 0x7f0801cb;
        @IdRes
        public static final int iv_search = 0x7f0801cc;
        @IdRes
        public static final int iv_show_list = 0x7f0801cd;
        @IdRes
        public static final int iv_sign = 0x7f0801ce;
    }
}
