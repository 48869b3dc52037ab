/*
 * Concrete binding for a comment notification row, which has no variables. It maps eight views out
 * of the inflated layout by id and passes them, reordered, to its base class constructor.
 * mDirtyFlags only records a pending full invalidation, which executeBindings clears without
 * touching any view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class MomentsNotifyListItemCommentBindingImpl extends MomentsNotifyListItemCommentBinding {

	/**
	 * Slots 1 to 8 hold the row's ids; slot 0 is the root, which is cast to ConstraintLayout.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.ivAvatar, 1);
		sViewsWithIds.put(R.id.barrier, 2);
		sViewsWithIds.put(R.id.ivImageOrVideoFirstFrame, 3);
		sViewsWithIds.put(R.id.tvContent, 4);
		sViewsWithIds.put(R.id.tvMomentContentIfExist, 5);
		sViewsWithIds.put(R.id.tvNickname, 6);
		sViewsWithIds.put(R.id.tvTitle, 7);
		sViewsWithIds.put(R.id.viewMomentContentLine, 8);
	}

	public long mDirtyFlags;


    /** Built from an inflated moments_notify_list_item_comment view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsNotifyListItemCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MomentsNotifyListItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Leaves mDirtyFlags at 1 until the first pass.
        invalidateAll();
    }

	public MomentsNotifyListItemCommentBindingImpl(
			DataBindingComponent bindingComponent,
			View view,
			ConstraintLayout rootLayout,
			ImageView avatarView,
			ImageView firstFrameView,
			TextView nicknameView,
			TextView titleView,
			TextView contentView,
			TextView momentContentIfExist,
			View contentLine) {
		super(
				bindingComponent,
				view,
				rootLayout,
				avatarView,
				firstFrameView,
				nicknameView,
				titleView,
				contentView,
				momentContentIfExist,
				contentLine
		);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object value) {
		// Accepts any id and drops the value.
		return true;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so the pass only zeros the flag, and hasPendingBindings then
			// returns false.
			this.mDirtyFlags = 0;
		}
	}
}
