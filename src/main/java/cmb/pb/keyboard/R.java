package cmb.pb.keyboard;

public final class R {
    public static final class anim {
        public static final int cmbkb_push_bottom_in = 0x7f01000a;
        public static final int cmbkb_push_bottom_out = 0x7f01000b;
        public static final int push_bottom_in = 0x7f010012;
        public static final int push_bottom_out = 0x7f010013;
    }

    public static final class attr {
        public static final int KeyBoardType = 0x7f030000;
        public static final int Length = 0x7f030001;
        public static final int isPassword = 0x7f0300a2;
    }

    public static final class color {
        public static final int black = 0x7f050016;
        public static final int blue = 0x7f050017;
        public static final int category_divider_color = 0x7f05002b;
        public static final int category_list_bg = 0x7f05002c;
        public static final int category_name_gray = 0x7f05002d;
        public static final int category_text_color = 0x7f05002e;
        public static final int category_vertival_line = 0x7f05002f;
        public static final int choose_text_color = 0x7f050030;
        public static final int cmbkb_black = 0x7f050031;
        public static final int cmbkb_blue = 0x7f050032;
        public static final int cmbkb_category_divider_color = 0x7f050033;
        public static final int cmbkb_category_list_bg = 0x7f050034;
        public static final int cmbkb_category_name_gray = 0x7f050035;
        public static final int cmbkb_category_text_color = 0x7f050036;
        public static final int cmbkb_category_vertival_line = 0x7f050037;
        public static final int cmbkb_choose_text_color = 0x7f050038;
        public static final int cmbkb_contents_text = 0x7f050039;
        public static final int cmbkb_crimson = 0x7f05003a;
        public static final int cmbkb_dark_red = 0x7f05003b;
        public static final int cmbkb_encode_view = 0x7f05003c;
        public static final int cmbkb_font_gray = 0x7f05003d;
        public static final int cmbkb_font_red = 0x7f05003e;
        public static final int cmbkb_gray = 0x7f05003f;
        public static final int cmbkb_help_button_view = 0x7f050040;
        public static final int cmbkb_help_view = 0x7f050041;
        public static final int cmbkb_light_gray = 0x7f050042;
        public static final int cmbkb_lightblack = 0x7f050043;
        public static final int cmbkb_limit_buy_border_bg = 0x7f050044;
        public static final int cmbkb_limit_buy_green = 0x7f050045;
        public static final int cmbkb_limit_buy_text_bg = 0x7f050046;
        public static final int cmbkb_limit_buy_title_bg = 0x7f050047;
        public static final int cmbkb_limit_buy_title_border_bg = 0x7f050048;
        public static final int cmbkb_orange_line = 0x7f050049;
        public static final int cmbkb_possible_result_points = 0x7f05004a;
        public static final int cmbkb_product_even_row = 0x7f05004b;
        public static final int cmbkb_product_odd_row = 0x7f05004c;
        public static final int cmbkb_product_options_active = 0x7f05004d;
        public static final int cmbkb_product_options_passive = 0x7f05004e;
        public static final int cmbkb_red = 0x7f05004f;
        public static final int cmbkb_result_image_border = 0x7f050050;
        public static final int cmbkb_result_minor_text = 0x7f050051;
        public static final int cmbkb_result_points = 0x7f050052;
        public static final int cmbkb_result_text = 0x7f050053;
        public static final int cmbkb_result_view = 0x7f050054;
        public static final int cmbkb_sbc_header_text = 0x7f050055;
        public static final int cmbkb_sbc_header_view = 0x7f050056;
        public static final int cmbkb_sbc_layout_view = 0x7f050057;
        public static final int cmbkb_sbc_list_item = 0x7f050058;
        public static final int cmbkb_sbc_page_number_text = 0x7f050059;
        public static final int cmbkb_sbc_snippet_text = 0x7f05005a;
        public static final int cmbkb_share_text = 0x7f05005b;
        public static final int cmbkb_status_text = 0x7f05005c;
        public static final int cmbkb_status_view = 0x7f05005d;
        public static final int cmbkb_transparent = 0x7f05005e;
        public static final int cmbkb_unchoose_text_color = 0x7f05005f;
        public static final int cmbkb_viewfinder_frame = 0x7f050060;
        public static final int cmbkb_viewfinder_laser = 0x7f050061;
        public static final int cmbkb_viewfinder_mask = 0x7f050062;
        public static final int cmbkb_white = 0x7f050063;
        public static final int contents_text = 0x7f05006f;
        public static final int crimson = 0x7f050071;
        public static final int dark_red = 0x7f050074;
        public static final int encode_view = 0x7f050086;
        public static final int font_gray = 0x7f050089;
        public static final int font_red = 0x7f05008a;
        public static final int gray = 0x7f05008d;
        public static final int help_button_view = 0x7f050091;
        public static final int help_view = 0x7f050092;
        public static final int light_gray = 0x7f050097;
        public static final int lightblack = 0x7f050099;
        public static final int limit_buy_border_bg = 0x7f05009a;
        public static final int limit_buy_green = 0x7f05009b;
        public static final int limit_buy_text_bg = 0x7f05009c;
        public static final int limit_buy_title_bg = 0x7f05009d;
        public static final int limit_buy_title_border_bg = 0x7f05009e;
        public static final int orange_line = 0x7f0500b1;
        public static final int possible_result_points = 0x7f0500ba;
        public static final int product_even_row = 0x7f0500c6;
        public static final int product_odd_row = 0x7f0500c7;
        public static final int product_options_active = 0x7f0500c8;
        public static final int product_options_passive = 0x7f0500c9;
        public static final int red = 0x7f0500ca;
        public static final int result_image_border = 0x7f0500cc;
        public static final int result_minor_text = 0x7f0500cd;
        public static final int result_points = 0x7f0500ce;
        public static final int result_text = 0x7f0500cf;
        public static final int result_view = 0x7f0500d0;
        public static final int sbc_header_text = 0x7f0500d3;
        public static final int sbc_header_view = 0x7f0500d4;
        public static final int sbc_layout_view = 0x7f0500d5;
        public static final int sbc_list_item = 0x7f0500d6;
        public static final int sbc_page_number_text = 0x7f0500d7;
        public static final int sbc_snippet_text = 0x7f0500d8;
        public static final int share_text = 0x7f0500de;
        public static final int status_text = 0x7f0500e2;
        public static final int status_view = 0x7f0500e3;
        public static final int text_color_light_dark = 0x7f0500ea;
        public static final int transparent = 0x7f0500ef;
        public static final int unchoose_text_color = 0x7f050101;
        public static final int viewfinder_frame = 0x7f050104;
        public static final int viewfinder_laser = 0x7f050105;
        public static final int viewfinder_mask = 0x7f050106;
        public static final int white = 0x7f050108;
    }

