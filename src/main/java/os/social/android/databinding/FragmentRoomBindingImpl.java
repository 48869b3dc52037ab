package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import os.social.android.R;

public class FragmentRoomBindingImpl extends FragmentRoomBinding {
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.statusBar, 1);
        viewIdMap.put(R.id.ivTopBg, 2);
        viewIdMap.put(R.id.ivSearch, 3);
        viewIdMap.put(R.id.ivCreate, 4);
        viewIdMap.put(R.id.tabLayout, 5);
        viewIdMap.put(R.id.viewPager, 6);
    }
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    /**
     * Views are supplied by the caller. The constructor does not call invalidateAll, so the flag
     * stays 0 until invalidateAll runs.
     */
    public FragmentRoomBindingImpl(DataBindingComponent __bindingComponent, 
                                   View __root, 
                                   AppCompatTextView titleTv, AppCompatImageView createIv,
                                   View topBgView, TabLayout tabLayout, ViewPager2 viewPager
                                   ) {
        super(__bindingComponent, __root, titleTv, createIv, topBgView, tabLayout, viewPager);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the flag. The lock keeps that consistent with
        // hasPendingBindings on other threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
