/*
 * Binding for a layout holding a tips text and three image-and-label pairs (openCloseSpeaker,
 * openCloseHF and gift), all passed in ready-made through the constructor. It holds no variables
 * and observes no fields, so its whole state is one dirty flag. invalidateAll raises the flag and
 * requests a rebind, and executeBindings lowers it without updating any view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class LayoutAudioLineLivingBindingImpl extends LayoutAudioLineLivingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 start with the tips text, then give each image slot a number one below its
        // label's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipsTV, 1);
        sViewsWithIds.put(R.id.openCloseSpeakerIV, 2);
        sViewsWithIds.put(R.id.openCloseSpeakerTV, 3);
        sViewsWithIds.put(R.id.openCloseHFIV, 4);
        sViewsWithIds.put(R.id.openCloseHFTV, 5);
        sViewsWithIds.put(R.id.giftIV, 6);
        sViewsWithIds.put(R.id.giftTV, 7);
    }

    public LayoutAudioLineLivingBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView openCloseSpeakerIV, AppCompatImageView openCloseHFIV, TextView openCloseSpeakerTV,
            ImageView giftIV, TextView giftTV, TextView openCloseHFTV) {
        super(bindingComponent, root, openCloseSpeakerIV, openCloseHFIV, openCloseSpeakerTV, giftIV, giftTV,
                openCloseHFTV);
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
        // True from an invalidateAll until the next executeBindings, and the lock keeps this read
        // consistent with those two writes.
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

    public long mDirtyFlags;
}
