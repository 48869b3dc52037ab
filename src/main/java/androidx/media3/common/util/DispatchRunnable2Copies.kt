package androidx.media3.common.util

// The library halves of the merged Runnable DispatchRunnable2: obfuscated or package-private internals of Media3
// (Util, the audio renderer's event dispatcher, OfflineLicenseHelper), Room's query interceptor, the task library,
// Firebase Crashlytics and Messaging, and Retrofit's callback adapter, which the real libraries do not expose.
// Nothing in the app constructs them, so they stay in the exclusion file.

import android.content.Intent
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.d_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.messaging.EnhancedIntentService
import http.CallAdapters
import http.Callback
import http.RetrofitResponse
import java.io.IOException
import task.TaskCallback
import task.TaskState

/** Types 0–5 and 7–9 of DispatchRunnable2, reading the captured objects as it stores them. */
class DispatchRunnable2Copy(
    @JvmField val type: Int,
    @JvmField val obj: Any?,
    @JvmField val obj3: Any?,
    @JvmField val obj2: Any?):Runnable{
    constructor(obj: Any?, obj3: d_2, obj2: Any?,type: Int)
            :this(type, obj, obj3, obj2)

        override fun run() {
            when(type){
                0->{
                    Util.a(obj3 as d_2, obj as Runnable, obj2);
                }
                1->{
                    Util.c(obj as TaskCallback, obj3 as d_2, obj2 as TaskState);
                }
                2->{
                    AudioRendererEventListener.EventDispatcher.h(obj3 as AudioRendererEventListener.EventDispatcher, obj as Format,obj2 as DecoderReuseEvaluation);
                }
                3->{
                    OfflineLicenseHelper.e(obj2 as DrmSession, obj as OfflineLicenseHelper, obj3 as d_2);
                }
                4->{
                    QueryInterceptorDatabase.n(obj3 as QueryInterceptorDatabase, obj as String, obj2 as Array<Any?>);
                }
                5->{
                    QueryInterceptorDatabase.w(obj3 as QueryInterceptorDatabase, obj as SupportSQLiteQuery, obj2 as QueryInterceptorProgram);
                }
                7->{
                    CrashlyticsCore.g(obj3 as CrashlyticsCore, obj as String, obj2 as String);
                }
                8->{
                    EnhancedIntentService.a(obj3 as EnhancedIntentService, obj as Intent, obj2 as TaskCompletionSource<Void>);
                }
                9->{
                    // Cancellation is checked at delivery time, so a call cancelled after its
                    // response arrived still reports failure. In that case obj2 is never cast.
                    val call = (obj3 as CallAdapters.CallbackCall.ResponseCallback).`this$0`
                    val canceled = call.delegate.isCanceled()
                    val callback = obj as Callback
                    if (canceled) {
                        callback.onFailure(call, IOException("Canceled"))
                    } else {
                        callback.onResponse(call, obj2 as RetrofitResponse)
                    }
                }
            }
        }
}
