package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.moments.widget.MomentsIconTextView;

/**
 * Holds a like-notification row's views. It has no bindable variables.
 */
public abstract class MomentsNotifyListItemStarBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ImageView avatarView;
	@NonNull
	public final ImageView firstFrameView;
	@NonNull
	public final MomentsIconTextView likeIcon;
	@NonNull
	public final TextView nicknameView;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView contentView;
	@NonNull
	public final View contentLine;

	/**
	 * avatarView and firstFrameView share a type, as do nicknameView, titleView and contentView,
	 * so swapped arguments still compile.
	 */
	public MomentsNotifyListItemStarBinding(
			DataBindingComponent bindingComponent,
			View view,
			ConstraintLayout rootLayout,
			ImageView avatarView,
			ImageView firstFrameView,
			MomentsIconTextView likeIcon,
			TextView nicknameView,
			TextView titleView,
			TextView contentView,
			View contentLine) {
		// Zero observed local fields, so onFieldChange never triggers a rebind.
		super((Object) bindingComponent, view, 0);
		this.rootLayout = rootLayout;
		this.avatarView = avatarView;
		this.firstFrameView = firstFrameView;
		this.likeIcon = likeIcon;
		this.nicknameView = nicknameView;
		this.titleView = titleView;
		this.contentView = contentView;
		this.contentLine = contentLine;
	}

	public static final int defaultIndex = 0;
}
