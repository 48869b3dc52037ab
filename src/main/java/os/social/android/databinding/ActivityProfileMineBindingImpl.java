/*
 * Binds the user's own profile layout. The public constructor gathers 24 slots from the root by
 * sViewsWithIds. The private constructor casts every numbered slot into the superclass, clears the
 * tag on the root ConstraintLayout in slot 0, records this binding on the root and invalidates
 * itself. After that only the dirty flag changes: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings resets it without touching any view, and hasPendingBindings reports it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.profile.weight.ProfileBaseView;
import os.social.android.profile.weight.ProfileExtraView;
import os.social.android.profile.weight.ProfileNestedScrollView;
import os.social.android.widget.AppBar;
import os.social.android.widget.lottie.ProfileLottieView;

public class ActivityProfileMineBindingImpl extends ActivityProfileMineBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0 and becomes 1 through the invalidateAll call at the end of construction.
     */
    public long mDirtyFlags;

    static {
        // Slots run from 1 to 23 with none skipped, so the 24-entry array covers them plus the
        // root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootContainerView, 1);
        sViewsWithIds.put(R.id.albumContainer, 2);
        sViewsWithIds.put(R.id.rvAlbum, 3);
        sViewsWithIds.put(R.id.ivTopBg, 4);
        sViewsWithIds.put(R.id.rvThumb, 5);
        sViewsWithIds.put(R.id.ivAdd, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.ivAvatar, 8);
        sViewsWithIds.put(R.id.ivAvatarBorder, 9);
        sViewsWithIds.put(R.id.groupLive, 10);
        sViewsWithIds.put(R.id.ivLive, 11);
        sViewsWithIds.put(R.id.scrollAnchorSpace, 12);
        sViewsWithIds.put(R.id.clContent, 13);
        sViewsWithIds.put(R.id.profileBase, 14);
        sViewsWithIds.put(R.id.dynamicStatusContainer, 15);
        sViewsWithIds.put(R.id.profileExtra, 16);
        sViewsWithIds.put(R.id.voice_signature_bt_group, 17);
        sViewsWithIds.put(R.id.voice_play_icon_iv, 18);
        sViewsWithIds.put(R.id.voice_time_long_tv, 19);
        sViewsWithIds.put(R.id.not_voice_signature_tv, 20);
        sViewsWithIds.put(R.id.voice_signature_lottie_view, 21);
        sViewsWithIds.put(R.id.statusBar, 22);
        sViewsWithIds.put(R.id.appBar, 23);
    }

    public ActivityProfileMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    /**
     * Each cast index must match the number given to that id in sViewsWithIds.
     */
    private ActivityProfileMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order. ivAdd (slot 6) comes before ivAvatar (slot 8), and both
        // are cast to ShapeableImageView, while ivAvatarBorder (slot 9) is cast to
        // AppCompatImageView and ivLive (slot 11) to ProfileLottieView. A class mismatch throws
        // ClassCastException here.
        super(bindingComponent, root
            , (FrameLayout) bindings[2]
            , (AppBar) bindings[23]
            , (ConstraintLayout) bindings[13]
            , (FrameLayout) bindings[15]
            , (Group) bindings[10]
            , (ShapeableImageView) bindings[6]
            , (ShapeableImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (ProfileLottieView) bindings[11]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[20]
            , (ProfileBaseView) bindings[14]
            , (ProfileExtraView) bindings[16]
            , (ProfileNestedScrollView) bindings[1]
            , (ViewPager2) bindings[3]
            , (RecyclerView) bindings[5]
            , (Space) bindings[12]
            , (Space) bindings[7]
            , (View) bindings[22]
            , (AppCompatImageView) bindings[18]
            , (LinearLayout) bindings[17]
            , (ProfileLottieView) bindings[21]
            , (TextView) bindings[19]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links this binding to the root through ViewDataBinding once all fields are set.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by the writers in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the lock covers only the flag write.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing is reported as changed.
        return false;
    }

}
