package cherish.android.autogreen;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds compile-time int constants for the drawable and view ID resources listed below. The class
 * is final and never instantiated. Each value must equal the ID the build assigned to the resource
 * of the same name. If the numbers drift from the packaged resource table, lookups reach a
 * different resource or none, with no compile error.
 */
public final class R2 {
    /**
     * Drawable resource IDs. Each is a packed 32-bit value 0xPPTTEEEE: package byte, type byte,
     * then a 16-bit entry index. Every constant here shares one package and type prefix, so only
     * the low entry index differs.
     */
    public static final class drawable {
        /**
         * Worked number: 2131165184 is 0x7F070000, giving package 0x7F, type 0x07 and entry
         * 0x0000. The next constant, 2131165185, is entry 0x0001, and so on. Entries rise by
         * exactly one in name order, so inserting a name by hand shifts the entry index of every
         * later name.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
        /**
         * The DrawableRes annotation lets Android lint flag an int from another resource type,
         * such as an id below, passed where a drawable is expected. It has no effect at run time.
         */
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131165185;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131165186;
        @DrawableRes
        public static final int abc_btn_check_material = 2131165187;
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
         * Last drawable entry, 2131165247, which is 0x7F07003F, entry 63. Counting from entry 0 on
         * the first constant, this class holds 64 consecutive values with no gaps or duplicates.
         */
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131165247;
    }

    /**
     * View ID resources, used to look up views by ID. These share the 0x7F package byte with the
     * drawables but use a different type byte. A drawable constant and an id constant therefore
     * never hold the same number, even at equal entry indexes.
     */
    public static final class id {
        /**
         * Worked number: 2131231537 is 0x7F080331, giving type 0x08 and entry 0x331 (817). Each
         * later id is one higher, ending at 2131231788, which is 0x7F08042C, entry 1068. A view
         * lookup with an id that no view in the inflated layout carries finds nothing rather than
         * some other view.
         */
        @IdRes
        public static final int tv_comm_date = 2131231537;
        /**
         * The IdRes annotation marks this int as a view ID for lint. Passing it where a drawable
         * or layout resource is expected gets flagged at build time, not at run time.
         */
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
        @IdRes
        public static final int tv_remainKilometres = 2131231669;
        /**
         * Names differ only by a trailing digit, and each still gets its own entry.
         * tv_remainKilometres and tv_remainKilometres1 are separate views, and so are
         * tv_remainPower and tv_remainPower1 below.
         */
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
        @IdRes
        public static final int tv_wx = 2131231747;
        @IdRes
        public static final int tv_yes = 2131231748;
        @IdRes
        public static final int tv_zfb = 2131231749;
        @IdRes
        public static final int tv_zhydt = 2131231750;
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
        @IdRes
        public static final int up = 2131231761;
        @IdRes
        public static final int useLogo = 2131231762;
        @IdRes
        public static final int v_line = 2131231763;
        @IdRes
        public static final int v_line1 = 2131231764;
        /**
         * Entries follow plain character order, not numeric order. That is why v_line11 falls
         * between v_line1 and v_line2, and its value sits between theirs.
         */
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
         * webView, web_view and webview are three distinct constants with three distinct values.
         * Resource names are compared exactly, so case and underscores matter. Swapping one for
         * another compiles but addresses a different view.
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
         * wrap and wrap_content here are view ID names like any other field in this class. Their
         * values are ordinary 0x7F08 entries, not layout sizing values.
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
         * Last id entry. Counting from tv_comm_date, this class holds 252 consecutive values, each
         * one above the previous, with no repeats.
         */
        @IdRes
        public static final int year = 2131231788;
    }

}
