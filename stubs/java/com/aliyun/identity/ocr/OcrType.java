// Stand-in for the Aliyun identity SDK's com.aliyun.identity.ocr.OcrType (SDK not served): the side of a card scan.
package com.aliyun.identity.ocr;

public enum OcrType { OT_PHOTO_FRONT, OT_PHOTO_BACK }
