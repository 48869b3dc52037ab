/*
 * Wraps Glide loads into image views and custom targets with fixed placeholder and error
 * drawables. Every method returns early when the view or context is an AppCompatActivity that is
 * already destroyed, because Glide refuses to start loads for a destroyed activity. A context that
 * merely wraps an activity is not an AppCompatActivity, so it skips that check. The top-level
 * extension functions call these methods with the receiver passed as the view.
 */
package app.util5

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import os.social.android.MainApplication
import os.social.android.R

object ImageLoader {
    fun preloadImage(
        context: Context?,
        url: String?,
        target: CustomTarget<Drawable>
    ) {
        val activity = context as? AppCompatActivity
        if (activity?.isDestroyed == true) return
        // A null context falls back to the application instance, so the load is not tied to any
        // activity lifecycle.
        val ctx = context ?: MainApplication.getInstance()
        Glide.with(ctx)
            .asDrawable()
            .load(url)
            .into(target)
    }

    /**
     * Loads an image into an [ImageView] with the circle placeholder and error drawable.
     */
    fun loadCircleImage(
        imageView: ImageView?, url: String?
    ) {
        if (imageView == null) return
        val activity = imageView.context as? AppCompatActivity
        if (activity?.isDestroyed == true) return

        val errorResId = R.drawable.image_circle_failed
        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // that is still in progress.
        val options = RequestOptions()
            .placeholder(errorResId)
            .error(errorResId)

        Glide.with(imageView)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    fun loadCenterCrop(
        view: ImageView?, url: String?, @DrawableRes errorResId: Int
    ) {
        if (view == null) return
        val activity = view.context as? AppCompatActivity
        if (activity != null && activity.isDestroyed) return

        // Use the given drawable as placeholder and error image, with centerCrop scaling.
        val options = RequestOptions()
            .placeholder(errorResId)
            .error(errorResId)
            .centerCrop()

        Glide.with(view)
            .load(url)
            .apply(options)
            .into(view)
    }

    fun loadImage(
        imageView: ImageView?, resourceId: Any?
    ) {
        if (imageView != null) {
            val activity = imageView.context as? AppCompatActivity
            if (activity != null && activity.isDestroyed) return
            // resourceId is passed to Glide as it is, so any model Glide accepts works here, such
            // as a URL string or a resource id.
            Glide.with(imageView).load(resourceId).into(imageView)
        }
    }

    fun loadShapeableImage(
        imageView: ShapeableImageView?, url: String?, options: BaseRequestOptions<*>?
    ) {
        if (imageView == null) return
        val activity = imageView.context as? AppCompatActivity
        if (activity?.isDestroyed == true) return

        // Null options fall back to default RequestOptions.
        val requestOptions = options ?: RequestOptions()

        Glide.with(imageView).load(url).apply(requestOptions).into(imageView)
    }

    fun loadImageWithFallback(
        imageView: ImageView?, url: Any?, options: BaseRequestOptions<*>?
    ) {
        if (imageView == null) return
        val activity = imageView.context as? AppCompatActivity
        if (activity?.isDestroyed == true) return

        val errorResId = R.drawable.image_failed
        // The caller's options are cloned so that adding the placeholder and error image does not
        // change the caller's object.
        val requestOptions = (options?.clone() ?: RequestOptions())
            .placeholder(errorResId).error(errorResId)

        Glide.with(imageView).load(url).apply(requestOptions).into(imageView)
    }

}

/** The extension forms the views call. */
fun ImageView.loadImage(url: Any?) = ImageLoader.loadImage(this, url)

fun ImageView.loadCenterCrop(url: String?, @DrawableRes errorResId: Int) = ImageLoader.loadCenterCrop(this, url, errorResId)

fun ImageView.loadImageWithFallback(url: Any?, options: BaseRequestOptions<*>?) = ImageLoader.loadImageWithFallback(this, url, options)

fun ShapeableImageView.loadShapeableImage(url: String?, options: BaseRequestOptions<*>?) = ImageLoader.loadShapeableImage(this, url, options)
