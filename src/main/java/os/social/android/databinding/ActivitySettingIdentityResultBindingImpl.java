/*
 * Implements the identity-result binding for a layout with no data expressions. The static table
 * records where each view with an ID belongs in a mapped bindings array, and the constructor
 * forwards its views to the superclass. The binding lifecycle comes down to a single dirty flag:
 * invalidateAll raises it and schedules a rebind, and executeBindings lowers it without changing
 * any view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.widget.AppBar;

public class ActivitySettingIdentityResultBindingImpl extends ActivitySettingIdentityResultBinding  {

    /**
     * Maps layout view IDs to bindings-array slots, twelve entries in slots 1 to 12. Some IDs
     * here, such as imgBg, tvAvatarHint and tvResultHint, have no field in the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBg, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.tvAvatarHint, 5);
        sViewsWithIds.put(R.id.ivResult, 6);
        sViewsWithIds.put(R.id.tvResultHint, 7);
        sViewsWithIds.put(R.id.tvAuthResult, 8);
        sViewsWithIds.put(R.id.tvHint, 9);
        sViewsWithIds.put(R.id.tvChangeCountTips, 10);
        sViewsWithIds.put(R.id.btnConfirm, 11);
        sViewsWithIds.put(R.id.tvHelp, 12);
    }

    /**
     * 1 means a rebind is pending and 0 means none. It is guarded by this object's monitor.
     */
    public long mDirtyFlags;

    public ActivitySettingIdentityResultBindingImpl(DataBindingComponent bindingComponent, View root, AppBar appBar, AppCompatButton btnConfirm, ShapeableImageView ivAvatar, ShapeableImageView ivResult, View avatarHintView, AppCompatTextView tvChangeCountTips, TextView tvAuthResult, AppCompatTextView tvHint, AppCompatTextView tvResultHint) {
        // Forwarded strictly by position. avatarHintView fills statusBar, tvChangeCountTips fills
        // tvAuthResult, tvAuthResult fills tvChangeCountTips, tvHint fills tvHelp, and
        // tvResultHint fills tvHint.
        super(bindingComponent, root, appBar, btnConfirm, ivAvatar, ivResult, avatarHintView, tvChangeCountTips, tvAuthResult, tvHint, tvResultHint);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with hasPendingBindings and executeBindings.
            mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later frame.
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
        // Accepts any variableId and value without storing it, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so any field id yields false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, so running a pending rebind changes no view.
            mDirtyFlags = 0;
        }
    }
}
