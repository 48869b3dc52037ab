/*
 * Exposes the revenue text view of the call revenue animation layout as a final field, and offers
 * a static inflate that returns DataBindingUtil's binding for
 * R.layout.layout_call_revenue_animation. When attachToRoot is true the inflated view is added to
 * root; when root is null nothing is attached.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;

public abstract class LayoutCallRevenueAnimationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView revenueText;

    public LayoutCallRevenueAnimationBinding(DataBindingComponent component, View root
        , AppCompatTextView revenueText
        ) {
        // 0 means ViewDataBinding observes no local fields here.
        super((Object) component, root, 0);
        this.revenueText = revenueText;
    }

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public static LayoutCallRevenueAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_call_revenue_animation, root, attachToRoot);
    }
}
