package androidx.media3.extractor

// The library halves of the merged class b_2: Media3's extractor factory and ID3 frame predicate, Material's corner
// size operator, Firebase's version extractor, FCM's task continuations and Adjust's callbacks, written against
// obfuscated or internal members the real libraries do not expose. Nothing in the app constructs b_2, so they stay
// in the exclusion file; b_2's companion functions stay with b_2.

import android.content.Context
import android.net.Uri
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
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.lang.reflect.Constructor
import app.log.AppLog
import mapping.ValueMapper
import transform.ValueTransformer
import os.social.android.utils.JsonUtils

class b_2Copy(@JvmField val a: Int) : DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, ExtractorsFactory, ValueMapper, OnEventTrackingFailedListener, OnDeferredDeeplinkResponseListener, ShapeAppearanceModel.CornerSizeUnaryOperator, LibraryVersionComponent.VersionExtractor<Any?>, Continuation<Any?, Any?>, ValueTransformer, SuccessContinuation<Any?, Any?>, OnFailureListener {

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

}
