/*
 * Binds the bottom banner layout, which has no bound expressions. The dirty flags only track
 * whether invalidateAll has run since the last executeBindings, and setVariable accepts any id.
 * The constructor takes views that have already been found; sViewsWithIds records slots 1 to 3 for
 * the Lottie view, the image and the title.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.lottie.BannerLottieView;

public class HomeItemBottomBannerBindingImpl extends HomeItemBottomBannerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // The Lottie view takes slot 1, the image slot 2 and the title slot 3. This differs from
        // the constructor's parameter order, which puts the image first.
        sViewsWithIds.put(R.id.lottieView, 1);
        sViewsWithIds.put(R.id.imageIv, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks everything invalid, and executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Every id is accepted, and nothing is stored.
        return true;
    }

    public HomeItemBottomBannerBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView imageView, BannerLottieView bannerLottieView, TextView textView) {
        // The views are passed on unchanged, in the order image, Lottie view, title.
        super(dataBindingComponent, view, imageView, bannerLottieView, textView);
    }

}
