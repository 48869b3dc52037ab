package io.agora.beautyapi.bytedance;

public final class R {

    private R() {
    }

    public static final class id {
        public static int ivCompare = 2131362743;
        public static int ivIcon = 2131362769;
        public static int recycleView = 2131363309;
        public static int slider = 2131363494;
        public static int tabLayout = 2131363578;
        public static int topCustomView = 2131363664;
        public static int tvName = 2131363788;
        public static int viewPager = 2131363931;

        private id() {
        }
    }

    public static final class array {
        public static int blusher_icons = 2130903041;
        public static int blusher_names = 2130903042;
        public static int blusher_node_names = 2130903043;
        public static int lip_icons = 2130903044;
        public static int lip_names = 2130903045;
        public static int lip_node_names = 2130903046;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099808;
        public static int purple_200 = 2131100629;
        public static int purple_500 = 2131100630;
        public static int purple_700 = 2131100631;
        public static int teal_200 = 2131100645;
        public static int teal_700 = 2131100646;
        public static int white = 2131100652;

        private color() {
        }
    }

    public static final class dimen {
        public static int beauty_item_padding = 2131165270;
        public static int beauty_item_padding_background = 2131165271;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_beauty_btn = 2131231055;
        public static int bg_beauty_item = 2131231056;
        public static int bg_bottom_dark_dialog = 2131231063;

        private drawable() {
        }
    }

