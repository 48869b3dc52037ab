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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;

/**
 * Exposes the views of a moments detail item. It binds no variables, so all content must be set on
 * these views directly.
 */
public abstract class MomentsDetailItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final AppCompatImageView renameStatusIcon;

  @NonNull
  public final VipLevelView vipLevelView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView greetText;

  @NonNull
  public final VipNickNameView nicknameView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView viewersText;

  static {
    // Zero tracked fields, matching the 0 passed to the super constructor, so no observable ever
    // triggers a rebind.
    LOCAL_FIELD_COUNT = 0;
  }

  public MomentsDetailItemBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView avatarImage, AppCompatImageView renameStatusIcon,
      VipLevelView vipLevelView, RecyclerView recyclerView, AppCompatTextView nicknameText,
      TextView ageText, TextView greetText, VipNickNameView nicknameView, TextView contentText,
      TextView viewersText) {
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.renameStatusIcon = renameStatusIcon;
    this.vipLevelView = vipLevelView;
    this.recyclerView = recyclerView;
    this.nicknameText = nicknameText;
    this.ageText = ageText;
    this.greetText = greetText;
    this.nicknameView = nicknameView;
    this.contentText = contentText;
    this.viewersText = viewersText;
  }

  @NonNull
  public static MomentsDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.moments_detail_item, root, attachToRoot);
  }
}
