/*
 * Holds the views of the vehicle screen, with no data-bound variable: a button, a frame and a
 * recycler view. The constructor stores them as passed and registers no observable fields with
 * ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVehicleBinding extends ViewDataBinding {

    @NonNull
    public final Button btnWear;

    @NonNull
    public final FrameLayout listFrame;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentVehicleBinding(DataBindingComponent _bindingComponent, View _root,
            Button btnWear, FrameLayout listFrame, RecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 0);
        this.btnWear = btnWear;
        this.listFrame = listFrame;
        this.recyclerView = recyclerView;
    }

}
