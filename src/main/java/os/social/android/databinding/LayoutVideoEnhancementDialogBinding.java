/*
 * Holds the views of the video enhancement dialog layout: a root ConstraintLayout and three pairs
 * of image and text views. bind builds the object from an already inflated root by looking up each
 * child by id and passing it to the constructor, which only stores the references. getRoot then
 * returns the stored root layout. No inflation happens here, so the caller creates and attaches
 * the view tree.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoEnhancementDialogBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView firstImageView;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView secondImageView;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView thirdImageView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdTextView;

    public LayoutVideoEnhancementDialogBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayoutArg,
        @NonNull com.google.android.material.imageview.ShapeableImageView firstImageViewArg,
        @NonNull com.google.android.material.imageview.ShapeableImageView secondImageViewArg,
        @NonNull com.google.android.material.imageview.ShapeableImageView thirdImageViewArg,
        @NonNull androidx.appcompat.widget.AppCompatTextView firstTextViewArg,
        @NonNull androidx.appcompat.widget.AppCompatTextView secondTextViewArg,
        @NonNull androidx.appcompat.widget.AppCompatTextView thirdTextViewArg) {

        this.rootLayout = rootLayoutArg;
        this.firstImageView = firstImageViewArg;
        this.secondImageView = secondImageViewArg;
        this.thirdImageView = thirdImageViewArg;
        this.firstTextView = firstTextViewArg;
        this.secondTextView = secondTextViewArg;
        this.thirdTextView = thirdTextViewArg;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout that bind received as rootView.
        return this.rootLayout;
    }

    @NonNull
    public static LayoutVideoEnhancementDialogBinding bind(@NonNull View rootView) {
        // rootView must itself be a ConstraintLayout or the cast throws ClassCastException.
        // findChildViewById searches its descendants for each id, and the generic result takes the
        // type of the matching constructor parameter, so a view of another class fails with a cast
        // error at runtime.
        return new LayoutVideoEnhancementDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
            ViewBindings.findChildViewById(rootView, R.id.firstImageView), ViewBindings.findChildViewById(rootView, R.id.secondImageView),
            ViewBindings.findChildViewById(rootView, R.id.thirdImageView), ViewBindings.findChildViewById(rootView, R.id.firstTextView),
            ViewBindings.findChildViewById(rootView, R.id.secondTextView), ViewBindings.findChildViewById(rootView, R.id.thirdTextView));
    }
}
