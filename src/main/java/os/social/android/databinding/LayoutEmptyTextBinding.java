/*
 * Abstract data binding for the empty-text layout, holding its single TextView for
 * LayoutEmptyTextBindingImpl to fill in.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

public abstract class LayoutEmptyTextBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final TextView emptyText;

    /**
     * Unlike the empty-list binding, the component comes first here, and the concrete subclass
     * calls it in that order.
     */
    public LayoutEmptyTextBinding(DataBindingComponent component, View view, TextView textView) {
        super((Object) component, view, 0);
        this.emptyText = textView;
    }

    @NonNull
    public static LayoutEmptyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty_text, root, attachToRoot);
    }
}
