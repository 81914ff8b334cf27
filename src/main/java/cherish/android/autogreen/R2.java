/*
 * Declares compile-time int constants that name this app's Android resources, grouped by kind into
 * nested classes for ids, drawables, dimensions, colors, booleans, attributes and arrays. Each
 * value is a packed resource ID: the top byte is 0x7f and the next byte picks the kind, so every
 * member of one nested class shares its upper 16 bits (0x7f08 for id, 0x7f07 drawable, 0x7f06
 * dimen, 0x7f05 color, 0x7f04 bool, 0x7f03 attr, 0x7f02 array). Nothing here reads the constants,
 * and there is no state or call order. Each field is static final with a constant initializer, so
 * the compiler copies the number into every user. That lets the fields serve as switch labels and
 * annotation arguments, and it means changing a value requires recompiling every user.
 */
package cherish.android.autogreen;

import android.support.annotation.IdRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Has no fields or methods of its own; the nested classes act as namespaces, so a reference reads
 * R2.<kind>.<name> and the kind in that path must match what the receiving call expects. No two
 * constants in the whole class are equal: kinds differ in the second byte, and within a kind each
 * value is distinct.
 */
public final class R2 {
    /**
     * Holds 597 view-identifier constants. The first 345 are written in hex and run from
     * 0x7f080076 to 0x7f0801ce. The last 252 are written in decimal and run from 2131231537
     * (0x7f080331) to 2131231788 (0x7f08042c). Convert to one base before comparing two of them.
     * If an id matches no view, findViewById returns null rather than throwing, so a wrong
     * constant shows up later as a null view.
     */
    public static final class id {
        /**
         * The value 0x7f080076 is 2131230838 in decimal, which is the form a debugger or log
         * prints. The low 16 bits (0x0076) are the entry index, and the upper 16 bits (0x7f08) are
         * shared by every id in this class.
         */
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
        /**
         * In decimal, 0x7f080093 is 2131230867. It is the last of the api_ run, and auto takes the
         * very next value.
         */
        @IdRes
        public static final int api_walkNav = 0x7f080093;
        /**
         * In the shown entries, values rise with the names in character-code order. All api_ names
         * come before auto because their second letter 'p' sorts before 'u', which is why auto
         * gets 0x7f080094 (2131230868).
         */
        @IdRes
        public static final int auto = 0x7f080094;
        /**
         * When one name is a prefix of another, the shorter name sorts first. That gives auto
         * 0x94, auto_focus 0x95 and auto_search 0x96, one after another.
         */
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
        /**
         * The ids btn1 (0x7f0800ac, 2131230892) and btn2 (0x7f0800ad) are separate from every btn_
         * field. The missing underscore makes these different names with different values.
         */
        @IdRes
        public static final int btn1 = 0x7f0800ac;
        @IdRes
        public static final int btn2 = 0x7f0800ad;
        /**
         * btnCancel (0x7f0800ae) and btnSubmit (0x7f0800af) sort before btn_btnverificater
         * (0x7f0800b0). Uppercase letters have lower character codes than '_', so the camel-case
         * names take the earlier slots.
         */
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
        /**
         * The value 0x7f0800bc is 2131230908 in decimal. It stands apart from btn_logout at
         * 0x7f0800bd; the two differ only in the last letters, so a typo picks the other view.
         */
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
        /**
         * cb_1 to cb_4 hold four consecutive values, 0x7f0800db to 0x7f0800de (2131230939 to
         * 2131230942). They are adjacent only because their names sort next to each other; nothing
         * in this class promises the step of one between them.
         */
        @IdRes
        public static final int cb_1 = 0x7f0800db;
        @IdRes
        public static final int cb_2 = 0x7f0800dc;
        @IdRes
        public static final int cb_3 = 0x7f0800dd;
        @IdRes
        public static final int cb_4 = 0x7f0800de;
        /**
         * cb_account1 to cb_account4 follow directly at 0x7f0800df to 0x7f0800e2. That is because
         * "cb_a" sorts after "cb_4": the letter 'a' has a higher code than any digit.
         */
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
        /**
         * center, centerCrop, centerInside, center_horizontal and center_vertical take 0x7f0800e5
         * to 0x7f0800e9 in that order. The uppercase 'C' and 'I' sort before '_'. center itself is
         * 2131230949 in decimal.
         */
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
        /**
         * The cmbkb_ run (0x7f0800f0 to 0x7f0800f5) sorts ahead of cmbkeyboard_view (0x7f0800f6).
         * After the shared prefix cmbk, the letter 'b' comes before 'e'. The two groups are
         * distinct constants even though their names look alike.
         */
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
         * datePicker (0x7f080108, 2131230984) and datepicker (0x7f080109, 2131230985) are two
         * separate constants, because Java names are case-sensitive. Using the wrong one yields a
         * different id, so a lookup finds another view or none at all. Uppercase 'P' sorts first,
         * which is why datePicker holds the lower value.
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
        /**
         * The trailing underscore is part of the name. divider_ is 0x7f08011c (2131231004) and has
         * no link to the color divider (0x7f050085) or the attribute divider (0x7f030073), which
         * sit in other kind classes with different values.
         */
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
        /**
         * et_password is 0x7f080144 (2131231044). It is followed by et_password_for_sure_again
         * (0x145) and then et_passwordforsure (0x146), because '_' (code 0x5f) sorts before 'f'
         * (0x66). The three are easy to confuse yet each names a different view.
         */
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
        /**
         * home is 0x7f08016a (2131231082) and homeAsUp is 0x7f08016b. A shorter name that prefixes
         * a longer one takes the lower value.
         */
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
        /**
         * This id is 0x7f080172 (2131231090), while the attribute also named icon is 0x7f03009b.
         * The class in the reference path alone decides which one is meant.
         */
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
        /**
         * iv is 0x7f08017d (2131231101) and iv_1 is the next value, 0x7f08017e. Both sort ahead of
         * every longer iv_ name.
         */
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
        /**
         * iv_sign ends the hex-written ids at 0x7f0801ce (2131231182). The next field is written
         * in decimal and is far higher, so the two notations are not one unbroken count.
         */
        @IdRes
        public static final int iv_sign = 0x7f0801ce;
        /**
         * This is the first id written in decimal. 2131231537 minus 0x7f080000 (2131230720) leaves
         * 817, which is 0x331, so the value is 0x7f080331. From here to year, each value is
         * exactly one more than the one before.
         */
        @IdRes
        public static final int tv_comm_date = 2131231537;
        @IdRes
        public static final int tv_comm_name = 2131231538;
        @IdRes
        public static final int tv_comm_next_content = 2131231539;
        @IdRes
        public static final int tv_comm_next_date = 2131231540;
        @IdRes
        public static final int tv_comm_next_name = 2131231541;
        @IdRes
        public static final int tv_comm_reply = 2131231542;
        @IdRes
        public static final int tv_comm_send = 2131231543;
        @IdRes
        public static final int tv_comm_submit = 2131231544;
        /**
         * tv_comment is 0x7f080339 and tv_comment_num is 0x7f08033a. tv_companyCarDetails follows
         * at 0x7f08033b, because "comm" sorts before "comp" ('m' before 'p').
         */
        @IdRes
        public static final int tv_comment = 2131231545;
        @IdRes
        public static final int tv_comment_num = 2131231546;
        @IdRes
        public static final int tv_companyCarDetails = 2131231547;
        @IdRes
        public static final int tv_confirm = 2131231548;
        @IdRes
        public static final int tv_contact = 2131231549;
        @IdRes
        public static final int tv_content = 2131231550;
        @IdRes
        public static final int tv_continue_pay_num = 2131231551;
        @IdRes
        public static final int tv_coupon = 2131231552;
        @IdRes
        public static final int tv_couponnumber = 2131231553;
        @IdRes
        public static final int tv_current = 2131231554;
        @IdRes
        public static final int tv_date_pick = 2131231555;
        @IdRes
        public static final int tv_delaycharge = 2131231556;
        @IdRes
        public static final int tv_departurn_time = 2131231557;
        @IdRes
        public static final int tv_deposit = 2131231558;
        @IdRes
        public static final int tv_descp = 2131231559;
        @IdRes
        public static final int tv_detail = 2131231560;
        /**
         * The three tv_dialog_base_ ids are consecutive: cancel is 2131231561 (0x7f080349),
         * content is 0x34a and sure is 0x34b. Swapping cancel and sure would wire each handler to
         * the other button with no compile error.
         */
        @IdRes
        public static final int tv_dialog_base_cancel = 2131231561;
        @IdRes
        public static final int tv_dialog_base_content = 2131231562;
        @IdRes
        public static final int tv_dialog_base_sure = 2131231563;
        @IdRes
        public static final int tv_distance = 2131231564;
        @IdRes
        public static final int tv_distance_carpos = 2131231565;
        @IdRes
        public static final int tv_district = 2131231566;
        /**
         * tv_dotDesc (0x7f08034f), tv_dot_info (0x350) and tv_dotinfo (0x351) differ only in case
         * or underscores. Each is its own id; 'D' sorts before '_', which sorts before 'i'.
         */
        @IdRes
        public static final int tv_dotDesc = 2131231567;
        @IdRes
        public static final int tv_dot_info = 2131231568;
        @IdRes
        public static final int tv_dotinfo = 2131231569;
        @IdRes
        public static final int tv_dotname = 2131231570;
        @IdRes
        public static final int tv_drivers_licence_state = 2131231571;
        @IdRes
        public static final int tv_driving_licence_state = 2131231572;
        @IdRes
        public static final int tv_duration = 2131231573;
        @IdRes
        public static final int tv_electricity = 2131231574;
        @IdRes
        public static final int tv_electricizecharge = 2131231575;
        @IdRes
        public static final int tv_end_location = 2131231576;
        @IdRes
        public static final int tv_end_time = 2131231577;
        @IdRes
        public static final int tv_endtime = 2131231578;
        @IdRes
        public static final int tv_enterpriseAccountBalance = 2131231579;
        @IdRes
        public static final int tv_enterprise_timeshare_order = 2131231580;
        @IdRes
        public static final int tv_estimate = 2131231581;
        @IdRes
        public static final int tv_exchange_detail = 2131231582;
        @IdRes
        public static final int tv_extra_pay_value = 2131231583;
        @IdRes
        public static final int tv_fee = 2131231584;
        @IdRes
        public static final int tv_first_date = 2131231585;
        @IdRes
        public static final int tv_firstline = 2131231586;
        @IdRes
        public static final int tv_forgetpassword = 2131231587;
        @IdRes
        public static final int tv_getcode = 2131231588;
        @IdRes
        public static final int tv_getrenamecode = 2131231589;
        @IdRes
        public static final int tv_gotologin = 2131231590;
        @IdRes
        public static final int tv_header_back = 2131231591;
        @IdRes
        public static final int tv_hour = 2131231592;
        @IdRes
        public static final int tv_id_card_state_again = 2131231593;
        @IdRes
        public static final int tv_info1 = 2131231594;
        @IdRes
        public static final int tv_info2 = 2131231595;
        @IdRes
        public static final int tv_info3 = 2131231596;
        @IdRes
        public static final int tv_info4 = 2131231597;
        @IdRes
        public static final int tv_info_copyright = 2131231598;
        @IdRes
        public static final int tv_info_extra = 2131231599;
        @IdRes
        public static final int tv_input = 2131231600;
        @IdRes
        public static final int tv_integral_num = 2131231601;
        @IdRes
        public static final int tv_invoice = 2131231602;
        @IdRes
        public static final int tv_kilometer = 2131231603;
        @IdRes
        public static final int tv_left_imagename = 2131231604;
        @IdRes
        public static final int tv_line_name = 2131231605;
        /**
         * tv_loading is 2131231606 (0x7f080376) and tv_loading_message is 2131231607 (0x7f080377).
         * Two views can each carry one of these without clashing.
         */
        @IdRes
        public static final int tv_loading = 2131231606;
        @IdRes
        public static final int tv_loading_message = 2131231607;
        @IdRes
        public static final int tv_logintitle = 2131231608;
        @IdRes
        public static final int tv_main_tab = 2131231609;
        @IdRes
        public static final int tv_maxdistance = 2131231610;
        @IdRes
        public static final int tv_menuname = 2131231611;
        @IdRes
        public static final int tv_message = 2131231612;
        @IdRes
        public static final int tv_middle_imagename = 2131231613;
        @IdRes
        public static final int tv_middle_title = 2131231614;
        @IdRes
        public static final int tv_mileage = 2131231615;
        @IdRes
        public static final int tv_miniute = 2131231616;
        @IdRes
        public static final int tv_msg = 2131231617;
        @IdRes
        public static final int tv_name = 2131231618;
        @IdRes
        public static final int tv_nickname = 2131231619;
        @IdRes
        public static final int tv_no = 2131231620;
        @IdRes
        public static final int tv_no_basicinsurance = 2131231621;
        @IdRes
        public static final int tv_nobasicinsurance_desp = 2131231622;
        @IdRes
        public static final int tv_nodata = 2131231623;
        @IdRes
        public static final int tv_nologin = 2131231624;
        @IdRes
        public static final int tv_normal_msg = 2131231625;
        @IdRes
        public static final int tv_num = 2131231626;
        @IdRes
        public static final int tv_only_for_business = 2131231627;
        @IdRes
        public static final int tv_open_bluetooth = 2131231628;
        @IdRes
        public static final int tv_opentime = 2131231629;
        @IdRes
        public static final int tv_order_count = 2131231630;
        @IdRes
        public static final int tv_order_state = 2131231631;
        @IdRes
        public static final int tv_order_time = 2131231632;
        @IdRes
        public static final int tv_orderid = 2131231633;
        @IdRes
        public static final int tv_ordernum = 2131231634;
        @IdRes
        public static final int tv_ordernumber = 2131231635;
        @IdRes
        public static final int tv_outtime = 2131231636;
        @IdRes
        public static final int tv_paied_amount = 2131231637;
        @IdRes
        public static final int tv_park = 2131231638;
        @IdRes
        public static final int tv_parking_amount = 2131231639;
        @IdRes
        public static final int tv_parking_sum_carpos = 2131231640;
        @IdRes
        public static final int tv_parkingfee = 2131231641;
        @IdRes
        public static final int tv_parkingfree_carpos = 2131231642;
        @IdRes
        public static final int tv_paying_amount = 2131231643;
        @IdRes
        public static final int tv_payment = 2131231644;
        @IdRes
        public static final int tv_paytype = 2131231645;
        @IdRes
        public static final int tv_personalintegration = 2131231646;
        @IdRes
        public static final int tv_photo_descp1 = 2131231647;
        @IdRes
        public static final int tv_photo_descp2 = 2131231648;
        @IdRes
        public static final int tv_pile_comm = 2131231649;
        @IdRes
        public static final int tv_pile_detail = 2131231650;
        @IdRes
        public static final int tv_pile_distance = 2131231651;
        @IdRes
        public static final int tv_pilenum = 2131231652;
        @IdRes
        public static final int tv_point_tip = 2131231653;
        @IdRes
        public static final int tv_pretime = 2131231654;
        @IdRes
        public static final int tv_price = 2131231655;
        @IdRes
        public static final int tv_promotion = 2131231656;
        @IdRes
        public static final int tv_ps = 2131231657;
        @IdRes
        public static final int tv_purchase_count = 2131231658;
        @IdRes
        public static final int tv_purchase_time = 2131231659;
        @IdRes
        public static final int tv_rapid = 2131231660;
        @IdRes
        public static final int tv_rapid_free = 2131231661;
        @IdRes
        public static final int tv_rapid_sum = 2131231662;
        @IdRes
        public static final int tv_rapidreservation = 2131231663;
        @IdRes
        public static final int tv_recharge = 2131231664;
        @IdRes
        public static final int tv_recharge_confirm = 2131231665;
        @IdRes
        public static final int tv_red_packet = 2131231666;
        @IdRes
        public static final int tv_red_packet_amount = 2131231667;
        @IdRes
        public static final int tv_regulation = 2131231668;
        /**
         * tv_remainKilometres is 0x7f0803b5 and tv_remainKilometres1 is 0x7f0803b6; the trailing
         * '1' sorts after the shorter name. tv_remainPower then takes 0x7f0803b7 because 'K' comes
         * before 'P'.
         */
        @IdRes
        public static final int tv_remainKilometres = 2131231669;
        @IdRes
        public static final int tv_remainKilometres1 = 2131231670;
        @IdRes
        public static final int tv_remainPower = 2131231671;
        @IdRes
        public static final int tv_remainPower1 = 2131231672;
        @IdRes
        public static final int tv_remote_control_fee = 2131231673;
        @IdRes
        public static final int tv_remote_control_mins = 2131231674;
        @IdRes
        public static final int tv_remote_control_secos = 2131231675;
        @IdRes
        public static final int tv_remote_options = 2131231676;
        @IdRes
        public static final int tv_remote_right_view = 2131231677;
        @IdRes
        public static final int tv_rent_address = 2131231678;
        @IdRes
        public static final int tv_rent_amount = 2131231679;
        @IdRes
        public static final int tv_rent_km = 2131231680;
        @IdRes
        public static final int tv_rent_location = 2131231681;
        @IdRes
        public static final int tv_rent_sent_car_amount = 2131231682;
        @IdRes
        public static final int tv_rephoto = 2131231683;
        @IdRes
        public static final int tv_return_car_address = 2131231684;
        @IdRes
        public static final int tv_return_car_amount = 2131231685;
        @IdRes
        public static final int tv_return_car_city = 2131231686;
        @IdRes
        public static final int tv_return_car_cost_amount = 2131231687;
        @IdRes
        public static final int tv_returncar_address = 2131231688;
        @IdRes
        public static final int tv_returncar_date = 2131231689;
        @IdRes
        public static final int tv_returncar_week = 2131231690;
        @IdRes
        public static final int tv_right_imagename = 2131231691;
        @IdRes
        public static final int tv_rightmenu = 2131231692;
        @IdRes
        public static final int tv_route_detail = 2131231693;
        @IdRes
        public static final int tv_sale_explain = 2131231694;
        @IdRes
        public static final int tv_salespromotion = 2131231695;
        @IdRes
        public static final int tv_search = 2131231696;
        @IdRes
        public static final int tv_search_all = 2131231697;
        @IdRes
        public static final int tv_search_car = 2131231698;
        @IdRes
        public static final int tv_search_carpos = 2131231699;
        @IdRes
        public static final int tv_search_dot = 2131231700;
        @IdRes
        public static final int tv_search_electricpile = 2131231701;
        @IdRes
        public static final int tv_sendcar_time = 2131231702;
        @IdRes
        public static final int tv_serve_intro = 2131231703;
        @IdRes
        public static final int tv_service = 2131231704;
        @IdRes
        public static final int tv_share = 2131231705;
        @IdRes
        public static final int tv_shortrent_order = 2131231706;
        @IdRes
        public static final int tv_skip_item1 = 2131231707;
        @IdRes
        public static final int tv_skip_item2 = 2131231708;
        @IdRes
        public static final int tv_slow = 2131231709;
        @IdRes
        public static final int tv_slow_free = 2131231710;
        @IdRes
        public static final int tv_slow_sum = 2131231711;
        @IdRes
        public static final int tv_spacenum = 2131231712;
        @IdRes
        public static final int tv_start_location = 2131231713;
        @IdRes
        public static final int tv_start_time = 2131231714;
        @IdRes
        public static final int tv_state_descp = 2131231715;
        @IdRes
        public static final int tv_submit = 2131231716;
        @IdRes
        public static final int tv_submit_audit = 2131231717;
        @IdRes
        public static final int tv_sumdistance = 2131231718;
        @IdRes
        public static final int tv_system_notice = 2131231719;
        @IdRes
        public static final int tv_take_car_city = 2131231720;
        @IdRes
        public static final int tv_take_photo = 2131231721;
        @IdRes
        public static final int tv_takecar_price = 2131231722;
        @IdRes
        public static final int tv_takecar_time = 2131231723;
        @IdRes
        public static final int tv_takecar_time_date = 2131231724;
        @IdRes
        public static final int tv_takecar_week = 2131231725;
        @IdRes
        public static final int tv_taxi_payment = 2131231726;
        @IdRes
        public static final int tv_time = 2131231727;
        @IdRes
        public static final int tv_time_longth = 2131231728;
        @IdRes
        public static final int tv_timecon = 2131231729;
        @IdRes
        public static final int tv_timeshare_order = 2131231730;
        /**
         * 2131231731 minus 2131230720 leaves 1011, which is 0x3f3, so tv_title is 0x7f0803f3.
         */
        @IdRes
        public static final int tv_title = 2131231731;
        @IdRes
        public static final int tv_today = 2131231732;
        @IdRes
        public static final int tv_tool_title = 2131231733;
        @IdRes
        public static final int tv_total_integration = 2131231734;
        @IdRes
        public static final int tv_transport_order = 2131231735;
        @IdRes
        public static final int tv_type = 2131231736;
        @IdRes
        public static final int tv_user_name = 2131231737;
        @IdRes
        public static final int tv_user_rules = 2131231738;
        @IdRes
        public static final int tv_username = 2131231739;
        @IdRes
        public static final int tv_usertitle = 2131231740;
        @IdRes
        public static final int tv_vipcategory = 2131231741;
        @IdRes
        public static final int tv_want_charge = 2131231742;
        @IdRes
        public static final int tv_want_lease = 2131231743;
        @IdRes
        public static final int tv_warn = 2131231744;
        @IdRes
        public static final int tv_warn_info = 2131231745;
        @IdRes
        public static final int tv_wrapper_city_choose_name = 2131231746;
        /**
         * tv_wx (2131231747, 0x7f080403), tv_yes (0x404) and tv_zfb (0x405) run consecutively at
         * the alphabetical end of the tv_ ids.
         */
        @IdRes
        public static final int tv_wx = 2131231747;
        @IdRes
        public static final int tv_yes = 2131231748;
        @IdRes
        public static final int tv_zfb = 2131231749;
        @IdRes
        public static final int tv_zhydt = 2131231750;
        /**
         * txt_ names follow all tv_ names because the second letter 'x' sorts after 'v'. txt_time
         * is 2131231751 (0x7f080407).
         */
        @IdRes
        public static final int txt_time = 2131231751;
        @IdRes
        public static final int txt_tips = 2131231752;
        @IdRes
        public static final int txt_wx_share = 2131231753;
        @IdRes
        public static final int txt_wx_time_share = 2131231754;
        @IdRes
        public static final int umeng_back = 2131231755;
        @IdRes
        public static final int umeng_share_btn = 2131231756;
        @IdRes
        public static final int umeng_socialize_follow = 2131231757;
        @IdRes
        public static final int umeng_socialize_follow_check = 2131231758;
        @IdRes
        public static final int umeng_socialize_titlebar = 2131231759;
        @IdRes
        public static final int umeng_title = 2131231760;
        /**
         * up is 2131231761, or 0x7f080411. Short names carry no special meaning; they are ordinary
         * entries in the sorted sequence.
         */
        @IdRes
        public static final int up = 2131231761;
        @IdRes
        public static final int useLogo = 2131231762;
        @IdRes
        public static final int v_line = 2131231763;
        @IdRes
        public static final int v_line1 = 2131231764;
        @IdRes
        public static final int v_line11 = 2131231765;
        @IdRes
        public static final int v_line2 = 2131231766;
        @IdRes
        public static final int v_line3 = 2131231767;
        @IdRes
        public static final int v_line4 = 2131231768;
        @IdRes
        public static final int v_line5 = 2131231769;
        /**
         * viewGroup (0x7f08041a) and viewPager (0x41b) come before view_cover (0x41c), because
         * uppercase letters sort before '_'. viewPager and view_pager (0x41f) are different ids,
         * and a layout matches only the exact one it declares.
         */
        @IdRes
        public static final int viewGroup = 2131231770;
        @IdRes
        public static final int viewPager = 2131231771;
        @IdRes
        public static final int view_cover = 2131231772;
        @IdRes
        public static final int view_lin2 = 2131231773;
        @IdRes
        public static final int view_offset_helper = 2131231774;
        @IdRes
        public static final int view_pager = 2131231775;
        @IdRes
        public static final int viewer = 2131231776;
        @IdRes
        public static final int viewfinder_view = 2131231777;
        @IdRes
        public static final int vp_main_loc = 2131231778;
        /**
         * webView (2131231779, 0x7f080423), web_view (0x424) and webview (0x425) are three
         * distinct ids. The order follows character codes: 'V' is 0x56, '_' is 0x5f and 'v' is
         * 0x76.
         */
        @IdRes
        public static final int webView = 2131231779;
        @IdRes
        public static final int web_view = 2131231780;
        @IdRes
        public static final int webview = 2131231781;
        @IdRes
        public static final int withText = 2131231782;
        /**
         * wrap is 0x7f080427 and wrap_content is 0x7f080428. These are id constants only and do
         * not stand for the layout sizing keyword of the same spelling.
         */
        @IdRes
        public static final int wrap = 2131231783;
        @IdRes
        public static final int wrap_content = 2131231784;
        @IdRes
        public static final int wvPopwin = 2131231785;
        @IdRes
        public static final int wv_integration = 2131231786;
        @IdRes
        public static final int wv_ywt = 2131231787;
        /**
         * year is the last id: 2131231788 is 0x7f08042c. That makes 252 decimal-written ids from
         * 0x331 to 0x42c.
         */
        @IdRes
        public static final int year = 2131231788;
    }

