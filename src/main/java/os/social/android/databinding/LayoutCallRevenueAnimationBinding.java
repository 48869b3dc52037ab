package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only revenueText. The base constructor gets 0, so no observable fields are tracked.
 */
public abstract class LayoutCallRevenueAnimationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView revenueText;

    public LayoutCallRevenueAnimationBinding(DataBindingComponent component, View root
        , AppCompatTextView revenueText
        ) {
        super((Object) component, root, 0);
        this.revenueText = revenueText;
    }

    public static final int DEFAULT_INDEX = 0;
}
