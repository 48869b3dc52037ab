package app.chat.ui;

import android.view.View;
import android.widget.EditText;

import os.social.android.chat.view.ChatView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                if (hasFocus) {
                    ((ChatView) obj).binding.quickReplyView.onInputFocused();
                }
                break;
            default:
                com.google.android.material.datepicker.c_2.a((EditText[]) obj, view, hasFocus);
                break;
        }
    }
}
