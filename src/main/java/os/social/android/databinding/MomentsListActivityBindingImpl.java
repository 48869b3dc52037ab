/*
 * Binds the moments list screen. The constructor maps the inflated layout into nine view slots,
 * and a two-bit dirty mask then decides what executeBindings pushes into the views. Bit value 1
 * marks a new adapter from setAdapter. Bit value 2 marks a full invalidation, which reattaches the
 * adapter and redraws the shaped backgrounds of the icon text view and the bottom divider. Every
 * read and write of the mask happens inside synchronized (this), and executeBindings snapshots and
 * clears it before touching any view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.moments.list.MomentsListAdapter;
import os.social.android.moments.widget.MomentsIconTextView;
import os.social.android.profile.weight.ProfileGreetChatView;
import os.social.android.widget.AppBar;
import os.social.widget.refresh.SmartRefreshLayout;

public class MomentsListActivityBindingImpl extends MomentsListActivityBinding {

    /**
     * Maps each layout id to its slot in the bindings array, so the views land in slots 4 to 8.
     * Slots 0 to 3 are not listed here, so mapBindings must fill them by itself.
     */
    @Nullable
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.statusBar, 4);
        idIndexMap.put(R.id.appBar, 5);
        idIndexMap.put(R.id.smartRefreshLayout, 6);
        idIndexMap.put(R.id.btnGreet, 7);
        idIndexMap.put(R.id.ivPublishIfNeed, 8);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reads true from the start; the
     * constructor's invalidateAll then replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public MomentsListActivityBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Nine slots: the root in 0, three bound views in 1 to 3, and the five ids of idIndexMap
        // in 4 to 8.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, idIndexMap));
    }

    private MomentsListActivityBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow idIndexMap, so appBar comes from slot 5 and btnGreet's view from slot
        // 7. Changing a slot number in the map requires changing the matching index here.
        super(component, view, (AppBar) bindings[5], (ProfileGreetChatView) bindings[7], (ImageView) bindings[8],
                (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[6], (View) bindings[4],
                (MomentsIconTextView) bindings[3], (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Once mapping is done the bound views' tags are cleared, and setRootTag then ties the
        // root view to this binding.
        recyclerView.setTag(null);
        iconTextView.setTag(null);
        bottomDivider.setTag(null);
        setRootTag(view);
        // Sets the full-invalidation bit, so the first executeBindings applies the adapter and
        // both backgrounds.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * No observable fields are tracked, so a field change is never reported as needing a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending adapter bit. Nothing is lost, because
            // 2 also passes the adapter test in executeBindings (2 & 3 = 2).
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 1 is the variable id of the adapter
        if (1 == variableId) {
            // A value of another type throws ClassCastException; null passes and leaves the
            // RecyclerView without an adapter on the next pass.
            setAdapter((MomentsListAdapter) value);
        } else {
            // Any other id returns false, telling the caller that this binding does not own that
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public final void setAdapter(@Nullable MomentsListAdapter mAdapter) {
        // The adapter is stored before the bit is set under the lock, so a pass that sees bit 1
        // also reads this adapter under the same lock.
        this.mAdapter = mAdapter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies listeners of variable id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        MomentsListAdapter mAdapter;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            mAdapter = this.mAdapter;
        }

        // Either bit reattaches the adapter. After setAdapter alone the mask is 1: 1 & 3 = 1 sets
        // the adapter, while 1 & 2 = 0 skips the backgrounds below.
        if ((dirtyFlags & 3) != 0) {
            recyclerView.setAdapter(mAdapter);
        }

        if ((dirtyFlags & 2) != 0) {
            // Only a full invalidation restyles. The icon gets the Navy100 color resource in the
            // second argument and 12f in the fourth.
            ShapeStyler.setShapeBackground(
                    iconTextView,
                    ViewDataBinding.getColorFromResource(iconTextView, R.color.Navy100),
                    0,
                    0f,
                    12f,
                    0f,
                    0f,
                    0f,
                    0f,
                    null,
                    null,
                    0,
                    0f,
                    null,
                    null,
                    0,
                    null,
                    0f,
                    null,
                    null,
                    null,
                    0);
            // The divider gets null where the icon got a resource color, a literal int in the
            // third argument, and zero in every float.
            ShapeStyler.setShapeBackground(
                    bottomDivider,
                    null,
                    0xFF1E5385,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    null,
                    null,
                    0,
                    0f,
                    null,
                    null,
                    0,
                    null,
                    0f,
                    null,
                    null,
                    null,
                    0);
        }
    }
}
