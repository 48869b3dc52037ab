/*
 * Sets Glide's app-wide defaults. Every request decodes bitmaps as RGB_565 by default, and source
 * loads run on an executor sized to the processor count but never below 8 threads, which logs
 * uncaught errors.
 */
package os.social.android.utils

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import kotlin.math.max

@GlideModule
class OsGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions: RequestOptions =
            RequestOptions().format(DecodeFormat.PREFER_RGB_565)
        builder.setDefaultRequestOptions(requestOptions)

        // For example, 4 cores gives 8 threads and 12 cores gives 12.
        val cores: Int = max(8, Runtime.getRuntime().availableProcessors())
        builder.setSourceExecutor(
            GlideExecutor.newSourceExecutor(
                cores,
                "source",
                GlideExecutor.UncaughtThrowableStrategy.LOG
            )
        )
    }
}