    public static final class layout {
        public static int beauty_controller_view = 2131558562;
        public static int beauty_controller_view_item = 2131558563;
        public static int beauty_controller_view_page = 2131558564;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_beauty = 2131689472;
        public static int ic_beauty_adjust_clear = 2131689473;
        public static int ic_beauty_adjust_contrast = 2131689474;
        public static int ic_beauty_adjust_saturation = 2131689475;
        public static int ic_beauty_adjust_sharp = 2131689476;
        public static int ic_beauty_compare = 2131689477;
        public static int ic_beauty_effect_baixi = 2131689478;
        public static int ic_beauty_effect_cwei = 2131689479;
        public static int ic_beauty_effect_diadiatu = 2131689480;
        public static int ic_beauty_effect_fu_hunxue = 2131689481;
        public static int ic_beauty_effect_heitonghua = 2131689482;
        public static int ic_beauty_effect_oumei = 2131689483;
        public static int ic_beauty_effect_st_hunxue = 2131689484;
        public static int ic_beauty_effect_tianmei = 2131689485;
        public static int ic_beauty_effect_yuanqi = 2131689486;
        public static int ic_beauty_face_bright_eye = 2131689487;
        public static int ic_beauty_face_etou = 2131689488;
        public static int ic_beauty_face_eye = 2131689489;
        public static int ic_beauty_face_liti = 2131689490;
        public static int ic_beauty_face_meibai = 2131689491;
        public static int ic_beauty_face_meiya = 2131689492;
        public static int ic_beauty_face_mopi = 2131689493;
        public static int ic_beauty_face_redden = 2131689494;
        public static int ic_beauty_face_remove_dark_circles = 2131689495;
        public static int ic_beauty_face_remove_nasolabial_folds = 2131689496;
        public static int ic_beauty_face_shoubi = 2131689497;
        public static int ic_beauty_face_shoulian = 2131689498;
        public static int ic_beauty_face_shouquangu = 2131689499;
        public static int ic_beauty_face_wenhao = 2131689500;
        public static int ic_beauty_face_xiaba = 2131689501;
        public static int ic_beauty_face_xiahegu = 2131689502;
        public static int ic_beauty_face_zuixing = 2131689503;
        public static int ic_beauty_filter_beihaidao = 2131689504;
        public static int ic_beauty_filter_haibian = 2131689505;
        public static int ic_beauty_filter_lvtu = 2131689506;
        public static int ic_beauty_filter_makalong = 2131689507;
        public static int ic_beauty_filter_mitao = 2131689508;
        public static int ic_beauty_filter_naiyou = 2131689509;
        public static int ic_beauty_filter_wuyu = 2131689510;
        public static int ic_beauty_filter_yangqi = 2131689511;
        public static int ic_beauty_filter_yinghua = 2131689512;
        public static int ic_beauty_ic_filter_luolita = 2131689513;
        public static int ic_beauty_none = 2131689514;
        public static int ic_beauty_smooth = 2131689515;
        public static int ic_beauty_sticker_elk = 2131689516;
        public static int ic_beauty_sticker_huahua = 2131689517;
        public static int ic_beauty_sticker_shangbanle = 2131689518;
        public static int ic_beauty_sticker_weixiao = 2131689519;
        public static int ic_beauty_sticker_xiha = 2131689520;
        public static int ic_beauty_sticker_zhaocaimao = 2131689521;
        public static int ic_beauty_virtual_bg_blur = 2131689522;
        public static int ic_beauty_virtual_bg_mitao = 2131689523;
        public static int ic_launcher = 2131689524;
        public static int ic_launcher_round = 2131689526;
        public static int ic_makeup_blusher = 2131689527;
        public static int ic_makeup_lip = 2131689528;
        public static int ic_sticker_fu_zh_fenshu = 2131689529;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886133;
        public static int audience = 2131886151;
        public static int beauty_bytedance = 2131886163;
        public static int beauty_capture_agora = 2131886164;
        public static int beauty_capture_custom = 2131886165;
        public static int beauty_cosmos = 2131886166;
        public static int beauty_faceunity = 2131886167;
        public static int beauty_group_adjust = 2131886168;
        public static int beauty_group_beauty = 2131886169;
        public static int beauty_group_effect = 2131886170;
        public static int beauty_group_filter = 2131886171;
        public static int beauty_group_sticker = 2131886172;
        public static int beauty_item_adjust_clarity = 2131886173;
        public static int beauty_item_adjust_contrast = 2131886174;
        public static int beauty_item_adjust_saturation = 2131886175;
        public static int beauty_item_adjust_sharpen = 2131886176;
        public static int beauty_item_beauty_bright_eye = 2131886177;
        public static int beauty_item_beauty_cheekbone = 2131886178;
        public static int beauty_item_beauty_chin = 2131886179;
        public static int beauty_item_beauty_eye = 2131886180;
        public static int beauty_item_beauty_face_three = 2131886181;
        public static int beauty_item_beauty_forehead = 2131886182;
        public static int beauty_item_beauty_jawbone = 2131886183;
        public static int beauty_item_beauty_mouth = 2131886184;
        public static int beauty_item_beauty_nose = 2131886185;
        public static int beauty_item_beauty_overall = 2131886186;
        public static int beauty_item_beauty_redden = 2131886187;
        public static int beauty_item_beauty_remove_dark_circles = 2131886188;
        public static int beauty_item_beauty_remove_nasolabial_folds = 2131886189;
        public static int beauty_item_beauty_smooth = 2131886190;
        public static int beauty_item_beauty_teeth = 2131886191;
        public static int beauty_item_beauty_whiten = 2131886192;
        public static int beauty_item_effect_baixi = 2131886193;
        public static int beauty_item_effect_cwei = 2131886194;
        public static int beauty_item_effect_diadiatu = 2131886195;
        public static int beauty_item_effect_heitonghua = 2131886196;
        public static int beauty_item_effect_hunxue = 2131886197;
        public static int beauty_item_effect_oumei = 2131886198;
        public static int beauty_item_effect_tianmei = 2131886199;
        public static int beauty_item_effect_yuanqi = 2131886200;
        public static int beauty_item_filter_beihaidao = 2131886201;
        public static int beauty_item_filter_cream = 2131886202;
        public static int beauty_item_filter_lolita = 2131886203;
        public static int beauty_item_filter_mitao = 2131886204;
        public static int beauty_item_filter_mokalong = 2131886205;
        public static int beauty_item_filter_oxgen = 2131886206;
        public static int beauty_item_filter_po9 = 2131886207;
        public static int beauty_item_filter_s3 = 2131886208;
        public static int beauty_item_filter_wuyu = 2131886209;
        public static int beauty_item_filter_yinhua = 2131886210;
        public static int beauty_item_none = 2131886211;
        public static int beauty_item_sticker_biti = 2131886212;
        public static int beauty_item_sticker_huahua = 2131886213;
        public static int beauty_item_sticker_sdlu = 2131886214;
        public static int beauty_item_sticker_shangbanle = 2131886215;
        public static int beauty_item_sticker_weixiao = 2131886216;
        public static int beauty_item_sticker_wochaotian = 2131886217;
        public static int beauty_item_sticker_xiha = 2131886218;
        public static int beauty_item_sticker_zhaocaimao = 2131886219;
        public static int beauty_item_sticker_zhounian = 2131886220;
        public static int beauty_item_sticker_zhu = 2131886221;
        public static int beauty_process_auto = 2131886222;
        public static int beauty_process_i420 = 2131886223;
        public static int beauty_process_texture = 2131886224;
        public static int beauty_sensetime = 2131886225;
        public static int beauty_strength = 2131886226;
        public static int blusher = 2131886235;
        public static int blusher_calculating = 2131886236;
        public static int blusher_daily = 2131886237;
        public static int blusher_joyful = 2131886238;
        public static int blusher_peach = 2131886239;
        public static int blusher_sunburn_red = 2131886240;
        public static int blusher_sweet_orange = 2131886241;
        public static int blusher_tipsy = 2131886242;
        public static int broadcast = 2131886250;
        public static int lipstick = 2131887053;
        public static int lipstick_coral_red = 2131887054;
        public static int lipstick_dark_orange = 2131887055;
        public static int lipstick_girl_pink = 2131887056;
        public static int lipstick_plam_red = 2131887057;
        public static int lipstick_pomelo_red = 2131887058;
        public static int lipstick_puree_pink = 2131887059;
        public static int lipstick_retro_red = 2131887060;
        public static int lipstick_velvet_red = 2131887061;
        public static int lipstick_vivid_orange = 2131887062;
        public static int lipstick_watermelon_red = 2131887063;
        public static int remote_video_default_dimension_ratio = 2131887661;

        private string() {
        }
    }

    public static final class style {
        public static int TabTextAppearance = 2131952089;
        public static int Theme_AgoraBeautyAPI = 2131952215;
        public static int beauty_slider = 2131952832;
        public static int bottom_dark_dialog = 2131952833;

        private style() {
        }
    }
}
