/*
 * Fills the blacklist binding (an empty-state layout, a list, its refresh layout and a status bar)
 * from an inflated layout, and keeps one dirty bit with no data to bind. The two-argument
 * constructor maps eight slots. The private one casts slots 5, 4, 3 and 1 into the view
 * constructor, then clears the root's tag, sets the root tag and calls invalidateAll.
 * executeBindings only clears the bit.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

public class ActivitySettingBlackListBindingImpl extends ActivitySettingBlackListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.srlBlack, 3);
        sViewsWithIds.put(R.id.rvBlack, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.emptyIV, 6);
        sViewsWithIds.put(R.id.emptyTV, 7);
    }
    public long mDirtyFlags;

    /** The views of the inflated layout, by the slots of sViewsWithIds. */
    public ActivitySettingBlackListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indexes 0 to 7; emptyTV at 7 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivitySettingBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[5], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (View) bindings[1]);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Arguments go to the parent by position: the last one, named appBar, becomes statusBar.
     */
    public ActivitySettingBlackListBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout emptyLayout, RecyclerView blackListView, SmartRefreshLayout refreshLayout, View appBar) {
        super(bindingComponent, root, emptyLayout, blackListView, refreshLayout, appBar);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
