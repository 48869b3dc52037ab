/*
 * Abstract base holding one text view and two icons as public final fields, passed in the order
 * hangupText, hangupIcon, acceptIcon. The zero given to ViewDataBinding means no field is
 * observed.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAudioLineAcceptBinding extends ViewDataBinding {

    @NonNull
    public final TextView hangupText;
    @NonNull
    public final AppCompatImageView hangupIcon;
    @NonNull
    public final AppCompatImageView acceptIcon;

    public LayoutAudioLineAcceptBinding(DataBindingComponent _bindingComponent, View _root, TextView hangupText, AppCompatImageView hangupIcon, AppCompatImageView acceptIcon) {
        super((Object) _bindingComponent, _root, 0);
        this.hangupText = hangupText;
        this.hangupIcon = hangupIcon;
        this.acceptIcon = acceptIcon;

    }
}
