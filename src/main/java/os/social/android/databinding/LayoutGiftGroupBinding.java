/*
 * Abstract data binding for the gift group layout, exposing an EmptyListView and a Banner; inflate
 * delegates to DataBindingUtil, which supplies the concrete binding.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.common.view.EmptyListView;
import com.youth.banner.Banner;

public abstract class LayoutGiftGroupBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final EmptyListView emptyView;
    @NonNull
    public final Banner bannerView;

    /**
     * The EmptyListView comes before the Banner here, while the implementation's id table lists
     * the banner first, so the slots are passed crosswise.
     */
    public LayoutGiftGroupBinding(DataBindingComponent component, View view, EmptyListView emptyListView, Banner banner) {
        super((Object) component, view, 0);
        this.emptyView = emptyListView;
        this.bannerView = banner;
    }

    @NonNull
    public static LayoutGiftGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_gift_group, root, attachToRoot);
    }
}
