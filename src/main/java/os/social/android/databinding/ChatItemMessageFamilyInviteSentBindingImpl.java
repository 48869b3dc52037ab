/*
 * Binds the sent family-invite chat row: it holds the row's views through the superclass and, when
 * a full rebind is pending, gives joinText a shape background through ShapeStyler. All state is
 * one dirty bit in mDirtyFlags. invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings takes it and clears it before styling. There are no variables or
 * observed fields, so setVariable and onFieldChange change nothing.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.widget.FamilyNumbersAvatarView;

public class ChatItemMessageFamilyInviteSentBindingImpl extends ChatItemMessageFamilyInviteSentBinding  {
    /**
     * This initializer runs after the super constructor returns, so it holds the same reference as
     * the inherited joinText.
     */
    public final View inviteText = joinText; // the view the mapper clears the tag of

    // View id to binding index
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry pairs a layout id with a slot index in the view-mapping array. Slots here
        // start at 2, so no entry takes slot 0 or 1.
        sViewsWithIds.put(R.id.avatarIV, 2);
        sViewsWithIds.put(R.id.contentCL, 3);
        sViewsWithIds.put(R.id.familyCoverIv, 4);
        sViewsWithIds.put(R.id.familyNameTv, 5);
        sViewsWithIds.put(R.id.countryTv, 6);
        sViewsWithIds.put(R.id.numbersAvatarIv, 7);
        sViewsWithIds.put(R.id.genderTv, 8);
        sViewsWithIds.put(R.id.lineV, 9);
        sViewsWithIds.put(R.id.descTv, 10);
    }

    public long mDirtyFlags;

    public ChatItemMessageFamilyInviteSentBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView avatarImage, ConstraintLayout contentLayout, AppCompatTextView countryText,
            ShapeableImageView coverImage, AppCompatTextView familyNameText, AppCompatTextView genderText,
            View lineView, AppCompatTextView joinTV, FamilyNumbersAvatarView numbersAvatar) {
        super(bindingComponent, root, avatarImage, contentLayout, countryText, coverImage, familyNameText, genderText,
                lineView, joinTV, numbersAvatar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed because 0x1 is the only flag this binding
                // uses, and it stands for a full rebind.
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
        long dirtyFlags = 0;
        // The flag is copied and cleared under the lock. An invalidateAll that lands while styling
        // runs therefore leaves the bit set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The second argument here is a literal int, not a value resolved from a resource with
            // getColorFromResource.
            ShapeStyler.setShapeBackground(this.joinText, 647114382, 0, 0.0F, 9.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0,
                    0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
}
