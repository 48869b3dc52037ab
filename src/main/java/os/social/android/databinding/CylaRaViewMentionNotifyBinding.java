package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.cylara.view.CylaRaMentionNotifyView;
import os.social.android.family.view.ShadowFrameLayout;

/**
 * Exposes only the root and its ShadowFrameLayout content frame. getRoot returns the root view
 * passed in.
 */
public final class CylaRaViewMentionNotifyBinding implements ViewBinding {

    @NonNull
    public final CylaRaMentionNotifyView rootView;

    @NonNull
    public final ShadowFrameLayout contentFrame;

    public CylaRaViewMentionNotifyBinding(@NonNull CylaRaMentionNotifyView rootView,
                                             @NonNull TextView descText, @NonNull ShadowFrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
