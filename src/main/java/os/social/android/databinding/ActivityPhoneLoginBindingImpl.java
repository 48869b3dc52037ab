/*
 * Binds the phone-login screen's views without data expressions. The public two-argument
 * constructor has mapBindings fill an 11-slot array from sViewsWithIds. The private constructor
 * casts the slots into the base binding, clears two tags, registers the binding on the root and
 * invalidates it. mDirtyFlags is locked on the binding: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it without changing any view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.account.view.LoginPrinterTextView;
import os.social.android.account.view.LoginSubmitView;
import os.social.android.widget.ClearEditText;
import os.social.android.widget.lottie.LoginLottieView;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding {


  @SuppressWarnings("RestrictedApi")
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    // Keys 1 to 10, plus the root at slot 0, account for the 11 slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.tvHint, 3);
    sViewsWithIds.put(R.id.inputContainer, 4);
    sViewsWithIds.put(R.id.vPhoneArea, 5);
    sViewsWithIds.put(R.id.tvNationalFlag, 6);
    sViewsWithIds.put(R.id.tvCountryCode, 7);
    sViewsWithIds.put(R.id.etPhone, 8);
    sViewsWithIds.put(R.id.lottieView, 9);
    sViewsWithIds.put(R.id.btnSendSms, 10);
  }

  /**
   * Builds the binding from an inflated activity_phone_login view, as the data-binding compiler's generated
   * constructor does: the views by their slots in sViewsWithIds (the root at 0, the tagged binding_1 view
   * at 1), the root and bound views' tags cleared, then one full invalidation.
   */
  public ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (LoginSubmitView) bindings[10],
        (ConstraintLayout) bindings[0],
        (ClearEditText) bindings[8],
        (ConstraintLayout) bindings[4],
        (LoginLottieView) bindings[9],
        (View) bindings[1],
        (AppCompatTextView) bindings[7],
        (LoginPrinterTextView) bindings[3],
        (AppCompatTextView) bindings[6],
        (View) bindings[5]);
    // The field is still 0 after the chained constructor; all bits are set here and then narrowed
    // to 0x1 by invalidateAll.
    this.mDirtyFlags = -1L;
    // Clears the tags of the root (slot 0) and the status bar (slot 1), after the base constructor
    // has assigned both fields.
    this.rootLayout.setTag(null);
    this.statusBar.setTag(null);
    androidx.databinding.BindingAccess.setRootTag(this, root);
    invalidateAll();
  }


  /**
   * Forwards its ten views by position to the base constructor: the second fills rootLayout, the
   * sixth statusBar, the ninth tvNationalFlag, and so on.
   */
  public ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, LoginSubmitView loginSubmit,
      ConstraintLayout inputContainer, ClearEditText phoneInput, ConstraintLayout phoneAreaLayout,
      LoginLottieView lottieView, View phoneAreaDivider, AppCompatTextView countryCode,
      LoginPrinterTextView printerText, AppCompatTextView sendButton, View bottomDivider) {
    super(bindingComponent, root, loginSubmit, inputContainer, phoneInput, phoneAreaLayout, lottieView,
        phoneAreaDivider, countryCode, printerText, sendButton, bottomDivider);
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

  /**
   * With no expressions, a pass only clears the flags, which makes hasPendingBindings false until
   * the next invalidateAll.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * The field stays at its default 0 until the private constructor sets it; the public view
   * constructor used on its own leaves it at 0.
   */
  public  long mDirtyFlags;
}
