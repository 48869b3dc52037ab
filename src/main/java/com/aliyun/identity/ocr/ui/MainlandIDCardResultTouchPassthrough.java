/*
 * Returns false for every touch, leaving each event to the view's own normal handling.
 */
package com.aliyun.identity.ocr.ui;

import android.view.MotionEvent;
import android.view.View;

public final class MainlandIDCardResultTouchPassthrough implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
