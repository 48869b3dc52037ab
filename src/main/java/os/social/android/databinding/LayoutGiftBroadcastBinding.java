/*
 * Abstract data binding for the gift broadcast layout, exposing two images, two text views and a
 * GiftBroadcastNumberView that LayoutGiftBroadcastBindingImpl fills from its mapped slots.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.giftknapsack.view.GiftBroadcastNumberView;

public abstract class LayoutGiftBroadcastBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final GiftBroadcastNumberView numberView;

    /**
     * Parameter order differs from field order: the first TextView becomes infoText and the second
     * nicknameText, and both share a type, so swapped arguments would still compile.
     */
    public LayoutGiftBroadcastBinding(DataBindingComponent component, View view, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, GiftBroadcastNumberView giftBroadcastNumberView) {
        super((Object) component, view, 0);
        this.firstImage = imageView;
        this.giftImage = imageView2;
        this.infoText = textView;
        this.nicknameText = textView2;
        this.numberView = giftBroadcastNumberView;
    }

    @NonNull
    public static LayoutGiftBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding and the result is cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.layout_gift_broadcast, root, attachToRoot);
    }
}