    public static final class dimen {
        public static final int cmbkb_key_height = 0x7f06004b;
        public static final int cmbkb_key_height_qwerty = 0x7f06004c;
        public static final int key_height = 0x7f060097;
        public static final int key_height_qwerty = 0x7f060098;
    }

    public static final class drawable {
        public static final int btn_keyboard_key = 0x7f070057;
        public static final int cmbkb_backspace_dark_icon = 0x7f070068;
        public static final int cmbkb_backspace_icon = 0x7f070069;
        public static final int cmbkb_bg = 0x7f07006a;
        public static final int cmbkb_btn_keyboard_key = 0x7f07006b;
        public static final int cmbkb_btn_normal = 0x7f07006c;
        public static final int cmbkb_btn_pressed = 0x7f07006d;
        public static final int cmbkb_emotionstore_progresscancelbtn = 0x7f07006e;
        public static final int cmbkb_key_delete_normal = 0x7f07006f;
        public static final int cmbkb_list_separator = 0x7f070070;
        public static final int cmbkb_logo = 0x7f070071;
        public static final int cmbkb_shift_actived = 0x7f070072;
        public static final int cmbkb_shift_dark_normal = 0x7f070073;
        public static final int cmbkb_shift_normal = 0x7f070074;
        public static final int cmbkb_space = 0x7f070075;
        public static final int cmbkb_space_dark = 0x7f070076;
        public static final int cmbkb_sym_keyboard_space = 0x7f070077;
        public static final int emotionstore_progresscancelbtn = 0x7f070091;
        public static final int kb_backspace_dark_icon = 0x7f0700ad;
        public static final int kb_backspace_icon = 0x7f0700ae;
        public static final int kb_bg = 0x7f0700af;
        public static final int kb_btn_normal = 0x7f0700b0;
        public static final int kb_btn_pressed = 0x7f0700b1;
        public static final int kb_logo = 0x7f0700b2;
        public static final int kb_shift_actived = 0x7f0700b3;
        public static final int kb_shift_dark_normal = 0x7f0700b4;
        public static final int kb_shift_normal = 0x7f0700b5;
        public static final int kb_space = 0x7f0700b6;
        public static final int kb_space_dark = 0x7f0700b7;
        public static final int key_delete_normal = 0x7f0700b8;
        public static final int list_separator = 0x7f0700c1;
        public static final int sym_keyboard_space = 0x7f0701b9;
    }

