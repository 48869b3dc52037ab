/*
 * Holds the registration-profile screen's views and keeps the binding's dirty-flag bookkeeping,
 * but binds no data: no variable is stored and executeBindings only clears the flags. Construction
 * runs in three steps. The public two-argument constructor maps 29 slots from the inflated root,
 * the private one casts each slot into its place in the long constructor, and that constructor
 * hands every view to the parent. Then the tags of clRoot and statusBar are cleared, the root tag
 * is set and the binding is invalidated. After that, invalidateAll and executeBindings only set
 * and clear bit 0x1.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.account.view.LoginPrinterTextView;
import os.social.android.account.view.LoginSubmitView;
import os.social.android.widget.AppBar;
import os.social.android.widget.lottie.LoginLottieView;

public class ActivityRegisterMineInfoBindingImpl extends ActivityRegisterMineInfoBinding  {
    /**
     * Field initializers run right after super returns, and only in the constructor that calls
     * super. So clRoot is already set here, and the constructors that delegate with this(...) do
     * not run this line again.
     */
    public final View rootLayout = clRoot; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are what the private constructor reads as bindings[n]; index 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.avatarContainer, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.ivAvatarSelect, 6);
        sViewsWithIds.put(R.id.tvGenderHint, 7);
        sViewsWithIds.put(R.id.maleContainer, 8);
        sViewsWithIds.put(R.id.maleBg, 9);
        sViewsWithIds.put(R.id.ivMale, 10);
        sViewsWithIds.put(R.id.tvMale, 11);
        sViewsWithIds.put(R.id.femaleContainer, 12);
        sViewsWithIds.put(R.id.ivFemale, 13);
        sViewsWithIds.put(R.id.tvFemale, 14);
        sViewsWithIds.put(R.id.nameContainer, 15);
        sViewsWithIds.put(R.id.tvNameHint, 16);
        sViewsWithIds.put(R.id.etNickname, 17);
        sViewsWithIds.put(R.id.ivRefresh, 18);
        sViewsWithIds.put(R.id.birthdayContainer, 19);
        sViewsWithIds.put(R.id.tvBirthdayHint, 20);
        sViewsWithIds.put(R.id.etBirthday, 21);
        sViewsWithIds.put(R.id.inviteCodeContainer, 22);
        sViewsWithIds.put(R.id.tvInviteCode, 23);
        sViewsWithIds.put(R.id.edtInviteCode, 24);
        sViewsWithIds.put(R.id.bottomMaskBg, 25);
        sViewsWithIds.put(R.id.btnRegister, 26);
        sViewsWithIds.put(R.id.viewRegisterClick, 27);
        sViewsWithIds.put(R.id.lottieView, 28);
    }
    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags;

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
            // Reports true for any id and object, null included, and stores nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag under the lock, which makes hasPendingBindings return false again;
        // no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  /**
   * Builds the binding from an inflated activity_register_mine_info view, as the data-binding compiler's generated
   * constructor does: the views by their slots in sViewsWithIds (the root at 0, the tagged binding_1 view
   * at 1), the root and bound views' tags cleared, then one full invalidation.
   */
  public ActivityRegisterMineInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 29 slots cover indexes 0 to 28; lottieView at 28 is the highest in sViewsWithIds.
    this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }

  private ActivityRegisterMineInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast takes one slot for its parameter position in the long constructor: for example,
    // slot 0 becomes clRoot and slot 1 becomes statusBar. A view of another class throws
    // ClassCastException here.
    this(bindingComponent, root,
        (AppBar) bindings[2],
        (ConstraintLayout) bindings[4],
        (ConstraintLayout) bindings[19],
        (LoginSubmitView) bindings[26],
        (ConstraintLayout) bindings[0],
        (EditText) bindings[24],
        (AppCompatTextView) bindings[21],
        (AppCompatEditText) bindings[17],
        (ConstraintLayout) bindings[12],
        (ConstraintLayout) bindings[22],
        (ShapeableImageView) bindings[5],
        (ImageView) bindings[6],
        (AppCompatImageView) bindings[18],
        (LoginLottieView) bindings[28],
        (View) bindings[9],
        (ConstraintLayout) bindings[8],
        (ConstraintLayout) bindings[15],
        (View) bindings[1],
        (AppCompatTextView) bindings[20],
        (AppCompatTextView) bindings[7],
        (LoginPrinterTextView) bindings[3],
        (TextView) bindings[11],
        (AppCompatTextView) bindings[16],
        (View) bindings[27]);
    // invalidateAll overwrites this at once and sets exactly 0x1.
    this.mDirtyFlags = -1L;
    this.clRoot.setTag(null);
    this.statusBar.setTag(null);
    androidx.databinding.BindingAccess.setRootTag(this, root);
    invalidateAll();
  }


    /**
     * Passes every view on unchanged and in the same order. Several ConstraintLayout and
     * AppCompatTextView parameters sit in a row, so swapped arguments still compile.
     */
    public ActivityRegisterMineInfoBindingImpl(DataBindingComponent component, View root, AppBar appBar, ConstraintLayout avatarContainer, ConstraintLayout birthdayContainer, LoginSubmitView btnRegister, ConstraintLayout clRoot, EditText edtInviteCode, AppCompatTextView etBirthday, AppCompatEditText etNickname, ConstraintLayout femaleContainer, ConstraintLayout inviteCodeContainer, ShapeableImageView ivAvatar, ImageView ivAvatarSelect, AppCompatImageView ivRefresh, LoginLottieView lottieView, View maleBg, ConstraintLayout maleContainer, ConstraintLayout nameContainer, View statusBar, AppCompatTextView tvBirthdayHint, AppCompatTextView tvGenderHint, LoginPrinterTextView tvHint, TextView tvMale, AppCompatTextView tvNameHint, View viewRegisterClick) {
        super(component, root, appBar, avatarContainer, birthdayContainer, btnRegister, clRoot, edtInviteCode, etBirthday, etNickname, femaleContainer, inviteCodeContainer, ivAvatar, ivAvatarSelect, ivRefresh, lottieView, maleBg, maleContainer, nameContainer, statusBar, tvBirthdayHint, tvGenderHint, tvHint, tvMale, tvNameHint, viewRegisterClick);
    }
}
