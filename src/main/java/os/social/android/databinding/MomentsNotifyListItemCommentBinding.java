/*
 * Abstract data-binding holder for a comment notice row. It keeps a constraint root, avatar and
 * media thumbnail images, nickname, title and content texts, the commented moment's text and a
 * plain View line. The constructor only stores the eight views and registers no observable fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One comment notice row.
 */
public abstract class MomentsNotifyListItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImageOrVideoFirstFrame;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMomentContentIfExist;

  @NonNull
  public final View viewMomentContentLine;

  /**
   * rootLayout is a separate field from the _root passed to ViewDataBinding. The constructor does
   * not compare them, so getRoot returns _root regardless.
   */
  public MomentsNotifyListItemCommentBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView ivAvatar, ImageView ivImageOrVideoFirstFrame, TextView tvNickname,
      TextView tvTitle, TextView tvContent, TextView tvMomentContentIfExist, View viewMomentContentLine) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.ivImageOrVideoFirstFrame = ivImageOrVideoFirstFrame;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvMomentContentIfExist = tvMomentContentIfExist;
    this.viewMomentContentLine = viewMomentContentLine;
  }
}
