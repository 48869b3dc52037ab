/*
 * Concrete binding for the star notification row. The constructor maps the inflated layout into
 * nine slots and passes eight views to the base class. The only binding work is styling the like
 * icon's background while a full invalidation is pending. The flag is read and cleared under the
 * object's lock before the styling call, so a later invalidateAll schedules a fresh pass.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.moments.widget.MomentsIconTextView;

public class MomentsNotifyListItemStarBindingImpl extends MomentsNotifyListItemStarBinding {
	/**
	 * Initialized after the base constructor returns, so it holds the same view as likeIcon.
	 */
	public final View iconTextView = likeIcon; // the view the mapper clears the tag of

	@Nullable
	public static final SparseIntArray idIndexMap = new SparseIntArray();
	public static final SparseIntArray sViewsWithIds = idIndexMap;

	static {
		idIndexMap.put(R.id.ivAvatar, 2);
		idIndexMap.put(R.id.barrier, 3);
		idIndexMap.put(R.id.ivImageOrVideoFirstFrame, 4);
		idIndexMap.put(R.id.tvTitle, 5);
		idIndexMap.put(R.id.tvMomentContentIfExist, 6);
		idIndexMap.put(R.id.viewMomentContentLine, 7);
		idIndexMap.put(R.id.tvNickname, 8);
	}

	public long dirtyFlags;
	public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags


    /** Built from an inflated moments_notify_list_item_star view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsNotifyListItemStarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the like icon and the seven ids of idIndexMap.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 9, null, idIndexMap));
    }

    private MomentsNotifyListItemStarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[4], (MomentsIconTextView) bindings[1], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Sets dirtyFlags to 1, so the first pass applies the icon background.
        invalidateAll();
    }

	public MomentsNotifyListItemStarBindingImpl(
			DataBindingComponent bindingComponent,
			View view,
			ConstraintLayout rootLayout,
			ImageView ivAvatar,
			ImageView ivImageOrVideoFirstFrame,
			MomentsIconTextView likeIcon,
			TextView tvNickname,
			TextView tvTitle,
			TextView tvMomentContentIfExist,
			View viewMomentContentLine
	) {
		super(bindingComponent, view, rootLayout, ivAvatar, ivImageOrVideoFirstFrame, likeIcon, tvNickname, tvTitle, tvMomentContentIfExist, viewMomentContentLine);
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
		// Accepts any id and drops its value.
		return true;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only bit value 1 is used. After invalidateAll, 1 & 1 = 1 and the background is applied;
		// after a finished pass the mask is 0 and nothing runs.
		if ((dirtyFlags & 1) != 0) {
			// The icon gets 36f in the fourth argument and the Navy100 resource color in both the
			// tenth and the eleventh, with null in the second.
			ShapeStyler.setShapeBackground(
					this.likeIcon,
					null,
					0,
					0.0f,
					36.0f,
					0.0f,
					0.0f,
					0.0f,
					0.0f,
					ViewDataBinding.getColorFromResource(likeIcon, R.color.Navy100),
					ViewDataBinding.getColorFromResource(likeIcon, R.color.Navy100),
					0,
					0.0f,
					null,
					null,
					0,
					null,
					0.0f,
					null,
					null,
					null,
					0
			);

		}
	}
}
