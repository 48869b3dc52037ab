/*
 * Abstract base binding for a rank item that exposes a banner, two shaped image views and a
 * stroked text view as public final fields, each assigned once in the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.StrokeTextView;
import com.youth.banner.Banner;

public abstract class CylaRaItemRankBinding extends ViewDataBinding {


    @NonNull
    public final Banner groupBanner;


    @NonNull
    public final ShapeableImageView nextBg;

    @NonNull
    public final ShapeableImageView currentBg;
    @NonNull
    public final StrokeTextView rankName;


    public static final int defaultFlag = 0;

    /**
     * The component comes first here, and nextBg and currentBg share a type, so passing them in
     * swapped order still compiles.
     */
    public CylaRaItemRankBinding(DataBindingComponent bindingComponent, View root, Banner groupBanner, ShapeableImageView nextBg, ShapeableImageView currentBg, StrokeTextView rankName) {
        super((Object) bindingComponent, root, 0);
        this.groupBanner = groupBanner;
        this.nextBg = nextBg;
        this.currentBg = currentBg;
        this.rankName = rankName;
    }


}
