/*
 * Holds the root MaxWidthLinearLayout and the hint text view of the call income hint layout as
 * final fields, and gives callers a static inflate. inflate returns the binding that
 * DataBindingUtil produces for R.layout.layout_call_income_hint. With attachToRoot true the new
 * view is added to root; otherwise root only supplies layout parameters.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.MaxWidthLinearLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

public abstract class LayoutCallIncomeHintBinding extends ViewDataBinding {
    @NonNull
    public final MaxWidthLinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView hintText;

    public LayoutCallIncomeHintBinding(DataBindingComponent component, View root
        , MaxWidthLinearLayout rootLayout
        , AppCompatTextView hintText
        ) {
        // 0 declares no observed local fields to ViewDataBinding.
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
        this.hintText = hintText;
    }

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public static LayoutCallIncomeHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_call_income_hint, root, attachToRoot);
    }
}
