/*
 * Consumes every touch by returning true, so a view using it cannot scroll or respond.
 */
package com.aliyun.identity.ocr.ui;

import android.view.MotionEvent;
import android.view.View;

public final class MainlandIDCardResultTouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
