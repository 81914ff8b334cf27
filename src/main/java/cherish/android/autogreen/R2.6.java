package cherish.android.autogreen;

import android.support.annotation.AttrRes;

/**
 * Every member is static, so the constants are read through the class name, for example
 * R2.attr.background. Being final, R2 cannot be subclassed. Because the fields are compile-time
 * constants, they can appear as switch case labels and as annotation arguments, which plain
 * non-final int fields cannot.
 */
public final class R2 {

    /**
     * Holds 314 int constants, from 0x7f03001f up to 0x7f030158, each exactly one more than the
     * one before it. The count works out as 0x158 - 0x1f = 0x139 = 313 steps, plus the first
     * value, giving 314. No two constants share a value. That matters because code using two of
     * them as case labels in one switch only compiles while they stay distinct.
     */
    public static final class attr {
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
        /**
         * Short names such as background, color, height, icon, layout and menu are declared as
         * fields inside attr. Code therefore reaches them only as R2.attr.background and so on,
         * and they do not clash with same-named members elsewhere.
         */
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
        /**
         * This sorts after dropDownListViewStyle (0x7f03007a) and gets 0x7f03007b because the
         * ordering goes by character code, not case-insensitively. Uppercase 'D' sorts before
         * lowercase 'd', so renaming either field would move it relative to the other.
         */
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
        /**
         * This comes after layoutManager (0x7f0300aa) and takes 0x7f0300ab because 'M' has a lower
         * character code than '_'. In this class the values rise in the same character-code order
         * as the names.
         */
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
        /**
         * The layout_constraint entries run from 0x7f0300b0 to 0x7f0300d1 without a gap, which is
         * 0xd1 - 0xb0 + 1 = 34 consecutive values. Inserting or removing a name anywhere before
         * the end of the class shifts every value after it by one. Those shifted values only reach
         * other classes when they are recompiled.
         */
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
        /**
         * The ptr_ entries occupy nine consecutive values, from 0x7f030107 to 0x7f03010f. They
         * keep the same character-code ordering as the rest of the class, with the underscore
         * forms sorted by their following letters.
         */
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
        /**
         * This is the highest value in the class. All values stay below 0x80000000, so each one is
         * a positive int. Comparing or sorting them numerically gives the same order as the field
         * names. An entry added after this one would continue the one-step sequence at 0x7f030159.
         */
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f030158;
    }
}