    /**
     * Holds 476 drawable constants from 0x7f070000 to 0x7f0701db, with every value in that range
     * used once. Three notations split them: decimal for the first 64 (up to 2131165247, which is
     * 0x7f07003f), one-line hex declarations for the next 309 (0x7f070040 to 0x7f070174), and
     * decimal again for the last 103 (2131165557, or 0x7f070175, to 2131165659, or 0x7f0701db).
     */
    public static final class drawable {
        /**
         * 2131165184 is exactly 0x7f070000, entry 0 of the drawable kind. Every other drawable is
         * this base plus its position; for example, 2131165189 is 0x7f070005.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131165185;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131165186;
        @DrawableRes
        public static final int abc_btn_check_material = 2131165187;
        /**
         * The digits 000 and 015 are part of the names, not an index. The two fields are
         * 2131165188 (0x7f070004) and 2131165189 (0x7f070005); no arithmetic links a name's digits
         * to its value.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131165190;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131165191;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131165192;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131165195;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131165196;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165197;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165198;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131165199;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131165200;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131165201;
        @DrawableRes
        public static final int abc_control_background_material = 2131165202;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2131165203;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2131165204;
        @DrawableRes
        public static final int abc_edit_text_material = 2131165205;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131165206;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131165207;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165208;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131165209;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165210;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165211;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131165212;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165213;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165214;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165215;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131165216;
        /**
         * abc_ic_star_black_16dp is 2131165217. Subtracting the base 2131165184 leaves 33, which
         * is 0x21, so the value is 0x7f070021. The "16dp" in the name is just text; the field
         * holds only the ID.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131165217;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131165218;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131165219;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131165220;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131165221;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131165222;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131165223;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131165224;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131165225;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131165226;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131165227;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131165228;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131165229;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131165230;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131165231;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131165232;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131165233;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131165234;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165235;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131165236;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2131165237;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131165238;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131165239;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165240;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165241;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165242;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165243;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131165244;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131165245;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131165246;
        /**
         * 2131165247 is 0x7f07003f. The next declaration, written in hex as 0x7f070040
         * (2131165248), is the following entry, so the switch in notation does not break the
         * count.
         */
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131165247;

