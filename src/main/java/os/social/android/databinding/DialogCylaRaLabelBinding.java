package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Base for the room label dialog: a chip group and two line views.
 */
public abstract class DialogCylaRaLabelBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    @NonNull
    public final View aLine;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final View vLine;

    static {
        INIT_MARKER = 0;
    }

    public DialogCylaRaLabelBinding(DataBindingComponent component, View view, View aLine, ChipGroup chipGroup, View vLine) {
        // Zero observed local fields, so nothing here reacts to changes.
        super((Object) component, view, 0);
        this.aLine = aLine;
        this.chipGroup = chipGroup;
        this.vLine = vLine;
    }
}
