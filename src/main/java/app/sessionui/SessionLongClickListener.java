/*
 * Forwards a long click on one session row to the adapter's item listener, passing that row's item
 * and returning the listener's result.
 */
package app.sessionui;

import android.view.View;

import os.social.android.main.adapter.SessionAdapter;

public final class SessionLongClickListener implements View.OnLongClickListener {
    public final SessionAdapter adapter;
    public final SessionItem item;

    public SessionLongClickListener(SessionAdapter adapter, SessionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The listener is read at click time, so a listener set after the row was bound is still
        // used.
        kotlin.jvm.functions.Function1 itemListener = adapter.getItemListener();
        if (itemListener != null) {
            return (Boolean) itemListener.invoke(item);
        }
        // With no listener, false is returned, so the long click is not consumed and normal
        // handling continues.
        return false;
    }
}
