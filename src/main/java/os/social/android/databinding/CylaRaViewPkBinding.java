/*
 * Collects the PK view's title and subtitle, the versus image, the two side lists and the progress
 * container under a CylaRaPkView root. inflate attaches the layout to that root, and bind finds
 * each view by id and passes it on.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import os.social.android.cylara.pk.ui.CylaRaPkProgressContainer;
import os.social.android.cylara.pk.ui.CylaRaPkView;

public final class CylaRaViewPkBinding implements ViewBinding {

    @NonNull
    public final CylaRaPkView rootView;

    @NonNull
    public final RecyclerView leftList;

    @NonNull
    public final CylaRaPkProgressContainer progressContainer;

    @NonNull
    public final RecyclerView rightList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView vsImage;

    /**
     * Parameters run title, subtitle, vs image, left list, progress container, right list, which
     * is not the field order; bind follows this parameter order.
     */
    public CylaRaViewPkBinding(@NonNull CylaRaPkView rootView, @NonNull TextView titleText,
                                  @NonNull TextView subtitleText, @NonNull ImageView vsImage, @NonNull RecyclerView leftList,
                                  @NonNull CylaRaPkProgressContainer progressContainer, @NonNull RecyclerView rightList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.vsImage = vsImage;
        this.leftList = leftList;
        this.progressContainer = progressContainer;
        this.rightList = rightList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


  /**
   * parent must be the CylaRaPkView that bind casts to; the layout's views are attached to it.
   */
  @NonNull
  public static CylaRaViewPkBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
    inflater.inflate(os.social.android.R.layout.audio_room_view_pk, parent);
    return bind(parent);
  }

  @NonNull
  public static CylaRaViewPkBinding bind(@NonNull View rootView) {
    // Each lookup's type comes from its parameter slot. A view of the wrong class under an id
    // throws ClassCastException, and an absent id leaves null.
    return new CylaRaViewPkBinding((CylaRaPkView) rootView,
        rootView.findViewById(os.social.android.R.id.titleText),
        rootView.findViewById(os.social.android.R.id.subtitleText),
        rootView.findViewById(os.social.android.R.id.vsImage),
        rootView.findViewById(os.social.android.R.id.leftList),
        rootView.findViewById(os.social.android.R.id.progressContainer),
        rootView.findViewById(os.social.android.R.id.rightList));
  }
}
