package app.sessionui

import com.aliyun.identity.IdentityUtils
import com.aliyun.identity.platform.log.RecordLevel
import com.aliyun.identity.platform.log.RecordService
import com.aliyun.identity.platform.model.IdentityOcrVerifyContent
import com.aliyun.identity.platform.model.ZimResBase
import app.ocr.ResultCallback
import os.social.android.utils.JsonUtils

// 按 type 复用的多用途回调实现：轮播翻页、核心配置校验、认证结果回调与依赖提供
class TaskDispatcher: app.ocr.OcrResultListener {

    /**
     * Selects the behaviour of onPageSelected: 0 is the banner carousel, any other value the rank
     * carousel.
     */
    private val type: Int

    /**
     * The runtime types of target and config depend on the constructor used; each method casts
     * them and throws ClassCastException on a mismatch.
     */
    private val target: Any?

    private var config: Any?

    constructor(type: Int, target: Any?, config: Any?){
        this.type = type
        this.target = target
        this.config = config
        
    }

    /**
     * Records the failure, then reports "1005" as both code and message.
     */
    override fun onError(response: String?) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "VALIDATION_RESPONSE", "status", "fail", "errorMsg", response)
        val code = 1005.toString()
        (target as ResultCallback).a(code, code)
    }

    override fun onSuccess(response: String?) {
        val defaultError = 1005.toString()
        val errorMsg = 1005.toString()
        val callback = target as ResultCallback
        // A null or empty response fails with "1005" before anything is recorded.
        response ?: run {
            callback.a(defaultError, errorMsg)
            return
        }
        response.isEmpty() && run {
            callback.a(defaultError, errorMsg)
            return;
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "VALIDATION_RESPONSE", "status", "success","content",response)

        // A response that cannot be parsed also fails with "1005".
        val resBase: ZimResBase = JsonUtils.fromJson(ZimResBase::class.java, response) as ZimResBase? ?: run {
            callback.a(defaultError, errorMsg)
            return;
        };

        // 1009 is checked before isSuccess and passes back the raw response as its message, not
        // Message.
        if (1009 == resBase.Code) {
            callback.a(1009.toString(), response)
            return;
        }

        if (!resBase.isSuccess) {
            callback.a(resBase.Code.toString(), resBase.Message)
            return;
        }
        // Here config must be the String key used to decrypt ResultObject. A null result fails
        // with 2001.
        val finalResult = IdentityUtils.sd(resBase.ResultObject.toByteArray(),config as String)
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "finalResult", "content",finalResult)

        if (finalResult == null) {
            callback.a(2001.toString(), "解密失败")
            return
        }

        // Success calls onSuccess. Otherwise the server's bizCode and bizMessage are passed on.
        // Content that cannot be parsed fails with 2001.
        val content = JsonUtils.fromJson(IdentityOcrVerifyContent::class.java, finalResult) as IdentityOcrVerifyContent?

        if (content != null && content.isOCRVerifySuccess) {
            callback.onSuccess()
        } else if (content != null) {
            callback.a(content.bizCode, content.bizMessage)
        } else {
            callback.a(2001.toString(), "内容格式有误")
        }
    }
}
