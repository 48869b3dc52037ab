/*
 * Reacts to focus changes in one of two ways chosen by mode, and target means something different
 * in each: a ChatView for mode 0 and an EditText array otherwise.
 */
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
            // Only gaining focus is forwarded to the quick reply view, and losing focus does
            // nothing.
            case 0:
                if (hasFocus) {
                    ((ChatView) obj).binding.quickReplyView.onInputFocused();
                }
                break;
            default:
                // Hides the keyboard once none of the fields has the focus any more.
                for (EditText editText : (EditText[]) obj) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                os.social.android.utils.KeyboardUtilsKt.hideKeyboardFromView(view);
                break;
        }
    }
}
