/*
 * Fills the account-security binding (a cancel-account button, an account row and a status bar)
 * from an inflated layout, and keeps one dirty bit with no data to bind. The two-argument
 * constructor maps five slots. The private one casts slots 4, 3 and 1, in that order, into the
 * view constructor, then clears the root's tag, sets the root tag and calls invalidateAll. After
 * that, executeBindings only clears the bit.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.LateralItemView;

public class ActivitySettingAccountSecurityBindingImpl extends ActivitySettingAccountSecurityBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.partAccount, 3);
        sViewsWithIds.put(R.id.btnCancelAccount, 4);
    }
    public long mDirtyFlags;

    /** The views of the inflated layout, by the slots of sViewsWithIds. */
    public ActivitySettingAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indexes 0 to 4; btnCancelAccount at 4 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySettingAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppCompatButton) bindings[4], (LateralItemView) bindings[3], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Arguments go to the parent by position: the last one, named appBar, becomes statusBar and
     * receives slot 1.
     */
    public ActivitySettingAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatButton cancelAccountButton, LateralItemView accountItem, View appBar) {
        super(bindingComponent, root, cancelAccountButton, accountItem, appBar);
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
            // Returns true for every id and object, null included, and keeps nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
