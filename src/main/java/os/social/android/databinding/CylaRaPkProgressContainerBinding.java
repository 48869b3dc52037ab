/*
 * Holds the views of the PK progress strip: a spark view and a score text on each side of the
 * central progress view, all under a CylaRaPkProgressContainer root. inflate adds the layout's
 * views to a parent, and bind then looks each one up by id under that parent and passes them to
 * the constructor in left-to-right order.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.cylara.pk.ui.CylaRaPkProgressContainer;
import os.social.android.cylara.pk.ui.CylaRaPkProgressView;
import os.social.android.cylara.pk.ui.CylaRaPkSparkView;

public final class CylaRaPkProgressContainerBinding implements ViewBinding {

    @NonNull
    public final CylaRaPkProgressContainer rootView;

    @NonNull
    public final CylaRaPkSparkView leftSparkView;

    @NonNull
    public final TextView leftScoreText;

    @NonNull
    public final CylaRaPkProgressView progressView;

    @NonNull
    public final CylaRaPkSparkView rightSparkView;

    @NonNull
    public final TextView rightScoreText;

    public CylaRaPkProgressContainerBinding(@NonNull CylaRaPkProgressContainer rootView,
                                                @NonNull CylaRaPkSparkView leftSparkView, @NonNull TextView leftScoreText,
                                                @NonNull CylaRaPkProgressView progressView, @NonNull CylaRaPkSparkView rightSparkView,
                                                @NonNull TextView rightScoreText) {
        this.rootView = rootView;
        this.leftSparkView = leftSparkView;
        this.leftScoreText = leftScoreText;
        this.progressView = progressView;
        this.rightSparkView = rightSparkView;
        this.rightScoreText = rightScoreText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


  /**
   * The parent must itself be a CylaRaPkProgressContainer. The two-argument LayoutInflater.inflate
   * attaches the inflated views to it, and bind casts it to the root type.
   */
  @NonNull
  public static CylaRaPkProgressContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
    inflater.inflate(os.social.android.R.layout.audio_room_pk_progress_container, parent);
    return bind(parent);
  }

  @NonNull
  public static CylaRaPkProgressContainerBinding bind(@NonNull View rootView) {
    // Each id must resolve under rootView, since findViewById returns null for an absent id. The
    // generic result is cast to the parameter type, so a view of another class under one of these
    // ids throws ClassCastException here.
    return new CylaRaPkProgressContainerBinding((CylaRaPkProgressContainer) rootView,
        rootView.findViewById(os.social.android.R.id.leftSparkView),
        rootView.findViewById(os.social.android.R.id.leftScoreText),
        rootView.findViewById(os.social.android.R.id.progressView),
        rootView.findViewById(os.social.android.R.id.rightSparkView),
        rootView.findViewById(os.social.android.R.id.rightScoreText));
  }
}
