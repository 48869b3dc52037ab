/*
 * Binds the login screen's views and gives the badge view in slot 1 a styled shape background.
 * Construction runs mapBindings over a 19-slot array keyed by sViewsWithIds, hands the cast views
 * to the base binding through the public many-view constructor, clears two tags, registers the
 * binding on the root and invalidates it. A later requestRebind leads to executeBindings, which
 * takes and clears mDirtyFlags under the binding's lock and restyles the badge when the full-pass
 * bit is set. No variables or observable fields are tracked.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {


  /**
   * Keys are view ids and values are slots in the bindings array; the largest value, 18, is why 19
   * slots are requested below.
   */
  @SuppressWarnings("RestrictedApi")
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoLogin, 2);
    sViewsWithIds.put(R.id.accountRecordIV, 3);
    sViewsWithIds.put(R.id.clHelp, 4);
    sViewsWithIds.put(R.id.tvHint, 5);
    sViewsWithIds.put(R.id.btnHelp, 6);
    sViewsWithIds.put(R.id.logoIv, 7);
    sViewsWithIds.put(R.id.btnGoogleLogin, 8);
    sViewsWithIds.put(R.id.lastGoogleLoginIV, 9);
    sViewsWithIds.put(R.id.lastGoogleLoginG, 10);
    sViewsWithIds.put(R.id.orGroup, 11);
    sViewsWithIds.put(R.id.orDividerLeft, 12);
    sViewsWithIds.put(R.id.orTv, 13);
    sViewsWithIds.put(R.id.orDividerRight, 14);
    sViewsWithIds.put(R.id.recyclerViewCircle, 15);
    sViewsWithIds.put(R.id.ivAgreement, 16);
    sViewsWithIds.put(R.id.vAgreement, 17);
    sViewsWithIds.put(R.id.tvAgreementText, 18);
  }

  /**
   * Builds the binding from an inflated activity_login view, as the data-binding compiler's generated
   * constructor does: the views by their slots in sViewsWithIds (the root at 0, the tagged binding_1 view
   * at 1), the root and bound views' tags cleared, then one full invalidation.
   */
  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (ImageView) bindings[3],
        (AppCompatButton) bindings[8],
        (AppCompatTextView) bindings[6],
        (ConstraintLayout) bindings[4],
        (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[16],
        (Group) bindings[10],
        (TextView) bindings[1],
        (View) bindings[12],
        (View) bindings[14],
        (Group) bindings[11],
        (RecyclerView) bindings[15],
        (TextView) bindings[18],
        (View) bindings[17],
        (VideoView) bindings[2]);
    // The chained constructor leaves the field at its default 0, so all bits are set here and
    // invalidateAll below narrows them to 0x1; used on its own, the public many-view constructor
    // leaves no pending bindings.
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.lastLoginBadge.setTag(null);
    // Associates this binding with the root view so it can later be looked up from that view;
    // invalidateAll then schedules the first pass.
    androidx.databinding.BindingAccess.setRootTag(this, root);
    invalidateAll();
  }


  /**
   * Passes the views to the base binding in the order it receives them and sets no dirty bits
   * itself.
   */
  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, ImageView accountRecordImage,
      AppCompatButton googleLoginButton, AppCompatTextView helpButton, ConstraintLayout helpLayout,
      ConstraintLayout contentLayout, AppCompatImageView agreementImage, Group lastLoginGroup,
      TextView lastLoginBadge, View dividerLeft, View dividerRight, Group orGroup, RecyclerView circleRecycler,
      TextView agreementText, View agreementView, VideoView loginVideo) {
    super(bindingComponent, root, accountRecordImage, googleLoginButton, helpButton, helpLayout, contentLayout,
        agreementImage, lastLoginGroup, lastLoginBadge, dividerLeft, dividerRight, orGroup, circleRecycler,
        agreementText, agreementView, loginVideo);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores nothing and reports true for every variable id.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Nothing is observed, so a field change does not mark the binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock and the pass works on the copy, so an
    // invalidateAll that arrives during the pass sets the bit again and leads to a later pass
    // instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x1 is checked. On such a pass ShapeStyler gets the same fixed arguments each time,
    // so repeat passes reapply an identical style to the badge.
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeStyler.setShapeBackground(this.lastLoginBadge, null, 0, 0.0f, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, -47530, -48401, 6, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
    }
  }
  public  long mDirtyFlags;
}