        /**
         * Writing the annotation on the same line as the field means exactly the same thing as the
         * two-line form used above. Only the layout differs.
         */
        @DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f070040;
        @DrawableRes public static final int abc_switch_thumb_material = 0x7f070041;
        @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f070042;
        @DrawableRes public static final int abc_tab_indicator_material = 0x7f070043;
        @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 0x7f070044;
        @DrawableRes public static final int abc_text_cursor_material = 0x7f070045;
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f070046;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f070047;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070048;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070049;
        @DrawableRes public static final int abc_textfield_search_material = 0x7f07004a;
        @DrawableRes public static final int about_us = 0x7f07004b;
        @DrawableRes public static final int about_us_logo = 0x7f07004c;
        @DrawableRes public static final int act_open_car = 0x7f07004d;
        @DrawableRes public static final int activity_center = 0x7f07004e;
        @DrawableRes public static final int back_arrow = 0x7f07004f;
        @DrawableRes public static final int bg_main_frag_user_ = 0x7f070050;
        @DrawableRes public static final int block_canary_icon = 0x7f070051;
        @DrawableRes public static final int block_canary_notification = 0x7f070052;
        @DrawableRes public static final int bluetooth = 0x7f070053;
        @DrawableRes public static final int bottom_line = 0x7f070054;
        @DrawableRes public static final int btn_coupon_exchange_ok = 0x7f070055;
        @DrawableRes public static final int btn_drop_off = 0x7f070056;
        @DrawableRes public static final int btn_keyboard_key = 0x7f070057;
        @DrawableRes public static final int call = 0x7f070058;
        @DrawableRes public static final int camera = 0x7f070059;
        @DrawableRes public static final int carlist_battery_beijingcar = 0x7f07005a;
        @DrawableRes public static final int carlist_battery_beijingcar_new = 0x7f07005b;
        @DrawableRes public static final int carlist_battery_charge = 0x7f07005c;
        @DrawableRes public static final int carlist_battery_full = 0x7f07005d;
        @DrawableRes public static final int carlist_battery_nofull = 0x7f07005e;
        @DrawableRes public static final int carlist_batterycharging = 0x7f07005f;
        @DrawableRes public static final int carlist_location = 0x7f070060;
        @DrawableRes public static final int carlist_menu_down = 0x7f070061;
        @DrawableRes public static final int carlist_menu_down_new = 0x7f070062;
        @DrawableRes public static final int carlist_popup_bg = 0x7f070063;
        @DrawableRes public static final int check_box_false = 0x7f070064;
        @DrawableRes public static final int check_box_true = 0x7f070065;
        @DrawableRes public static final int checkbox_select = 0x7f070066;
        @DrawableRes public static final int checkin_bacground = 0x7f070067;
        /**
         * The cmbkb_ drawables (for example, cmbkb_backspace_dark_icon at 0x7f070068, or
         * 2131165288) are separate from the kb_ drawables with matching suffixes.
         * kb_backspace_dark_icon is 0x7f0700ad (2131165357), so choosing one never selects the
         * other.
         */
        @DrawableRes public static final int cmbkb_backspace_dark_icon = 0x7f070068;
        @DrawableRes public static final int cmbkb_backspace_icon = 0x7f070069;
        @DrawableRes public static final int cmbkb_bg = 0x7f07006a;
        @DrawableRes public static final int cmbkb_btn_keyboard_key = 0x7f07006b;
        @DrawableRes public static final int cmbkb_btn_normal = 0x7f07006c;
        @DrawableRes public static final int cmbkb_btn_pressed = 0x7f07006d;
        @DrawableRes public static final int cmbkb_emotionstore_progresscancelbtn = 0x7f07006e;
        @DrawableRes public static final int cmbkb_key_delete_normal = 0x7f07006f;
        @DrawableRes public static final int cmbkb_list_separator = 0x7f070070;
        @DrawableRes public static final int cmbkb_logo = 0x7f070071;
        @DrawableRes public static final int cmbkb_shift_actived = 0x7f070072;
        @DrawableRes public static final int cmbkb_shift_dark_normal = 0x7f070073;
        @DrawableRes public static final int cmbkb_shift_normal = 0x7f070074;
        @DrawableRes public static final int cmbkb_space = 0x7f070075;
        @DrawableRes public static final int cmbkb_space_dark = 0x7f070076;
        @DrawableRes public static final int cmbkb_sym_keyboard_space = 0x7f070077;
        @DrawableRes public static final int cyc_1e5861 = 0x7f070078;
        @DrawableRes public static final int cyc_drak_green = 0x7f070079;
        @DrawableRes public static final int cyc_prim_green = 0x7f07007a;
        @DrawableRes public static final int dashgap = 0x7f07007b;
        @DrawableRes public static final int default_car = 0x7f07007c;
        @DrawableRes public static final int design_fab_background = 0x7f07007d;
        @DrawableRes public static final int design_snackbar_background = 0x7f07007e;
        @DrawableRes public static final int dir_end = 0x7f07007f;
        @DrawableRes public static final int dir_start = 0x7f070080;
        @DrawableRes public static final int dot_detail_car = 0x7f070081;
        @DrawableRes public static final int dot_detail_car_no = 0x7f070082;
        @DrawableRes public static final int dot_detail_carpos = 0x7f070083;
        @DrawableRes public static final int dot_detail_carpos_no = 0x7f070084;
        @DrawableRes public static final int dot_detail_info = 0x7f070085;
        @DrawableRes public static final int dot_detail_pile = 0x7f070086;
        @DrawableRes public static final int dot_detail_pile_no = 0x7f070087;
        @DrawableRes public static final int dot_dotdetail_car = 0x7f070088;
        @DrawableRes public static final int dot_dotdetail_carpos = 0x7f070089;
        @DrawableRes public static final int dot_dotdetail_phone = 0x7f07008a;
        @DrawableRes public static final int dot_dotdetail_pile = 0x7f07008b;
        @DrawableRes public static final int dot_search_down_arrow = 0x7f07008c;
        @DrawableRes public static final int dot_search_down_arrow_p = 0x7f07008d;
        @DrawableRes public static final int down = 0x7f07008e;
        @DrawableRes public static final int down_choose_arr = 0x7f07008f;
        @DrawableRes public static final int drop_off_dialog = 0x7f070090;
        @DrawableRes public static final int emotionstore_progresscancelbtn = 0x7f070091;
        @DrawableRes public static final int enterprise_orderid = 0x7f070092;
        @DrawableRes public static final int et_coupon_exchange = 0x7f070093;
        @DrawableRes public static final int exchange_integration = 0x7f070094;
        @DrawableRes public static final int go = 0x7f070095;
        @DrawableRes public static final int gray_message = 0x7f070096;
        @DrawableRes public static final int gray_round_i = 0x7f070097;
        @DrawableRes public static final int green_message = 0x7f070098;
        @DrawableRes public static final int green_round_i = 0x7f070099;
        @DrawableRes public static final int ic_add = 0x7f07009a;
        @DrawableRes public static final int ic_back = 0x7f07009b;
        @DrawableRes public static final int ic_blank = 0x7f07009c;
        @DrawableRes public static final int ic_dot_cars_default_pic = 0x7f07009d;
        @DrawableRes public static final int ic_green_loc = 0x7f07009e;
        /**
         * The drawable ic_red_pack is 0x7f07009f (2131165343), while the id of the same name is
         * 0x7f080171. Resources.getDrawable given the id value would look in the wrong kind and
         * not find this image.
         */
        @DrawableRes public static final int ic_red_pack = 0x7f07009f;
        @DrawableRes public static final int ic_return_car_default = 0x7f0700a0;
        @DrawableRes public static final int ic_share = 0x7f0700a1;
        @DrawableRes public static final int ic_temp_car = 0x7f0700a2;
        @DrawableRes public static final int img_return_car_default_img = 0x7f0700a3;
        @DrawableRes public static final int index = 0x7f0700a4;
        @DrawableRes public static final int index_new = 0x7f0700a5;
        @DrawableRes public static final int invite_friends_bg = 0x7f0700a6;
        @DrawableRes public static final int item_sale_explain_b = 0x7f0700a7;
        @DrawableRes public static final int item_sale_explain_cancel = 0x7f0700a8;
        @DrawableRes public static final int jpush_ic_richpush_actionbar_back = 0x7f0700a9;
        @DrawableRes public static final int jpush_ic_richpush_actionbar_divider = 0x7f0700aa;
        @DrawableRes public static final int jpush_richpush_btn_selector = 0x7f0700ab;
        @DrawableRes public static final int jpush_richpush_progressbar = 0x7f0700ac;
        /**
         * kb_backspace_dark_icon (0x7f0700ad) and the other kb_ drawables sort after all names
         * starting with i and j because 'k' comes later. They are distinct from the cmbkb_ set,
         * which sorts under c.
         */
        @DrawableRes public static final int kb_backspace_dark_icon = 0x7f0700ad;
        @DrawableRes public static final int kb_backspace_icon = 0x7f0700ae;
        @DrawableRes public static final int kb_bg = 0x7f0700af;
        @DrawableRes public static final int kb_btn_normal = 0x7f0700b0;
        @DrawableRes public static final int kb_btn_pressed = 0x7f0700b1;
        @DrawableRes public static final int kb_logo = 0x7f0700b2;
        @DrawableRes public static final int kb_shift_actived = 0x7f0700b3;
        @DrawableRes public static final int kb_shift_dark_normal = 0x7f0700b4;
        @DrawableRes public static final int kb_shift_normal = 0x7f0700b5;
        @DrawableRes public static final int kb_space = 0x7f0700b6;
        @DrawableRes public static final int kb_space_dark = 0x7f0700b7;
        @DrawableRes public static final int key_delete_normal = 0x7f0700b8;
        @DrawableRes public static final int launcher1 = 0x7f0700b9;
        @DrawableRes public static final int launcher2 = 0x7f0700ba;
        @DrawableRes public static final int launcher2_back = 0x7f0700bb;
        @DrawableRes public static final int launcher3 = 0x7f0700bc;
        @DrawableRes public static final int launcher3_back = 0x7f0700bd;
        @DrawableRes public static final int launcher_logo = 0x7f0700be;
        @DrawableRes public static final int launcher_logo_for_share = 0x7f0700bf;
        @DrawableRes public static final int layer_rating_bar = 0x7f0700c0;
        @DrawableRes public static final int list_separator = 0x7f0700c1;
        @DrawableRes public static final int loading = 0x7f0700c2;
        @DrawableRes public static final int local_car_marker = 0x7f0700c3;
        @DrawableRes public static final int local_mine = 0x7f0700c4;
        @DrawableRes public static final int local_mine_big = 0x7f0700c5;
        @DrawableRes public static final int location_car = 0x7f0700c6;
        @DrawableRes public static final int location_car_bg = 0x7f0700c7;
        @DrawableRes public static final int location_car_bg_bussiness = 0x7f0700c8;
        @DrawableRes public static final int location_car_bg_new = 0x7f0700c9;
        @DrawableRes public static final int location_car_bg_new_qiye = 0x7f0700ca;
        @DrawableRes public static final int location_car_price = 0x7f0700cb;
        @DrawableRes public static final int location_car_qiye = 0x7f0700cc;
        @DrawableRes public static final int location_carpos = 0x7f0700cd;
        @DrawableRes public static final int location_carpos_bg = 0x7f0700ce;
        @DrawableRes public static final int location_carpos_bg_bussiness = 0x7f0700cf;
        @DrawableRes public static final int location_carpos_park = 0x7f0700d0;
        @DrawableRes public static final int location_carposlist_icon = 0x7f0700d1;
        @DrawableRes public static final int location_down = 0x7f0700d2;
        @DrawableRes public static final int location_marker_bg_new = 0x7f0700d3;
        @DrawableRes public static final int location_navigation_new = 0x7f0700d4;
        @DrawableRes public static final int location_no_car = 0x7f0700d5;
        @DrawableRes public static final int location_no_car_bussiness = 0x7f0700d6;
        @DrawableRes public static final int location_no_parking = 0x7f0700d7;
        @DrawableRes public static final int location_no_parking_bussiness = 0x7f0700d8;
        @DrawableRes public static final int location_no_pile = 0x7f0700d9;
        @DrawableRes public static final int location_no_pile_bussiness = 0x7f0700da;
        @DrawableRes public static final int location_nocar = 0x7f0700db;
        @DrawableRes public static final int location_nocar_bussiness = 0x7f0700dc;
        @DrawableRes public static final int location_pile_bg = 0x7f0700dd;
        @DrawableRes public static final int location_pile_bg_bussiness = 0x7f0700de;
        @DrawableRes public static final int location_pile_comment = 0x7f0700df;
        @DrawableRes public static final int location_pile_info = 0x7f0700e0;
        @DrawableRes public static final int location_right = 0x7f0700e1;
        @DrawableRes public static final int location_search = 0x7f0700e2;
        @DrawableRes public static final int login_forget_password = 0x7f0700e3;
        @DrawableRes public static final int login_top_bac = 0x7f0700e4;
        /**
         * The drawable logo is 0x7f0700e5 (2131165413). The attribute logo is 0x7f0300e8 and the
         * id iv_logo is 0x7f0801b3; the three share text but never a value.
         */
        @DrawableRes public static final int logo = 0x7f0700e5;
        @DrawableRes public static final int logout = 0x7f0700e6;
        @DrawableRes public static final int main_tab_location = 0x7f0700e7;
        @DrawableRes public static final int main_tab_location_p = 0x7f0700e8;
        @DrawableRes public static final int main_tab_more = 0x7f0700e9;
        @DrawableRes public static final int main_tab_more_p = 0x7f0700ea;
        @DrawableRes public static final int main_tab_user = 0x7f0700eb;
        @DrawableRes public static final int main_tab_user_p = 0x7f0700ec;
        @DrawableRes public static final int marker_icon = 0x7f0700ed;
        @DrawableRes public static final int member_out = 0x7f0700ee;
        @DrawableRes public static final int mm_title_back_btn = 0x7f0700ef;
        @DrawableRes public static final int mm_title_back_focused = 0x7f0700f0;
        @DrawableRes public static final int mm_title_back_normal = 0x7f0700f1;
        @DrawableRes public static final int mm_title_back_pressed = 0x7f0700f2;
        @DrawableRes public static final int mmtitle_bg_alpha = 0x7f0700f3;
        @DrawableRes public static final int modify_address = 0x7f0700f4;
        @DrawableRes public static final int modify_email = 0x7f0700f5;
        @DrawableRes public static final int modify_id_card = 0x7f0700f6;
        @DrawableRes public static final int modify_qq = 0x7f0700f7;
        @DrawableRes public static final int money1 = 0x7f0700f8;
        @DrawableRes public static final int money2 = 0x7f0700f9;
        @DrawableRes public static final int more_bg = 0x7f0700fa;
        @DrawableRes public static final int more_commen_question = 0x7f0700fb;
        @DrawableRes public static final int more_comment_question_checked = 0x7f0700fc;
        @DrawableRes public static final int more_contact = 0x7f0700fd;
        @DrawableRes public static final int more_contact_bg_checked = 0x7f0700fe;
        @DrawableRes public static final int more_pricelist = 0x7f0700ff;
        @DrawableRes public static final int more_pricelist_checked = 0x7f070100;
        @DrawableRes public static final int more_process_checked = 0x7f070101;
        @DrawableRes public static final int more_rentcar_process = 0x7f070102;
        @DrawableRes public static final int more_selfdriving = 0x7f070103;
        @DrawableRes public static final int more_shortrent_bg = 0x7f070104;
        @DrawableRes public static final int more_shortrent_bg_checked = 0x7f070105;
        @DrawableRes public static final int more_shuttle_bus = 0x7f070106;
        @DrawableRes public static final int more_shuttle_bus_bg = 0x7f070107;
        @DrawableRes public static final int more_shuttle_bus_bg_checked = 0x7f070108;
        @DrawableRes public static final int more_sign = 0x7f070109;
        @DrawableRes public static final int more_sign_checked = 0x7f07010a;
        @DrawableRes public static final int msg_center = 0x7f07010b;
        @DrawableRes public static final int msg_center_p = 0x7f07010c;
        @DrawableRes public static final int msg_nodata = 0x7f07010d;
        @DrawableRes public static final int msg_nologin = 0x7f07010e;
        @DrawableRes public static final int navigationicon_arrow = 0x7f07010f;
        @DrawableRes public static final int navigationicon_location = 0x7f070110;
        @DrawableRes public static final int no_photo = 0x7f070111;
        @DrawableRes public static final int notification_template_icon_bg = 0x7f070112;
        @DrawableRes public static final int order_btn_center = 0x7f070113;
        @DrawableRes public static final int order_btn_center_p = 0x7f070114;
        @DrawableRes public static final int order_btn_left = 0x7f070115;
        @DrawableRes public static final int order_btn_left_p = 0x7f070116;
        @DrawableRes public static final int order_btn_right = 0x7f070117;
        @DrawableRes public static final int order_btn_right_p = 0x7f070118;
        @DrawableRes public static final int order_cancelled = 0x7f070119;
        @DrawableRes public static final int order_car_number = 0x7f07011a;
        @DrawableRes public static final int order_car_type = 0x7f07011b;
        @DrawableRes public static final int order_doing = 0x7f07011c;
        @DrawableRes public static final int order_done = 0x7f07011d;
        @DrawableRes public static final int order_end_location = 0x7f07011e;
        @DrawableRes public static final int order_location = 0x7f07011f;
        @DrawableRes public static final int order_nodata = 0x7f070120;
        @DrawableRes public static final int order_paied = 0x7f070121;
        @DrawableRes public static final int order_paying = 0x7f070122;
        @DrawableRes public static final int order_price_explain = 0x7f070123;
        @DrawableRes public static final int order_purchase = 0x7f070124;
        @DrawableRes public static final int order_real_time_condition = 0x7f070125;
        @DrawableRes public static final int order_rules_explain = 0x7f070126;
        @DrawableRes public static final int order_shop_message = 0x7f070127;
        @DrawableRes public static final int order_start_location = 0x7f070128;
        @DrawableRes public static final int page_indicator_focused = 0x7f070129;
        @DrawableRes public static final int page_indicator_unfocused = 0x7f07012a;
        @DrawableRes public static final int password = 0x7f07012b;
        @DrawableRes public static final int pay_zhydt = 0x7f07012c;
        @DrawableRes public static final int pay_zhydt_p = 0x7f07012d;
        @DrawableRes public static final int paytype_scancode = 0x7f07012e;
        @DrawableRes public static final int perfect_information_driving_licence = 0x7f07012f;
        @DrawableRes public static final int perfect_information_driving_licence_aside = 0x7f070130;
        @DrawableRes public static final int perfect_information_driving_licence_show = 0x7f070131;
        @DrawableRes public static final int perfect_information_id_card = 0x7f070132;
        @DrawableRes public static final int perfect_information_id_card_in_hand = 0x7f070133;
        @DrawableRes public static final int perfect_information_id_card_show = 0x7f070134;
        @DrawableRes public static final int perfect_information_upload_done = 0x7f070135;
        @DrawableRes public static final int perfect_information_upload_driving_licence = 0x7f070136;
        @DrawableRes public static final int perfect_information_upload_driving_licence_aside = 0x7f070137;
        @DrawableRes public static final int perfect_information_upload_id_card = 0x7f070138;
        @DrawableRes public static final int perfect_information_upload_id_card_in_hand = 0x7f070139;
        @DrawableRes public static final int perfect_information_upload_undone = 0x7f07013a;
        @DrawableRes public static final int perfect_information_upload_vehicle_licence = 0x7f07013b;
        @DrawableRes public static final int perfect_information_upload_vehicle_licence_aside = 0x7f07013c;
        @DrawableRes public static final int perfect_information_vehicle_licence = 0x7f07013d;
        @DrawableRes public static final int perfect_information_vehicle_licence_aside = 0x7f07013e;
        @DrawableRes public static final int perfect_information_vehicle_licence_show = 0x7f07013f;
        @DrawableRes public static final int phone_number = 0x7f070140;
        @DrawableRes public static final int pile_charge_begin = 0x7f070141;
        @DrawableRes public static final int pilelist_icon = 0x7f070142;
        @DrawableRes public static final int pilelist_rapid = 0x7f070143;
        @DrawableRes public static final int pilelist_slow = 0x7f070144;
        @DrawableRes public static final int position = 0x7f070145;
        @DrawableRes public static final int ptr_rotate_arrow = 0x7f070146;
        @DrawableRes public static final int rating_bar = 0x7f070147;
        @DrawableRes public static final int rating_bar_black = 0x7f070148;
        @DrawableRes public static final int re_coupon_exchange = 0x7f070149;
        @DrawableRes public static final int recharge_wxpay_select = 0x7f07014a;
        @DrawableRes public static final int recharge_wxpay_select_p = 0x7f07014b;
        @DrawableRes public static final int recharge_zfbpay_select = 0x7f07014c;
        @DrawableRes public static final int recharge_zfbpay_select_p = 0x7f07014d;
        @DrawableRes public static final int rect_black_border = 0x7f07014e;
        @DrawableRes public static final int rect_null_bottom_border = 0x7f07014f;
        @DrawableRes public static final int rect_rice_bder_deep_green = 0x7f070150;
        @DrawableRes public static final int rect_white_bder_deep_green = 0x7f070151;
        @DrawableRes public static final int rect_white_bder_deep_green_no_cor = 0x7f070152;
        @DrawableRes public static final int rectangle_white_with_gray_border = 0x7f070153;
        @DrawableRes public static final int refresh = 0x7f070154;
        @DrawableRes public static final int register_allow_rules = 0x7f070155;
        @DrawableRes public static final int register_recommer = 0x7f070156;
        @DrawableRes public static final int register_success = 0x7f070157;
        @DrawableRes public static final int register_verification_code = 0x7f070158;
        @DrawableRes public static final int register_verification_code_bac = 0x7f070159;
        @DrawableRes public static final int remote_background = 0x7f07015a;
        @DrawableRes public static final int remote_background_environment_detection = 0x7f07015b;
        @DrawableRes public static final int remote_background_location = 0x7f07015c;
        @DrawableRes public static final int remote_background_lock = 0x7f07015d;
        @DrawableRes public static final int remote_background_open = 0x7f07015e;
        @DrawableRes public static final int remote_background_return = 0x7f07015f;
        @DrawableRes public static final int remote_background_walk_nav = 0x7f070160;
        @DrawableRes public static final int remote_take_car = 0x7f070161;
        @DrawableRes public static final int remote_walk_nav = 0x7f070162;
        @DrawableRes public static final int remove_circle_outline = 0x7f070163;
        @DrawableRes public static final int return_car_exp_pic = 0x7f070164;
        @DrawableRes public static final int right = 0x7f070165;
        @DrawableRes public static final int right_arr = 0x7f070166;
        @DrawableRes public static final int round_close = 0x7f070167;
        @DrawableRes public static final int round_close_p = 0x7f070168;
        @DrawableRes public static final int search_car_bg = 0x7f070169;
        @DrawableRes public static final int search_edittext_left = 0x7f07016a;
        @DrawableRes public static final int search_icon = 0x7f07016b;
        @DrawableRes public static final int select_checkbox_green_white_state = 0x7f07016c;
        @DrawableRes public static final int select_checkbox_on_off = 0x7f07016d;
        @DrawableRes public static final int select_img_comment_question = 0x7f07016e;
        @DrawableRes public static final int select_img_contact = 0x7f07016f;
        @DrawableRes public static final int select_img_pricelist = 0x7f070170;
        @DrawableRes public static final int select_img_process = 0x7f070171;
        @DrawableRes public static final int select_img_shortrent = 0x7f070172;
        @DrawableRes public static final int select_img_shuttle_bus = 0x7f070173;
        /**
         * select_img_sign ends the one-line hex block at 0x7f070174 (2131165556). The next field,
         * written in decimal, is exactly one higher.
         */
        @DrawableRes public static final int select_img_sign = 0x7f070174;

