/*
 * Binds the profile edit layout through a single constructor that takes each view already resolved
 * and passes them to the superclass in the order received. The constructor looks up no views, sets
 * no root tag and does not invalidate itself, so mDirtyFlags stays 0 until a caller invokes
 * invalidateAll. After that the flag is the only shared state: invalidateAll sets it and requests
 * a rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.widget.LateralItemView;
import os.social.android.widget.lottie.ProfileLottieView;

public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor leaves this at the Java default of 0, so a new instance reports no pending
     * bindings.
     */
    public long mDirtyFlags;

    static {
        // Maps 26 view ids to slots 1 through 26, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvPhotoHint, 4);
        sViewsWithIds.put(R.id.rvPhoto, 5);
        sViewsWithIds.put(R.id.tvVoiceHint, 6);
        sViewsWithIds.put(R.id.clVoice, 7);
        sViewsWithIds.put(R.id.voice_status_iv, 8);
        sViewsWithIds.put(R.id.voice_description_ll, 9);
        sViewsWithIds.put(R.id.voice_lottie_group, 10);
        sViewsWithIds.put(R.id.voice_time_tv, 11);
        sViewsWithIds.put(R.id.voice_lottie, 12);
        sViewsWithIds.put(R.id.voiceBackIv, 13);
        sViewsWithIds.put(R.id.tvBaseHint, 14);
        sViewsWithIds.put(R.id.clBase, 15);
        sViewsWithIds.put(R.id.partName, 16);
        sViewsWithIds.put(R.id.partGender, 17);
        sViewsWithIds.put(R.id.partAge, 18);
        sViewsWithIds.put(R.id.partAddress, 19);
        sViewsWithIds.put(R.id.partSecret, 20);
        sViewsWithIds.put(R.id.partWeight, 21);
        sViewsWithIds.put(R.id.partHeight, 22);
        sViewsWithIds.put(R.id.partOccupation, 23);
        sViewsWithIds.put(R.id.partEducation, 24);
        sViewsWithIds.put(R.id.partLanguage, 25);
        sViewsWithIds.put(R.id.partBio, 26);
    }

    /**
     * Every view must be non-null and in this order. clVoice and rootLayout are both
     * ConstraintLayouts, and eleven LateralItemView parameters sit side by side, so swapping two
     * of them still compiles without error.
     */
    public ActivityProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull ConstraintLayout clVoice,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull LateralItemView partAddress,
            @NonNull LateralItemView partAge,
            @NonNull LateralItemView partBio,
            @NonNull LateralItemView partEducation,
            @NonNull LateralItemView partGender,
            @NonNull LateralItemView partHeight,
            @NonNull LateralItemView partLanguage,
            @NonNull LateralItemView partName,
            @NonNull LateralItemView partOccupation,
            @NonNull LateralItemView partSecret,
            @NonNull LateralItemView partWeight,
            @NonNull RecyclerView rvPhoto,
            @NonNull View statusBar,
            @NonNull ImageView voiceBackIv,
            @NonNull LinearLayout voiceDescriptionLl,
            @NonNull ProfileLottieView voiceLottie,
            @NonNull Group voiceLottieGroup,
            @NonNull ImageView voiceStatusIv,
            @NonNull TextView voiceTimeTv) {
        // Arguments are forwarded in exactly the order they were received, and none of them is
        // checked here.
        super(bindingComponent, root, clVoice
            , rootLayout
            , ivAvatar
            , partAddress
            , partAge
            , partBio
            , partEducation
            , partGender
            , partHeight
            , partLanguage
            , partName
            , partOccupation
            , partSecret
            , partWeight
            , rvPhoto
            , statusBar
            , voiceBackIv
            , voiceDescriptionLl
            , voiceLottie
            , voiceLottieGroup
            , voiceStatusIv
            , voiceTimeTv);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is updated by this pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Can be true only after invalidateAll has run, because construction leaves the flag
            // at 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 1 is the only nonzero value ever written, and any nonzero value counts as pending.
            mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is held only for the flag write.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims every variable id and ignores the value.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports that no field change needs a rebind, because the binding observes nothing.
        return false;
    }

}
