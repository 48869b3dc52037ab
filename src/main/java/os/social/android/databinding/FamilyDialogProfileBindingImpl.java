/*
 * Concrete profile dialog binding whose only constructor takes a component, the root and eighteen
 * views and forwards them unchanged to the base. Unlike the mapper-built bindings, it neither sets
 * the root tag nor calls invalidateAll, so dirtyFlags stays 0 and hasPendingBindings is false
 * until a caller invalidates it. executeBindings then clears the flag and styles roleBarrier,
 * followTv and nicknameTv with shape backgrounds.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyRoleView;
import os.social.android.widget.GradientTextView;
import os.social.android.widget.WealthLevelView;

public class FamilyDialogProfileBindingImpl extends FamilyDialogProfileBinding  {
    /**
     * Field initialisers run after super returns, so followTv and nicknameTv are already set when
     * read here.
     */
    public final View headerText = followTv; // the view the mapper clears the tag of
    public final View gradientText = nicknameTv; // the view the mapper clears the tag of

    @Nullable
    public static final  SparseIntArray viewIds;
    /**
     * Defaults to 0 and no constructor here sets it, so nothing is pending after construction.
     */
    public  long dirtyFlags ;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags
    static {
        // Twenty entries, one per id, mapping to slots 4 through 23.
        viewIds = new SparseIntArray();
        viewIds.put( R.id.bg, 4);
        viewIds.put( R.id.avatarView, 5);
        viewIds.put( R.id.moreIv, 6);
        viewIds.put( R.id.nicknameTv, 7);
        viewIds.put( R.id.roleBarrier, 8);
        viewIds.put( R.id.roleView, 9);
        viewIds.put( R.id.realCertificationIv, 10);
        viewIds.put( R.id.wealthLevelView, 11);
        viewIds.put( R.id.countryBarrier, 12);
        viewIds.put( R.id.countryTv, 13);
        viewIds.put( R.id.idTv, 14);
        viewIds.put( R.id.bottomGroup, 15);
        viewIds.put( R.id.divider, 16);
        viewIds.put( R.id.mentionTv, 17);
        viewIds.put( R.id.guideline1, 18);
        viewIds.put( R.id.followTv, 19);
        viewIds.put( R.id.guideline2, 20);
        viewIds.put( R.id.giftTv, 21);
        viewIds.put( R.id.guideline3, 22);
        viewIds.put( R.id.chatTv, 23);
    }
    /**
     * Same array object as viewIds, so both names see identical entries.
     */
    public static final SparseIntArray sViewsWithIds = viewIds;

    /**
     * Every argument is passed to the base in the same order, with no casting or tag handling.
     */
    public FamilyDialogProfileBindingImpl(DataBindingComponent component, View root, FamilyAvatarView avatarView, View backgroundView, View roleBarrier, Group bottomGroup, TextView countryTv, TextView idTv, View countryBarrier, TextView mentionTv, TextView followTv, TextView giftTv, TextView chatTv, TextView titleTv,
            ImageView moreIv, GradientTextView nicknameTv, TextView genderTv, ImageView realCertificationIv, FamilyRoleView roleView, WealthLevelView wealthLevelView) {
        super(component, root, avatarView, backgroundView, roleBarrier, bottomGroup, countryTv, idTv, countryBarrier, mentionTv, followTv, giftTv, chatTv, titleTv, moreIv, nicknameTv, genderTv, realCertificationIv, roleView, wealthLevelView);
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock; the view updates below run outside it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // views and attributes
        if ((dirtyFlags & 1L) != 0L) {
            // roleBarrier gets a White_100 fill with 16F in the third and fifth floats after the
            // integer 0.
            ShapeStyler.setShapeBackground(roleBarrier, ViewDataBinding.getColorFromResource(roleBarrier, R.color.White_100), 0, 0F,  0F,  16F,  0F,  16F,  0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
            // followTv gets Gray001 and nicknameTv gets White_100, each with 20F as the only
            // non-zero float.
            ShapeStyler.setShapeBackground(followTv, ViewDataBinding.getColorFromResource(followTv, R.color.Gray001), 0, 0F,  20F,  0F,  0F,  0F,  0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
            ShapeStyler.setShapeBackground(nicknameTv, ViewDataBinding.getColorFromResource(nicknameTv, R.color.White_100), 0, 0F,  20F,  0F,  0F,  0F,  0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings()  {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags  = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change notification is reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object data) {
        // Returns true for any id and stores nothing, so no variable affects executeBindings.
        return true;
    }

}
