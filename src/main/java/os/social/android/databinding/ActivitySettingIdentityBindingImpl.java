/*
 * Binds the identity-setting screen's views without any data: it holds no variables and observes
 * no fields, so its update cycle only sets and clears a dirty flag. invalidateAll marks the
 * binding dirty and asks the framework to rebind, hasPendingBindings reports that mark, and
 * executeBindings clears it without touching any view. The views themselves are handed to the
 * superclass constructor, and this class keeps no view references of its own.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class ActivitySettingIdentityBindingImpl extends ActivitySettingIdentityBinding {

    /**
     * Maps each layout view ID to its slot in a bindings array of the kind
     * ViewDataBinding.mapBindings fills. Slots 1 to 25 are used, one per ID, and this table
     * assigns nothing to slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBg, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.clAvatar, 5);
        sViewsWithIds.put(R.id.ivScanningHint, 6);
        sViewsWithIds.put(R.id.ivAvatar, 7);
        sViewsWithIds.put(R.id.tvAvatar, 8);
        sViewsWithIds.put(R.id.clAuth, 9);
        sViewsWithIds.put(R.id.ivAuthScanningHint, 10);
        sViewsWithIds.put(R.id.ivAuthAvatar, 11);
        sViewsWithIds.put(R.id.tvAuthHint, 12);
        sViewsWithIds.put(R.id.tvTips, 13);
        sViewsWithIds.put(R.id.tvTemplateTitle, 14);
        sViewsWithIds.put(R.id.clTemplate1, 15);
        sViewsWithIds.put(R.id.ivTempAvatar1, 16);
        sViewsWithIds.put(R.id.tvTempTips1, 17);
        sViewsWithIds.put(R.id.clTemplate2, 18);
        sViewsWithIds.put(R.id.ivTempAvatar2, 19);
        sViewsWithIds.put(R.id.tvTempTips2, 20);
        sViewsWithIds.put(R.id.clTemplate3, 21);
        sViewsWithIds.put(R.id.ivTempAvatar3, 22);
        sViewsWithIds.put(R.id.tvTempTips3, 23);
        sViewsWithIds.put(R.id.tvHint, 24);
        sViewsWithIds.put(R.id.btnConfirm, 25);
    }

    /**
     * Set of pending-work bits: 1 after invalidateAll and 0 after executeBindings. It is only read
     * or written inside synchronized (this).
     */
    public long mDirtyFlags;

    public ActivitySettingIdentityBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatButton btnConfirm, ShapeableImageView ivAuthAvatar, ShapeableImageView ivAvatar, ShapeableImageView ivAuthScanningHint, ShapeableImageView ivScanningHint, View line, AppCompatTextView tvAuthHint) {
        // Passes the views straight to the superclass by position, so they must arrive in the
        // superclass's parameter order.
        super(bindingComponent, root, btnConfirm, ivAuthAvatar, ivAvatar, ivAuthScanningHint, ivScanningHint, line, tvAuthHint);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings use, so
            // every thread that calls them sees the flag consistently.
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and the result is true for any variableId and any value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report gets false and triggers no
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole update, because no view is written. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
