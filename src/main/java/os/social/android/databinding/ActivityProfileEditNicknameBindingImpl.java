/*
 * Binds the nickname editing layout. The two-argument constructor gathers six slots, and the
 * private one casts four of them and delegates to the view-taking constructor. The private
 * constructor then clears the root ConstraintLayout's tag, records this binding on the root and
 * invalidates itself. A dirty flag under the instance lock records whether a pass is pending, and
 * executeBindings clears it without changing any view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class ActivityProfileEditNicknameBindingImpl extends ActivityProfileEditNicknameBinding {
    /**
     * The initializer runs in the view-taking constructor right after super returns, so it refers
     * to the same object as clRoot. The other constructors reach it by delegating to that one.
     */
    public final View rootLayout = clRoot; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // appBar (slot 2) and tvHint (slot 3) are gathered but not passed on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.etNickname, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
    }

    /** The views of the inflated layout, by the slots of sViewsWithIds (the root is the ConstraintLayout). */
    public ActivityProfileEditNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityProfileEditNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnConfirm comes from slot 5, clRoot from slot 0, etNickname from slot 4 and statusBar
        // from slot 1. A cast fails if the layout's view class differs.
        this(bindingComponent, root, (AppCompatButton) bindings[5], (ConstraintLayout) bindings[0],
                (AppCompatEditText) bindings[4], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root only after the fields are set and the tag is cleared.
        setRootTag(root);
        // Moves the flag from its default 0 to 1 and requests the first pass.
        invalidateAll();
    }

    public ActivityProfileEditNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull AppCompatButton btnConfirm,
            @NonNull ConstraintLayout clRoot,
            @NonNull AppCompatEditText etNickname,
            @NonNull View statusBar) {
        super(bindingComponent, root, btnConfirm,
            clRoot,
            etNickname,
            statusBar);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass writes no view; it only resets the flag.
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

}
