/*
 * Abstract base holding a rounded shadow container, an icon and a text view as public final
 * fields. The subclass passes them in the order shadowLayout, icon, text, and the zero given to
 * ViewDataBinding registers no observed fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.RoundedShadowLayout;

public abstract class LayoutAudioLineFloatBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final RoundedShadowLayout shadowLayout;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView text;

    static {
        layoutId = 0;
    }

    public LayoutAudioLineFloatBinding(DataBindingComponent _bindingComponent, View _root, RoundedShadowLayout shadowLayout, AppCompatImageView icon, TextView text) {
        super((Object) _bindingComponent, _root, 0);
        this.shadowLayout = shadowLayout;
        this.icon = icon;
        this.text = text;

    }


}
