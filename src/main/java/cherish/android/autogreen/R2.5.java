package cherish.android.autogreen;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource ID constants, with one nested class per resource type. Every field is static
 * final with a literal value, so Java treats it as a compile-time constant. That lets it appear in
 * annotation arguments and switch case labels, and it is copied into each class that reads it. A
 * class compiled against an older value keeps that number until it is compiled again, so changing
 * a value here without recompiling every user leaves those users pointing at a different resource.
 */
public final class R2 {

    /**
     * Every ID follows the Android layout 0xPPTTEEEE: a package byte (0x7f for the app), a type
     * byte (0x05 for the colors here), then a 16-bit entry index. For back_green, 0x7f050010
     * splits into package 0x7f, type 0x05 and entry 0x0010, which is 16. All fields in this class
     * share the 0x7f05 prefix, and a value with another type byte would name a resource of a
     * different kind.
     */
    public static final class color {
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
        /**
         * bgColor_overlay comes before black because the names first differ at the second
         * character, where 'g' sorts before 'l'. The uppercase 'C' later in the name plays no part
         * in this placement.
         */
        @ColorRes
        public static final int bgColor_overlay = 0x7f050015;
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
        /**
         * The cmbkb_ names form a second set beside unprefixed names such as black (0x7f050016)
         * and cmbkb_black (0x7f050031). The two have different IDs, so code that compares IDs
         * treats each pair as two resources even if both resolve to the same color.
         */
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
         * colorAccent sits before color_hoz_menu_checked because the ordering is case-sensitive:
         * 'A' is 0x41 and '_' is 0x5f. Sorting without regard to case would reorder these entries,
         * and the indices would no longer match the values shown.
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
         * white is the last color, at entry 0x0108 (264), so this class holds 265 color IDs
         * numbered 0 to 264. A new color whose name sorts after white would take 0x7f050109 and
         * leave the others unchanged.
         */
        @ColorRes
        public static final int white = 0x7f050108;
    }

    /**
     * Boolean resources use type byte 0x04, and these nine entries take indices 0 to 8 in name
     * order. Because the type byte differs, no ID here can equal a color or attribute ID even when
     * the entry index matches. For example, 0x7f040000 and 0x7f050000 are both entry 0, but of
     * different types.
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
         * This is the last bool entry, at index 8. A tenth bool whose name sorts after this one
         * would take 0x7f040009, while one sorting earlier would shift this value up by one.
         */
        @BoolRes
        public static final int pickerview_customTextSize = 0x7f040008;
    }

    /**
     * Attribute IDs use type byte 0x03 and are the values that obtainStyledAttributes and style
     * lookups match against. The same name ordering applies, so the entries run from 0x7f030000 to
     * 0x7f03001e, 31 values in all.
     */
    public static final class attr {
        /**
         * KeyBoardType and Length come first because uppercase letters sort before lowercase ones
         * in ASCII: 'K' (0x4b) and 'L' (0x4c) are below 'a' (0x61). Renaming either one to start
         * with a lowercase letter would move it among the action entries and change the values of
         * the fields it passes.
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
    }
}
