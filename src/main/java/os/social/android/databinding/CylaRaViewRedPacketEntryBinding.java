/*
 * Binds the red packet entry view. The constructor takes a title, a countdown text and a content
 * Group, and bind attaches count and receive texts afterwards. inflate puts the layout into a
 * CylaRaRedPacketEntryView parent, and bind looks each child up by id.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import os.social.android.cylara.redpacket.ui.CylaRaRedPacketCountDownTextView;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketEntryView;

public final class CylaRaViewRedPacketEntryBinding implements ViewBinding {

    @NonNull
    public final CylaRaRedPacketEntryView rootView;

    @NonNull
    public final CylaRaRedPacketCountDownTextView countDownText;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView titleText;

    /**
     * Title, countdown and group are stored here. countTv and receiveTv are not parameters and
     * start out null.
     */
    public CylaRaViewRedPacketEntryBinding(@NonNull CylaRaRedPacketEntryView rootView,
                                              @NonNull TextView titleText, @NonNull CylaRaRedPacketCountDownTextView countDownText,
                                              @NonNull Group contentGroup, @NonNull TextView wishText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.countDownText = countDownText;
        this.contentGroup = contentGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


  /**
   * parent is attached to and then cast by bind, so it must be a CylaRaRedPacketEntryView.
   */
  @NonNull
  public static CylaRaViewRedPacketEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
    inflater.inflate(os.social.android.R.layout.audio_room_view_red_packet_entry, parent);
    return bind(parent);
  }

  /** The count badge and the receive pill the entry view styles. */
  public TextView countTv;
  public TextView receiveTv;

  @NonNull
  public static CylaRaViewRedPacketEntryBinding bind(@NonNull View rootView) {
    CylaRaViewRedPacketEntryBinding b = new CylaRaViewRedPacketEntryBinding((CylaRaRedPacketEntryView) rootView,
        rootView.findViewById(os.social.android.R.id.titleText),
        rootView.findViewById(os.social.android.R.id.countDownText),
        rootView.findViewById(os.social.android.R.id.contentGroup),
        rootView.findViewById(os.social.android.R.id.wishText));
    // Set after the constructor returns, so only bindings made by bind carry these two views; one
    // built with the constructor directly leaves them null.
    b.countTv = rootView.findViewById(os.social.android.R.id.countTv);
    b.receiveTv = rootView.findViewById(os.social.android.R.id.receiveTv);
    return b;
  }
}
