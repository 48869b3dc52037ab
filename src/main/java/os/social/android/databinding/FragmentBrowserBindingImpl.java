/*
 * Binds the browser layout. The root constructor collects views into a four-slot array with
 * BindingAccess.mapBindings. The private constructor casts the slots into the base fields, clears
 * contentLayout's tag, registers the root and calls invalidateAll. mDirtyFlags is shared by the
 * rebind methods under the instance lock. hasPendingBindings therefore reports true from
 * invalidateAll until the next executeBindings.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.lottie.BrowserLottieView;

/**
 * Nothing is bound from the layout, so each rebind only clears mDirtyFlags.
 */
public class FragmentBrowserBindingImpl extends FragmentBrowserBinding {
    /**
     * Instance initializers run after the base constructor returns, so this holds the same view
     * the base stored in contentLayout (bindings[0]).
     */
    public final View frameContainer = contentLayout; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids to slots 1 to 3. Slot 0 has no id here and is read as contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerFL, 1);
        sViewsWithIds.put(R.id.loadingLAV, 2);
        sViewsWithIds.put(R.id.closeIV, 3);
    }

    public long mDirtyFlags;

    public FragmentBrowserBindingImpl(@Nullable DataBindingComponent component, View view, AppCompatImageView closeIV, FrameLayout containerFL, BrowserLottieView loadingLAV, FrameLayout frameContainer) {
        super(component, view, closeIV, containerFL, loadingLAV, frameContainer);
    }

    /** The generated constructor the data-binding mapper binds the inflated layout with. */
    public FragmentBrowserBindingImpl(DataBindingComponent component, View root) {
        // 4 slots cover indexes 0 to 3.
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentBrowserBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's positions: 3 becomes closeIV, 1
        // containerFL, 2 loadingLAV and 0 contentLayout.
        this(component, root, (AppCompatImageView) bindings[3], (FrameLayout) bindings[1], (BrowserLottieView) bindings[2], (FrameLayout) bindings[0]);
        // invalidateAll, two lines below, overwrites this with 1 before any rebind can read it.
        mDirtyFlags = -1L;
        contentLayout.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int fieldChange) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x00000000;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending. requestRebind runs outside the lock.
            mDirtyFlags = 0x0000000000000001L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
