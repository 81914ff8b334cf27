package cherish.android.autogreen;

/**
 * Every field is a static final int initialized with a literal, so it is a compile-time constant
 * and can appear in annotation values and switch cases. Java copies such constants into the
 * classes that use them, so a changed value takes effect there only after those classes are
 * recompiled.
 */
public final class R2 {
    /**
     * An ID in this class has to match the generated resource table. A value edited by hand
     * resolves to a different resource, or to none.
     */
    public static final class array {
        /**
         * This annotation lets lint reject an ID of another resource kind where an array resource
         * is expected.
         */
        @android.support.annotation.ArrayRes
        public static final int apis_need_city_list = 0x7f020000;
    }
    public static final class attr {
        /**
         * Each value follows the Android resource ID layout 0xPPTTEEEE. For example, 0x7f030159
         * has package byte 0x7f, type byte 0x03 and entry index 0x0159. Every entry in this class
         * shares type 0x03, and the indices rise by one with no gaps.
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
        @android.support.annotation.AttrRes
        public static final int windowNoTitle = 0x7f030180;
    }
}
