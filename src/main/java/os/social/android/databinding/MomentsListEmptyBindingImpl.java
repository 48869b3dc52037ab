/*
 * Concrete binding for the empty list view, which has no variables to bind. It maps the three
 * views out of the inflated layout. Its dirty flag only records that a full invalidation is
 * pending, until executeBindings clears it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class MomentsListEmptyBindingImpl extends MomentsListEmptyBinding {

	/**
	 * Maps the three view ids to slots 1 to 3 of the bindings array, with the root in slot 0;
	 * sViewsWithIds points at the same map.
	 */
	@Nullable
	public static final SparseIntArray idIndexMap = new SparseIntArray();
	public static final SparseIntArray sViewsWithIds = idIndexMap;

	static {
		idIndexMap.put(R.id.ivEmpty, 1);
		idIndexMap.put(R.id.tvFirstTitle, 2);
		idIndexMap.put(R.id.tvSecondTitle, 3);
	}

	/**
	 * Only value 1 is ever written, by invalidateAll; zero means no pass is pending.
	 */
	public long dirtyFlags = 0L;
	public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags


    /** Built from an inflated moments_list_empty view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsListEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 4, null, idIndexMap));
    }

    private MomentsListEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots match the ids in idIndexMap: image in 1, first title in 2, second title in 3.
        this(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Leaves dirtyFlags at 1, so hasPendingBindings reads true until the first
        // executeBindings.
        invalidateAll();
    }

	public MomentsListEmptyBindingImpl(DataBindingComponent bindingComponent, View view, ImageView ivEmpty, TextView tvFirstTitle, TextView tvSecondTitle) {
		super(bindingComponent, view, ivEmpty, tvFirstTitle, tvSecondTitle);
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
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object value) {
		// Accepts every variable id and discards the value.
		return true;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// With nothing to bind, a pass only clears the flag, after which hasPendingBindings
			// returns false.
			this.dirtyFlags = 0;
		}
	}
}
