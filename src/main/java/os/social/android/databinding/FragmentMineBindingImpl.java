/*
 * Binds the "mine" fragment layout. The public constructor resolves 29 view slots from the
 * inflated root, and the private one hands them to the parent class and schedules a first pass.
 * Three setters store the menu, entrance and docker adapters. Each setter sets its own bit in
 * mDirtyFlags, announces the property and requests a rebind. executeBindings then takes and clears
 * the flags under the object lock and attaches only the adapters whose bit, or the full-rebind bit
 * 8, is set; no observable fields are watched, so only the setters and invalidateAll cause work.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.main.fragment.MineDockerAdapter;
import os.social.android.main.fragment.MineEntranceAdapter;
import os.social.android.main.fragment.MineMenuAdapter;
import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    // Bits 1, 2 and 4 mark the menu, entrance and docker adapters; 8 forces a full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Maps layout view IDs to slots 4 to 28 of the bindings array; slots 0 to 3, the root and the
     * three lists, are left out of this map.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgBg, 4);
        viewIdMap.put(R.id.statusBar, 5);
        viewIdMap.put(R.id.viewInfo, 6);
        viewIdMap.put(R.id.ivCustomService, 7);
        viewIdMap.put(R.id.ivSetting, 8);
        viewIdMap.put(R.id.ivAvatar, 9);
        viewIdMap.put(R.id.ivAvatarEdit, 10);
        viewIdMap.put(R.id.tvNickname, 11);
        viewIdMap.put(R.id.ivVip, 12);
        viewIdMap.put(R.id.own_authentication_iv, 13);
        viewIdMap.put(R.id.ivID, 14);
        viewIdMap.put(R.id.tvID, 15);
        viewIdMap.put(R.id.ivProfile, 16);
        viewIdMap.put(R.id.clFriend, 17);
        viewIdMap.put(R.id.tvFriendCount, 18);
        viewIdMap.put(R.id.tvFriend, 19);
        viewIdMap.put(R.id.clFollowing, 20);
        viewIdMap.put(R.id.tvFollowingCount, 21);
        viewIdMap.put(R.id.tvFollowing, 22);
        viewIdMap.put(R.id.clFollower, 23);
        viewIdMap.put(R.id.tvFansCount, 24);
        viewIdMap.put(R.id.tvFans, 25);
        viewIdMap.put(R.id.bannerView, 26);
        viewIdMap.put(R.id.circleIndicatorLayout, 27);
        viewIdMap.put(R.id.circleIndicator, 28);
    }

    public FragmentMineBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // The count 29 must exceed the highest index in viewIdMap, 28, so that every mapped view
        // has a slot.
        this(rootView, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 29, null, viewIdMap));
    }

    private FragmentMineBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // The parent takes views by position, so this slot order must follow its constructor's
        // parameter order. Slots 1, 2 and 3 are the three RecyclerViews. Slots 4, 10, 14, 16, 19,
        // 22 and 25 are resolved but not passed on.
        super(bindingComponent, rootView,
                ((Banner) bindings[26]),
                ((CircleIndicator) bindings[28]),
                ((FrameLayout) bindings[27]),
                ((ConstraintLayout) bindings[23]),
                ((ConstraintLayout) bindings[20]),
                ((ConstraintLayout) bindings[17]),
                ((RecyclerView) bindings[1]),
                ((RecyclerView) bindings[2]),
                ((ShapeableImageView) bindings[9]),
                ((ImageView) bindings[7]),
                ((ImageView) bindings[8]),
                ((VipLevelView) bindings[12]),
                ((RecyclerView) bindings[3]),
                ((ImageView) bindings[13]),
                ((View) bindings[5]),
                ((AppCompatTextView) bindings[24]),
                ((AppCompatTextView) bindings[21]),
                ((AppCompatTextView) bindings[18]),
                ((AppCompatTextView) bindings[15]),
                ((VipNickNameView) bindings[11]),
                ((View) bindings[6])
                );
        // Clears the tags these views carried in the layout, now that they are held in fields.
        this.dockerRecyclerView.setTag(null);
        this.entranceRecyclerView.setTag(null);
        this.menuRecyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        this.setRootTag(rootView);
        // Runs last so the requested pass sees a fully built object; it replaces the initial -1
        // with 8, so all three adapters are attached on the first pass even while still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 8 alone matches every mask in executeBindings, so bits
            // already set add nothing.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1 that is in place before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IDs 6, 5 and 3 select the menu, entrance and docker adapters; any other ID returns false
        // and changes nothing. A value of the wrong class fails with a ClassCastException at the
        // cast.
        if (6 == variableId) {
            setMenuAdapter((MineMenuAdapter) variable);
        }
        else if (5 == variableId) {
            setEntranceAdapter((MineEntranceAdapter) variable);
        }
        else if (3 == variableId) {
            setDockerAdapter((MineDockerAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenuAdapter(@Nullable MineMenuAdapter MenuAdapter) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after taking the flags.
        this.menuAdapter = MenuAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under ID 6, the same ID setVariable accepts for this adapter, then
        // asks for a rebind that ends in executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setEntranceAdapter(@Nullable MineEntranceAdapter EntranceAdapter) {
        this.entranceAdapter = EntranceAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setDockerAdapter(@Nullable MineDockerAdapter DockerAdapter) {
        this.dockerAdapter = DockerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter running during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineMenuAdapter menuAdapter = this.menuAdapter;
        MineEntranceAdapter entranceAdapter = this.entranceAdapter;
        MineDockerAdapter dockerAdapter = this.dockerAdapter;

        // Each mask pairs one adapter bit with bit 8: 0xc is 4|8 for docker, 0xa is 2|8 for
        // entrance and 0x9 is 1|8 for menu. After only setEntranceAdapter the flags are 2, so
        // 2&0xa is nonzero while 2&0xc and 2&0x9 are zero, and only the entrance list is touched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.dockerRecyclerView.setAdapter(dockerAdapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.entranceRecyclerView.setAdapter(entranceAdapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.menuRecyclerView.setAdapter(menuAdapter);
        }
    }
}
