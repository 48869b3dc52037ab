/*
 * Base data binding for the audio room label dialog, holding two line views and a chip group, with
 * static helpers that create or fetch the binding through DataBindingUtil.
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

import com.google.android.material.chip.ChipGroup;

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
        // Passes 0 observable fields, so field changes never reach this binding.
        super((Object) component, view, 0);
        this.aLine = aLine;
        this.chipGroup = chipGroup;
        this.vLine = vLine;
    }

    @NonNull
    public static DialogCylaRaLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding for dialog_audio_room_label and attaches the view to
        // root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_audio_room_label, root, attachToRoot);
    }

    @NonNull
    public static DialogCylaRaLabelBinding bind(@NonNull View view) {
        // DataBindingUtil.bind returns the binding already set on the view or creates one. The
        // cast fails if the view belongs to another layout's binding.
        return (DialogCylaRaLabelBinding) DataBindingUtil.bind(view);
    }
}
