/*
 * Binding for the free-card row that applies no values to its views; executeBindings only clears
 * the pending flag. invalidateAll sets flag 0x1 and requests a rebind, and hasPendingBindings
 * reports true until that pass runs. The view references reach the superclass constructor
 * unchanged.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.chat.view.MsgFreeCardCountDownTextView;
import os.social.android.widget.lottie.ChatLottieView;

public class ChatItemMessageFreeCardBindingImpl extends ChatItemMessageFreeCardBinding  {
    /**
     * Field initializers run after super(), so this is the same ConstraintLayout the superclass
     * stored as rootLayout.
     */
    public final View cardLayout = rootLayout; // the view the mapper clears the tag of

    // View id to binding index
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot indices here run from 1 to 5, and no entry takes slot 0.
        sViewsWithIds.put(R.id.freeCardIv, 1);
        sViewsWithIds.put(R.id.timeTv, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.descriptionTv, 4);
        sViewsWithIds.put(R.id.messageFreeCardLAV, 5);
    }

    public long mDirtyFlags;

    public ChatItemMessageFreeCardBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, AppCompatTextView timeText, AppCompatImageView freeCardImage,
            ChatLottieView lottieView, MsgFreeCardCountDownTextView countDown, AppCompatTextView descriptionText) {
        super(bindingComponent, root, rootLayout, timeText, freeCardImage, lottieView, countDown, descriptionText);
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
        // This lock is the same one invalidateAll and hasPendingBindings use, so no reader sees a
        // half-written long. Nothing is styled here, so the old flag value is not kept.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