        /**
         * 2131165557 is 0x7f070175, which continues straight on from select_img_sign.
         */
        @DrawableRes
        public static final int select_listview_item = 2131165557;

        @DrawableRes
        public static final int select_msg_center = 2131165558;

        @DrawableRes
        public static final int selector_button_1 = 2131165559;

        @DrawableRes
        public static final int selector_dialog_button = 2131165560;

        @DrawableRes
        public static final int selector_panel_1 = 2131165561;

        @DrawableRes
        public static final int selector_panel_2 = 2131165562;

        @DrawableRes
        public static final int selector_pickerview_btn = 2131165563;

        @DrawableRes
        public static final int selector_pickerview_btn2 = 2131165564;

        @DrawableRes
        public static final int selector_rectangle_green_n_darkgeen_corner_p = 2131165565;

        @DrawableRes
        public static final int selector_rectangle_green_n_darkgeen_p = 2131165566;

        @DrawableRes
        public static final int selector_rectangle_green_n_lightgeen_p = 2131165567;

        @DrawableRes
        public static final int selector_round_close = 2131165568;

        @DrawableRes
        public static final int shape_border_background = 2131165569;

        @DrawableRes
        public static final int shape_button_gray = 2131165570;

        /**
         * shape_button_green is 2131165571. Subtracting the base 2131165184 leaves 387, which is
         * 0x183, so the value is 0x7f070183.
         */
        @DrawableRes
        public static final int shape_button_green = 2131165571;

        @DrawableRes
        public static final int shape_button_white = 2131165572;

        @DrawableRes
        public static final int shape_button_white2 = 2131165573;

        @DrawableRes
        public static final int shape_loading_progress_bg = 2131165574;

        @DrawableRes
        public static final int shape_order_btn_center = 2131165575;

        @DrawableRes
        public static final int shape_order_btn_center_p = 2131165576;

        @DrawableRes
        public static final int shape_order_btn_left = 2131165577;

        @DrawableRes
        public static final int shape_order_btn_left_p = 2131165578;

        @DrawableRes
        public static final int shape_order_btn_right = 2131165579;

        @DrawableRes
        public static final int shape_order_btn_right_p = 2131165580;

        @DrawableRes
        public static final int shape_point_red = 2131165581;

        @DrawableRes
        public static final int shape_rectange_large_corner = 2131165582;

        @DrawableRes
        public static final int shape_rectangle_darkgreen = 2131165583;

        @DrawableRes
        public static final int shape_rectangle_darkgreen_corner = 2131165584;

        @DrawableRes
        public static final int shape_rectangle_gray_corner_new = 2131165585;

        @DrawableRes
        public static final int shape_rectangle_green = 2131165586;

        @DrawableRes
        public static final int shape_rectangle_green_corner = 2131165587;

        @DrawableRes
        public static final int shape_rectangle_green_corner_2 = 2131165588;

        @DrawableRes
        public static final int shape_rectangle_green_corner_small = 2131165589;

        @DrawableRes
        public static final int shape_rectangle_green_corner_small2 = 2131165590;

        @DrawableRes
        public static final int shape_rectangle_lightgreen_corner = 2131165591;

        @DrawableRes
        public static final int shape_rectangle_white_bg = 2131165592;

        @DrawableRes
        public static final int shape_rectangle_white_corner = 2131165593;

        @DrawableRes
        public static final int shape_rectangle_white_corner2 = 2131165594;

        @DrawableRes
        public static final int share_back_ground = 2131165595;

        @DrawableRes
        public static final int shortren_warn = 2131165596;

        @DrawableRes
        public static final int shortrent_basicinsurance = 2131165597;

        @DrawableRes
        public static final int shortrent_duration = 2131165598;

        @DrawableRes
        public static final int shortrent_off = 2131165599;

        @DrawableRes
        public static final int shortrent_on = 2131165600;

        @DrawableRes
        public static final int shortrent_returncar = 2131165601;

        @DrawableRes
        public static final int shortrent_right = 2131165602;

        @DrawableRes
        public static final int shortrent_takecar = 2131165603;

        @DrawableRes
        public static final int shortrent_takecar_left = 2131165604;

        @DrawableRes
        public static final int shortrent_warn_down = 2131165605;

        @DrawableRes
        public static final int shuttle_bus_add = 2131165606;

        @DrawableRes
        public static final int shuttle_bus_add_no = 2131165607;

        @DrawableRes
        public static final int shuttle_bus_alipay = 2131165608;

        @DrawableRes
        public static final int shuttle_bus_cmbpay = 2131165609;

        @DrawableRes
        public static final int shuttle_bus_confirm_coupon = 2131165610;

        @DrawableRes
        public static final int shuttle_bus_confirm_departuredate = 2131165611;

