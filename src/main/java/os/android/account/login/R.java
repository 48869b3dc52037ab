package os.android.account.login;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int auth_button = 2131361952;
        public static int button_container = 2131362080;
        public static int divider = 2131362291;
        public static int header = 2131362502;
        public static int image_view = 2131362678;
        public static int recycler_view = 2131363312;
        public static int subtitle = 2131363554;
        public static int title = 2131363644;
        public static int toggle = 2131363659;
    }

    public static final class layout {
        private layout() {
        }

        public static int header_item = 2131558777;
        public static int logo_item = 2131558866;
        public static int scope_item_layout = 2131559010;
        public static int tiktok_activity_main = 2131559018;
    }

    public static final class string {
        private string() {
        }

        public static int access_token_error = 2131886110;
        public static int always_in_browser = 2131886126;
        public static int always_in_browser_description = 2131886127;
        public static int auth_error = 2131886153;
        public static int auth_success = 2131886154;
        public static int basic_scope_description = 2131886161;
        public static int config = 2131886415;
        public static int copy_access_token = 2131886423;
        public static int disable_auto_auth = 2131886457;
        public static int disable_auto_auth_description = 2131886458;
        public static int error = 2131886500;
        public static int error_code_with_error = 2131886502;
        public static int error_code_with_error_description = 2131886503;
        public static int error_code_with_message = 2131886504;
        public static int error_dialog_title = 2131886505;
        public static int facebook_login_failure = 2131886526;
        public static int feed_foryou_list_description = 2131886539;
        public static int getting_user_info_succeeds = 2131886598;
        public static int google_login_failure = 0x7f121400;
        public static int intent_error = 2131886959;
        public static int server_client_id = 0x7f121401;
        public static int invalid_scope = 2131886967;
        public static int invalid_scope_auth = 2131886968;
        public static int invalid_scope_auth_desc = 2131886969;
        public static int invalid_scope_description = 2131886970;
        public static int ok = 2131887437;
        public static int sc_client_connect_fail = 2131887768;
        public static int sc_client_http_retry_error = 2131887769;
        public static int sc_client_json_exception_error = 2131887770;
        public static int sc_client_login_fb_cancel = 2131887771;
        public static int sc_client_login_fb_fail = 2131887772;
        public static int sc_client_login_gg_cancel = 2131887773;
        public static int sc_client_login_gg_fail = 2131887774;
        public static int sc_client_login_gg_no_credential = 2131887775;
        public static int sc_client_login_logging = 2131887776;
        public static int sc_client_login_send_sms_first = 2131887777;
        public static int sc_client_login_uri_format_error = 2131887778;
        public static int sc_client_no_route_to_host = 2131887779;
        public static int sc_client_pay_gg_connect_fail = 2131887780;
        public static int sc_client_pay_gg_pay_cancel = 2131887781;
        public static int sc_client_pay_gg_pay_fail = 2131887782;
        public static int sc_client_pay_gg_pay_going = 2131887783;
        public static int sc_client_pay_gg_query_product_fail = 2131887784;
        public static int sc_client_port_unreachable = 2131887785;
        public static int sc_client_sock_exception = 2131887786;
        public static int sc_client_sock_time_out = 2131887787;
        public static int sc_client_ssl_error = 2131887788;
        public static int sc_client_unknown_host = 2131887789;
        public static int sc_invalid_grant = 2131887790;
        public static int sc_success = 2131887791;
        public static int sc_unauthenticated = 2131887792;
        public static int sc_unreachable = 2131887793;
        public static int scope_configuration = 2131887794;
        public static int tiktok_login_failure = 2131887918;
        public static int user_info_description_access_token = 2131887956;
        public static int user_info_description_display_name = 2131887957;
        public static int user_info_description_granted_permission = 2131887958;
        public static int user_info_error = 2131887959;
        public static int video_list_scope_description = 2131887995;
        public static int video_upload_scope_description = 2131888020;
    }

    public static final class style {
        private style() {
        }

        public static int TranslucentStyle = 2131952444;
    }
}
