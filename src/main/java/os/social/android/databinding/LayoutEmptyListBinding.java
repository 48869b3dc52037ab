/*
 * Abstract data binding for the empty-list layout, exposing its ImageView and TextView;
 * LayoutEmptyListBindingImpl supplies the concrete views through this constructor.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

public abstract class LayoutEmptyListBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyText;

    public LayoutEmptyListBinding(View view, ImageView imageView, TextView textView, DataBindingComponent component) {
        super((Object) component, view, 0);
        this.emptyImage = imageView;
        this.emptyText = textView;
    }

    @NonNull
    public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through DataBindingUtil, so the concrete binding class comes from the
        // generated mapper and the generic result is cast to this type on return.
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty_list, root, attachToRoot);
    }
}
