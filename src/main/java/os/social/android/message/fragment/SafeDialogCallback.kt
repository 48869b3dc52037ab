/*
 * Forwards half-dialog show and hide events to an optional delegate; on hide it also clears
 * SessionDialogHelper.currentSheet.
 */
package os.social.android.message.fragment

import app.log.AppLog

// 包装回调，异常只记录日志不向外抛出
class SafeDialogCallback(
    val delegate: HalfDialogCallback?
) : HalfDialogCallback {

    override fun onSessionShow(type: HalfDialogCallback.Type) {
        runCatching { delegate?.onSessionShow(type) }
            .onFailure {
                AppLog.errorWithThrowable("tag_half_session_helper", "Dialog show callback failed", it)
            }
    }

    override fun onSessionHide(type: HalfDialogCallback.Type) {
        runCatching {
            delegate?.onSessionHide(type)
            // This runs only if the delegate's hide did not throw, because both calls share one
            // runCatching block; a null delegate still clears it.
            SessionDialogHelper.currentSheet.set(null)
        }.onFailure {
            AppLog.errorWithThrowable("tag_half_session_helper", "Dialog dismiss callback failed", it)
        }
    }
}
