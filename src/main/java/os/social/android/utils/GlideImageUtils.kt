package os.social.android.utils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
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
        // A destroyed activity stops the load unless app is given, in which case the request
        // starts from app instead of the view.
        if (context is AppCompatActivity) {
            if (context.isDestroyed && app == null) return
        }
        val glideRequest: com.bumptech.glide.i_2<Drawable>
        glideRequest = if (app == null) {
            com.bumptech.glide.b_2.f(imageView).o(url)
        } else {
            com.bumptech.glide.b_2.b(app).c(app).o(url)
        }
        var requestBuilder = glideRequest
        // Only a positive blurSize adds the third argument, converted from dp; zero or negative
        // leaves it out.
        if (blurSize > 0) {
            requestBuilder = requestBuilder
                .C(b6.b_2(20, 10), r1.i_2(), r1.s_2(DisplayUtils.dpToPx(blurSize)))
        } else {
            requestBuilder = requestBuilder
                .C(b6.b_2(20, 10), r1.i_2())
        }

        // Added only when the view shows nothing yet.
        if (imageView.drawable == null) {
            requestBuilder = requestBuilder.L(t1.d_2.c())
        }
        requestBuilder
            .r(placeholder)
            .l(error)
            .I(imageView)
    }

    /**
     * Tags the view with url first, so ImageTarget can drop a result once the view is rebound to
     * another url.
     */
    fun loadWithPlaceholder(view: ImageView, url: String) {
        val placeholder = view.resources.getDrawable(R.drawable.center_crop_image_placeholder, view.context.theme)
        val error = view.resources.getDrawable(R.drawable.image_failed, view.context.theme)
        val context = view.context
        if (context is AppCompatActivity) {
            if (context.isDestroyed) return
        }
        view.setTag(view.id, url)
        // Shared with ImageTarget, which replaces element with its own follow-up request.
        var requestBuilder = Ref.ObjectRef<com.bumptech.glide.i_2<Drawable>>()
        requestBuilder.element = com.bumptech.glide.b_2.f(view).o(url)
        val request = requestBuilder.element
            .r(placeholder)
            .l(error)
        request.J(ImageTarget(url, view, requestBuilder, placeholder), null, request, e2.d_2.a)
    }

    fun loadImageWithOptions(
        view: ImageView,
        url: String,
        round: Float = 0F,
        error: Drawable = view.resources.getDrawable(R.drawable.image_failed, view.context.theme),
        showAnim: Boolean = false
    ) : b2.i_2<ImageView, Drawable>?{
        val placeholder = view.resources.getDrawable(R.drawable.center_crop_image_placeholder, view.context.theme)
        val context = view.context
        if (context is AppCompatActivity) {
            if (context.isDestroyed) return null
        }
        val listener = c2.a_2(true)
        // An empty url is never requested; 0 is passed instead.
        var requestBuilder = if (!android.text.TextUtils.isEmpty(url)){
            com.bumptech.glide.b_2.f(view).o(url)
        }else{
            com.bumptech.glide.b_2.f(view).m(0)
        }
        // A positive round is converted from dp; zero or negative takes the other branch.
        if (round > 0f) {
            requestBuilder = requestBuilder.C(r1.i_2(), r1.s_2(DisplayUtils.dpToPx(round)))
        } else {
            requestBuilder = requestBuilder.A(r1.i_2(), true)
        }
        if (view.drawable == null) {
            // A fresh instance with listener set, unlike the shared t1.d_2.c() used elsewhere.
            requestBuilder = requestBuilder.L(t1.d_2().apply {
                this.a = listener
            })
        }
        if(showAnim){
            requestBuilder.x(false).h(k1.g_2.b)
        }
        // Null is returned only when the activity is destroyed.
        return requestBuilder
            .r(placeholder)
            .l(error)
            .I(view)
    }

    fun loadImageSimple(view: ImageView, url: String) {
        val placeholder = view.resources.getDrawable(R.drawable.center_crop_image_placeholder, view.context.theme)
        val error = view.resources.getDrawable(R.drawable.image_failed, view.context.theme)
        val context = view.context
        if (context is AppCompatActivity) {
            if (context.isDestroyed) return
        }
        val listener = c2.a_2(true)
        var requestBuilder = com.bumptech.glide.b_2.f(view).o(url)

        requestBuilder = requestBuilder.A(r1.j(), true)
        if (view.drawable == null) {
            requestBuilder = requestBuilder.L(t1.d_2().apply {
                this.a = listener
            })
        }
        requestBuilder
            .r(placeholder)
            .l(error)
            .I(view)
    }

    fun loadCircleImage(view: ImageView, url: String?, app: MainApplication? = null) {
        val placeholder = view.resources.getDrawable(R.drawable.circle_crop_image_placeholder, view.context.theme)
        val error = view.resources.getDrawable(R.drawable.image_circle_failed, view.context.theme)
        // The drawables above are still fetched before a null url returns.
        if (url == null) return
        val context = view.context
        if (context is AppCompatActivity) {
            // With app given, a destroyed activity does not stop the load.
            if (context.isDestroyed && app == null) return
        }
        var requestBuilder: com.bumptech.glide.i_2<Drawable> = if (app == null) {
            com.bumptech.glide.b_2.f(view)
                .o(url)
        } else {
            com.bumptech.glide.b_2.b(app)
                .c(app)
                .o(url)
        }

        requestBuilder
            .b(a2.f_2().A(r1.k(), true))
        if (view.drawable == null) {
            requestBuilder = requestBuilder.L(t1.d_2.c())
        }
        requestBuilder
            .r(placeholder)
            .l(error)
            .I(view)
    }

    //带占位图 填充
    fun loadCenterCropImage(imageView: ImageView, url: String?) {
        com.bumptech.glide.b_2.f(imageView)
            .o(url)
            .q(R.drawable.center_crop_image_placeholder)
            .e()
            .j(R.drawable.image_failed)
            .I(imageView)
    }
}
