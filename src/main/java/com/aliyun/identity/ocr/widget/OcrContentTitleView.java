/*
 * A TextView whose text color comes from Continuation2.customParams.getOcrResultInfoTitleColor,
 * called with a color resource id. Each of the three constructors makes that call, so views built
 * in code and views inflated from XML get the same color.
 */
package com.aliyun.identity.ocr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aliyun.identity.ocr.R;

import ocrui.Continuation2;

public class OcrContentTitleView extends TextView {
    public OcrContentTitleView(Context context) {
        super(context);
        setTextColor(Continuation2.customParams.getOcrResultInfoTitleColor(R.color.identity_ocr_frame_color_000000));
    }

    /**
     * The color is set after super, so it replaces any textColor that XML attributes or a style
     * supplied.
     */
    public OcrContentTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Continuation2.customParams.getOcrResultInfoTitleColor(R.color.identity_ocr_frame_color_000000));
    }

    public OcrContentTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(Continuation2.customParams.getOcrResultInfoTitleColor(R.color.identity_ocr_frame_color_000000));
    }
}
