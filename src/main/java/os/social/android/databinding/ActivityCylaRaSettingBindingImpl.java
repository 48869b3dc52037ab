/*
 * Binds the room settings layout to the eleven view fields of ActivityCylaRaSettingBinding.
 * Construction maps the view tree into 16 slots, casts the needed ones into fields, clears the
 * root's tag and registers the binding on the root. It then calls invalidateAll, which sets bit
 * 0x1 and requests a rebind. executeBindings only resets the flags, since nothing in the layout is
 * bound to data.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaBackgroundView;
import os.social.android.widget.LateralItemView;

public class ActivityCylaRaSettingBindingImpl extends ActivityCylaRaSettingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 4, 5 and 14 (appBar, clBase, passwordSwitchCl, tvRoomBackground) are mapped but
        // not stored; the root takes slot 0, and the highest slot of 15 gives 16 entries.
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.clBase, 4);
        sViewsWithIds.put(R.id.passwordSwitchCl, 5);
        sViewsWithIds.put(R.id.roomPasswordSwitchIv, 6);
        sViewsWithIds.put(R.id.passwordEditCl, 7);
        sViewsWithIds.put(R.id.roomPasswordTitleTv, 8);
        sViewsWithIds.put(R.id.roomPasswordTv, 9);
        sViewsWithIds.put(R.id.partMic, 10);
        sViewsWithIds.put(R.id.partType, 11);
        sViewsWithIds.put(R.id.partLabel, 12);
        sViewsWithIds.put(R.id.partPunishmentList, 13);
        sViewsWithIds.put(R.id.tvRoomBackground, 14);
        sViewsWithIds.put(R.id.rvRoomBackground, 15);
    }

    public ActivityCylaRaSettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityCylaRaSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four LateralItemView rows share one type, so their slots must be checked by hand:
        // partLabel is 12, partMic 10, partPunishmentList 13 and partType 11. The two TextViews
        // are 8 for the title and 9 for the value.
        super(bindingComponent, root
            , (CylaRaBackgroundView) bindings[1]
            , (LateralItemView) bindings[12]
            , (LateralItemView) bindings[10]
            , (LateralItemView) bindings[13]
            , (LateralItemView) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[15]
            , (View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value, including the all-ones start value, with the
                // single bit this binding uses.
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
        // There is nothing to apply, so clearing the flags is all that completes a pending bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
