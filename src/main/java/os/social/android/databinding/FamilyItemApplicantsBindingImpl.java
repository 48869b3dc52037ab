/*
 * Implements the applicants row binding. The mapper fills a 12-slot array from the root: slots 3
 * to 11 are found by the layout ids in viewIdMap, and slots 1 and 2 have no id entry. The private
 * constructor casts each slot into the base fields. Construction ends with invalidateAll, which
 * sets bit 0x1 and asks for a rebind. executeBindings later takes and clears that bit under the
 * object lock and applies two fixed shape backgrounds. No variables or observable fields exist, so
 * invalidateAll is the only source of pending work.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyItemApplicantsBindingImpl extends FamilyItemApplicantsBinding {
    public final View titleText = agreeTextView; // the view the mapper clears the tag of
    public final View descText = disagreeTextView; // the view the mapper clears the tag of
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FamilyItemApplicantsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // viewIdMap is static, so its entries are in place before the first instance maps its
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private FamilyItemApplicantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slot order is not field order. For example, slot 4, from the nicknameTv id, becomes
        // nicknameTextView, while slots 1 and 2 become agreeTextView and disagreeTextView and have
        // their tags cleared just below.
        this(bindingComponent, root, (ShapeableImageView) b[3], (Group) b[8], (ShapeableImageView) b[5],
                (ShapeableImageView) b[6], (AppCompatTextView) b[1], (AppCompatTextView) b[2], (AppCompatTextView) b[10],
                (AppCompatImageView) b[7], (AppCompatTextView) b[11], (Group) b[9], (AppCompatTextView) b[4]);
        ((AppCompatTextView) b[1]).setTag(null);
        ((AppCompatTextView) b[2]).setTag(null);
        setRootTag(root);
        // Without this call dirtyFlags stays 0 and the two shape backgrounds are never applied.
        invalidateAll();
    }

    public FamilyItemApplicantsBindingImpl(
            DataBindingComponent bindingComponent, View root, ShapeableImageView avatarIV,
            Group applyingGroup, ShapeableImageView realIv,
            ShapeableImageView disagreeIv, AppCompatTextView agreeTextView,
            AppCompatTextView disagreeTextView, AppCompatTextView stateTextView,
            AppCompatImageView agreeIv, AppCompatTextView timeTextView, Group statusGroup,
            AppCompatTextView nicknameTextView) {
        super(bindingComponent, root,
                avatarIV, applyingGroup, realIv, disagreeIv, agreeTextView,
                disagreeTextView, stateTextView, agreeIv, timeTextView, statusGroup,
                nicknameTextView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an invalidateAll arriving during this pass sets
        // the bit again for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both calls take only literal arguments, so repeated passes give the same result.
            ShapeStyler.setShapeBackground(
                    agreeTextView,
                    null, 0xfff0f2f5, 1.0f, 16.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
            ShapeStyler.setShapeBackground(
                    disagreeTextView,
                    0x26873f3a, 0, 0f, 16.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view id to binding index
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Same map object as viewIdMap under a second name, so the entries put below show through
     * both.
     */
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    static {
        viewIdMap.put(R.id.avatarIV, 3);
        viewIdMap.put(R.id.nicknameTv, 4);
        viewIdMap.put(R.id.real_iv, 5);
        viewIdMap.put(R.id.disagreeIv, 6);
        viewIdMap.put(R.id.agreeIv, 7);
        viewIdMap.put(R.id.applyingGroup, 8);
        viewIdMap.put(R.id.statusGroup, 9);
        viewIdMap.put(R.id.stateTv, 10);
        viewIdMap.put(R.id.timeTv, 11);
    }
}
