package androidx.media3.extractor

import android.content.Context
import android.net.Uri
import android.os.Parcel
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.wav.WavExtractor
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import com.adjust.sdk.OnEventTrackingFailedListener
import com.amazonaws.regions.Region
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.lang.reflect.Constructor
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1
import app.log.AppLog
import mapping.ValueMapper
import os.social.android.account.AccountCenter
import os.social.android.request.data.config.AppConfig
import transform.ValueTransformer
import os.social.android.utils.JsonUtils
import web.WebEvent

/**
 * 多个回调接口的共用实现，按 [a] 选择具体行为。
 */
class b_2(@JvmField val a: Int) : DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, ExtractorsFactory, ValueMapper, OnEventTrackingFailedListener, OnDeferredDeeplinkResponseListener, ShapeAppearanceModel.CornerSizeUnaryOperator, LibraryVersionComponent.VersionExtractor<Any?>, Continuation<Any?, Any?>, ValueTransformer, SuccessContinuation<Any?, Any?>, OnFailureListener {

    override fun apply(size: CornerSize): CornerSize = MaskableFrameLayout.a(size)

    override fun createExtractors(): Array<Extractor> {
        // Type 2 gives Matroska, 3 gives MP4, 5 gives AC-4, and every other value of a gives WAV
        // extractors, including values used by the other interfaces.
        return when (this.a) {
            2 -> MatroskaExtractor.b()
            3 -> Mp4Extractor.c()
            5 -> Ac4Extractor.a()
            else -> WavExtractor.a()
        }
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = Id3Decoder.a(majorVersion, id0, id1, id2, id3)

    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(codecFlags: Int): ExtractorsFactory = d_2.b(this, codecFlags)

    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory = d_2.c(this, enabled)

    /**
     * The argument must be a Context, or the cast throws.
     */
    override fun extract(context: Any?): String = FirebaseCommonRegistrar.d(context as Context)

    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getConstructor(): Constructor<out Extractor>? = DefaultExtractorsFactory.b()

    /**
     * Returning true tells Adjust to go on and open the link. The URI, even null, is only logged
     * and never checked.
     */
    override fun launchReceivedDeeplink(deeplink: Uri?): Boolean {
        AppLog.error("AdjustCenter", "Deferred deeplink callback called!")
        AppLog.error("AdjustCenter", "Deeplink URL: " + deeplink)
        return true
    }

    override fun onEventTrackingFailed(eventFailure: AdjustEventFailure?) {
        AppLog.debug("AdjustCenter", "Event failure callback called!")
        AppLog.debug("AdjustCenter", "Event failure data: " + eventFailure)
    }

    override fun onFailure(e: Exception) {
        when (this.a) {
            24 -> AppLog.warn("LanguageIdentification", JsonUtils.describe(e))
            else -> AppLog.warn("LanguageIdentification", JsonUtils.describe(e))
        }
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory = d_2.d(this, factory)

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // The result must be a FetchResponse, or the cast throws. Type 19 goes through g and all
        // other types go through f.
        val response = result as ConfigFetchHandler.FetchResponse
        return when (this.a) {
            19 -> FirebaseRemoteConfig.g(response) as Task<Any?>
            else -> FirebaseRemoteConfig.f(response) as Task<Any?>
        }
    }

    override fun apply(input: Any?): Any? {
        return when (this.a) {
            // Type 4 expects CuesWithTiming. Any other type assumes a
            // MessagingClientEventExtension and serializes it.
            4 -> CuesWithTimingSubtitle.a(input as CuesWithTiming)
            else -> (input as MessagingClientEventExtension).toByteArray()
        }
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> = d_2.a(this, uri, responseHeaders)

    override fun then(task: Task<Any?>): Any? {
        return when (this.a) {
            // Type 16 uses d and every other value uses c.
            16 -> FcmBroadcastProcessor.d(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }

    companion object {
        /**
         * Overflow wraps silently. For example, base 1, factor 31 and text "a" (hash 97) give (97
         * + 1) * 31 = 3038.
         */
        @JvmStatic
        fun a(base: Int, factor: Int, text: String): Int = (text.hashCode() + base) * factor

        /**
         * Uses the List hash contract, so equal lists give equal results. For example, listOf(1)
         * hashes to 32, so base 2 and factor 3 give (32 + 2) * 3 = 102.
         */
        @JvmStatic
        fun b(list: List<*>, base: Int, factor: Int): Int = (list.hashCode() + base) * factor

        @JvmStatic
        fun c(name: String?, domain: String?, regions: ArrayList<Region>): Region {
            // Appends to the caller's list without checking for an equal region already present.
            val region = Region(name, domain)
            regions.add(region)
            return region
        }

        @JvmStatic
        fun d(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            val protobuf = zzay()
            protobuf.zza(tag)
            // The tag is set before zzb() is read into the descriptor.
            return builder.withProperty(protobuf.zzb()).build()
        }

        @JvmStatic
        fun e(config: AppConfig.Config, name: String?): Boolean? = config.name == name

        @JvmStatic
        fun f(builder: StringBuilder, value: Boolean, suffix: Char): String {
            // Appends to the caller's builder and returns its whole contents. For example, "x=",
            // true and ';' give "x=true;".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun g(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KMutableProperty1<*, *> {
            return factory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun h(parcel: Parcel, value: Int, boxed: Int?) {
            // Writes value and then boxed, so a reader must read two ints in that order. A null
            // boxed throws only after value has been written.
            parcel.writeInt(value)
            parcel.writeInt(boxed!!)
        }

        @JvmStatic
        fun i(builder: WebEvent.Builder, key: Int, value: String?, extraValue: String?, extraKey: String?) {
            WebEvent.Builder.reset(builder)
            builder.put(key, value)
            builder.put(extraKey, extraValue)
            builder.commit()
        }

        @JvmStatic
        fun j(builder: StringBuilder, first: Boolean, separator: String?, second: Boolean, suffix: String?) {
            // A null separator or suffix is appended as the text "null".
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        /**
         * center is not read. A null accountId matches only when the current id is also null.
         */
        @JvmStatic
        fun k(center: AccountCenter, accountId: String?): Boolean = accountId == AccountCenter.currentAccountId()

        @JvmStatic
        fun l(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
        }
    }
}
