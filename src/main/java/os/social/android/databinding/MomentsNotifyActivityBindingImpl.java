/*
 * Concrete binding for the notification screen, which has no variables. It maps the four views out
 * of the inflated layout into the base fields. dirtyFlags only tracks a pending full invalidation,
 * until executeBindings clears it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.R;
import os.social.android.widget.AppBar;
import os.social.tablayout.OSSlidingTabLayout;

public class MomentsNotifyActivityBindingImpl extends MomentsNotifyActivityBinding {

	@Nullable
	public static final SparseIntArray idIndexMap = new SparseIntArray();
	public static final SparseIntArray sViewsWithIds = idIndexMap;

	static {
		idIndexMap.put(R.id.statusBar, 1);
		idIndexMap.put(R.id.appBar, 2);
		idIndexMap.put(R.id.tabLayout, 3);
		idIndexMap.put(R.id.viewPager2, 4);
	}

	public long dirtyFlags;
	public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags


    /** Built from an inflated moments_notify_activity view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsNotifyActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids of idIndexMap.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    private MomentsNotifyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow idIndexMap, not parameter order. appBar comes from slot 2 and statusBar
        // from slot 1, because the map puts statusBar at 1 and appBar at 2.
        this(bindingComponent, root, (AppBar) bindings[2], (View) bindings[1], (OSSlidingTabLayout) bindings[3], (ViewPager2) bindings[4]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Sets dirtyFlags to 1, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

	public MomentsNotifyActivityBindingImpl(DataBindingComponent bindingComponent, View view, AppBar appBar, View statusBar, OSSlidingTabLayout tabLayout, ViewPager2 viewPager2) {
		super(bindingComponent, view, appBar, statusBar, tabLayout, viewPager2);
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
		// Accepts any variable id and ignores its value.
		return true;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so a pass only resets the flag to zero.
			this.dirtyFlags = 0;
		}
	}
}
