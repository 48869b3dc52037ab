package com.aliyun.identity.ocr;

/** R of the Aliyun identity SDK's OCR screens copied into the tree (their resources are in res, ids from sdkstubs' range). */
public final class R {
    public static final class color {
        public static int identity_ocr_frame_color_000000 = 0x7f062e00;
        public static int identity_ocr_frame_color_F7F7F7 = 0x7f062e01;
        public static int identity_ocr_frame_color_d9d9d9 = 0x7f062e02;
        public static int identity_ocr_frame_color_ff6a00 = 0x7f062e03;
    }
    public static final class drawable {
        public static int shape_identity_ocr_id_result_edit_bg_grey = 0x7f082e00;
        public static int shape_identity_ocr_id_result_edit_bg_white = 0x7f082e01;
    }
    public static final class id {
        public static int identity_ocr_id_card_scroll_view = 0x7f0a2e00;
        public static int identity_ocr_result_close = 0x7f0a2e01;
        public static int identity_ocr_result_id_address = 0x7f0a2e02;
        public static int identity_ocr_result_id_birthdate = 0x7f0a2e03;
        public static int identity_ocr_result_id_id = 0x7f0a2e04;
        public static int identity_ocr_result_id_mainland_address = 0x7f0a2e05;
        public static int identity_ocr_result_id_mainland_birthDate = 0x7f0a2e06;
        public static int identity_ocr_result_id_mainland_ethnicity = 0x7f0a2e07;
        public static int identity_ocr_result_id_mainland_idNumber = 0x7f0a2e08;
        public static int identity_ocr_result_id_mainland_name = 0x7f0a2e09;
        public static int identity_ocr_result_id_mainland_sex = 0x7f0a2e0a;
        public static int identity_ocr_result_id_middlename = 0x7f0a2e0b;
        public static int identity_ocr_result_id_nationality = 0x7f0a2e0c;
        public static int identity_ocr_result_id_origin_global_of_givename = 0x7f0a2e0d;
        public static int identity_ocr_result_id_origin_global_of_surname = 0x7f0a2e0e;
        public static int identity_ocr_result_id_personal_name = 0x7f0a2e0f;
        public static int identity_ocr_result_id_sex = 0x7f0a2e10;
        public static int identity_ocr_result_ok = 0x7f0a2e11;
    }
    public static final class layout {
        public static int activity_mainland_id_card_result = 0x7f0d2e00;
        public static int activity_malay_id_card_result = 0x7f0d2e01;
        public static int activity_philippines_id_card_result = 0x7f0d2e02;
    }
    public static final class string {
        public static int identity_ocr_result_id_mainland_idNumber = 0x7f122e00;
        public static int identity_ocr_result_id_mainland_name = 0x7f122e01;
    }
}
