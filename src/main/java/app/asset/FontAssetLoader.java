/*
 * Prepares font asset loading: takes the asset manager from the host view's context, keeps an
 * optional delegate, and defaults the font file extension to ".ttf".
 */
package app.asset;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.a_2;

import logging.DebugMetadata;

import java.util.HashMap;

import util.ColorUtils2;

public final class FontAssetLoader {

    public final ColorUtils2<String> fontFamilies = new ColorUtils2();
    public final HashMap fontMap = new HashMap();
    public final HashMap fontCache = new HashMap();
    public String fontExtension = ".ttf";
    @Nullable
    public a_2 delegate;
    public final AssetManager assetManager;

    public FontAssetLoader(Drawable.Callback callback, @Nullable a_2 delegate) {
        this.delegate = delegate;

        // Without a hosting View there is no context to read assets from, so assetManager stays
        // null after the warning is logged.
        if (!(callback instanceof View)) {
            DebugMetadata.warning("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
            return;
        }
        View view = (View) callback;
        assetManager = view.getContext().getAssets();
    }

}
