package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

/**
 * View references for the free-call prompt. timeTv is the only view that gets a bound
 * background.
 */
public abstract class LayoutFreeCallPromptBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView freeCardImage;
    @NonNull
    public final AppCompatTextView timeTv;

    /**
     * The image comes first, then descriptionText, then timeTv. The two text views share a
     * type, so swapping them compiles silently.
     */
    public LayoutFreeCallPromptBinding(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
            DataBindingComponent component) {
        super((Object) component, view, 0);
        this.descriptionText = appCompatTextView;
        this.freeCardImage = appCompatImageView;
        this.timeTv = appCompatTextView2;
    }

    @NonNull
    public static LayoutFreeCallPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_free_call_prompt, root, attachToRoot);
    }
}