        @DrawableRes
        public static final int shuttle_bus_confirm_departurntime = 2131165612;

        @DrawableRes
        public static final int shuttle_bus_confirm_integral = 2131165613;

        @DrawableRes
        public static final int shuttle_bus_confirm_message = 2131165614;

        @DrawableRes
        public static final int shuttle_bus_confirm_ordernum = 2131165615;

        @DrawableRes
        public static final int shuttle_bus_confirm_paytype = 2131165616;

        @DrawableRes
        public static final int shuttle_bus_confirm_price = 2131165617;

        @DrawableRes
        public static final int shuttle_bus_pay_checked = 2131165618;

        @DrawableRes
        public static final int shuttle_bus_subduction_1 = 2131165619;

        @DrawableRes
        public static final int shuttle_bus_subduction_no = 2131165620;

        @DrawableRes
        public static final int shuttle_bus_wechatpay = 2131165621;

        @DrawableRes
        public static final int state_preorder = 2131165622;

        @DrawableRes
        public static final int state_renting = 2131165623;

        @DrawableRes
        public static final int state_wait_pay = 2131165624;

        @DrawableRes
        public static final int sym_keyboard_space = 2131165625;

        @DrawableRes
        public static final int temp_popup = 2131165626;

        @DrawableRes
        public static final int true_left = 2131165627;

        @DrawableRes
        public static final int true_right = 2131165628;

        @DrawableRes
        public static final int umeng_socialize_back_icon = 2131165629;

        @DrawableRes
        public static final int umeng_socialize_btn_bg = 2131165630;

        @DrawableRes
        public static final int umeng_socialize_copy = 2131165631;

        @DrawableRes
        public static final int umeng_socialize_copyurl = 2131165632;

        @DrawableRes
        public static final int umeng_socialize_delete = 2131165633;

        @DrawableRes
        public static final int umeng_socialize_edit_bg = 2131165634;

        @DrawableRes
        public static final int umeng_socialize_menu_default = 2131165635;

        @DrawableRes
        public static final int umeng_socialize_more = 2131165636;

        @DrawableRes
        public static final int umeng_socialize_share_music = 2131165637;

        @DrawableRes
        public static final int umeng_socialize_share_video = 2131165638;

        @DrawableRes
        public static final int umeng_socialize_share_web = 2131165639;

        @DrawableRes
        public static final int user_activity_center = 2131165640;

        @DrawableRes
        public static final int user_bg = 2131165641;

        @DrawableRes
        public static final int user_icon = 2131165642;

        @DrawableRes
        public static final int usercenter_changepassword = 2131165643;

        @DrawableRes
        public static final int usercenter_charge = 2131165644;

        @DrawableRes
        public static final int usercenter_common_vip = 2131165645;

        @DrawableRes
        public static final int usercenter_complete_files = 2131165646;

        @DrawableRes
        public static final int usercenter_coupon = 2131165647;

        @DrawableRes
        public static final int usercenter_goahead_arrow = 2131165648;

        @DrawableRes
        public static final int usercenter_golden_vip = 2131165649;

        @DrawableRes
        public static final int usercenter_head_portrait = 2131165650;

        @DrawableRes
        public static final int usercenter_order_center = 2131165651;

        @DrawableRes
        public static final int usercenter_park_record = 2131165652;

        @DrawableRes
        public static final int usercenter_peccancy_record = 2131165653;

        @DrawableRes
        public static final int usercenter_silvery_vip = 2131165654;

        @DrawableRes
        public static final int usercenter_switch_head_portrait = 2131165655;

        @DrawableRes
        public static final int wheel_bg = 2131165656;

        @DrawableRes
        public static final int wheel_val = 2131165657;

        /**
         * wx_logo is 2131165658, or 0x7f0701da. wx_timeline, at 0x7f0701db, is the last drawable.
         */
        @DrawableRes
        public static final int wx_logo = 2131165658;

        @DrawableRes
        public static final int wx_timeline = 2131165659;
    }

    /**
     * Holds 188 dimension constants from 2131099648 (0x7f060000) to 2131099835 (0x7f0600bb), each
     * one above the last. The values are resource IDs, not sizes. A size comes from passing the ID
     * to Resources.getDimension or getDimensionPixelSize; using the int itself as a measurement
     * would give a number above two billion.
     */
    public static final class dimen {

        /**
         * 2131099648 is exactly 0x7f060000, entry 0 of the dimension kind.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131099648;

        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131099649;

        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131099650;

        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131099651;

        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131099652;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131099653;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131099654;

        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131099655;

        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131099656;

        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131099657;

        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099658;

        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131099659;

        @DimenRes
        public static final int abc_action_button_min_height_material = 2131099660;

        @DimenRes
        public static final int abc_action_button_min_width_material = 2131099661;

        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131099662;

        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131099663;

        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131099664;

        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131099665;

        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131099666;

        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131099667;

        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131099668;

        @DimenRes
        public static final int abc_control_corner_material = 2131099669;

        @DimenRes
        public static final int abc_control_inset_material = 2131099670;

        @DimenRes
        public static final int abc_control_padding_material = 2131099671;

        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131099672;

        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131099673;

        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131099674;

        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131099675;

        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131099676;

        @DimenRes
        public static final int abc_dialog_min_width_major = 2131099677;

        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131099678;

        @DimenRes
        public static final int abc_dialog_padding_material = 2131099679;

        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131099680;

        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131099681;

        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131099682;

        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131099683;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131099684;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131099685;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131099686;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131099687;

        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131099688;

        @DimenRes
        public static final int abc_floating_window_z = 2131099689;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131099690;

        @DimenRes
        public static final int abc_panel_menu_list_width = 2131099691;

        @DimenRes
        public static final int abc_search_view_preferred_width = 2131099692;

        @DimenRes
        public static final int abc_search_view_text_min_width = 2131099693;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131099694;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131099695;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131099696;

        @DimenRes
        public static final int abc_switch_padding = 2131099697;

        @DimenRes
        public static final int abc_text_size_body_1_material = 2131099698;

        @DimenRes
        public static final int abc_text_size_body_2_material = 2131099699;

        @DimenRes
        public static final int abc_text_size_button_material = 2131099700;

        @DimenRes
        public static final int abc_text_size_caption_material = 2131099701;

        @DimenRes
        public static final int abc_text_size_display_1_material = 2131099702;

        @DimenRes
        public static final int abc_text_size_display_2_material = 2131099703;

        @DimenRes
        public static final int abc_text_size_display_3_material = 2131099704;

        @DimenRes
        public static final int abc_text_size_display_4_material = 2131099705;

        @DimenRes
        public static final int abc_text_size_headline_material = 2131099706;

        @DimenRes
        public static final int abc_text_size_large_material = 2131099707;

        @DimenRes
        public static final int abc_text_size_medium_material = 2131099708;

        @DimenRes
        public static final int abc_text_size_menu_material = 2131099709;

        @DimenRes
        public static final int abc_text_size_small_material = 2131099710;

        @DimenRes
        public static final int abc_text_size_subhead_material = 2131099711;

        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131099712;

        @DimenRes
        public static final int abc_text_size_title_material = 2131099713;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131099714;

        @DimenRes
        public static final int activity_horizontal_margin = 2131099715;

        @DimenRes
        public static final int activity_vertical_margin = 2131099716;

        @DimenRes
        public static final int alphabet_size = 2131099717;

        @DimenRes
        public static final int car_img_height = 2131099718;

        @DimenRes
        public static final int car_img_width = 2131099719;

        @DimenRes
        public static final int cardview_compat_inset_shadow = 2131099720;

        @DimenRes
        public static final int cardview_default_elevation = 2131099721;

        @DimenRes
        public static final int cardview_default_radius = 2131099722;

        /**
         * cmbkb_key_height is 2131099723 (0x7f06004b), while key_height is 2131099799
         * (0x7f060097). They are separate entries and resolve independently, even though their
         * names end alike.
         */
        @DimenRes
        public static final int cmbkb_key_height = 2131099723;

        @DimenRes
        public static final int cmbkb_key_height_qwerty = 2131099724;

        @DimenRes
        public static final int default_btn_height = 2131099725;

        @DimenRes
        public static final int default_divider_2px = 2131099726;

        @DimenRes
        public static final int default_divider_height = 2131099727;

        @DimenRes
        public static final int default_img = 2131099728;

        @DimenRes
        public static final int design_appbar_elevation = 2131099729;

        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131099730;

        @DimenRes
        public static final int design_bottom_sheet_modal_peek_height = 2131099731;

        @DimenRes
        public static final int design_fab_border_width = 2131099732;

        @DimenRes
        public static final int design_fab_elevation = 2131099733;

        @DimenRes
        public static final int design_fab_image_size = 2131099734;

        @DimenRes
        public static final int design_fab_size_mini = 2131099735;

        @DimenRes
        public static final int design_fab_size_normal = 2131099736;

        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131099737;

        @DimenRes
        public static final int design_navigation_elevation = 2131099738;

        @DimenRes
        public static final int design_navigation_icon_padding = 2131099739;

        @DimenRes
        public static final int design_navigation_icon_size = 2131099740;

        @DimenRes
        public static final int design_navigation_max_width = 2131099741;

        @DimenRes
        public static final int design_navigation_padding_bottom = 2131099742;

        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131099743;

        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131099744;

        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131099745;

        @DimenRes
        public static final int design_snackbar_elevation = 2131099746;

        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131099747;

        @DimenRes
        public static final int design_snackbar_max_width = 2131099748;

        @DimenRes
        public static final int design_snackbar_min_width = 2131099749;

        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131099750;

        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131099751;

        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131099752;

        @DimenRes
        public static final int design_snackbar_text_size = 2131099753;

        @DimenRes
        public static final int design_tab_max_width = 2131099754;

        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131099755;

        @DimenRes
        public static final int design_tab_text_size = 2131099756;

        @DimenRes
        public static final int design_tab_text_size_2line = 2131099757;

        @DimenRes
        public static final int disabled_alpha_material_dark = 2131099758;

        @DimenRes
        public static final int disabled_alpha_material_light = 2131099759;

        @DimenRes
        public static final int half_of_main_hoz_margin = 2131099760;

        @DimenRes
        public static final int highlight_alpha_material_colored = 2131099761;

        @DimenRes
        public static final int highlight_alpha_material_dark = 2131099762;

        @DimenRes
        public static final int highlight_alpha_material_light = 2131099763;

        @DimenRes
        public static final int hoz_menu_height = 2131099764;

        @DimenRes
        public static final int hoz_menu_width = 2131099765;

        @DimenRes
        public static final int interval_big = 2131099766;

        @DimenRes
        public static final int interval_default = 2131099767;

        @DimenRes
        public static final int interval_great = 2131099768;

        @DimenRes
        public static final int interval_huge = 2131099769;

        @DimenRes
        public static final int interval_large = 2131099770;

        @DimenRes
        public static final int interval_larger = 2131099771;

        /**
         * interval_max_100 is 2131099772, or 0x7f06007c. Names compare character by character, not
         * as numbers, so interval_max_100 sorts before interval_max_50 ('1' comes before '5') and
         * gets a lower value than the name suggests. The digits are not the size.
         */
        @DimenRes
        public static final int interval_max_100 = 2131099772;

        @DimenRes
        public static final int interval_max_103 = 2131099773;

        @DimenRes
        public static final int interval_max_106 = 2131099774;

        @DimenRes
        public static final int interval_max_110 = 2131099775;

        @DimenRes
        public static final int interval_max_113 = 2131099776;

        @DimenRes
        public static final int interval_max_120 = 2131099777;

        @DimenRes
        public static final int interval_max_130 = 2131099778;

        @DimenRes
        public static final int interval_max_140 = 2131099779;

        @DimenRes
        public static final int interval_max_150 = 2131099780;

        @DimenRes
        public static final int interval_max_180 = 2131099781;

        @DimenRes
        public static final int interval_max_210 = 2131099782;

        @DimenRes
        public static final int interval_max_220 = 2131099783;

        /**
         * interval_max_50 is 2131099784 (0x7f060088). It comes right after interval_max_220
         * (2131099783), which shows that the numeric-looking suffixes sort as text.
         */
        @DimenRes
        public static final int interval_max_50 = 2131099784;

        @DimenRes
        public static final int interval_max_60 = 2131099785;

        @DimenRes
        public static final int interval_max_70 = 2131099786;

        @DimenRes
        public static final int interval_max_80 = 2131099787;

        @DimenRes
        public static final int interval_max_90 = 2131099788;

        @DimenRes
        public static final int interval_maxinum = 2131099789;

        /**
         * interval_min_minus20 is 2131099790, or 0x7f06008e. The field is a positive ID; whatever
         * sign the dimension has lives in the resource, not in this int.
         */
        @DimenRes
        public static final int interval_min_minus20 = 2131099790;

        @DimenRes
        public static final int interval_mini = 2131099791;

        @DimenRes
        public static final int interval_mininum = 2131099792;

        @DimenRes
        public static final int interval_small = 2131099793;

        @DimenRes
        public static final int interval_smaller = 2131099794;

        @DimenRes
        public static final int interval_tiny = 2131099795;

        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099796;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099797;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131099798;

        @DimenRes
        public static final int key_height = 2131099799;

        @DimenRes
        public static final int key_height_qwerty = 2131099800;

        @DimenRes
        public static final int line_spacing_extra = 2131099801;

        @DimenRes
        public static final int main_icon_font_size = 2131099802;

        @DimenRes
        public static final int main_icon_height = 2131099803;

        @DimenRes
        public static final int main_icon_top_offset = 2131099804;

        @DimenRes
        public static final int main_icon_width = 2131099805;

        @DimenRes
        public static final int msg_min_height = 2131099806;

        /**
         * negative_10 is 2131099807 (0x7f06009f) and negative_8 is 2131099808 (0x7f0600a0). Both
         * constants are positive, and '1' sorts before '8', so the "10" entry comes first.
         */
        @DimenRes
        public static final int negative_10 = 2131099807;

        @DimenRes
        public static final int negative_8 = 2131099808;

        @DimenRes
        public static final int notification_large_icon_height = 2131099809;

