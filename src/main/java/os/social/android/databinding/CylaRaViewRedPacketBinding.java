/*
 * Collects the views of the red packet view under a CylaRaRedPacketView root. These are the
 * sender's avatar and name, the wish and amount texts, background and cover images, a countdown
 * text, a progress bar, an open animation view and a Group. inflate attaches the layout to such a
 * root, and bind looks up ten children by id and passes them in constructor order.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.cylara.redpacket.ui.CylaRaRedPacketCountDownTextView;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketOpenAnimationView;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketProgressBar;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView;

public final class CylaRaViewRedPacketBinding implements ViewBinding {

    @NonNull
    public final CylaRaRedPacketView rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final CylaRaRedPacketCountDownTextView countDownText;

    /**
     * A ConstraintLayout Group: its visibility applies to every view it references, so hiding it
     * hides them all.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final CylaRaRedPacketOpenAnimationView openAnimationView;

    @NonNull
    public final CylaRaRedPacketProgressBar progressBar;

    @NonNull
    public final TextView senderNameText;

    @NonNull
    public final TextView wishText;

    /**
     * Eleven parameters: the root plus ten views from bind, in the order avatar, background,
     * cover, countdown, group, sender name, wish, progress bar, open animation, amount. This
     * differs from the field order, so match arguments by name.
     */
    public CylaRaViewRedPacketBinding(@NonNull CylaRaRedPacketView rootView,
                                         @NonNull ShapeableImageView avatarImage, @NonNull ImageView backgroundImage,
                                         @NonNull ImageView coverImage, @NonNull CylaRaRedPacketCountDownTextView countDownText,
                                         @NonNull Group contentGroup, @NonNull TextView senderNameText, @NonNull TextView wishText,
                                         @NonNull CylaRaRedPacketProgressBar progressBar,
                                         @NonNull CylaRaRedPacketOpenAnimationView openAnimationView,
                                         @NonNull TextView amountText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.countDownText = countDownText;
        this.contentGroup = contentGroup;
        this.senderNameText = senderNameText;
        this.wishText = wishText;
        this.progressBar = progressBar;
        this.openAnimationView = openAnimationView;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


  /**
   * parent must be a CylaRaRedPacketView, because bind casts it to that type after the layout's
   * views are attached to it.
   */
  @NonNull
  public static CylaRaViewRedPacketBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
    inflater.inflate(os.social.android.R.layout.audio_room_view_red_packet, parent);
    return bind(parent);
  }

  @NonNull
  public static CylaRaViewRedPacketBinding bind(@NonNull View rootView) {
    // Every id must be found below rootView, or findViewById gives null. The inferred target type
    // makes a mismatched view class throw ClassCastException; for example, the sixth lookup,
    // senderNameText, must be a TextView.
    return new CylaRaViewRedPacketBinding((CylaRaRedPacketView) rootView,
        rootView.findViewById(os.social.android.R.id.avatarImage),
        rootView.findViewById(os.social.android.R.id.backgroundImage),
        rootView.findViewById(os.social.android.R.id.coverImage),
        rootView.findViewById(os.social.android.R.id.countDownText),
        rootView.findViewById(os.social.android.R.id.contentGroup),
        rootView.findViewById(os.social.android.R.id.senderNameText),
        rootView.findViewById(os.social.android.R.id.wishText),
        rootView.findViewById(os.social.android.R.id.progressBar),
        rootView.findViewById(os.social.android.R.id.openAnimationView),
        rootView.findViewById(os.social.android.R.id.amountText));
  }
}
