/*
 * Wires an inflated bottom-unread view. The two-argument constructor has mapBindings fill a 5-slot
 * array. The private constructor casts the slots into fields, clears tags, links the root and
 * calls invalidateAll. The next executeBindings then paints one shape background on flShadowView.
 * There are no variables or observers, so this is the only view work the class does.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.family.view.ShadowFrameLayout;

public class QuickReplyBottomUnreadBindingImpl extends QuickReplyBottomUnreadBinding  {
    /**
     * This initializer runs after the superclass constructor has set flShadowView, so both fields
     * refer to the same view.
     */
    public final View frameLayout = flShadowView; // the view the mapper clears the tag of

    // view id -> binding index
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // These ids fill slots 2 to 4 of the 5-slot array. For example, tv_content goes to slot 4.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(os.social.android.R.id.shadowView, 2);
        sViewIds.put(os.social.android.R.id.tv_shadow_content, 3);
        sViewIds.put(os.social.android.R.id.tv_content, 4);
    }
    /**
     * A second public name for the same table object.
     */
    public static final android.util.SparseIntArray sViewsWithIds = sViewIds;

    /**
     * Dirty bits guarded by this object's lock. Bit 0x1 means the background is still to be
     * applied.
     */
    public long mDirtyFlags;

    public QuickReplyBottomUnreadBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout flShadowView,
            ShadowFrameLayout shadowView, TextView shadowContentTV, TextView contentTV) {
        super(bindingComponent, root, flShadowView, shadowView, shadowContentTV, contentTV);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a concurrent invalidateAll leaves
            // a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll is the only setter of bit 0x1 here, so the background is applied after
        // construction and after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // Every argument is a literal, and each is passed to ShapeStyler as it stands.
            ShapeStyler.setShapeBackground(this.flShadowView, -657414, -1118480, 1.0f, 42.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }

    /** Binds an inflated quick_reply_bottom_unread view (what the data-binding mapper does for this layout). */
    public QuickReplyBottomUnreadBindingImpl(DataBindingComponent component, View root) {
        // mapBindings is reached through BindingAccess. The array holds 5 slots, for indices 0 to
        // 4.
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 5, null, sViewIds));
    }

    private QuickReplyBottomUnreadBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // Slot 1 becomes flShadowView and slot 2 becomes shadowView. Slot 4 is passed as
        // shadowContentTV and slot 3 as contentTV.
        this(component, root, (FrameLayout) b[1], (ShadowFrameLayout) b[2], (TextView) b[4], (TextView) b[3]);
        mDirtyFlags = -1L;
        // Clears the tags on the frame and on the slot-0 view before setRootTag links the root to
        // this binding.
        this.flShadowView.setTag(null);
        ((View) b[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Sets the flags to 1 and requests the first rebind, which applies the background.
        invalidateAll();
    }
}
