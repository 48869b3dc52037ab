/*
 * Click handler for one row of an operation adapter: it looks up the entry at the stored position
 * and hands it to that adapter's callback. Mode 0 treats the adapter as a
 * ChatMessageOperationAdapter and reads its items list. Any other mode treats it as a
 * CylaRaMicOperationAdapter and reads getMenu().
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import os.social.android.cylara.view.CylaRaMicOperationAdapter;
import os.social.android.chat.view.ChatMessageOperationAdapter;

public final class OperationClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int mode;
    /**
     * The index is fixed when the listener is built, so a click reads whatever entry sits at this
     * index when the click happens.
     */
    public final int position;

    public OperationClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatMessageOperationAdapter chatMessageOperationAdapter = (ChatMessageOperationAdapter) this.adapter;
                kotlin.jvm.functions.Function1 onItemClick = chatMessageOperationAdapter.onItemClick;
                // With no callback set, the click is ignored.
                if (onItemClick != null) {
                    onItemClick.invoke(chatMessageOperationAdapter.items.get(this.position));
                }
                break;
            default:
                CylaRaMicOperationAdapter cylaRaMicOperationAdapter = (CylaRaMicOperationAdapter) this.adapter;
                kotlin.jvm.functions.Function1 onOperationClickListener = cylaRaMicOperationAdapter.onOperationClickListener;
                if (onOperationClickListener != null) {
                    onOperationClickListener.invoke(cylaRaMicOperationAdapter.getMenu().get(this.position));
                }
                break;
        }
    }
}
