/*
 * Binds the profile screen layout. The public constructor takes the root before the component,
 * gathers 27 views by the slot numbers in sViewsWithIds, and the private constructor casts 18 of
 * them into the superclass fields. It then clears the root ConstraintLayout's tag, records this
 * binding on the root and marks itself dirty, which requests a rebind. The dirty flag is the only
 * state the methods share. executeBindings just resets it, since no variable or observable feeds
 * any view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.profile.weight.ProfileBaseView;
import os.social.android.profile.weight.ProfileExtraView;
import os.social.android.profile.weight.ProfileGreetChatView;
import os.social.android.profile.weight.ProfileNestedScrollView;
import os.social.android.widget.AppBar;
import os.social.android.widget.lottie.ProfileLottieView;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts nonzero, so hasPendingBindings reports true even before invalidateAll runs at the end
     * of construction.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is left for the root, so the highest slot, 26, makes the mapped array 27 long.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootContainerView, 1);
        sViewsWithIds.put(R.id.albumContainer, 2);
        sViewsWithIds.put(R.id.rvAlbum, 3);
        sViewsWithIds.put(R.id.ivTopBg, 4);
        sViewsWithIds.put(R.id.rvThumb, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.ivAvatar, 7);
        sViewsWithIds.put(R.id.ivAvatarBorder, 8);
        sViewsWithIds.put(R.id.groupLive, 9);
        sViewsWithIds.put(R.id.ivLive, 10);
        sViewsWithIds.put(R.id.scrollAnchorSpace, 11);
        sViewsWithIds.put(R.id.clContent, 12);
        sViewsWithIds.put(R.id.profileBase, 13);
        sViewsWithIds.put(R.id.dynamicStatusContainer, 14);
        sViewsWithIds.put(R.id.profileExtra, 15);
        sViewsWithIds.put(R.id.voice_signature_ll, 16);
        sViewsWithIds.put(R.id.voice_play_icon_iv, 17);
        sViewsWithIds.put(R.id.voice_time_tv, 18);
        sViewsWithIds.put(R.id.voice_signature_lottie_view, 19);
        sViewsWithIds.put(R.id.statusBar, 20);
        sViewsWithIds.put(R.id.appBar, 21);
        sViewsWithIds.put(R.id.clBottom, 22);
        sViewsWithIds.put(R.id.viewLine, 23);
        sViewsWithIds.put(R.id.btnGreet, 24);
        sViewsWithIds.put(R.id.ivCall, 25);
        sViewsWithIds.put(R.id.ivGift, 26);
    }

    public ActivityProfileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4, 6, 8, 10, 12, 14 and 22 are gathered but not handed to the superclass. Each
        // cast must match the class the layout gives that view: rvAlbum in slot 3 must be a
        // ViewPager2, or the cast throws ClassCastException during construction.
        super(bindingComponent, root
            , (AppBar) bindings[21]
            , (ProfileGreetChatView) bindings[24]
            , (Group) bindings[9]
            , (ShapeableImageView) bindings[7]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[26]
            , (ProfileBaseView) bindings[13]
            , (ProfileExtraView) bindings[15]
            , (ProfileNestedScrollView) bindings[1]
            , (ViewPager2) bindings[3]
            , (RecyclerView) bindings[5]
            , (Space) bindings[11]
            , (View) bindings[20]
            , (View) bindings[23]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (ProfileLottieView) bindings[19]
            , (TextView) bindings[18]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view through ViewDataBinding. It runs after the
        // superclass fields are set and before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written here; resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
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
        // Called outside the synchronized block, so the lock is held only for the flag write.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as needing a rebind.
        return false;
    }

}
