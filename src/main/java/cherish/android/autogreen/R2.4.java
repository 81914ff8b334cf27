package cherish.android.autogreen;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Resource ids for the app package, grouped by resource type in nested classes named after the
 * type. Every field is a static final int with a literal value, so it is a compile-time constant.
 * That makes it usable in annotation arguments and switch case labels. The catch is that callers
 * compile the number into their own class files, so a changed value here reaches a caller only
 * when that caller is rebuilt.
 */
public final class R2 {

    /**
     * Dimension ids. Each value packs package, type and entry as 0xPPTTEEEE. For example,
     * 2131099648 is 0x7F060000: package 0x7F, type 0x06, entry 0. Every field in this class shares
     * the 0x7F06 prefix, and the class only holds ids whose type byte is 0x06.
     */
    public static final class dimen {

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

        /**
         * From here the names carry no abc_ or design_ prefix, yet the ids keep counting up from
         * the previous entry. This shows the order follows the full name, not where a name comes
         * from.
         */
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
         * Names sort as plain text, not by the number in them. So interval_max_100 through
         * interval_max_220 come before interval_max_50, and interval_max_50 gets the higher id,
         * 0x7F060098. Nothing here relates a suffix number to the size behind the id.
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
         * interval_max_50 is 2131099784, which is 0x7F060088 and entry 136. It sorts after
         * interval_max_220, which is entry 135, because the character 5 sorts after the character
         * 2.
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
         * The number in this name forms part of the resource name only. The id here points to a
         * dimension whose value lives in the resource table, not in this constant.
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
         * This is the last dimension entry: 2131099835, or 0x7F0600BB, entry 187. That makes 188
         * dimension ids in this class. The values stay well under Integer.MAX_VALUE (0x7FFFFFFF),
         * so they are always positive as a signed int.
         */
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 2131099835;
    }

    /**
     * Drawable ids use the same 0xPPTTEEEE layout with type byte 0x07. For example, 2131165557 is
     * 0x7F070175: package 0x7F, type 0x07, entry 0x175 (373). Each field after it adds one, in
     * name order.
     */
    public static final class drawable {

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

        /**
         * Names sort by character code, so sym_keyboard_space falls after state_wait_pay and
         * before temp_popup. A name added to the resource table between two existing ones would
         * not fit the current numbering without every id after it changing.
         */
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

        @DrawableRes
        public static final int wx_logo = 2131165658;

        /**
         * This is the last drawable entry: 2131165659, or 0x7F0701DB, entry 475. That is 102
         * entries counted from 0x175, and it stays well under Integer.MAX_VALUE, so the id is
         * always positive.
         */
        @DrawableRes
        public static final int wx_timeline = 2131165659;
    }
}
