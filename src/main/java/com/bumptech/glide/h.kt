/*
 * Builds and returns a new Glide Registry for one Glide instance, filling it with header parsing,
 * decoders, encoders, transcoders and factories for ByteBuffer, InputStream, file descriptors,
 * File, Uri, URL, String, int resource ids and byte arrays. Pools and context come from glide, and
 * a few objects built first (the Downsampler, the chosen bitmap decoders, the GIF decoder,
 * encoders and transcoders) are reused by several registrations. Choices depend on the API level,
 * an experiment flag and a Robolectric fingerprint check. Only after all built-in entries are in
 * place are glideModules, then cust, handed the same context, glide and registry.
 */
package com.bumptech.glide

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import app.resource.loader.a0_2
import app.resource.loader.b0_2
import app.resource.loader.c0_2
import app.resource.loader.w
import app.resource.loader.x_2
import app.resource.loader.y_2
import app.resource.loader.z_2
import r1.n_2
import r1.q_2
import r1.r_2
import r1.u_2

class h {

    companion object {
        /**
         * Each call builds a separate Registry from glide's pools and context and returns it once
         * glideModules and cust have been applied; a module throwing AbstractMethodError aborts
         * the build with an IllegalStateException.
         */
        @JvmStatic
        fun a(
            glide: Glide,
            glideModules: List<y1.b_2>,
            cust: y1.a_2?
        ): Registry {
            // The locals bitmapPool, arrayPool and glideContext are read from glide.a, glide.d and
            // glide.c, and the two pools are passed into many of the objects built below.
            val bitmapPool = glide.a
            val arrayPool = glide.d
            val glideContext = glide.c
            // Resources, assets, the content resolver and the factories below all use this
            // application context rather than an activity.
            val context = glideContext.applicationContext
            val registry = Registry()

            // The header parser list is guarded by its holder
            val parser = DefaultImageHeaderParser()
            val headerParsers = registry.g
            // The parser goes in before registry.f() is called twice below, once for
            // imageHeaderParsers and once for the Downsampler, so both calls come after it.
            synchronized(headerParsers) {
                headerParsers.a.add(parser)
            }

            if (Build.VERSION.SDK_INT >= 27) {
                registry.i(n_2())
            }

            val resources = context.resources

            val imageHeaderParsers = registry.f()

            // byteBufferGifDecoder serves two paths: it is the ByteBuffer-to-GifDrawable entry
            // itself and is also passed to v1.h for the InputStream-to-GifDrawable entry.
            val byteBufferGifDecoder =
                v1.a_2(
                    context,
                    imageHeaderParsers,
                    bitmapPool,
                    arrayPool
                )
            // Reused by the ParcelFileDescriptor-to-Bitmap entry and, combined with resources, by
            // the ParcelFileDescriptor-to-BitmapDrawable entry.
            val parcelVideoDecoder =
                VideoDecoder(bitmapPool, VideoDecoder.ParcelFileDescriptorInitializer())
            // The Downsampler is shared by the default ByteBuffer and InputStream bitmap decoders
            // and by the r_2 ParcelFileDescriptor entry, so its pools and display metrics apply to
            // all three.
            val downsampler = Downsampler(
                registry.f(),
                resources.displayMetrics,
                bitmapPool,
                arrayPool
            )
            // Both vals are declared without values, and each branch of the following if assigns
            // both exactly once, which Kotlin requires before either is read.
            val byteBufferBitmapDecoder: i1.f_2<ByteBuffer, Bitmap>
            val streamBitmapDecoder: i1.f_2<InputStream, Bitmap>
            // Experiment-gated decoders on API 28+
            if (Build.VERSION.SDK_INT >= 28 && glideContext.h.a.containsKey(GlideBuilder.EnableImageDecoderForBitmaps::class.java)) {
                // Taken only when the API is 28 or above and EnableImageDecoderForBitmaps is a key
                // in glideContext.h.a; for example API 28 without the flag, or API 27 with it,
                // falls through to the Downsampler-based pair.
                streamBitmapDecoder =
                    q_2()
                byteBufferBitmapDecoder = r1.h()
            } else {
                // Default pair: r1.g_2 is built on downsampler for ByteBuffer input, and
                // StreamBitmapDecoder takes downsampler with arrayPool for InputStream input.
                byteBufferBitmapDecoder =
                    r1.g_2(downsampler)
                streamBitmapDecoder =
                    StreamBitmapDecoder(downsampler, arrayPool)
            }

            // On API 28 and above, InputStream and ByteBuffer each get an "Animation" entry to
            // Drawable built around its own new t1.a_2 from imageHeaderParsers and arrayPool;
            // these precede the GifDrawable "Animation" entries added later.
            if (Build.VERSION.SDK_INT >= 28) {
                registry.d(
                    "Animation",
                    InputStream::class.java,
                    Drawable::class.java,
                    t1.a_2.c_2(
                        t1.a_2(
                            imageHeaderParsers,
                            arrayPool
                        )
                    )
                )
                registry.d(
                    "Animation",
                    ByteBuffer::class.java,
                    Drawable::class.java,
                    t1.a_2.b_2(
                        t1.a_2(
                            imageHeaderParsers,
                            arrayPool
                        )
                    )
                )
            }

            // One resourceDrawableDecoder serves both the Uri-to-Drawable entry and, passed to
            // r1.a_2 with bitmapPool, the Uri-to-Bitmap entry.
            val resourceDrawableDecoder = t1.f_2(context)

            // bitmapEncoder is registered for Bitmap and, passed to r1.b_2 with bitmapPool, for
            // BitmapDrawable.
            val bitmapEncoder = r1.c_2(arrayPool)
            // Each transcoder is registered alone (Bitmap or GifDrawable to ByteArray), and both
            // are combined in w1.c_2 for Drawable to ByteArray.
            val bitmapBytesTranscoder = w1.a_2()
            val gifDrawableBytesTranscoder = w1.d_2()

            // Shared by the three b0_2 Uri entries for InputStream, ParcelFileDescriptor and
            // AssetFileDescriptor.
            val contentResolver = context.contentResolver

            // This chain gives ByteBuffer and InputStream their .a entries (InputStream's uses
            // arrayPool), then opens the "Bitmap" bucket with the two decoders picked above.
            registry
                .a(
                    ByteBuffer::class.java, o1.c_2()
                )

                .a(
                    InputStream::class.java,
                    y_2(arrayPool)
                )

                // Bitmaps

                .d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
                .d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)

            // The Downsampler-based ParcelFileDescriptor entry is skipped when Build.FINGERPRINT
            // is "robolectric", as under Robolectric tests; parcelVideoDecoder is still registered
            // for ParcelFileDescriptor below either way.
            if ("robolectric" != Build.FINGERPRINT) {
                registry.d(
                    "Bitmap",
                    ParcelFileDescriptor::class.java,
                    Bitmap::class.java,
                    r_2(
                        downsampler
                    )
                )
            }
            // The registry.d call below starts one long chain through the Bitmap, BitmapDrawable,
            // GIF, Uri-drawable and File entries, and its final result is discarded.
            val assetVideoDecoder = VideoDecoder(bitmapPool, VideoDecoder.AssetFileDescriptorInitializer())
            // Each BitmapDrawable entry in this chain passes a Bitmap decoder
            // (byteBufferBitmapDecoder, streamBitmapDecoder, parcelVideoDecoder) with resources to
            // r1.a_2, so changing a Bitmap decoder above also changes the matching BitmapDrawable
            // path; the Uri-to-Bitmap r1.a_2 call instead takes resourceDrawableDecoder and
            // bitmapPool.
            registry.d(
                "Bitmap",
                AssetFileDescriptor::class.java,
                Bitmap::class.java,
                assetVideoDecoder
            )

                .d(
                    "Bitmap",
                    ParcelFileDescriptor::class.java,
                    Bitmap::class.java,
                    parcelVideoDecoder
                )

                .c(
                    Bitmap::class.java, Bitmap::class.java, a0_2.a_2.a
                )

                .d("Bitmap", Bitmap::class.java, Bitmap::class.java, u_2())

                .b(
                    Bitmap::class.java, bitmapEncoder
                )

                // BitmapDrawables

                .d(
                    "BitmapDrawable",
                    ByteBuffer::class.java,
                    BitmapDrawable::class.java,
                    r1.a_2(
                        resources,
                        byteBufferBitmapDecoder
                    )
                )
                .d(
                    "BitmapDrawable",
                    InputStream::class.java,
                    BitmapDrawable::class.java,
                    r1.a_2(
                        resources,
                        streamBitmapDecoder
                    )
                )
                .d(
                    "BitmapDrawable",
                    ParcelFileDescriptor::class.java,
                    BitmapDrawable::class.java,
                    r1.a_2(
                        resources,
                        parcelVideoDecoder
                    )
                )
                .b(
                    BitmapDrawable::class.java, r1.b_2(
                        bitmapPool,
                        bitmapEncoder
                    )
                )
                // GIFs
                .d(
                    "Animation",
                    InputStream::class.java,
                    GifDrawable::class.java,
                    v1.h(
                        imageHeaderParsers, byteBufferGifDecoder,
                        arrayPool
                    )
                )
                .d(
                    "Animation",
                    ByteBuffer::class.java,
                    GifDrawable::class.java,
                    byteBufferGifDecoder
                )
                .b(
                    GifDrawable::class.java,
                    v1.c_2()
                )
                .c(
                    g1.a_2::class.java,
                    g1.a_2::class.java,
                    a0_2.a_2.a
                )
                .d(
                    "Bitmap",
                    g1.a_2::class.java,
                    Bitmap::class.java,
                    v1.f_2(bitmapPool)
                )
                .d(
                    "legacy_append",
                    Uri::class.java,
                    Drawable::class.java,
                    resourceDrawableDecoder
                )
                .d(
                    "legacy_append", Uri::class.java, Bitmap::class.java,
                    r1.a_2(
                        resourceDrawableDecoder,
                        bitmapPool
                    )
                )
                .j(
                    s1.a_2.a_3()
                )
                // Files
                .c(
                    File::class.java, ByteBuffer::class.java, o1.d_2.b_2()
                )
                .c(
                    File::class.java, InputStream::class.java, o1.g_2.e(o1.i_2())
                )

                .d("legacy_append", File::class.java, File::class.java, u1.a_2())

                .c(
                    File::class.java, ParcelFileDescriptor::class.java, o1.g_2.b_2(o1.h())
                )

                .c(
                    File::class.java, File::class.java, a0_2.a_2.a
                )
                .j(InputStreamRewinder.Factory(arrayPool))
            // Like the Downsampler entry, ParcelFileDescriptorRewinder.Factory is left out under
            // Robolectric, while the InputStreamRewinder.Factory just before it is always
            // registered.
            if ("robolectric" != Build.FINGERPRINT) {
                registry.j(
                    ParcelFileDescriptorRewinder.Factory()
                )
            }

            // appContext is the same context, only renamed for the factory calls that follow.
            val appContext = context
            // Three factories, each registered under both Integer.TYPE (primitive int) and
            // Int::class.javaObjectType (java.lang.Integer), so an int model matches whether it is
            // primitive or boxed; for example, resourceLoaderStreamFactory backs both
            // int-to-InputStream entries.
            val resourceLoaderStreamFactory =
                o1.f_2.c_2(appContext)
            val resourceLoaderFileDescriptorFactory =
                o1.f_2.a_2(appContext)
            val resourceLoaderUriFactory =
                o1.f_2.b_2(appContext)

            registry
                .c(
                    Integer.TYPE,
                    InputStream::class.java,
                    resourceLoaderStreamFactory
                )
                .c(
                    Int::class.javaObjectType,
                    InputStream::class.java,
                    resourceLoaderStreamFactory
                )
                .c(
                    Integer.TYPE,
                    AssetFileDescriptor::class.java,
                    resourceLoaderFileDescriptorFactory
                )
                .c(
                    Int::class.javaObjectType,
                    AssetFileDescriptor::class.java,
                    resourceLoaderFileDescriptorFactory
                )
                .c(
                    Integer.TYPE,
                    Drawable::class.java,
                    resourceLoaderUriFactory
                )
                .c(
                    Int::class.javaObjectType,
                    Drawable::class.java,
                    resourceLoaderUriFactory
                )

            // These Uri entries are the first of several for Uri to InputStream; the asset, p1,
            // content-resolver and c0_2 factories add more for the same pair further down.
            registry
                .c(
                    Uri::class.java,
                    InputStream::class.java,
                    x_2.b_2(appContext)
                )
                .c(
                    Uri::class.java,
                    AssetFileDescriptor::class.java,
                    x_2.a_2(appContext)
                )

            // Going by the calls below, resourceUriStreamFactory maps ints to Uri,
            // resourceIdStreamFactory to AssetFileDescriptor and resourceFileDescriptorFactory to
            // InputStream, each again for both int classes, giving those int pairs a second entry
            // after the ones above.
            val resourceUriStreamFactory = w.c_2(resources)
            val resourceIdStreamFactory = w.a_2(resources)
            val resourceFileDescriptorFactory = w.b_2(resources)

            registry
                .c(Int::class.javaObjectType, Uri::class.java, resourceUriStreamFactory)
                .c(Integer.TYPE, Uri::class.java, resourceUriStreamFactory)

                .c(
                    Int::class.javaObjectType, AssetFileDescriptor::class.java,
                    resourceIdStreamFactory
                )
                .c(
                    Integer.TYPE, AssetFileDescriptor::class.java,
                    resourceIdStreamFactory
                )

                .c(
                    Int::class.javaObjectType, InputStream::class.java,
                    resourceFileDescriptorFactory
                )
                .c(
                    Integer.TYPE, InputStream::class.java,
                    resourceFileDescriptorFactory
                )

                // Strings

                .c(
                    String::class.java, InputStream::class.java, o1.e.b_2()
                )

                .c(
                    Uri::class.java, InputStream::class.java, o1.e.b_2()
                )

                .c(
                    String::class.java, InputStream::class.java, z_2.c_2()
                )
                .c(
                    String::class.java, ParcelFileDescriptor::class.java, z_2.b_2()
                )
                .c(
                    String::class.java, AssetFileDescriptor::class.java, z_2.a_2()
                )

                // Asset
                .c(
                    Uri::class.java, InputStream::class.java, o1.a_2.c_2(context.assets)
                )
                .c(
                    Uri::class.java, AssetFileDescriptor::class.java, o1.a_2.b_2(
                        context.assets
                    )
                )

                .c(
                    Uri::class.java, InputStream::class.java, p1.b_2.a_2(context)
                )
                .c(
                    Uri::class.java, InputStream::class.java, p1.c_2.a_2(context)
                )

            // Only on API 29 and above are the p1.d_2 Uri entries added, each factory given the
            // target class it is registered for.
            if (Build.VERSION.SDK_INT >= 29) {
                registry
                    .c(
                        Uri::class.java, InputStream::class.java, p1.d_2.c_2(
                            context,
                            InputStream::class.java
                        )
                    )

                    .c(
                        Uri::class.java, ParcelFileDescriptor::class.java, p1.d_2.b_2(
                            context,
                            ParcelFileDescriptor::class.java
                        )
                    )
            }

            // Every .c call here and above whose source and target classes match (Bitmap, g1.a_2,
            // File, Uri, Drawable) passes the same a0_2.a_2.a; the .k calls at the end pair
            // Bitmap, Drawable and GifDrawable with BitmapDrawable or ByteArray.
            registry
                .c(
                    Uri::class.java, InputStream::class.java, b0_2.d_2(
                        contentResolver
                    )
                )
                .c(
                    Uri::class.java, ParcelFileDescriptor::class.java, b0_2.b_2(
                        contentResolver
                    )
                )
                .c(
                    Uri::class.java, AssetFileDescriptor::class.java, b0_2.a_2(
                        contentResolver
                    )
                )

                .c(
                    Uri::class.java, InputStream::class.java, c0_2.a_2()
                )

                .c(
                    URL::class.java, InputStream::class.java, p1.e.a_2()
                )

                .c(
                    Uri::class.java, File::class.java, o1.n_2.a_2(
                        context
                    )
                )

                .c(
                    o1.j::class.java, InputStream::class.java, p1.a_2.a_3()
                )

                // Byte array

                .c(
                    ByteArray::class.java, ByteBuffer::class.java, o1.b_2.a_2()
                )
                .c(
                    ByteArray::class.java, InputStream::class.java, o1.b_2.d_2()
                )

                .c(
                    Uri::class.java, Uri::class.java, a0_2.a_2.a
                )

                .c(
                    Drawable::class.java,
                    Drawable::class.java,
                    a0_2.a_2.a
                )
                .d(
                    "legacy_append",
                    Drawable::class.java,
                    Drawable::class.java,
                    t1.g_2()
                )
                .k(
                    Bitmap::class.java,
                    BitmapDrawable::class.java,
                    w1.b_2(
                        resources
                    )
                )
                .k(
                    Bitmap::class.java,
                    ByteArray::class.java,
                    bitmapBytesTranscoder
                )
                .k(
                    Drawable::class.java,
                    ByteArray::class.java,
                    w1.c_2(
                        bitmapPool,
                        bitmapBytesTranscoder,
                        gifDrawableBytesTranscoder
                    )
                )
                .k(
                    GifDrawable::class.java,
                    ByteArray::class.java,
                    gifDrawableBytesTranscoder
                )
            // A third VideoDecoder, this one for ByteBuffer input, goes into "legacy_append" after
            // all other entries, for Bitmap directly and, combined with resources, for
            // BitmapDrawable.
            val byteBufferBitmapDecoder1 = VideoDecoder(bitmapPool, VideoDecoder.ByteBufferInitializer())
            registry
                .d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder1)
            registry
                .d(
                    "legacy_append",
                    ByteBuffer::class.java,
                    BitmapDrawable::class.java,
                    r1.a_2(resources, byteBufferBitmapDecoder1)
                )
            // Modules run in list order after every built-in entry, and all get the same registry
            // object, so a later module sees what earlier ones added.
            for (module in glideModules) {
                // The JVM throws AbstractMethodError when the called method has no implementation
                // in the module's class at runtime; it is rethrown as an IllegalStateException
                // naming that class, with the error as its cause.
                try {
                    module.a(context, glide, registry)
                } catch (e1: AbstractMethodError) {
                    throw IllegalStateException(
                        "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including"
                                + " Glide v3 even though you're using Glide v4. You'll need to find and remove (or"
                                + " update) the offending dependency."
                                + " The v3 module name is: "
                                + module.javaClass.name,
                        e1
                    )
                }
            }
            // cust runs last, after all modules; when it is null, the registry holds only built-in
            // and module entries.
            cust?.let {
                it.a(context, glide, registry)
            }
            return registry
        }
    }
}
