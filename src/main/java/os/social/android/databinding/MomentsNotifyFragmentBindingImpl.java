/*
 * Binds the notification list fragment with a two-bit dirty mask. setAdapter sets bit value 1 and
 * invalidateAll sets value 2. executeBindings hands the adapter to the RecyclerView when either
 * bit is set. The mask and the adapter are read under the object's lock, and the mask is cleared
 * before any view is touched.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.moments.notify.MomentsCommonNotifyAdapter;
import os.social.widget.refresh.SmartRefreshLayout;

public class MomentsNotifyFragmentBindingImpl extends MomentsNotifyFragmentBinding {

	/**
	 * Value 1 marks a new adapter and value 2 a full invalidation; 0 means nothing is pending.
	 */
	public long dirtyFlags;
	public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags


    /** Built from an inflated moments_notify_fragment view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsNotifyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map, so mapBindings must find both views by itself.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MomentsNotifyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to RecyclerView and slot 0, the root, to SmartRefreshLayout, so this
        // layout's root must be the refresh layout.
        this(bindingComponent, root, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

	public MomentsNotifyFragmentBindingImpl(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
		super(bindingComponent, view, recyclerView, refreshLayout);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigning 2 discards a pending 1, but 2 & 3 = 2 still reattaches the adapter.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object value) {
		// 1 is the variable id of the adapter
		if (1 == variableId) {
			// A value of another type throws ClassCastException; null clears the adapter on the
			// next pass.
			setAdapter((MomentsCommonNotifyAdapter) value);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final void setAdapter(@Nullable MomentsCommonNotifyAdapter mAdapter) {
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
		MomentsCommonNotifyAdapter mAdapter;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
			mAdapter = this.mAdapter;
		}

		// Either bit hands the adapter over. The mask is 1 after setAdapter, 2 after
		// invalidateAll, and 3 when setAdapter follows invalidateAll; all three give a nonzero
		// result.
		if ((dirtyFlags & 3) != 0) {
			recyclerView.setAdapter(mAdapter);
		}
	}
}
