/*
 * Base binding type for a history list item, holding a shapeable cover image, a lottie view, and
 * three text views for room name, id and status. The constructor takes the room name before the
 * id, which differs from the order the fields are declared in. Because both are AppCompatTextView,
 * swapping those arguments still compiles. Each final field is assigned once from its matching
 * argument.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.lottie.CylaRaLottieView;

public abstract class CylaRaHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final CylaRaLottieView lavOnMic;

    @NonNull
    public final AppCompatTextView tvRoomId;

    @NonNull
    public final AppCompatTextView tvRoomName;

    @NonNull
    public final AppCompatTextView tvRoomStatus;

    public CylaRaHistoryItemBinding(DataBindingComponent bindingComponent, View root,
        ShapeableImageView ivCover, CylaRaLottieView lavOnMic, AppCompatTextView tvRoomName,
        AppCompatTextView tvRoomId, AppCompatTextView tvRoomStatus) {
        super((Object) bindingComponent, root, 0);
        this.ivCover = ivCover;
        this.lavOnMic = lavOnMic;
        this.tvRoomName = tvRoomName;
        this.tvRoomId = tvRoomId;
        this.tvRoomStatus = tvRoomStatus;
    }
}
