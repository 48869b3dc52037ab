/*
 * Connects the verify-code screen's views and keeps one dirty-flag word for its single styling
 * step. Construction maps a 15-slot array, where slots 2 to 14 come from sViewsWithIds and slot 1
 * has no id key. It passes the slots by position to the base binding, clears two tags, registers
 * the binding on the root and invalidates it. invalidateAll and requestRebind lead to
 * executeBindings, which reads and resets the flags under the binding's lock before acting.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.account.view.LoginPrinterTextView;
import os.social.android.account.view.LoginSubmitView;
import os.social.android.widget.VerifyCodeView;
import os.social.android.widget.lottie.LoginLottieView;

/**
 * Verify-code screen binding. Its one step gives tvChannel a shape background on each full pass.
 */
public class ActivityPhoneLoginVerifyBindingImpl extends ActivityPhoneLoginVerifyBinding {
    /**
     * Field initialisers run once the super constructor returns, so this field holds the same view
     * object that tvChannel was assigned there.
     */
    public final View headerTextView = tvChannel; // the view the mapper clears the tag of


  @SuppressWarnings("RestrictedApi")
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    // The largest key, 14, is why 15 slots are requested; slots 0 and 1 hold the root and the view
    // without an id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 2);
    sViewsWithIds.put(R.id.appBar, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvPhoneNum, 5);
    sViewsWithIds.put(R.id.vcvSms, 6);
    sViewsWithIds.put(R.id.lottieView, 7);
    sViewsWithIds.put(R.id.sendContainer, 8);
    sViewsWithIds.put(R.id.btnPhoneLogin, 9);
    sViewsWithIds.put(R.id.otherLoginGroup, 10);
    sViewsWithIds.put(R.id.orDividerLeft, 11);
    sViewsWithIds.put(R.id.orTv, 12);
    sViewsWithIds.put(R.id.orDividerRight, 13);
    sViewsWithIds.put(R.id.btnOtherLogin, 14);
  }

  /**
   * Builds the binding from an inflated activity_phone_login_verify view, as the data-binding compiler's generated
   * constructor does: the views by their slots in sViewsWithIds (the root at 0, the tagged binding_1 view
   * at 1), the root and bound views' tags cleared, then one full invalidation.
   */
  public ActivityPhoneLoginVerifyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ActivityPhoneLoginVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (AppCompatButton) bindings[14],
        (LoginSubmitView) bindings[9],
        (ConstraintLayout) bindings[0],
        (LoginLottieView) bindings[7],
        (View) bindings[11],
        (View) bindings[13],
        (Group) bindings[10],
        (ConstraintLayout) bindings[8],
        (View) bindings[2],
        (TextView) bindings[1],
        (AppCompatTextView) bindings[5],
        (LoginPrinterTextView) bindings[4],
        (VerifyCodeView) bindings[6]);
    // The chained constructor left the field at 0; all bits are set here and then narrowed to 0x1
    // by invalidateAll.
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    // The tag is cleared only after the base constructor has set tvChannel, since the field is
    // null before that.
    this.tvChannel.setTag(null);
    androidx.databinding.BindingAccess.setRootTag(this, root);
    invalidateAll();
  }


  /**
   * Forwards its thirteen views to the base constructor strictly by position; it neither clears
   * tags nor sets dirty bits.
   */
  public ActivityPhoneLoginVerifyBindingImpl(DataBindingComponent bindingComponent, View root,
      AppCompatButton otherLoginButton, LoginSubmitView phoneLoginSubmit, ConstraintLayout containerLayout,
      LoginLottieView lottieView, View dividerLeft, View dividerRight, Group otherLoginGroup,
      ConstraintLayout sendContainer, View statusBar, TextView sendButton, AppCompatTextView phoneNumText,
      LoginPrinterTextView titleText, VerifyCodeView smsCodeView) {
    super(bindingComponent, root, otherLoginButton, phoneLoginSubmit, containerLayout, lottieView, dividerLeft,
        dividerRight, otherLoginGroup, sendContainer, statusBar, sendButton, phoneNumText, titleText, smsCodeView);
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

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // A copy is taken and the field reset under the lock, so an invalidation that arrives during
    // the pass triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x1 is checked, so several invalidateAll calls before one pass still produce a
    // single background update.
    if ((dirtyFlags & 0x1L) != 0) {
      // The colour is looked up through tvChannel each time, so the resource is resolved for that
      // view.
      ShapeStyler.setShapeBackground(this.tvChannel, ViewDataBinding.getColorFromResource(tvChannel, R.color.Navy100), 0, 0.0f, 29.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
    }
  }
  public  long mDirtyFlags;
}
