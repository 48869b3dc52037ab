/*
 * Fills a chat emoji row from its inflated root and paints the root ConstraintLayout with a
 * Black_45 shape background. The public constructor maps the root into five slots. The private one
 * casts them into the order the superclass constructor wants, clears the root tag, registers the
 * binding and calls invalidateAll. executeBindings takes and clears mDirtyFlags under the lock and
 * restyles the root only while bit 0x1 is set.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaChatEmojiView;
import os.social.android.widget.WealthLevelView;

public class CylaRaItemChatEmojiBindingImpl extends CylaRaItemChatEmojiBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are not in field order: 1 avatarIV, 2 wealthLevelView, 3 contentTV, 4
        // emojiLAV, with slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarIV, 1);
        sViewsWithIds.put(R.id.wealthLevelView, 2);
        sViewsWithIds.put(R.id.contentTV, 3);
        // Slot 4 is cast to CylaRaChatEmojiView. The view with this id must be of that type, or
        // the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.emojiLAV, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public CylaRaItemChatEmojiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CylaRaItemChatEmojiBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are taken out of order here to fit the superclass parameter list: 1, 3, 4, then 2.
        super(bindingComponent, root
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[3]
            , (CylaRaChatEmojiView) bindings[4]
            , (WealthLevelView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1. Because the constructor calls it, the first pass
        // applies the background once.
        if ((dirtyFlags & 0x1L) != 0) {
            ConstraintLayout background = this.mboundView0;
            ShapeStyler.setShapeBackground(background, ViewDataBinding.getColorFromResource(background, R.color.Black_45), 0,
                    0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null,
                    null, 0);
        }
    }
    /**
     * Every bit is set from this initializer until the constructor's invalidateAll replaces the
     * value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
