/*
 * Binds a LanguageAdapter variable to the language screen's RecyclerView. The public constructor
 * maps the inflated view tree into a four-slot array, takes the status bar, root and list from it,
 * and ends with invalidateAll so the first frame binds. setAdapter or setVariable records the
 * adapter and sets a dirty bit. Later, executeBindings reads and clears the bits under the lock,
 * and it installs the adapter on the list when either the adapter bit or the full-invalidation bit
 * is set.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.setting.activity.LanguageAdapter;
import os.social.android.widget.AppBar;

public class ActivitySettingLanguageBindingImpl extends ActivitySettingLanguageBinding  {

    /**
     * Only slots 2 and 3 are found by view ID. Slots 0 and 1, the root layout and the list, come
     * from their binding tags when mapBindings walks the tree.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appBar, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bit 1 means the adapter changed and bit 2 means everything must rebind. The starting value
     * of -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivitySettingLanguageBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a four-element array, one element for each slot from 0 to 3, using the
        // root view and the ID table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivitySettingLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the status bar handed to the superclass, and slot 3 holds the app bar.
        super(bindingComponent, root, (View) bindings[2]);
        final AppBar appBar = (AppBar) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags on the root layout and the list served only to locate those views during
        // mapping, so they are cleared once the references are held.
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. That pass sets whatever
        // adapter is held, which is null if none was set yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 alone does not include the adapter bit, but executeBindings tests mask
            // 3, so a full invalidation still reapplies the adapter.
            mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is routed to setAdapter; any other id is left unhandled and reported with false. A
        // value that is not a LanguageAdapter throws ClassCastException at the cast.
        if (1 == variableId) {
            setAdapter((LanguageAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable LanguageAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // OR keeps an earlier pending full-invalidation bit: with 2 pending, the flags become
            // 3.
            mDirtyFlags |= (long) 1;
        }
        // Tells property-change listeners on this binding that the property with id 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings. Several setAdapter calls before that frame lead to one rebind
        // that uses the last adapter.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting the flags in one locked step means a setAdapter that runs
            // after this point sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageAdapter adapter = this.adapter;
        // For example, flags of 1, 2 or 3 AND with 3 to a nonzero value, so the adapter is set;
        // flags of 0 skip it.
        if ((dirtyFlags & 3) != 0) {
            // A null adapter here leaves the RecyclerView with no adapter.
            this.recyclerView.setAdapter(adapter);
        }
    }
}
