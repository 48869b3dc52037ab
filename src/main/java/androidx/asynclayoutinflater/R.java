package androidx.asynclayoutinflater;

public final class R {
    private R() {}

    public static final class attr {

        public static int alpha = 2130968644;
        public static int font = 2130969248;
        public static int fontProviderAuthority = 2130969250;
        public static int fontProviderCerts = 2130969251;
        public static int fontProviderFetchStrategy = 2130969253;
        public static int fontProviderFetchTimeout = 2130969254;
        public static int fontProviderPackage = 2130969255;
        public static int fontProviderQuery = 2130969256;
        public static int fontStyle = 2130969258;
        public static int fontVariationSettings = 2130969259;
        public static int fontWeight = 2130969260;
        public static int ttcIndex = 2130970309;

        private attr() {}
    }

    public static final class color {

        public static int notification_action_color_filter = 2131100609;
        public static int notification_icon_bg_color = 2131100610;
        public static int ripple_material_light = 2131100634;
        public static int secondary_text_default_material_light = 2131100636;

        private color() {}
    }

    public static final class dimen {

        public static int compat_button_inset_horizontal_material = 2131165276;
        public static int compat_button_inset_vertical_material = 2131165277;
        public static int compat_button_padding_horizontal_material = 2131165278;
        public static int compat_button_padding_vertical_material = 2131165279;
        public static int compat_control_corner_material = 2131165280;
        public static int compat_notification_large_icon_max_height = 2131165281;
        public static int compat_notification_large_icon_max_width = 2131165282;
        public static int notification_action_icon_size = 2131166115;
        public static int notification_action_text_size = 2131166116;
        public static int notification_big_circle_margin = 2131166117;
        public static int notification_content_margin_start = 2131166118;
        public static int notification_large_icon_height = 2131166119;
        public static int notification_large_icon_width = 2131166120;
        public static int notification_main_column_padding_top = 2131166121;
        public static int notification_media_narrow_margin = 2131166122;
        public static int notification_right_icon_size = 2131166123;
        public static int notification_right_side_padding_top = 2131166124;
        public static int notification_small_icon_background_padding = 2131166125;
        public static int notification_small_icon_size_as_large = 2131166126;
        public static int notification_subtext_size = 2131166127;
        public static int notification_top_pad = 2131166128;
        public static int notification_top_pad_large_text = 2131166129;

        private dimen() {}
    }

    public static final class drawable {

        public static int notification_action_background = 2131231799;
        public static int notification_bg = 2131231800;
        public static int notification_bg_low = 2131231801;
        public static int notification_bg_low_normal = 2131231802;
        public static int notification_bg_low_pressed = 2131231803;
        public static int notification_bg_normal = 2131231804;
        public static int notification_bg_normal_pressed = 2131231805;
        public static int notification_icon_background = 2131231806;
        public static int notification_template_icon_bg = 2131231808;
        public static int notification_template_icon_low_bg = 2131231809;
        public static int notification_tile_bg = 2131231810;
        public static int notify_panel_notification_icon_bg = 2131231811;

        private drawable() {}
    }

    public static final class id {

        public static int action_container = 2131361893;
        public static int action_divider = 2131361895;
        public static int action_image = 2131361896;
        public static int action_text = 2131361902;
        public static int actions = 2131361903;
        public static int async = 2131361942;
        public static int blocking = 2131362032;
        public static int chronometer = 2131362128;
        public static int forever = 2131362406;
        public static int icon = 2131362527;
        public static int icon_group = 2131362534;
        public static int info = 2131362686;
        public static int italic = 2131362713;
        public static int line1 = 2131362903;
        public static int line3 = 2131362904;
        public static int normal = 2131363107;
        public static int notification_background = 2131363111;
        public static int notification_main_column = 2131363112;
        public static int notification_main_column_container = 2131363113;
        public static int right_icon = 2131363380;
        public static int right_side = 2131363381;
        public static int tag_transition_group = 2131363605;
        public static int tag_unhandled_key_event_manager = 2131363606;
        public static int tag_unhandled_key_listeners = 2131363607;
        public static int text = 2131363612;
        public static int text2 = 2131363613;
        public static int time = 2131363634;
        public static int title = 2131363644;

        private id() {}
    }

    public static final class integer {

        public static int status_bar_notification_info_maxnum = 2131427399;

        private integer() {}
    }

    public static final class layout {

        public static int notification_action = 2131558952;
        public static int notification_action_tombstone = 2131558953;
        public static int notification_template_custom_big = 2131558962;
        public static int notification_template_icon_group = 2131558963;
        public static int notification_template_part_chronometer = 2131558967;
        public static int notification_template_part_time = 2131558968;

        private layout() {}
    }

    public static final class string {

        public static int status_bar_notification_info_overflow = 2131887866;

        private string() {}
    }

    public static final class style {

        public static int TextAppearance_Compat_Notification = 2131952138;
        public static int TextAppearance_Compat_Notification_Info = 2131952139;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952141;
        public static int TextAppearance_Compat_Notification_Time = 2131952144;
        public static int TextAppearance_Compat_Notification_Title = 2131952146;
        public static int Widget_Compat_NotificationActionContainer = 2131952521;
        public static int Widget_Compat_NotificationActionText = 2131952522;

        private style() {}
    }

    public static final class styleable {

        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, R.attr.alpha, 2130969430};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, 2130969252, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, 2130969257};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {}
    }
}
