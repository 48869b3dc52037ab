/*
 * The concrete binding for the mail login dialog. Building it from a root view maps the inflated
 * views into an eight-slot array and hands the slots to the field-taking constructor. It then
 * clears the view tags and invalidates once, so the first pass styles maskView. Pending work lives
 * in the dirtyFlags word: invalidateAll sets bit 0, executeBindings takes and clears the word
 * under the lock, and hasPendingBindings reports whether it is non-zero.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.widget.ClearEditText;

/**
 * Styles maskView once per invalidation. No other view is changed by binding.
 */
public class DialogHalfMailLoginFragmentBindingImpl
        extends DialogHalfMailLoginFragmentBinding {

    @Nullable
    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        // Slots 2 to 7 come from these id entries; slot 0 is the root and slot 1 has no entry
        // here. This map and the index casts in the private constructor must change together. Slot
        // 2, ivLoginTips, has no field in the base class.
        idMap.put(R.id.ivLoginTips, 2);
        idMap.put(R.id.etEmail, 3);
        idMap.put(R.id.tvPasswordTips, 4);
        idMap.put(R.id.etPassword, 5);
        idMap.put(R.id.tvTipsBelowPassword, 6);
        idMap.put(R.id.btnAcquireAction, 7);
    }
    /**
     * Both names refer to the same SparseIntArray instance.
     */
    public static final SparseIntArray sViewsWithIds = idMap;

    /**
     * Bit 0 set means maskView needs styling; both -1L and 1 have it set.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

  /**
   * Builds the binding from an inflated dialog_half_mail_login_fragment view, as the data-binding compiler's generated
   * constructor does: the views by their slots in idMap (the root at 0, the tagged binding_1 view
   * at 1), the root and bound views' tags cleared, then one full invalidation.
   */
  public DialogHalfMailLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is the array length, which covers slots 0 to 7 read by the casts in the next constructor.
    this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 8, null, idMap));
  }

  private DialogHalfMailLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at its slot, or it throws ClassCastException. For
    // example, slot 0 is the root ConstraintLayout and becomes loginLayout, and slot 1 becomes
    // maskView.
    this(bindingComponent, root,
        (TextView) bindings[7],
        (View) bindings[1],
        (ClearEditText) bindings[3],
        (ClearEditText) bindings[5],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[4],
        (TextView) bindings[6]);
    // Marks every bit dirty; invalidateAll at the end then sets the word to exactly 1.
    this.dirtyFlags = -1L;
    this.maskView.setTag(null);
    this.loginLayout.setTag(null);
    androidx.databinding.BindingAccess.setRootTag(this, root);
    // Requests the first rebind, so hasPendingBindings returns true until that pass runs.
    invalidateAll();
  }


    /**
     * Takes the views directly and does no tag clearing or invalidation. A binding built this way
     * keeps dirtyFlags at 0 until invalidateAll is called.
     */
    public DialogHalfMailLoginFragmentBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final TextView btnAcquireAction,
            final View maskView,
            final ClearEditText etEmail,
            final ClearEditText etPassword,
            final ConstraintLayout loginLayout,
            final TextView tvPasswordTips,
            final TextView tvTipsBelowPassword) {
        super(
                bindingComponent,
                root,
                btnAcquireAction,
                maskView,
                etEmail,
                etPassword,
                loginLayout,
                tvPasswordTips,
                tvTipsBelowPassword);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The word is copied and cleared under the lock, and styling runs outside it. An
            // invalidateAll that arrives during styling therefore sets the flag again and gets its
            // own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after invalidateAll the copy is 1, and 1 & 0x1 is 1, so maskView is styled. A
        // second call without invalidation copies 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // The Gray350 color is resolved from maskView's own resources on each pass.
            ShapeStyler.setShapeBackground(this.maskView,
                    getColorFromResource(this.maskView, R.color.Gray350),
                    0,
                    0.0f,
                    5.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    null,
                    null,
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
                    0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // Returns false, so no observed field can schedule a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as handled and keeps no value.
        return true;
    }
}