    public static final class id {
        public static final int Normal = 0x7f080000;
        public static final int Number = 0x7f080001;
        public static final int cmbkb_contentLayout = 0x7f0800f0;
        public static final int cmbkb_ivNote = 0x7f0800f1;
        public static final int cmbkb_safeSign = 0x7f0800f2;
        public static final int cmbkb_tvComplete = 0x7f0800f3;
        public static final int cmbkb_tvLabel = 0x7f0800f4;
        public static final int cmbkb_tvNote = 0x7f0800f5;
        public static final int cmbkeyboard_view = 0x7f0800f6;
        public static final int edit_cmbinput = 0x7f08011e;
    }

    public static final class layout {
        public static final int cmbkeyboard = 0x7f0a0070;
    }

    public static final class menu {
        public static final int main = 0x7f0b0000;
    }

    public static final class string {
        public static final int cmbkb_back = 0x7f0d0049;
        public static final int cmbkb_caption = 0x7f0d004a;
        public static final int cmbkb_finish = 0x7f0d004b;
        public static final int cmbkb_more = 0x7f0d004c;
        public static final int cmbkb_please_input = 0x7f0d004d;
        public static final int cmbkb_publickey = 0x7f0d004e;
        public static final int cmbkb_safe_input = 0x7f0d004f;
    }

    public static final class style {
        public static final int AnimBottom = 0x7f0e0003;
        public static final int AppTheme = 0x7f0e0008;
        public static final int CmbDialogStyle = 0x7f0e009e;
        public static final int CmbDialogStyleBottom = 0x7f0e009f;
        public static final int CmbDialogStyleBottomDark = 0x7f0e00a0;
        public static final int LoginEditTextStyle = 0x7f0e00a2;
        public static final int LoginExtrawordStyle = 0x7f0e00a3;
        public static final int LoginRowStyle = 0x7f0e00a4;
        public static final int LoginSeparatorStyle = 0x7f0e00a5;
        public static final int LoginTxtViewStyle = 0x7f0e00a6;
        public static final int chat_content_date_style = 0x7f0e0172;
        public static final int chat_text_date_style = 0x7f0e0173;
        public static final int chat_text_name_style = 0x7f0e0174;
    }

    public static final class styleable {
        public static final int[] CmbEditText = {
            0x7f030000, 0x7f030001, 0x7f0300a2
        };
        public static final int CmbEditText_KeyBoardType = 0;
        public static final int CmbEditText_Length = 1;
        public static final int CmbEditText_isPassword = 2;
    }

    public static final class xml {
        public static final int cmbkb_number = 0x7f100000;
        public static final int cmbkb_number_symbols = 0x7f100001;
        public static final int cmbkb_number_with_change = 0x7f100002;
        public static final int cmbkb_number_with_dot = 0x7f100003;
        public static final int cmbkb_number_with_x = 0x7f100004;
        public static final int cmbkb_qwerty = 0x7f100005;
        public static final int cmbkb_symbols = 0x7f100006;
        public static final int kb_number = 0x7f100007;
        public static final int kb_number_symbols = 0x7f100008;
        public static final int kb_number_with_change = 0x7f100009;
        public static final int kb_number_with_dot = 0x7f10000a;
        public static final int kb_number_with_x = 0x7f10000b;
        public static final int kb_qwerty = 0x7f10000c;
        public static final int kb_symbols = 0x7f10000d;
    }
}
