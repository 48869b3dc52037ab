/*
 * Concrete data binding for the chat fragment layout. The public constructor asks mapBindings for
 * a seven-slot array using sViewsWithIds; the private constructor casts four slots into the
 * inherited fields and invalidates. executeBindings takes and clears the dirty flag under the lock
 * and, when bit 0x1 was set, applies a shape background through ShapeStyler. All styling arguments
 * are literals, so every pass applies the same background.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaBottomTipsPlayView;
import os.social.android.cylara.view.CylaRaChatRecyclerView;
import os.social.android.cylara.view.CylaRaMentionNotifyView;

public class FragmentCylaRaChatBindingImpl extends FragmentCylaRaChatBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // View ids mapped to their binding indices
    static {
        // This table supplies slots 2 to 6; slot 1, which becomes newMessageCL, and slot 0 are not
        // listed here.
        sViewsWithIds.put(R.id.chatRV, 2);
        sViewsWithIds.put(R.id.newMessageTV, 3);
        sViewsWithIds.put(R.id.newMessageArrowIV, 4);
        sViewsWithIds.put(R.id.mentionNotifyView, 5);
        sViewsWithIds.put(R.id.cylaRaBottomTip, 6);
    }

    public FragmentCylaRaChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 covers slots 0 through 6, the highest index in sViewsWithIds being cylaRaBottomTip at
        // 6.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentCylaRaChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes bottomTipsView, slot 2 chatRV, slot 5 mentionNotifyView and slot 1
        // newMessageCL, following the constructor's parameter order rather than index order.
        this(bindingComponent, root, (CylaRaBottomTipsPlayView) bindings[6], (CylaRaChatRecyclerView) bindings[2], (CylaRaMentionNotifyView) bindings[5], (ConstraintLayout) bindings[1]);
        // Replaced by 1 in invalidateAll two statements later, which is what makes the first
        // executeBindings apply the background.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    /**
     * The last argument is stored in the inherited newMessageCL field and is not the binding root;
     * root is what getRoot returns.
     */
    public FragmentCylaRaChatBindingImpl(DataBindingComponent bindingComponent, View root,
            CylaRaBottomTipsPlayView bottomTipsView, CylaRaChatRecyclerView chatRV,
            CylaRaMentionNotifyView mentionNotifyView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, bottomTipsView, chatRV, mentionNotifyView, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 is the only way the styling in executeBindings runs again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
        ) {
        // Returning false means field changes never set the dirty bit, so the styling reruns only
        // through invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared together inside the lock, so an invalidateAll that
        // arrives while styling is under way sets the bit again and leads to another pass instead
        // of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Styles the root layout once after the bindings were invalidated
        if ((dirtyFlags & 0x1L) != 0L) {
            // The styling targets the newMessageCL field, so it applies to the constructor's last
            // argument, not to getRoot(). Calling executeBindings again without a new invalidate
            // skips it.
            ShapeStyler.setShapeBackground(this.newMessageCL, null, 0, 0.0F, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1347585,
                    -14935809, 6, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
