/*
 * Fills the about-settings binding from an inflated layout and keeps a single dirty bit, with
 * nothing to bind. The two-argument constructor maps nine slots. The private one casts the logo,
 * the four rows and the status bar out of them in the parent's field order, clears the root's tag,
 * sets the root tag and invalidates. The public view constructor only forwards to the parent.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.widget.LateralItemView;

public class ActivitySettingAboutBindingImpl extends ActivitySettingAboutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.clCard, 4);
        sViewsWithIds.put(R.id.partAgreement, 5);
        sViewsWithIds.put(R.id.partPrivacy, 6);
        sViewsWithIds.put(R.id.partConvention, 7);
        sViewsWithIds.put(R.id.partVersion, 8);
    }
    public long mDirtyFlags;

    /** The views of the inflated layout, by the slots of sViewsWithIds. */
    public ActivitySettingAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots for indexes 0 to 8; partVersion at 8 is the highest in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySettingAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's field order, not the order of sViewsWithIds: slot 7
        // (partConvention) comes before slot 6 (partPrivacy).
        this(bindingComponent, root, (ShapeableImageView) bindings[3], (LateralItemView) bindings[5], (LateralItemView) bindings[7], (LateralItemView) bindings[6], (LateralItemView) bindings[8], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Arguments reach the parent by position, whatever their names: the third view fills
     * partConvention, the fourth fills partPrivacy and the last fills statusBar.
     */
    public ActivitySettingAboutBindingImpl(DataBindingComponent bindingComponent, View root,
            ShapeableImageView logoImage, LateralItemView agreementItem, LateralItemView privacyItem,
            LateralItemView conventionItem, LateralItemView versionItem, View cardView) {
        super(bindingComponent, root, logoImage, agreementItem, privacyItem, conventionItem, versionItem, cardView);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
