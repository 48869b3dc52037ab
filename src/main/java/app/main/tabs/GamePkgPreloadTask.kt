/*
 * Plays several roles, each casting target and arg to different types. Package-load callbacks
 * treat target as a SudPreloadState. On success or load failure, they fill arg as a ResponseResult
 * and pass it to ResultDispatcher. warn treats arg as a GameInfo and starts a package preload, and
 * error reports a failure to the state. onError and onSuccess treat target as an OcrCardCallback
 * and arg as a nullable String; calling a method whose role does not match the objects held
 * throws.
 */
package app.main.tabs

import androidx.media3.exoplayer.analytics.c_2Copy
import bi.PkgLoadListener
import com.aliyun.identity.IdentityUtils
import com.aliyun.identity.ocr.ui.BaseIDCardResultActivity
import com.aliyun.identity.platform.log.RecordLevel
import com.aliyun.identity.platform.log.RecordService
import com.aliyun.identity.platform.model.OcrResultVerifyBean
import com.aliyun.identity.platform.model.ZimResBase
import f4.UiRunnable
import h0.ResultDispatcher
import n5.ResponseResult
import app.logging.LogSink
import app.task.deferred.SudEngineBase
import q.RequestCallback
import s0.OcrCardCallback
import s0.OcrResultRunnable
import tech.sud.logger.LogUtils
import tech.sud.mgp.core.GameInfo
import tech.sud.mgp.core.ISudListenerPreloadMGPkg
import tech.sud.mgp.core.PkgDownloadStatus
import tech.sud.mgp.logger.SudLogger
import app.recharge.SudPreloadState
import vi.SudEngineOne
import wi.SudEngineFive
import app.ocr.OcrResultListener
import os.social.android.utils.JsonUtils

/**
 * Callback shared by game package preloading and OCR card verification;
 * [target] and [arg] hold the objects the invoked callback works on.
 */
class GamePkgPreloadTask(@JvmField var target: Any?, @JvmField var arg: Any?) :
    PkgLoadListener,
    LogSink,
    OcrResultListener {

    /**
     * Leaves target and arg null, so both must be set before any callback with a body runs. Every
     * role casts target to a non-null type, and that cast fails on null.
     */
    constructor() : this(null, null)

    override fun onStart() {}

    override fun onProgress(j: Long, j2: Long) {}

    /**
     * The state hears of the failure before the result is dispatched. A null message keeps the
     * message the ResponseResult already held, while requestCallback is overwritten even with
     * null.
     */
    override fun onLoadFailure(i: Int, str: String?, obj: RequestCallback?) {
        val state = this.target as SudPreloadState
        state.notifyFailure(i, str)
        val result = this.arg as ResponseResult
        result.code = i
        if (str != null) {
            result.message = str
        }
        result.requestCallback = obj
        ResultDispatcher.dispatch(result)
    }

    override fun warn(str: String?) {
        val state = this.target as SudPreloadState
        if (state.isRunning) {
            LogUtils.file("BelmeNexPkgPreloadTask", "isCoreInstalled isInstalled=true")
            SudLogger.d(SudPreloadState.TAG, "isCoreInstalled isInstalled=true")
            val gameInfo = this.arg as GameInfo
            LogUtils.file("BelmeNexPkgPreloadTask", "preload core is installed")
            SudLogger.d(SudPreloadState.TAG, "preload core is installed")

            val engine = gameInfo.engine
            val mgId = gameInfo.mgId
            val version = gameInfo.version
            val callback = c_2Copy(27, state, gameInfo)
            // Runs only while the state is running. Engine 1 comes from state.engines.arg and
            // engine 5 from state.engines.target; any other engine value gives null, so no preload
            // starts and the state is not told.
            val engine1: SudEngineBase? = when (engine) {
                1 -> {
                    state.engines.arg as SudEngineOne
                }
                5 -> {
                    state.engines.target as SudEngineFive
                }
                else -> null
            }
            engine1?.preloadPackage(engine, mgId, version, callback)
        }
    }

    override fun onDownloadStatus(j: Long, j2: Long, status: PkgDownloadStatus) {
        val state = this.target as SudPreloadState
        state.notifyProgress(j, j2, status)
    }

    /**
     * Each listener is cast to ISudListenerPreloadMGPkg and told of success with the state's mgId
     * before finish() runs. Then arg is dispatched with code 0.
     */
    override fun onLoadSuccess(str: String?, obj: RequestCallback?) {
        val state = this.target as SudPreloadState
        val iterator = state.listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next() as ISudListenerPreloadMGPkg
            listener.onPreloadSuccess(state.mgId)
        }
        state.finish()
        val result = this.arg as ResponseResult
        result.code = 0
        result.message = "success"
        result.requestCallback = obj
        ResultDispatcher.dispatch(result)
    }

    /**
     * Treated as a preload failure with code -1; unlike onLoadFailure, no ResponseResult is
     * dispatched.
     */
    override fun error(str: String?) {
        val state = this.target as SudPreloadState
        state.notifyFailure(-1, str)
    }

    /**
     * The event is recorded first, and the callback then receives the code as the string -1.
     */
    override fun onError(str: String?) {
        RecordService.getInstance().recordEvent(
            RecordLevel.LOG_ERROR,
            "UpdateOcrCardInfosIntl",
            "status",
            "fail",
            "errorMsg",
            str
        )
        val callback = this.target as OcrCardCallback
        callback.onFailure((-1).toString(), str)
    }

    /**
     * The activity is reached only if the response is non-null, parses as a ZimResBase, and the
     * text IdentityUtils.sd returns for ResultObject's bytes and arg parses as an
     * OcrResultVerifyBean. If any step fails, control falls through to the NET_RESPONSE_INVALID
     * failure at the end.
     */
    override fun onSuccess(response: String?) {
        val callback = this.target as OcrCardCallback
        if (response != null) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "UpdateOcrCardInfosIntl", "status", "success", "content", response)
            val zimResBase = JsonUtils.fromJson(ZimResBase::class.java, response) as ZimResBase?
            if (zimResBase != null) {
                val resultObject = zimResBase.ResultObject
                val jsonStr = IdentityUtils.sd(resultObject.toByteArray(), this.arg as String?)
                val ocrVerifyResult = JsonUtils.fromJson(OcrResultVerifyBean::class.java, jsonStr) as OcrResultVerifyBean?
                if (ocrVerifyResult != null) {
                    val resultCode = ocrVerifyResult.code
                    val resultMessage = ocrVerifyResult.errorParam
                    // Time since callback.startTime is written in seconds with an s suffix; a
                    // start 2500 ms earlier gives 2.5s.
                    val recordParams = arrayOf(
                        "status", "success",
                        "timeCost", ((System.currentTimeMillis() - callback.startTime) / 1000.0).toString() + "s"
                    )
                    RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ocrDeviceResultCost", *recordParams)
                    val activity = callback.activity as BaseIDCardResultActivity
                    // runOnUiThread runs a runnable at once on the UI thread and posts it
                    // otherwise, so UiRunnable always runs before the OcrResultRunnable.
                    activity.runOnUiThread(UiRunnable(activity, 3))
                    // Runnable: Handle OCR result with errorCode and message
                    activity.runOnUiThread(
                        OcrResultRunnable(
                            this.target as OcrCardCallback,
                            resultCode,
                            resultMessage
                        )
                    )
                    return
                }
            }
        }
        callback.onFailure("NET_RESPONSE_INVALID", "NET_RESPONSE_INVALID")
    }
}
