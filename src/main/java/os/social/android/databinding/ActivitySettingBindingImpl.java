/*
 * Fills the settings binding from an inflated layout and keeps one dirty bit, with no data to
 * bind. The two-argument constructor maps eleven slots. The private one casts the button, the six
 * rows and the status bar into the view constructor in the parent's field order, then clears the
 * root's tag, sets the root tag and calls invalidateAll. executeBindings only resets the bit.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.LateralItemView;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.clCard, 3);
        sViewsWithIds.put(R.id.partLanguage, 4);
        sViewsWithIds.put(R.id.partSecurity, 5);
        sViewsWithIds.put(R.id.partNotice, 6);
        sViewsWithIds.put(R.id.partBlacklist, 7);
        sViewsWithIds.put(R.id.partVersion, 8);
        sViewsWithIds.put(R.id.partAbout, 9);
        sViewsWithIds.put(R.id.btnLogout, 10);
    }
    public long mDirtyFlags;

    /** The views of the inflated layout, by the slots of sViewsWithIds. */
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots for indexes 0 to 10; btnLogout at 10 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's field order, not the slot order. For example, slot 9
        // (partAbout) comes second and slot 4 (partLanguage) comes fourth.
        this(bindingComponent, root, (AppCompatButton) bindings[10], (LateralItemView) bindings[9], (LateralItemView) bindings[7], (LateralItemView) bindings[4], (LateralItemView) bindings[6], (LateralItemView) bindings[5], (LateralItemView) bindings[8], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Arguments go to the parent by position, not by name. languageItem fills partAbout,
     * securityItem fills partBlacklist, noticeItem fills partLanguage and blacklistItem fills
     * partNotice. versionItem fills partSecurity, aboutItem fills partVersion and cardView fills
     * statusBar.
     */
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatButton logoutButton,
            LateralItemView languageItem, LateralItemView securityItem, LateralItemView noticeItem,
            LateralItemView blacklistItem, LateralItemView versionItem, LateralItemView aboutItem, View cardView) {
        super(bindingComponent, root, logoutButton, languageItem, securityItem, noticeItem, blacklistItem,
                versionItem, aboutItem, cardView);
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
