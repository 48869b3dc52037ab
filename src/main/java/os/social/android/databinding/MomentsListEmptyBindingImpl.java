package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class MomentsListEmptyBindingImpl extends MomentsListEmptyBinding {

	@Nullable
	public static final SparseIntArray idIndexMap = new SparseIntArray();

	static {
		// Slots 1 to 3. Slot 0 is the root view.
		idIndexMap.put(R.id.ivEmpty, 1);
		idIndexMap.put(R.id.tvFirstTitle, 2);
		idIndexMap.put(R.id.tvSecondTitle, 3);
	}

	/**
	 * Starts at 0 and the constructor does not call invalidateAll(), so hasPendingBindings() stays
	 * false until something invalidates.
	 */
	public long dirtyFlags = 0L;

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
		return true;
	}

	@Override
	public final void executeBindings() {
		// There are no variables or expressions, so a bind only clears the flags.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
