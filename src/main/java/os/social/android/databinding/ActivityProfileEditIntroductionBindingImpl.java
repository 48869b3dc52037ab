/*
 * Binds the introduction editing layout. The two-argument constructor gathers seven slots from the
 * root and passes five of them on to the view-taking constructor. It then clears the root's tag,
 * records this binding on the root and invalidates itself. The view-taking constructor on its own
 * does none of that and leaves the dirty flag at 0. invalidateAll, executeBindings and
 * hasPendingBindings share that flag under the instance lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class ActivityProfileEditIntroductionBindingImpl extends ActivityProfileEditIntroductionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // appBar in slot 2 and tvHint in slot 3 are gathered but never passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.etIntroduction, 4);
        sViewsWithIds.put(R.id.tvLength, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }

    public ActivityProfileEditIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull AppCompatButton btnConfirm,
            @NonNull ConstraintLayout clRoot,
            @NonNull AppCompatEditText etIntroduction,
            @NonNull View statusBar,
            @NonNull AppCompatTextView tvLength) {
        super(bindingComponent, root, btnConfirm,
            clRoot,
            etIntroduction,
            statusBar,
            tvLength);
    }

    public ActivityProfileEditIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
        // Runs after the delegated constructors have finished, so the fields are already set
        // before the tag is cleared and the binding is attached to the root.
        root.setTag(null);
        setRootTag(root);
        // Moves the flag from 0 to 1 and schedules the first pass.
        invalidateAll();
    }

    private ActivityProfileEditIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes clRoot. Slots 6, 4, 1 and 5 become btnConfirm, etIntroduction, statusBar
        // and tvLength, and each cast throws if the layout's view class differs.
        this(bindingComponent, root, (AppCompatButton) bindings[6], (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[4], (View) bindings[1], (AppCompatTextView) bindings[5]);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use.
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
        // Returns true for any id without keeping the value.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is ever reported.
        return false;
    }

}
