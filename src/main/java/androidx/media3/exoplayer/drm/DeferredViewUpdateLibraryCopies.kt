package androidx.media3.exoplayer.drm

// The library halves of the merged Runnable DeferredViewUpdate: they call obfuscated or package-private internals of Media3
// (OfflineLicenseHelper, BasePreloadManager), Firebase Crashlytics, Performance and Remote Config, Retrofit's
// executor callback, the Agora beauty reporter and the SUD game SDK's package check, which the real libraries
// and the stand-ins do not expose. Nothing in the app constructs them, so they stay in the exclusion file.

import android.content.Context
import android.text.TextUtils
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import app.recharge.CallRechargeTaskCopy
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.d_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import di.DensityUtil
import di.ErrorCallback
import io.agora.beautyapi.bytedance.utils.APIReporter
import java.io.File
import tech.sud.mgp.base.ThreadUtils
import utils.Logger2
import verify.FileVerifyListener

/** Cases 0–7, 10, 11 and 15 of DeferredViewUpdate, with the values held in [b], [c] and [d]. */
class DeferredViewUpdateCopy(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val d: Any?,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> OfflineLicenseHelper.c(d as DrmSession, b as OfflineLicenseHelper, c as d_2)
            1 -> BasePreloadManager.c(b as BasePreloadManager, c as PreloadException, d as MediaSource)
            2 -> CrashlyticsCore.k(b as CrashlyticsCore, c as String, d as String)
            3 -> SessionManager.a(b as SessionManager, c as Context, d as PerfSession)
            4 -> GaugeManager.d(b as GaugeManager, c as String, d as ApplicationProcessState)
            5 -> TransportManager.f(b as TransportManager, c as GaugeMetric, d as ApplicationProcessState)
            6 -> TransportManager.d(b as TransportManager, c as NetworkRequestMetric, d as ApplicationProcessState)
            7 -> ConfigGetParameterHandler.a(b as BiConsumer<String, ConfigContainer>, c as String, d as ConfigContainer)
            10 -> {
                val owner = (b as DensityUtil.Inner.Wrapper).owner
                (c as ErrorCallback).onError(owner, d as Throwable)
            }
            11 -> APIReporter.d(b as APIReporter, c as String, d as Map<String, Any>)
            15 -> {
                val file = b as File
                val expectedChecksum = c as String?
                val currentMD5 = Logger2.checksum(file)
                val valid = if (TextUtils.isEmpty(expectedChecksum)) true else expectedChecksum.equals(currentMD5, ignoreCase = true)
                ThreadUtils.postUITask(
                    CallRechargeTaskCopy(
                        d as FileVerifyListener,
                        file,
                        expectedChecksum,
                        valid,
                        currentMD5
                    )
                )
            }
        }
    }
}