        @DimenRes
        public static final int notification_large_icon_width = 2131099810;

        @DimenRes
        public static final int notification_subtext_size = 2131099811;

        @DimenRes
        public static final int pickerview_textsize = 2131099812;

        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 2131099813;

        @DimenRes
        public static final int pickerview_topbar_height = 2131099814;

        @DimenRes
        public static final int pickerview_topbar_paddingleft = 2131099815;

        @DimenRes
        public static final int pickerview_topbar_paddingright = 2131099816;

        @DimenRes
        public static final int pickerview_topbar_title_textsize = 2131099817;

        @DimenRes
        public static final int return_car_default_height = 2131099818;

        @DimenRes
        public static final int small_img = 2131099819;

        @DimenRes
        public static final int text_size_big = 2131099820;

        /**
         * text_size_default is 2131099821. Subtracting 2131099648 leaves 173, which is 0xad, so
         * the value is 0x7f0600ad. Reading the size still requires a Resources lookup.
         */
        @DimenRes
        public static final int text_size_default = 2131099821;

        @DimenRes
        public static final int text_size_default_less = 2131099822;

        @DimenRes
        public static final int text_size_huge = 2131099823;

        @DimenRes
        public static final int text_size_large = 2131099824;

        @DimenRes
        public static final int text_size_larger = 2131099825;

        @DimenRes
        public static final int text_size_little = 2131099826;

        @DimenRes
        public static final int text_size_max = 2131099827;

        @DimenRes
        public static final int text_size_middle = 2131099828;

        @DimenRes
        public static final int text_size_small = 2131099829;

        @DimenRes
        public static final int text_size_smaller = 2131099830;

        @DimenRes
        public static final int text_size_tiny = 2131099831;

        @DimenRes
        public static final int text_size_tinyer = 2131099832;

        @DimenRes
        public static final int topmenu_height = 2131099833;

        @DimenRes
        public static final int umeng_socialize_pad_window_height = 2131099834;

        /**
         * This is the last dimension: 2131099835 is 0x7f0600bb, entry 187, which makes 188 entries
         * counting from zero.
         */
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 2131099835;
    }

    public static final class color {
        /**
         * 0x7f050000 is 2131034112 in decimal, entry 0 of the color kind.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f050000;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f050001;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f050002;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f050003;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f050004;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f050005;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f050006;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f050007;
        @ColorRes
        public static final int abc_search_url_text = 0x7f050008;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f050009;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f05000a;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f05000b;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f05000c;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f05000d;
        @ColorRes
        public static final int accent_material_dark = 0x7f05000e;
        @ColorRes
        public static final int accent_material_light = 0x7f05000f;
        @ColorRes
        public static final int back_green = 0x7f050010;
        @ColorRes
        public static final int background_floating_material_dark = 0x7f050011;
        @ColorRes
        public static final int background_floating_material_light = 0x7f050012;
        @ColorRes
        public static final int background_material_dark = 0x7f050013;
        @ColorRes
        public static final int background_material_light = 0x7f050014;
        @ColorRes
        public static final int bgColor_overlay = 0x7f050015;
        /**
         * black is 0x7f050016 (2131034134). It is not the same entry as cmbkb_black (0x7f050031,
         * or 2131034161), so changing one color leaves the other untouched.
         */
        @ColorRes
        public static final int black = 0x7f050016;
        @ColorRes
        public static final int blue = 0x7f050017;
        @ColorRes
        public static final int border_color = 0x7f050018;
        @ColorRes
        public static final int bottom_bac = 0x7f050019;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f05001a;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f05001b;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f05001c;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f05001d;
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f05001e;
        @ColorRes
        public static final int bright_foreground_material_light = 0x7f05001f;
        @ColorRes
        public static final int button_material_dark = 0x7f050020;
        @ColorRes
        public static final int button_material_light = 0x7f050021;
        @ColorRes
        public static final int cardview_dark_background = 0x7f050022;
        @ColorRes
        public static final int cardview_light_background = 0x7f050023;
        @ColorRes
        public static final int cardview_shadow_end_color = 0x7f050024;
        @ColorRes
        public static final int cardview_shadow_start_color = 0x7f050025;
        @ColorRes
        public static final int carlist_address = 0x7f050026;
        @ColorRes
        public static final int carlist_carname = 0x7f050027;
        @ColorRes
        public static final int carlist_discance = 0x7f050028;
        @ColorRes
        public static final int carlist_price = 0x7f050029;
        @ColorRes
        public static final int carlist_type_bg = 0x7f05002a;
        @ColorRes
        public static final int category_divider_color = 0x7f05002b;
        @ColorRes
        public static final int category_list_bg = 0x7f05002c;
        @ColorRes
        public static final int category_name_gray = 0x7f05002d;
        @ColorRes
        public static final int category_text_color = 0x7f05002e;
        @ColorRes
        public static final int category_vertival_line = 0x7f05002f;
        @ColorRes
        public static final int choose_text_color = 0x7f050030;
        @ColorRes
        public static final int cmbkb_black = 0x7f050031;
        @ColorRes
        public static final int cmbkb_blue = 0x7f050032;
        @ColorRes
        public static final int cmbkb_category_divider_color = 0x7f050033;
        @ColorRes
        public static final int cmbkb_category_list_bg = 0x7f050034;
        @ColorRes
        public static final int cmbkb_category_name_gray = 0x7f050035;
        @ColorRes
        public static final int cmbkb_category_text_color = 0x7f050036;
        @ColorRes
        public static final int cmbkb_category_vertival_line = 0x7f050037;
        @ColorRes
        public static final int cmbkb_choose_text_color = 0x7f050038;
        @ColorRes
        public static final int cmbkb_contents_text = 0x7f050039;
        @ColorRes
        public static final int cmbkb_crimson = 0x7f05003a;
        @ColorRes
        public static final int cmbkb_dark_red = 0x7f05003b;
        @ColorRes
        public static final int cmbkb_encode_view = 0x7f05003c;
        @ColorRes
        public static final int cmbkb_font_gray = 0x7f05003d;
        @ColorRes
        public static final int cmbkb_font_red = 0x7f05003e;
        @ColorRes
        public static final int cmbkb_gray = 0x7f05003f;
        @ColorRes
        public static final int cmbkb_help_button_view = 0x7f050040;
        @ColorRes
        public static final int cmbkb_help_view = 0x7f050041;
        @ColorRes
        public static final int cmbkb_light_gray = 0x7f050042;
        @ColorRes
        public static final int cmbkb_lightblack = 0x7f050043;
        @ColorRes
        public static final int cmbkb_limit_buy_border_bg = 0x7f050044;
        @ColorRes
        public static final int cmbkb_limit_buy_green = 0x7f050045;
        @ColorRes
        public static final int cmbkb_limit_buy_text_bg = 0x7f050046;
        @ColorRes
        public static final int cmbkb_limit_buy_title_bg = 0x7f050047;
        @ColorRes
        public static final int cmbkb_limit_buy_title_border_bg = 0x7f050048;
        @ColorRes
        public static final int cmbkb_orange_line = 0x7f050049;
        @ColorRes
        public static final int cmbkb_possible_result_points = 0x7f05004a;
        @ColorRes
        public static final int cmbkb_product_even_row = 0x7f05004b;
        @ColorRes
        public static final int cmbkb_product_odd_row = 0x7f05004c;
        @ColorRes
        public static final int cmbkb_product_options_active = 0x7f05004d;
        @ColorRes
        public static final int cmbkb_product_options_passive = 0x7f05004e;
        @ColorRes
        public static final int cmbkb_red = 0x7f05004f;
        @ColorRes
        public static final int cmbkb_result_image_border = 0x7f050050;
        @ColorRes
        public static final int cmbkb_result_minor_text = 0x7f050051;
        @ColorRes
        public static final int cmbkb_result_points = 0x7f050052;
        @ColorRes
        public static final int cmbkb_result_text = 0x7f050053;
        @ColorRes
        public static final int cmbkb_result_view = 0x7f050054;
        @ColorRes
        public static final int cmbkb_sbc_header_text = 0x7f050055;
        @ColorRes
        public static final int cmbkb_sbc_header_view = 0x7f050056;
        @ColorRes
        public static final int cmbkb_sbc_layout_view = 0x7f050057;
        @ColorRes
        public static final int cmbkb_sbc_list_item = 0x7f050058;
        @ColorRes
        public static final int cmbkb_sbc_page_number_text = 0x7f050059;
        @ColorRes
        public static final int cmbkb_sbc_snippet_text = 0x7f05005a;
        @ColorRes
        public static final int cmbkb_share_text = 0x7f05005b;
        @ColorRes
        public static final int cmbkb_status_text = 0x7f05005c;
        @ColorRes
        public static final int cmbkb_status_view = 0x7f05005d;
        @ColorRes
        public static final int cmbkb_transparent = 0x7f05005e;
        @ColorRes
        public static final int cmbkb_unchoose_text_color = 0x7f05005f;
        @ColorRes
        public static final int cmbkb_viewfinder_frame = 0x7f050060;
        @ColorRes
        public static final int cmbkb_viewfinder_laser = 0x7f050061;
        @ColorRes
        public static final int cmbkb_viewfinder_mask = 0x7f050062;
        @ColorRes
        public static final int cmbkb_white = 0x7f050063;
        /**
         * The color colorAccent is 0x7f050064 (2131034212); the attribute colorAccent is
         * 0x7f030055 (2130903125). colorPrimary follows the same split: 0x7f050065 here,
         * 0x7f03005a as an attribute. The class in the reference path is what tells them apart.
         */
        @ColorRes
        public static final int colorAccent = 0x7f050064;
        @ColorRes
        public static final int colorPrimary = 0x7f050065;
        @ColorRes
        public static final int colorPrimaryDark = 0x7f050066;
        @ColorRes
        public static final int color_hoz_menu_checked = 0x7f050067;
        @ColorRes
        public static final int color_hoz_menu_unchecked = 0x7f050068;
        @ColorRes
        public static final int color_item_bg = 0x7f050069;
        @ColorRes
        public static final int color_primary_green = 0x7f05006a;
        @ColorRes
        public static final int color_right_menu = 0x7f05006b;
        @ColorRes
        public static final int color_view_bg = 0x7f05006c;
        @ColorRes
        public static final int color_view_btn = 0x7f05006d;
        @ColorRes
        public static final int confirm_order_time_bg = 0x7f05006e;
        @ColorRes
        public static final int contents_text = 0x7f05006f;
        @ColorRes
        public static final int corner_color = 0x7f050070;
        @ColorRes
        public static final int crimson = 0x7f050071;
        @ColorRes
        public static final int dark = 0x7f050072;
        @ColorRes
        public static final int dark_green = 0x7f050073;
        @ColorRes
        public static final int dark_red = 0x7f050074;
        @ColorRes
        public static final int deep_blue_1e5861 = 0x7f050075;
        @ColorRes
        public static final int deep_green = 0x7f050076;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f050077;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f050078;
        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f050079;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f05007a;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f05007b;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f05007c;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f05007d;
        @ColorRes
        public static final int design_snackbar_background_color = 0x7f05007e;
        @ColorRes
        public static final int design_textinput_error_color_dark = 0x7f05007f;
        @ColorRes
        public static final int design_textinput_error_color_light = 0x7f050080;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f050081;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f050082;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f050083;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f050084;
        /**
         * The color divider is 0x7f050085, or 2131034245. The id divider_ and the attribute
         * divider are different constants in other kind classes.
         */
        @ColorRes
        public static final int divider = 0x7f050085;
        @ColorRes
        public static final int encode_view = 0x7f050086;
        @ColorRes
        public static final int enterprise_notice_bg = 0x7f050087;
        @ColorRes
        public static final int focused = 0x7f050088;
        @ColorRes
        public static final int font_gray = 0x7f050089;
        @ColorRes
        public static final int font_red = 0x7f05008a;
        @ColorRes
        public static final int foreground_material_dark = 0x7f05008b;
        @ColorRes
        public static final int foreground_material_light = 0x7f05008c;
        @ColorRes
        public static final int gray = 0x7f05008d;
        @ColorRes
        public static final int gray2 = 0x7f05008e;
        @ColorRes
        public static final int gray_blue = 0x7f05008f;
        @ColorRes
        public static final int green = 0x7f050090;
        @ColorRes
        public static final int help_button_view = 0x7f050091;
        @ColorRes
        public static final int help_view = 0x7f050092;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f050093;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f050094;
        @ColorRes
        public static final int hint_foreground_material_dark = 0x7f050095;
        @ColorRes
        public static final int hint_foreground_material_light = 0x7f050096;
        @ColorRes
        public static final int light_gray = 0x7f050097;
        @ColorRes
        public static final int light_green = 0x7f050098;
        @ColorRes
        public static final int lightblack = 0x7f050099;
        @ColorRes
        public static final int limit_buy_border_bg = 0x7f05009a;
        @ColorRes
        public static final int limit_buy_green = 0x7f05009b;
        @ColorRes
        public static final int limit_buy_text_bg = 0x7f05009c;
        @ColorRes
        public static final int limit_buy_title_bg = 0x7f05009d;
        @ColorRes
        public static final int limit_buy_title_border_bg = 0x7f05009e;
        @ColorRes
        public static final int location_choose = 0x7f05009f;
        @ColorRes
        public static final int login_register_bac = 0x7f0500a0;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f0500a1;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f0500a2;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f0500a3;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f0500a4;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f0500a5;
        @ColorRes
        public static final int material_grey_100 = 0x7f0500a6;
        @ColorRes
        public static final int material_grey_300 = 0x7f0500a7;
        @ColorRes
        public static final int material_grey_50 = 0x7f0500a8;
        @ColorRes
        public static final int material_grey_600 = 0x7f0500a9;
        @ColorRes
        public static final int material_grey_800 = 0x7f0500aa;
        @ColorRes
        public static final int material_grey_850 = 0x7f0500ab;
        @ColorRes
        public static final int material_grey_900 = 0x7f0500ac;
        @ColorRes
        public static final int menu_text = 0x7f0500ad;
        @ColorRes
        public static final int more_self_driving = 0x7f0500ae;
        @ColorRes
        public static final int more_shuttle_bus = 0x7f0500af;
        @ColorRes
        public static final int orange = 0x7f0500b0;
        @ColorRes
        public static final int orange_line = 0x7f0500b1;
        @ColorRes
        public static final int pickerview_bg_topbar = 0x7f0500b2;
        @ColorRes
        public static final int pickerview_timebtn_nor = 0x7f0500b3;
        @ColorRes
        public static final int pickerview_timebtn_nor2 = 0x7f0500b4;
        @ColorRes
        public static final int pickerview_timebtn_pre = 0x7f0500b5;
        @ColorRes
        public static final int pickerview_topbar_title = 0x7f0500b6;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 0x7f0500b7;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 0x7f0500b8;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 0x7f0500b9;
        @ColorRes
        public static final int possible_result_points = 0x7f0500ba;
        @ColorRes
        public static final int pressed = 0x7f0500bb;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0500bc;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f0500bd;
        @ColorRes
        public static final int primary_green = 0x7f0500be;
        @ColorRes
        public static final int primary_material_dark = 0x7f0500bf;
        @ColorRes
        public static final int primary_material_light = 0x7f0500c0;
        @ColorRes
        public static final int primary_red = 0x7f0500c1;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0500c2;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0500c3;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0500c4;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0500c5;
        @ColorRes
        public static final int product_even_row = 0x7f0500c6;
        @ColorRes
        public static final int product_odd_row = 0x7f0500c7;
        @ColorRes
        public static final int product_options_active = 0x7f0500c8;
        @ColorRes
        public static final int product_options_passive = 0x7f0500c9;
        @ColorRes
        public static final int red = 0x7f0500ca;
        @ColorRes
        public static final int register_divider = 0x7f0500cb;
        @ColorRes
        public static final int result_image_border = 0x7f0500cc;
        @ColorRes
        public static final int result_minor_text = 0x7f0500cd;
        @ColorRes
        public static final int result_points = 0x7f0500ce;
        @ColorRes
        public static final int result_text = 0x7f0500cf;
        @ColorRes
        public static final int result_view = 0x7f0500d0;
        @ColorRes
        public static final int ripple_material_dark = 0x7f0500d1;
        @ColorRes
        public static final int ripple_material_light = 0x7f0500d2;
        @ColorRes
        public static final int sbc_header_text = 0x7f0500d3;
        @ColorRes
        public static final int sbc_header_view = 0x7f0500d4;
        @ColorRes
        public static final int sbc_layout_view = 0x7f0500d5;
        @ColorRes
        public static final int sbc_list_item = 0x7f0500d6;
        @ColorRes
        public static final int sbc_page_number_text = 0x7f0500d7;
        @ColorRes
        public static final int sbc_snippet_text = 0x7f0500d8;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f0500d9;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f0500da;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f0500db;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f0500dc;
        @ColorRes
        public static final int selected = 0x7f0500dd;
        @ColorRes
        public static final int share_text = 0x7f0500de;
        @ColorRes
        public static final int shortrent_take_return = 0x7f0500df;
        @ColorRes
        public static final int shortrent_take_return_2 = 0x7f0500e0;
        @ColorRes
        public static final int shortrent_warn = 0x7f0500e1;
        @ColorRes
        public static final int status_text = 0x7f0500e2;
        @ColorRes
        public static final int status_view = 0x7f0500e3;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f0500e4;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f0500e5;
        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f0500e6;
        @ColorRes
        public static final int switch_thumb_material_light = 0x7f0500e7;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f0500e8;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f0500e9;
        @ColorRes
        public static final int text_color_light_dark = 0x7f0500ea;
        @ColorRes
        public static final int text_gray = 0x7f0500eb;
        @ColorRes
        public static final int text_light = 0x7f0500ec;
        @ColorRes
        public static final int text_normal = 0x7f0500ed;
        @ColorRes
        public static final int title_color = 0x7f0500ee;
        /**
         * transparent is 0x7f0500ef (2131034351) and transparent_half is 0x7f0500f0. These are
         * lookup keys only; an int from here passed straight to a drawing call would be read as an
         * unrelated color.
         */
        @ColorRes
        public static final int transparent = 0x7f0500ef;
        @ColorRes
        public static final int transparent_half = 0x7f0500f0;
        @ColorRes
        public static final int umeng_socialize_color_group = 0x7f0500f1;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 0x7f0500f2;
        @ColorRes
        public static final int umeng_socialize_divider = 0x7f0500f3;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 0x7f0500f4;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 0x7f0500f5;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 0x7f0500f6;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 0x7f0500f7;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 0x7f0500f8;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 0x7f0500f9;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 0x7f0500fa;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 0x7f0500fb;
        @ColorRes
        public static final int umeng_socialize_text_time = 0x7f0500fc;
        @ColorRes
        public static final int umeng_socialize_text_title = 0x7f0500fd;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 0x7f0500fe;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 0x7f0500ff;
        @ColorRes
        public static final int umeng_socialize_web_bg = 0x7f050100;
        @ColorRes
        public static final int unchoose_text_color = 0x7f050101;
        @ColorRes
        public static final int unfocused = 0x7f050102;
        @ColorRes
        public static final int user_center_text_color = 0x7f050103;
        @ColorRes
        public static final int viewfinder_frame = 0x7f050104;
        @ColorRes
        public static final int viewfinder_laser = 0x7f050105;
        @ColorRes
        public static final int viewfinder_mask = 0x7f050106;
        @ColorRes
        public static final int wait_color = 0x7f050107;
        /**
         * white is the last color, 0x7f050108, or 2131034376.
         */
        @ColorRes
        public static final int white = 0x7f050108;
    }

