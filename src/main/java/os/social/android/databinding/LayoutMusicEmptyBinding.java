/*
 * Declares the binding base for the empty music layout, exposing its image view as a final field.
 * It inflates that layout with DataBindingUtil, so the returned binding already holds the mapped
 * views.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMusicEmptyBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEmpty;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutMusicEmptyBinding(
        DataBindingComponent _bindingComponent,
        View _root,
        androidx.appcompat.widget.AppCompatImageView ivEmptyArg) {

        super((Object) _bindingComponent, _root, 0);
        this.ivEmpty = ivEmptyArg;
    }

    @NonNull
    public static LayoutMusicEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Typed as this abstract class; the instance created is the subclass that DataBindingUtil
        // pairs with layout_music_empty.
        return DataBindingUtil.inflate(inflater, R.layout.layout_music_empty, root, attachToRoot);
    }
}
