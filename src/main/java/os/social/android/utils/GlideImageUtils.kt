/*
 * Builds Glide requests that load a URL into an ImageView, each function a fixed recipe: blurred,
 * rounded or center-cropped, center-inside, circular, or a two-step load through ImageTarget that
 * resizes the view. Most functions first return when the view's context is a destroyed
 * AppCompatActivity. loadImage and loadCircleImage skip that return when an application is passed,
 * and then tie the request to the application instead of the view. Cross-fade is added only while
 * the view has no drawable, so reloading over a shown image swaps it without a fade. The extension
 * functions at the end forward to the object with its defaults.
 */
package os.social.android.utils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import app.image.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import os.social.android.MainApplication
import os.social.android.R

object GlideImageUtils {
    //loadImage 图片加载,blurSize:模糊值
    fun loadImage(
        imageView: ImageView,
        url: String,
        blurSize: Float,
        placeholder: ColorDrawable?,
        error: Drawable? = null,
        app: MainApplication? = null
    ) {
        val context = imageView.context
        if (context is AppCompatActivity) {
            // With an application given, the check is skipped and Glide.with(app) binds the load
            // to the application lifecycle, so it still runs after the activity is gone.
            if (context.isDestroyed && app == null) return
        }
        val glideRequest: RequestBuilder<Drawable>
        glideRequest = if (app == null) {
            Glide.with(imageView).load(url)
        } else {
            Glide.with(app).load(url)
        }
        var requestBuilder = glideRequest
        // blurSize is not a blur amount here: the blur is always BlurTransformation(20, 10), and a
        // positive blurSize only adds rounded corners of that many dp after the center crop.
        if (blurSize > 0) {
            requestBuilder = requestBuilder
                .transform(BlurTransformation(20, 10), CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(blurSize)))
        } else {
            requestBuilder = requestBuilder
                .transform(BlurTransformation(20, 10), CenterCrop())
        }

        // Fade only into an empty view; over an existing image the new one replaces it at once.
        if (imageView.drawable == null) {
            requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
        }
        requestBuilder
            .placeholder(placeholder)
            .error(error)
            .into(imageView)
    }

    /**
     * Loads through ImageTarget, which receives the drawable, resizes the view and then loads it
     * again with rounded corners.
     */
    fun loadWithPlaceholder(view: ImageView, url: String) {
        val placeholder = view.resources.getDrawable(R.drawable.center_crop_image_placeholder, view.context.theme)
        val error = view.resources.getDrawable(R.drawable.image_failed, view.context.theme)
        val context = view.context
        if (context is AppCompatActivity) {
            if (context.isDestroyed) return
        }
        // ImageTarget compares this tag with its url and drops the result when the view has since
        // been tagged with another url.
        view.setTag(view.id, url)
        // The ref is shared with ImageTarget, which replaces its element with the second request.
        var requestBuilder = Ref.ObjectRef<RequestBuilder<Drawable>>()
        requestBuilder.element = Glide.with(view).load(url)
        val request = requestBuilder.element
            .placeholder(placeholder)
            .error(error)
        request.into(ImageTarget(url, view, requestBuilder, placeholder))
    }

    fun loadImageWithOptions(
        view: ImageView,
        url: String,
        round: Float = 0F,
        error: Drawable = view.resources.getDrawable(R.drawable.image_failed, view.context.theme),
        showAnim: Boolean = false
    ) : ViewTarget<ImageView, Drawable>?{
        val placeholder = view.resources.getDrawable(R.drawable.center_crop_image_placeholder, view.context.theme)
        val context = view.context
        if (context is AppCompatActivity) {
            if (context.isDestroyed) return null
        }
        val listener = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        // An empty url loads the Int model 0 rather than the empty string.
        var requestBuilder = if (!android.text.TextUtils.isEmpty(url)){
            Glide.with(view).load(url)
        }else{
            Glide.with(view).load(0)
        }
        if (round > 0f) {
            requestBuilder = requestBuilder.transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(round)))
        } else {
            requestBuilder = requestBuilder.transform(CenterCrop())
        }
        if (view.drawable == null) {
            // A fresh instance with listener set, unlike the shared withCrossFade() used elsewhere.
            requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade(listener))
        }
        // showAnim turns off the memory and disk caches, so every call loads from the source
        // again.
        if(showAnim){
            requestBuilder = requestBuilder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        // Returns Glide's view target; null only when the activity was destroyed.
        return requestBuilder
            .placeholder(placeholder)
            .error(error)
            .into(view)
    }

    /**
     * CenterInside keeps the whole image inside the view, with no crop or rounding; otherwise like
     * loadImageWithOptions.
     */
    fun loadImageSimple(view: ImageView, url: String) {
        val placeholder = view.resources.getDrawable(R.drawable.center_crop_image_placeholder, view.context.theme)
        val error = view.resources.getDrawable(R.drawable.image_failed, view.context.theme)
        val context = view.context
        if (context is AppCompatActivity) {
            if (context.isDestroyed) return
        }
        val listener = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        var requestBuilder = Glide.with(view).load(url)

        requestBuilder = requestBuilder.transform(CenterInside())
        if (view.drawable == null) {
            requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade(listener))
        }
        requestBuilder
            .placeholder(placeholder)
            .error(error)
            .into(view)
    }

    fun loadCircleImage(view: ImageView, url: String?, app: MainApplication? = null) {
        val placeholder = view.resources.getDrawable(R.drawable.circle_crop_image_placeholder, view.context.theme)
        val error = view.resources.getDrawable(R.drawable.image_circle_failed, view.context.theme)
        // A null url returns after resolving the drawables but before any request, so the view
        // keeps what it showed.
        if (url == null) return
        val context = view.context
        if (context is AppCompatActivity) {
            if (context.isDestroyed && app == null) return
        }
        var requestBuilder: RequestBuilder<Drawable> = if (app == null) {
            Glide.with(view)
                .load(url)
        } else {
            Glide.with(app)
                .load(url)
        }

        requestBuilder
            .apply(RequestOptions().transform(CircleCrop()))
        if (view.drawable == null) {
            requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
        }
        requestBuilder
            .placeholder(placeholder)
            .error(error)
            .into(view)
    }

    //带占位图 填充
    fun loadCenterCropImage(imageView: ImageView, url: String?) {
        // Unlike the others, this has no destroyed-activity check and hands a nullable url
        // straight to Glide.
        Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.center_crop_image_placeholder)
            .centerCrop()
            .error(R.drawable.image_failed)
            .into(imageView)
    }
}

fun ImageView.loadCircleImage(url: String?, app: MainApplication? = null) = GlideImageUtils.loadCircleImage(this, url, app)

fun ImageView.loadCenterCropImage(url: String?) = GlideImageUtils.loadCenterCropImage(this, url)

fun ImageView.loadImageSimple(url: String) = GlideImageUtils.loadImageSimple(this, url)

/**
 * Forwards with the default error drawable and with caching left on.
 */
fun ImageView.loadImageWithOptions(imageUrl: String, cornerRadius: Float = 0f) =
    GlideImageUtils.loadImageWithOptions(this, imageUrl, cornerRadius)
