// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.model.IDCardOcrResult (SDK not served): the
// recognition of one card side, read from the server's JSON: its outcome (bizCode) and the fields read off the card.
package com.aliyun.identity.platform.model;

public class IDCardOcrResult {
    public String bizCode;
    public Fields ocrResult = new Fields();

    public static class Fields {
        public String name, sex, ethnicity, birthDate, idNumber, address, nationality, surname, givenname, middlename;
    }

    public boolean isOCRSuccess() { return "OCR_SUCCESS".equals(bizCode); }

    public boolean isOCRTypeError() { return "OCR_ID_TYPE_ERROR".equals(bizCode); }

    public boolean isOCRError() { return "OCR_ERROR".equals(bizCode); }

    public boolean isOCRPictureQualityNotGood() { return "OCR_PICTURE_QUALITY_NOT_GOOD".equals(bizCode); }
}
