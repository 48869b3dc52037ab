/*
 * Binds the views of the family chat layout to typed, non-null fields so callers can reach them
 * without repeated id lookups. Callers either call inflate, which attaches the layout's views to a
 * given parent and then binds that parent, or call bind on a view that already holds them; both
 * paths end in the private constructor. bind looks up every id in a fixed order and throws on the
 * first one it cannot find, so a finished instance always holds all nineteen child views plus the
 * root. Instances share no state; each binding only keeps references.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;
import os.social.android.family.gift.ui.FamilyGiftBroadcastPlayView;
import os.social.android.family.gift.ui.FamilyGradientMaskImageView;
import os.social.android.family.view.FamilyChatEditText;
import os.social.android.family.view.FamilyChatRecyclerView;
import os.social.android.family.view.FamilyChatTitleBar;
import os.social.android.family.view.FamilyEnterRoomView;
import os.social.android.family.view.FamilyFloatNotifyView;
import os.social.android.family.view.FamilyTopToastView;
import os.social.android.widget.AudioRecordButton;
import os.social.widget.refresh.SmartRefreshLayout;

public final class FamilyViewChatBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding is built through inflate, this is the caller's
   * parent group itself, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is final and assigned once in the constructor, so the references stay fixed
   * for the life of the binding even if the view tree changes later.
   */
  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View titleIndicatorView;

  @NonNull
  public final FamilyChatTitleBar appBar;

  @NonNull
  public final FamilyTopToastView topToastView;

  /**
   * chatSRL and chatRV are each found separately from the root, so bind only checks that both ids
   * exist somewhere below it, not that the list sits inside the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout chatSRL;

  @NonNull
  public final FamilyChatRecyclerView chatRV;

  @NonNull
  public final FamilyGradientMaskImageView gradientMaskBg;

  @NonNull
  public final FamilyGiftBroadcastPlayView giftBroadcastPlayView;

  @NonNull
  public final FamilyEnterRoomView enterRoomView;

  @NonNull
  public final FamilyFloatNotifyView floatNotifyView;

  @NonNull
  public final LinearLayout operationCL;

  @NonNull
  public final ImageView audioIV;

  @NonNull
  public final FamilyChatEditText inputET;

  @NonNull
  public final AudioRecordButton audioARB;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final ImageView giftKnapsackIV;

  @NonNull
  public final ImageView sendIV;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Private, so the only way to get an instance is through bind (directly or via inflate), which
   * has already made sure no argument is null; the constructor only stores them.
   */
  private FamilyViewChatBinding(@NonNull View rootView, @NonNull ImageView coverBg, @NonNull View statusBarView, @NonNull View titleIndicatorView, @NonNull FamilyChatTitleBar appBar, @NonNull FamilyTopToastView topToastView, @NonNull SmartRefreshLayout chatSRL, @NonNull FamilyChatRecyclerView chatRV, @NonNull FamilyGradientMaskImageView gradientMaskBg, @NonNull FamilyGiftBroadcastPlayView giftBroadcastPlayView, @NonNull FamilyEnterRoomView enterRoomView, @NonNull FamilyFloatNotifyView floatNotifyView, @NonNull LinearLayout operationCL, @NonNull ImageView audioIV, @NonNull FamilyChatEditText inputET, @NonNull AudioRecordButton audioARB, @NonNull ImageView imageIV, @NonNull ImageView giftKnapsackIV, @NonNull ImageView sendIV, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.coverBg = coverBg;
    this.statusBarView = statusBarView;
    this.titleIndicatorView = titleIndicatorView;
    this.appBar = appBar;
    this.topToastView = topToastView;
    this.chatSRL = chatSRL;
    this.chatRV = chatRV;
    this.gradientMaskBg = gradientMaskBg;
    this.giftBroadcastPlayView = giftBroadcastPlayView;
    this.enterRoomView = enterRoomView;
    this.floatNotifyView = floatNotifyView;
    this.operationCL = operationCL;
    this.audioIV = audioIV;
    this.inputET = inputET;
    this.audioARB = audioARB;
    this.imageIV = imageIV;
    this.giftKnapsackIV = giftKnapsackIV;
    this.sendIV = sendIV;
    this.contentFrame = contentFrame;
  }

  /**
   * Returns the stored root unchanged; for inflate-built bindings that is the caller's parent, so
   * moving getRoot() moves that whole parent, not only this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent, then binds parent as the root, so the lookups search all of
   * parent's children, including any that parent held before.
   */
  @NonNull
  public static FamilyViewChatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time; this check fails fast with the
    // message "parent" before LayoutInflater gets a null root, which would leave the views
    // unattached and give bind nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null;
    // its return value is ignored because bind works from parent.
    inflater.inflate(R.layout.family_view_chat, parent);
    return bind(parent);
  }

  /**
   * Builds the binding from views that are already in the tree below rootView, for example after a
   * separate LayoutInflater call.
   */
  @NonNull
  public static FamilyViewChatBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
    // returns null when rootView is not a ViewGroup; in that case this first lookup fails and the
    // exception names coverBg.
    ImageView coverBg = ViewBindings.findChildViewById(rootView, R.id.coverBg);
    if (coverBg == null) {
      // getResourceName turns the numeric id into its readable full name, so the message says
      // which view is missing; only the first missing view in this order is reported.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.coverBg));
    }
    // statusBarView and titleIndicatorView are typed as plain View, so any widget with these ids
    // passes; for the stricter types below, a view of the wrong class throws ClassCastException at
    // the assignment instead of the missing-view error.
    View statusBarView = ViewBindings.findChildViewById(rootView, R.id.statusBarView);
    if (statusBarView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusBarView));
    }
    View titleIndicatorView = ViewBindings.findChildViewById(rootView, R.id.titleIndicatorView);
    if (titleIndicatorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleIndicatorView));
    }
    FamilyChatTitleBar appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appBar));
    }
    FamilyTopToastView topToastView = ViewBindings.findChildViewById(rootView, R.id.topToastView);
    if (topToastView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topToastView));
    }
    SmartRefreshLayout chatSRL = ViewBindings.findChildViewById(rootView, R.id.chatSRL);
    if (chatSRL == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatSRL));
    }
    FamilyChatRecyclerView chatRV = ViewBindings.findChildViewById(rootView, R.id.chatRV);
    if (chatRV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatRV));
    }
    FamilyGradientMaskImageView gradientMaskBg = ViewBindings.findChildViewById(rootView, R.id.gradientMaskBg);
    if (gradientMaskBg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gradientMaskBg));
    }
    FamilyGiftBroadcastPlayView giftBroadcastPlayView = ViewBindings.findChildViewById(rootView, R.id.giftBroadcastPlayView);
    if (giftBroadcastPlayView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.giftBroadcastPlayView));
    }
    FamilyEnterRoomView enterRoomView = ViewBindings.findChildViewById(rootView, R.id.enterRoomView);
    if (enterRoomView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enterRoomView));
    }
    FamilyFloatNotifyView floatNotifyView = ViewBindings.findChildViewById(rootView, R.id.floatNotifyView);
    if (floatNotifyView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.floatNotifyView));
    }
    LinearLayout operationCL = ViewBindings.findChildViewById(rootView, R.id.operationCL);
    if (operationCL == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.operationCL));
    }
    ImageView audioIV = ViewBindings.findChildViewById(rootView, R.id.audioIV);
    if (audioIV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.audioIV));
    }
    FamilyChatEditText inputET = ViewBindings.findChildViewById(rootView, R.id.inputET);
    if (inputET == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.inputET));
    }
    AudioRecordButton audioARB = ViewBindings.findChildViewById(rootView, R.id.audioARB);
    if (audioARB == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.audioARB));
    }
    ImageView imageIV = ViewBindings.findChildViewById(rootView, R.id.imageIV);
    if (imageIV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageIV));
    }
    ImageView giftKnapsackIV = ViewBindings.findChildViewById(rootView, R.id.giftKnapsackIV);
    if (giftKnapsackIV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.giftKnapsackIV));
    }
    ImageView sendIV = ViewBindings.findChildViewById(rootView, R.id.sendIV);
    if (sendIV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sendIV));
    }
    // contentFrame is the last required view; once this check passes, all nineteen lookups have
    // succeeded.
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
    if (contentFrame == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentFrame));
    }
    // The arguments must follow the constructor's order exactly; audioIV, imageIV, giftKnapsackIV
    // and sendIV are all ImageViews, so swapping any of them would still compile but bind the
    // wrong views.
    return new FamilyViewChatBinding(rootView, coverBg, statusBarView, titleIndicatorView, appBar, topToastView, chatSRL, chatRV, gradientMaskBg, giftBroadcastPlayView, enterRoomView, floatNotifyView, operationCL, audioIV, inputET, audioARB, imageIV, giftKnapsackIV, sendIV, contentFrame);
  }
}
