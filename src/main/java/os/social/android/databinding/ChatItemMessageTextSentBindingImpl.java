/*
 * Binds the sent text message row the same way the received row binding does, but with one view
 * stub instead of two. The views are mapped into the base fields, and the message text gets a
 * shaped background when the dirty bit is set. Each pass is forwarded to the translate stub's
 * binding once that stub is inflated. invalidateAll sets the one dirty bit and schedules a rebind,
 * and executeBindings takes and clears it under the lock.
 */
package os.social.android.databinding;

import android.view.ViewStub;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageTextSentBindingImpl extends ChatItemMessageTextSentBinding  {
    /**
     * This is initialised after the super constructor, so it refers to the same proxy as
     * translateStub.
     */
    public final androidx.databinding.ViewStubProxy messageStub = translateStub; // the stub the mapper gives the binding

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers match the casts below: avatarIV 2, translateVS 3, sendFailedIV 4 and
        // sendingPB 5. Slot 0 is the root and slot 1 is the message text, six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarIV, 2);
        sViewsWithIds.put(R.id.translateVS, 3);
        sViewsWithIds.put(R.id.sendFailedIV, 4);
        sViewsWithIds.put(R.id.sendingPB, 5);
    }

    public long mDirtyFlags;

    public ChatItemMessageTextSentBindingImpl(DataBindingComponent component, View view, ImageView avatarIv,
            TextView messageText, ImageView sendFailedIv, ProgressBar sendingProgress, ViewStubProxy translateStub) {
        super(component, view, avatarIv, messageText, sendFailedIv, sendingProgress, translateStub);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means an invalidateAll that arrives while
        // the view is being styled sets the bit again for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                TextView messageText = this.messageText;
                // R.color.Purple300 is resolved against the text view and handed with fixed shape
                // arguments to ShapeStyler.
                ShapeStyler.setShapeBackground(messageText, ViewDataBinding.getColorFromResource(messageText, R.color.Purple300), 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
        if (translateStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(translateStub.getBinding());
        }
    }

    /** Binds an inflated chat_item_message_text_sent view (what the data-binding mapper does for this layout). */
    public ChatItemMessageTextSentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ChatItemMessageTextSentBindingImpl(DataBindingComponent component, View root, Object[] b) {
        this(component, root, (ImageView) b[2], (TextView) b[1], (ImageView) b[4], (ProgressBar) b[5], new ViewStubProxy((ViewStub) b[3]));
        // The -1 set here is replaced by 0x1 in the invalidateAll call at the end of this
        // constructor.
        mDirtyFlags = -1L;
        this.messageText.setTag(null);
        ((View) b[0]).setTag(null);
        this.translateStub.setContainingBinding(this);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }
}
