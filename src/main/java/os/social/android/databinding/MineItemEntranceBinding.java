/*
 * Holds a menu entrance's title text, hint text and their LinearLayout container as final typed
 * fields, set once from the constructor. The binding component and root go to ViewDataBinding with
 * zero observable local fields. Parameters come in the order component, root, text, container,
 * hint, which the subclass passes through unchanged.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MineItemEntranceBinding extends ViewDataBinding {


    public MineItemEntranceBinding(DataBindingComponent bindingComponent, View root
        , @NonNull AppCompatTextView entranceText
        , @NonNull LinearLayout entranceContainer
        , @NonNull AppCompatTextView entranceHintText
    ) {
        super((Object) bindingComponent, root, 0);
        this.entranceText = entranceText;
        this.entranceContainer = entranceContainer;
        this.entranceHintText = entranceHintText;
    }
    @NonNull
    public final AppCompatTextView entranceText;
    @NonNull
    public final LinearLayout entranceContainer;
    @NonNull
    public final AppCompatTextView entranceHintText;
}