    /**
     * Holds nine boolean constants from 0x7f040000 (2130968576) to 0x7f040008. Each is an ID; the
     * true or false value comes only from Resources.getBoolean.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f040000;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f040001;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f040002;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f040003;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f040004;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f040005;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f040006;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f040007;
        /**
         * pickerview_customTextSize sorts after every abc_ name ('p' comes after 'a'), so it takes
         * the last bool slot: 0x7f040008, or 2130968584.
         */
        @BoolRes
        public static final int pickerview_customTextSize = 0x7f040008;
    }

    /**
     * Holds 385 attribute constants from 0x7f030000 (2130903040) to 0x7f030180 (2130903424), each
     * one above the last. Because the values rise with the names in character-code order, an int
     * array built from these fields in name order is already ascending. That is the order a
     * styled-attribute lookup requires of its attribute list.
     */
    public static final class attr {
        /**
         * KeyBoardType is 0x7f030000, and Length is 0x7f030001. Uppercase letters have lower
         * character codes than lowercase, so both come before actionBarDivider (0x7f030002).
         */
        @AttrRes
        public static final int KeyBoardType = 0x7f030000;
        @AttrRes
        public static final int Length = 0x7f030001;
        @AttrRes
        public static final int actionBarDivider = 0x7f030002;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f030003;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f030004;
        @AttrRes
        public static final int actionBarSize = 0x7f030005;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f030006;
        @AttrRes
        public static final int actionBarStyle = 0x7f030007;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f030008;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f030009;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f03000a;
        @AttrRes
        public static final int actionBarTheme = 0x7f03000b;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f03000c;
        @AttrRes
        public static final int actionButtonStyle = 0x7f03000d;
        @AttrRes
        public static final int actionDistance = 0x7f03000e;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f03000f;
        @AttrRes
        public static final int actionLayout = 0x7f030010;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f030011;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f030012;
        @AttrRes
        public static final int actionModeBackground = 0x7f030013;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f030014;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f030015;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f030016;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f030017;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f030018;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f030019;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f03001a;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f03001b;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f03001c;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f03001d;
        @AttrRes
        public static final int actionModeStyle = 0x7f03001e;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f03001f;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f030020;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f030021;
        @AttrRes
        public static final int actionProviderClass = 0x7f030022;
        @AttrRes
        public static final int actionViewClass = 0x7f030023;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f030024;
        @AttrRes
        public static final int actualImageScaleType = 0x7f030025;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f030026;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f030027;
        @AttrRes
        public static final int alertDialogStyle = 0x7f030028;
        @AttrRes
        public static final int alertDialogTheme = 0x7f030029;
        @AttrRes
        public static final int allowStacking = 0x7f03002a;
        @AttrRes
        public static final int arrowHeadLength = 0x7f03002b;
        @AttrRes
        public static final int arrowShaftLength = 0x7f03002c;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f03002d;
        @AttrRes
        public static final int background = 0x7f03002e;
        @AttrRes
        public static final int backgroundImage = 0x7f03002f;
        @AttrRes
        public static final int backgroundSplit = 0x7f030030;
        @AttrRes
        public static final int backgroundStacked = 0x7f030031;
        @AttrRes
        public static final int backgroundTint = 0x7f030032;
        @AttrRes
        public static final int backgroundTintMode = 0x7f030033;
        @AttrRes
        public static final int barLength = 0x7f030034;
        @AttrRes
        public static final int behavior_hideable = 0x7f030035;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f030036;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f030037;
        @AttrRes
        public static final int borderWidth = 0x7f030038;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f030039;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f03003a;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f03003b;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f03003c;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f03003d;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f03003e;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f03003f;
        @AttrRes
        public static final int buttonBarStyle = 0x7f030040;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f030041;
        @AttrRes
        public static final int buttonStyle = 0x7f030042;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f030043;
        @AttrRes
        public static final int buttonTint = 0x7f030044;
        @AttrRes
        public static final int buttonTintMode = 0x7f030045;
        @AttrRes
        public static final int cardBackgroundColor = 0x7f030046;
        @AttrRes
        public static final int cardCornerRadius = 0x7f030047;
        @AttrRes
        public static final int cardElevation = 0x7f030048;
        @AttrRes
        public static final int cardMaxElevation = 0x7f030049;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f03004a;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7f03004b;
        @AttrRes
        public static final int checkboxStyle = 0x7f03004c;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f03004d;
        @AttrRes
        public static final int closeIcon = 0x7f03004e;
        @AttrRes
        public static final int closeItemLayout = 0x7f03004f;
        @AttrRes
        public static final int collapseContentDescription = 0x7f030050;
        @AttrRes
        public static final int collapseIcon = 0x7f030051;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f030052;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f030053;
        /**
         * This attribute is named color and is 0x7f030054 (2130903124). It is a field and has
         * nothing to do with the nested class R2.color.
         */
        @AttrRes
        public static final int color = 0x7f030054;
        @AttrRes
        public static final int colorAccent = 0x7f030055;
        @AttrRes
        public static final int colorButtonNormal = 0x7f030056;
        @AttrRes
        public static final int colorControlActivated = 0x7f030057;
        @AttrRes
        public static final int colorControlHighlight = 0x7f030058;
        @AttrRes
        public static final int colorControlNormal = 0x7f030059;
        @AttrRes
        public static final int colorPrimary = 0x7f03005a;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f03005b;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f03005c;
        @AttrRes
        public static final int commitIcon = 0x7f03005d;
        @AttrRes
        public static final int constraintSet = 0x7f03005e;
        @AttrRes
        public static final int contentInsetEnd = 0x7f03005f;
        @AttrRes
        public static final int contentInsetLeft = 0x7f030060;
        @AttrRes
        public static final int contentInsetRight = 0x7f030061;
        @AttrRes
        public static final int contentInsetStart = 0x7f030062;
        @AttrRes
        public static final int contentPadding = 0x7f030063;
        @AttrRes
        public static final int contentPaddingBottom = 0x7f030064;
        @AttrRes
        public static final int contentPaddingLeft = 0x7f030065;
        @AttrRes
        public static final int contentPaddingRight = 0x7f030066;
        @AttrRes
        public static final int contentPaddingTop = 0x7f030067;
        @AttrRes
        public static final int contentScrim = 0x7f030068;
        @AttrRes
        public static final int controlBackground = 0x7f030069;
        @AttrRes
        public static final int counterEnabled = 0x7f03006a;
        @AttrRes
        public static final int counterMaxLength = 0x7f03006b;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f03006c;
        @AttrRes
        public static final int counterTextAppearance = 0x7f03006d;
        @AttrRes
        public static final int customNavigationLayout = 0x7f03006e;
        @AttrRes
        public static final int defaultQueryHint = 0x7f03006f;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f030070;
        @AttrRes
        public static final int dialogTheme = 0x7f030071;
        @AttrRes
        public static final int displayOptions = 0x7f030072;
        /**
         * The attribute divider is 0x7f030073, or 2130903155, while the color divider is
         * 0x7f050085. An attribute ID used where a color ID is expected resolves nothing useful.
         */
        @AttrRes
        public static final int divider = 0x7f030073;
        @AttrRes
        public static final int dividerColor = 0x7f030074;
        @AttrRes
        public static final int dividerHorizontal = 0x7f030075;
        @AttrRes
        public static final int dividerPadding = 0x7f030076;
        @AttrRes
        public static final int dividerVertical = 0x7f030077;
        @AttrRes
        public static final int drawableSize = 0x7f030078;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f030079;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f03007a;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f03007b;
        @AttrRes
        public static final int editTextBackground = 0x7f03007c;
        @AttrRes
        public static final int editTextColor = 0x7f03007d;
        @AttrRes
        public static final int editTextStyle = 0x7f03007e;
        @AttrRes
        public static final int elevation = 0x7f03007f;
        @AttrRes
        public static final int errorEnabled = 0x7f030080;
        @AttrRes
        public static final int errorTextAppearance = 0x7f030081;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f030082;
        @AttrRes
        public static final int expanded = 0x7f030083;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f030084;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f030085;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f030086;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f030087;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f030088;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f030089;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f03008a;
        @AttrRes
        public static final int fabSize = 0x7f03008b;
        @AttrRes
        public static final int fadeDuration = 0x7f03008c;
        @AttrRes
        public static final int failureImage = 0x7f03008d;
        @AttrRes
        public static final int failureImageScaleType = 0x7f03008e;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f03008f;
        @AttrRes
        public static final int gapBetweenBars = 0x7f030090;
        @AttrRes
        public static final int goIcon = 0x7f030091;
        @AttrRes
        public static final int gravity = 0x7f030092;
        @AttrRes
        public static final int headerLayout = 0x7f030093;
        @AttrRes
        public static final int height = 0x7f030094;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f030095;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f030096;
        @AttrRes
        public static final int hintEnabled = 0x7f030097;
        @AttrRes
        public static final int hintTextAppearance = 0x7f030098;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f030099;
        @AttrRes
        public static final int homeLayout = 0x7f03009a;
        /**
         * The attribute icon is 0x7f03009b (2130903195), while the id icon is 0x7f080172. Only the
         * kind class in the reference separates them.
         */
        @AttrRes
        public static final int icon = 0x7f03009b;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f03009c;
        @AttrRes
        public static final int imageButtonStyle = 0x7f03009d;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f03009e;
        @AttrRes
        public static final int initialActivityCount = 0x7f03009f;
        @AttrRes
        public static final int insetForeground = 0x7f0300a0;
        @AttrRes
        public static final int isLightTheme = 0x7f0300a1;
        @AttrRes
        public static final int isPassword = 0x7f0300a2;
        @AttrRes
        public static final int itemBackground = 0x7f0300a3;
        @AttrRes
        public static final int itemIconTint = 0x7f0300a4;
        @AttrRes
        public static final int itemPadding = 0x7f0300a5;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0300a6;
        @AttrRes
        public static final int itemTextColor = 0x7f0300a7;
        @AttrRes
        public static final int keylines = 0x7f0300a8;
        @AttrRes
        public static final int layout = 0x7f0300a9;
        @AttrRes
        public static final int layoutManager = 0x7f0300aa;
        @AttrRes
        public static final int layout_anchor = 0x7f0300ab;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0300ac;
        @AttrRes
        public static final int layout_behavior = 0x7f0300ad;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0300ae;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0300af;
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f0300b0;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0300b1;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f0300b2;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f0300b3;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f0300b4;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f0300b5;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f0300b6;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f0300b7;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f0300b8;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f0300b9;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f0300ba;
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f0300bb;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f0300bc;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f0300bd;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f0300be;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f0300bf;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f0300c0;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f0300c1;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f0300c2;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f0300c3;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f0300c4;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f0300c5;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f0300c6;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f0300c7;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f0300c8;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f0300c9;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f0300ca;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f0300cb;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f0300cc;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f0300cd;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f0300ce;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f0300cf;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f0300d0;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f0300d1;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f0300d2;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f0300d3;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f0300d4;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f0300d5;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f0300d6;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f0300d7;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f0300d8;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f0300d9;
        @AttrRes
        public static final int layout_keyline = 0x7f0300da;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f0300db;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f0300dc;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f0300dd;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f0300de;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f0300df;
        @AttrRes
        public static final int listItemLayout = 0x7f0300e0;
        @AttrRes
        public static final int listLayout = 0x7f0300e1;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f0300e2;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f0300e3;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f0300e4;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f0300e5;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f0300e6;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f0300e7;
        /**
         * The attribute logo is 0x7f0300e8, or 2130903272. The drawable of the same name is
         * 0x7f0700e5.
         */
        @AttrRes
        public static final int logo = 0x7f0300e8;
        @AttrRes
        public static final int logoDescription = 0x7f0300e9;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f0300ea;
        @AttrRes
        public static final int maxButtonHeight = 0x7f0300eb;
        @AttrRes
        public static final int maxRotation = 0x7f0300ec;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f0300ed;
        @AttrRes
        public static final int menu = 0x7f0300ee;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f0300ef;
        @AttrRes
        public static final int navigationContentDescription = 0x7f0300f0;
        @AttrRes
        public static final int navigationIcon = 0x7f0300f1;
        @AttrRes
        public static final int navigationMode = 0x7f0300f2;
        @AttrRes
        public static final int overlapAnchor = 0x7f0300f3;
        @AttrRes
        public static final int overlayImage = 0x7f0300f4;
        @AttrRes
        public static final int paddingEnd = 0x7f0300f5;
        @AttrRes
        public static final int paddingStart = 0x7f0300f6;
        @AttrRes
        public static final int panelBackground = 0x7f0300f7;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f0300f8;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f0300f9;
        @AttrRes
        public static final int placeholderImage = 0x7f0300fa;
        @AttrRes
        public static final int placeholderImageScaleType = 0x7f0300fb;
        @AttrRes
        public static final int popupMenuStyle = 0x7f0300fc;
        @AttrRes
        public static final int popupTheme = 0x7f0300fd;
        @AttrRes
        public static final int popupWindowStyle = 0x7f0300fe;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f0300ff;
        @AttrRes
        public static final int pressedStateOverlayImage = 0x7f030100;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f030101;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 0x7f030102;
        @AttrRes
        public static final int progressBarImage = 0x7f030103;
        @AttrRes
        public static final int progressBarImageScaleType = 0x7f030104;
        @AttrRes
        public static final int progressBarPadding = 0x7f030105;
        @AttrRes
        public static final int progressBarStyle = 0x7f030106;
        @AttrRes
        public static final int ptr_content = 0x7f030107;
        @AttrRes
        public static final int ptr_duration_to_close = 0x7f030108;
        @AttrRes
        public static final int ptr_duration_to_close_header = 0x7f030109;
        @AttrRes
        public static final int ptr_header = 0x7f03010a;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 0x7f03010b;
        @AttrRes
        public static final int ptr_pull_to_fresh = 0x7f03010c;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f03010d;
        @AttrRes
        public static final int ptr_resistance = 0x7f03010e;
        @AttrRes
        public static final int ptr_rotate_ani_time = 0x7f03010f;
        @AttrRes
        public static final int queryBackground = 0x7f030110;
        @AttrRes
        public static final int queryHint = 0x7f030111;
        @AttrRes
        public static final int radioButtonStyle = 0x7f030112;
        @AttrRes
        public static final int ratingBarStyle = 0x7f030113;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f030114;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f030115;
        @AttrRes
        public static final int retryImage = 0x7f030116;
        @AttrRes
        public static final int retryImageScaleType = 0x7f030117;
        @AttrRes
        public static final int reverseLayout = 0x7f030118;
        @AttrRes
        public static final int rippleColor = 0x7f030119;
        @AttrRes
        public static final int roundAsCircle = 0x7f03011a;
        @AttrRes
        public static final int roundBottomLeft = 0x7f03011b;
        @AttrRes
        public static final int roundBottomRight = 0x7f03011c;
        @AttrRes
        public static final int roundTopLeft = 0x7f03011d;
        @AttrRes
        public static final int roundTopRight = 0x7f03011e;
        @AttrRes
        public static final int roundWithOverlayColor = 0x7f03011f;
        @AttrRes
        public static final int roundedCornerRadius = 0x7f030120;
        @AttrRes
        public static final int roundingBorderColor = 0x7f030121;
        @AttrRes
        public static final int roundingBorderPadding = 0x7f030122;
        @AttrRes
        public static final int roundingBorderWidth = 0x7f030123;
        @AttrRes
        public static final int scaleDownGravity = 0x7f030124;
        @AttrRes
        public static final int searchHintIcon = 0x7f030125;
        @AttrRes
        public static final int searchIcon = 0x7f030126;
        @AttrRes
        public static final int searchViewStyle = 0x7f030127;
        @AttrRes
        public static final int seekBarStyle = 0x7f030128;
        @AttrRes
        public static final int selectableItemBackground = 0x7f030129;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f03012a;
        @AttrRes
        public static final int showAsAction = 0x7f03012b;
        @AttrRes
        public static final int showDividers = 0x7f03012c;
        @AttrRes
        public static final int showText = 0x7f03012d;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f03012e;
        @AttrRes
        public static final int spanCount = 0x7f03012f;
        @AttrRes
        public static final int spinBars = 0x7f030130;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f030131;
        @AttrRes
        public static final int spinnerStyle = 0x7f030132;
        @AttrRes
        public static final int splitTrack = 0x7f030133;
        @AttrRes
        public static final int srcCompat = 0x7f030134;
        @AttrRes
        public static final int stackFromEnd = 0x7f030135;
        @AttrRes
        public static final int state_above_anchor = 0x7f030136;
        @AttrRes
        public static final int statusBarBackground = 0x7f030137;
        @AttrRes
        public static final int statusBarScrim = 0x7f030138;
        @AttrRes
        public static final int submitBackground = 0x7f030139;
        @AttrRes
        public static final int subtitle = 0x7f03013a;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f03013b;
        @AttrRes
        public static final int subtitleTextColor = 0x7f03013c;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f03013d;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f03013e;
        @AttrRes
        public static final int switchMinWidth = 0x7f03013f;
        @AttrRes
        public static final int switchPadding = 0x7f030140;
        @AttrRes
        public static final int switchStyle = 0x7f030141;
        @AttrRes
        public static final int switchTextAppearance = 0x7f030142;
        @AttrRes
        public static final int tabBackground = 0x7f030143;
        @AttrRes
        public static final int tabContentStart = 0x7f030144;
        @AttrRes
        public static final int tabGravity = 0x7f030145;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f030146;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f030147;
        @AttrRes
        public static final int tabMaxWidth = 0x7f030148;
        @AttrRes
        public static final int tabMinWidth = 0x7f030149;
        @AttrRes
        public static final int tabMode = 0x7f03014a;
        @AttrRes
        public static final int tabPadding = 0x7f03014b;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f03014c;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f03014d;
        @AttrRes
        public static final int tabPaddingStart = 0x7f03014e;
        @AttrRes
        public static final int tabPaddingTop = 0x7f03014f;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f030150;
        @AttrRes
        public static final int tabTextAppearance = 0x7f030151;
        @AttrRes
        public static final int tabTextColor = 0x7f030152;
        @AttrRes
        public static final int textAllCaps = 0x7f030153;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f030154;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f030155;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f030156;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f030157;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f030158;
        /**
         * Writing out android.support.annotation.AttrRes in full names the same annotation as the
         * imported AttrRes used above, so the check is identical. This field is 0x7f030159
         * (2130903385).
         */
        @android.support.annotation.AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f030159;
        @android.support.annotation.AttrRes
        public static final int textColorAlertDialogListItem = 0x7f03015a;
        @android.support.annotation.AttrRes
        public static final int textColorCenter = 0x7f03015b;
        @android.support.annotation.AttrRes
        public static final int textColorError = 0x7f03015c;
        @android.support.annotation.AttrRes
        public static final int textColorOut = 0x7f03015d;
        @android.support.annotation.AttrRes
        public static final int textColorSearchUrl = 0x7f03015e;
        @android.support.annotation.AttrRes
        public static final int textSize = 0x7f03015f;
        @android.support.annotation.AttrRes
        public static final int theme = 0x7f030160;
        @android.support.annotation.AttrRes
        public static final int thickness = 0x7f030161;
        @android.support.annotation.AttrRes
        public static final int thumbTextPadding = 0x7f030162;
        @android.support.annotation.AttrRes
        public static final int title = 0x7f030163;
        @android.support.annotation.AttrRes
        public static final int titleEnabled = 0x7f030164;
        @android.support.annotation.AttrRes
        public static final int titleMarginBottom = 0x7f030165;
        @android.support.annotation.AttrRes
        public static final int titleMarginEnd = 0x7f030166;
        @android.support.annotation.AttrRes
        public static final int titleMarginStart = 0x7f030167;
        @android.support.annotation.AttrRes
        public static final int titleMarginTop = 0x7f030168;
        @android.support.annotation.AttrRes
        public static final int titleMargins = 0x7f030169;
        @android.support.annotation.AttrRes
        public static final int titleTextAppearance = 0x7f03016a;
        @android.support.annotation.AttrRes
        public static final int titleTextColor = 0x7f03016b;
        @android.support.annotation.AttrRes
        public static final int titleTextStyle = 0x7f03016c;
        @android.support.annotation.AttrRes
        public static final int toolbarId = 0x7f03016d;
        @android.support.annotation.AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f03016e;
        @android.support.annotation.AttrRes
        public static final int toolbarStyle = 0x7f03016f;
        @android.support.annotation.AttrRes
        public static final int track = 0x7f030170;
        @android.support.annotation.AttrRes
        public static final int unselectedAlpha = 0x7f030171;
        @android.support.annotation.AttrRes
        public static final int unselectedSaturation = 0x7f030172;
        @android.support.annotation.AttrRes
        public static final int unselectedScale = 0x7f030173;
        @android.support.annotation.AttrRes
        public static final int useCompatPadding = 0x7f030174;
        @android.support.annotation.AttrRes
        public static final int viewAspectRatio = 0x7f030175;
        @android.support.annotation.AttrRes
        public static final int voiceIcon = 0x7f030176;
        @android.support.annotation.AttrRes
        public static final int windowActionBar = 0x7f030177;
        @android.support.annotation.AttrRes
        public static final int windowActionBarOverlay = 0x7f030178;
        @android.support.annotation.AttrRes
        public static final int windowActionModeOverlay = 0x7f030179;
        @android.support.annotation.AttrRes
        public static final int windowFixedHeightMajor = 0x7f03017a;
        @android.support.annotation.AttrRes
        public static final int windowFixedHeightMinor = 0x7f03017b;
        @android.support.annotation.AttrRes
        public static final int windowFixedWidthMajor = 0x7f03017c;
        @android.support.annotation.AttrRes
        public static final int windowFixedWidthMinor = 0x7f03017d;
        @android.support.annotation.AttrRes
        public static final int windowMinWidthMajor = 0x7f03017e;
        @android.support.annotation.AttrRes
        public static final int windowMinWidthMinor = 0x7f03017f;
        /**
         * windowNoTitle is the last attribute: 0x7f030180 is 2130903424, entry 384, which gives
         * 385 entries from 0x7f030000.
         */
        @android.support.annotation.AttrRes
        public static final int windowNoTitle = 0x7f030180;
    }

    /**
     * Holds a single array constant, 0x7f020000 (2130837504). ArrayRes is not among the imports,
     * so it is written with its full package. The elements are read by passing this ID to the
     * Resources array getter that matches the array's element type.
     */
    public static final class array {
        @android.support.annotation.ArrayRes
        public static final int apis_need_city_list = 0x7f020000;
    }
}
