/*
 * Abstract base binding that exposes one title text view as a public final field, set once in the
 * constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaItemTitleBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatTextView titleText;

    public static final int defaultFlag = 0;

    /**
     * The 0 given to ViewDataBinding means there are no observable local fields.
     */
    public CylaRaItemTitleBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView titleText) {
        super((Object) bindingComponent, root, 0);
        this.titleText = titleText;
    }


}
