/*
 * Turns a long press into a call to the title bar's title long-click listener, which is typed as
 * an OnClickListener and receives the pressed view.
 */
package app.family4;

import android.view.View;

import os.social.android.family.view.FamilyChatTitleBar;

public final class TitleBarLongClickListener implements View.OnLongClickListener {
    public final FamilyChatTitleBar titleBar;

    public TitleBarLongClickListener(FamilyChatTitleBar familyChatTitleBar) {
        this.titleBar = familyChatTitleBar;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        View.OnClickListener onClickListener = this.titleBar.getTitleLongClickListener();
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        // True is returned even when no listener is set, so the long press is always consumed and
        // no regular click follows it.
        return true;
    }
}
