/*
 * Abstract data-binding base for the star notification row. It holds the root layout, avatar,
 * first-frame image, like icon, nickname, title, moment text and content line. inflate builds it
 * from moments_notify_list_item_star through DataBindingUtil. The subclass fills these final
 * fields once in its constructor, and none of them is observed for changes.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.moments.widget.MomentsIconTextView;

public abstract class MomentsNotifyListItemStarBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ImageView ivAvatar;
	@NonNull
	public final ImageView ivImageOrVideoFirstFrame;
	/**
	 * The row's one custom view, and the one whose background the subclass styles.
	 */
	@NonNull
	public final MomentsIconTextView likeIcon;
	@NonNull
	public final TextView tvNickname;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView tvMomentContentIfExist;
	@NonNull
	public final View viewMomentContentLine;

	/**
	 * ivAvatar and ivImageOrVideoFirstFrame share a type, as do tvNickname, tvTitle and tvMomentContentIfExist,
	 * so swapped arguments still compile.
	 */
	public MomentsNotifyListItemStarBinding(
			DataBindingComponent bindingComponent,
			View view,
			ConstraintLayout rootLayout,
			ImageView ivAvatar,
			ImageView ivImageOrVideoFirstFrame,
			MomentsIconTextView likeIcon,
			TextView tvNickname,
			TextView tvTitle,
			TextView tvMomentContentIfExist,
			View viewMomentContentLine) {
		// Zero observable local fields, so only the views are stored.
		super((Object) bindingComponent, view, 0);
		this.rootLayout = rootLayout;
		this.ivAvatar = ivAvatar;
		this.ivImageOrVideoFirstFrame = ivImageOrVideoFirstFrame;
		this.likeIcon = likeIcon;
		this.tvNickname = tvNickname;
		this.tvTitle = tvTitle;
		this.tvMomentContentIfExist = tvMomentContentIfExist;
		this.viewMomentContentLine = viewMomentContentLine;
	}

	public static final int defaultIndex = 0;

  @NonNull
  public static MomentsNotifyListItemStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only gives layout parameters and the caller attaches the view.
    return DataBindingUtil.inflate(inflater, R.layout.moments_notify_list_item_star, root, attachToRoot);
  }
}
