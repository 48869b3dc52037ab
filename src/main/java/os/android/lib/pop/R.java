package os.android.lib.pop;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int popup_adapter_text = 2131558971;
        public static int popup_adapter_text_match = 2131558972;
        public static int popup_attach_impl_list = 2131558973;
        public static int popup_attach_popup_view = 2131558974;
        public static int popup_bottom_impl_list = 2131558975;
        public static int popup_bottom_popup_view = 2131558976;
        public static int popup_bubble_attach_popup_view = 2131558977;
        public static int popup_center_impl_confirm = 2131558978;
        public static int popup_center_impl_list = 2131558979;
        public static int popup_center_impl_loading = 2131558980;
        public static int popup_center_popup_view = 2131558981;
        public static int popup_divider = 2131558982;
        public static int popup_drawer_popup_view = 2131558983;
        public static int popup_fullscreen_popup_view = 2131558984;
        public static int popup_partshadow_popup_view = 2131558985;
        public static int popup_position_popup_view = 2131558986;

        private layout() {
        }
    }

    public static final class color {
        public static int popup_content_color = 2131100613;
        public static int popup_dark_color = 2131100614;
        public static int popup_light_color = 2131100615;
        public static int popup_list_dark_divider = 2131100616;
        public static int popup_list_divider = 2131100617;
        public static int popup_title_color = 2131100618;
        public static int popup_white_color = 2131100619;

        private color() {
        }
    }

    public static final class style {
        public static int popup_TransparentDialog = 2131952843;

        private style() {
        }
    }

    public static final class id {
        public static int _ll_temp = 2131361834;
        public static int attachPopupContainer = 2131361943;
        public static int bottomPopupContainer = 2131362050;
        public static int bubbleContainer = 2131362077;
        public static int centerPopupContainer = 2131362103;
        public static int check_view = 2131362125;
        public static int drawerContentContainer = 2131362306;
        public static int drawerLayout = 2131362307;
        public static int et_input = 2131362363;
        public static int fullPopupContainer = 2131362425;
        public static int iv_image = 2131362847;
        public static int loadProgress = 2131362920;
        public static int loadview = 2131362935;
        public static int popup_divider = 2131363234;
        public static int popup_divider1 = 2131363235;
        public static int popup_divider2 = 2131363236;
        public static int positionPopupContainer = 2131363238;
        public static int recyclerView = 2131363310;
        public static int root = 2131363399;
        public static int tv_cancel = 2131363857;
        public static int tv_confirm = 2131363858;
        public static int tv_content = 2131363859;
        public static int tv_text = 2131363870;
        public static int tv_title = 2131363873;
        public static int vv_divider = 2131363966;

        private id() {
        }
    }

    public static final class string {
        public static int popup_cancel = 2131887500;
        public static int popup_image_not_exist = 2131887501;
        public static int popup_ok = 2131887503;
        public static int popup_save = 2131887505;
        public static int popup_saved_fail = 2131887506;
        public static int popup_saved_to_gallery = 2131887507;

        private string() {
        }
    }
}
