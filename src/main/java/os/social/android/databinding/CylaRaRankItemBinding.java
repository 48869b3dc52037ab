/*
 * Base data binding for a rank item row that holds three avatar images, each with a matching
 * effect image, all set once by a subclass constructor. The static inflate builds the row through
 * DataBindingUtil from the audio_room_rank_item layout.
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

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaRankItemBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int initialValue;

    @NonNull
    public final ShapeableImageView avatar1Image;

    @NonNull
    public final ShapeableImageView avatar2Image;

    @NonNull
    public final ShapeableImageView avatar3Image;

    @NonNull
    public final ShapeableImageView avatar1Effect;

    @NonNull
    public final ShapeableImageView avatar2Effect;

    @NonNull
    public final ShapeableImageView avatar3Effect;

    static {
        initialValue = 0;
    }

    public CylaRaRankItemBinding(DataBindingComponent bindingComponent, View root,
                                    ShapeableImageView avatar1Image, ShapeableImageView avatar2Image,
                                    ShapeableImageView avatar3Image, ShapeableImageView avatar1Effect,
                                    ShapeableImageView avatar2Effect, ShapeableImageView avatar3Effect) {
        // Zero observable local fields, so the base class tracks no field changes for this row.
        super((Object) bindingComponent, root, 0);

        this.avatar1Image = avatar1Image;
        this.avatar2Image = avatar2Image;
        this.avatar3Image = avatar3Image;
        this.avatar1Effect = avatar1Effect;
        this.avatar2Effect = avatar2Effect;
        this.avatar3Effect = avatar3Effect;
    }

    @NonNull
    public static CylaRaRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class generated for the layout, and the generic return
        // casts the result to this type. With attachToRoot true, the inflated row is added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.audio_room_rank_item, root, attachToRoot);
    }
}
