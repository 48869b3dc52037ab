/*
 * Serves as both an OCR result listener and a banner page listener, and the constructor arguments
 * decide what each entry point casts. onError and onSuccess treat target as a ResultCallback and
 * report exactly one outcome per call. onSuccess checks the raw response, parses it, decodes its
 * ResultObject using config and parses the decoded text. onPageSelected uses type to choose
 * between firing a banner event and crossfading rank backgrounds.
 */
package app.sessionui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.aliyun.identity.IdentityUtils
import com.aliyun.identity.platform.log.RecordLevel
import com.aliyun.identity.platform.log.RecordService
import com.aliyun.identity.platform.model.IdentityOcrVerifyContent
import com.aliyun.identity.platform.model.ZimResBase
import app.ocr.ResultCallback
import com.youth.banner.listener.OnPageChangeListener
import os.social.android.databinding.CylaRaItemRankBinding
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.main.adapter.RankViewHolder
import os.social.android.request.data.cylara.RoomRankInfo
import os.social.android.request.data.home.BannerInfoList
import os.social.android.utils.JsonUtils

// 按 type 复用的多用途回调实现：轮播翻页、核心配置校验、认证结果回调与依赖提供
class TaskDispatcher: app.ocr.OcrResultListener, OnPageChangeListener {

    /**
     * Read only by onPageSelected: 0 selects the banner branch and any other value selects the
     * rank branch.
     */
    private val type: Int

    /**
     * Must be a ResultCallback for the OCR callbacks, a CylaRaAdapter for type 0 pages and a
     * RankViewHolder for other pages; a mismatch throws ClassCastException.
     */
    private val target: Any?

    private var config: Any?

    constructor(type: Int, target: Any?, config: Any?){
        this.type = type
        this.target = target
        // config must be a String for onSuccess decoding, a BannerInfoList for type 0 pages and a
        // CylaRaItemRankBinding for other pages.
        this.config = config
        
    }

    override fun onError(response: String?) {
        // Logs the failure with the raw response, then reports "1005" as both the code and the
        // message.
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "VALIDATION_RESPONSE", "status", "fail", "errorMsg", response)
        val code = 1005.toString()
        (target as ResultCallback).a(code, code)
    }

    override fun onSuccess(response: String?) {
        val defaultError = 1005.toString()
        val errorMsg = 1005.toString()
        val callback = target as ResultCallback
        // A null response reports "1005" and stops before any logging.
        response ?: run {
            callback.a(defaultError, errorMsg)
            return
        }
        // Because of the &&, the run block executes only for an empty string, and its return
        // leaves onSuccess.
        response.isEmpty() && run {
            callback.a(defaultError, errorMsg)
            return;
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "VALIDATION_RESPONSE", "status", "success","content",response)

        // A response that parses to null reports "1005".
        val resBase: ZimResBase = JsonUtils.fromJson(ZimResBase::class.java, response) ?: run {
            callback.a(defaultError, errorMsg)
            return;
        };

        // Code 1009 is checked before isSuccess and passes the whole raw response as the message
        // instead of resBase.Message.
        if (1009 == resBase.Code) {
            callback.a(1009.toString(), response)
            return;
        }

        if (!resBase.isSuccess) {
            callback.a(resBase.Code.toString(), resBase.Message)
            return;
        }
        // Decodes the ResultObject bytes with config as the second argument; a null result reports
        // "2001" with the message "解密失败".
        val finalResult = IdentityUtils.sd(resBase.ResultObject.toByteArray(),config as String)
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "finalResult", "content",finalResult)

        if (finalResult == null) {
            callback.a(2001.toString(), "解密失败")
            return
        }

        val content = JsonUtils.fromJson(IdentityOcrVerifyContent::class.java, finalResult)

        // Parsed content gives one of three outcomes: onSuccess when verification passed, its own
        // bizCode and bizMessage when it failed, or "2001" when parsing returned null.
        if (content != null && content.isOCRVerifySuccess) {
            callback.onSuccess()
        } else if (content != null) {
            callback.a(content.bizCode, content.bizMessage)
        } else {
            callback.a(2001.toString(), "内容格式有误")
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(pageIndex: Int) {
        when (type) {
            0 -> {
                // Needs target to be CylaRaAdapter, config BannerInfoList, and pageIndex to be
                // a valid index into its list.
                val listener = (target as CylaRaAdapter).bannerListener
                listener?.onBannerEvent((config as BannerInfoList).list[pageIndex].id, (config as BannerInfoList).list[pageIndex].skipUrl);
            }

            else -> {
                val binding = config as CylaRaItemRankBinding
                val holder = target as RankViewHolder
                val adapter = holder.adapter
                // Example: with realCount 3, pageIndex 2 gives index 0, so the listener below
                // reloads from the first entry.
                val index = (pageIndex + 1) % adapter.realCount
                // Pages at or past realCount get a null title; with realCount 3, pageIndex 3 binds
                // null.
                val current = if (pageIndex > adapter.realCount - 1) {
                    null
                } else {
                    adapter.getData(pageIndex)
                } as RoomRankInfo?
                RankViewHolder.bindRankTitle(binding, current)

                val preRank = binding.currentBg
                val nextRank = binding.nextBg
                // nextBg starts transparent, then fades in over 300 ms while currentBg fades out
                // over the same span.
                nextRank.alpha = 0f

                val jumpAnimator1 = ObjectAnimator.ofFloat(nextRank, "alpha", 0f, 1f).apply {
                    duration = 300
                }

                val jumpAnimator2 = ObjectAnimator.ofFloat(preRank, "alpha", 1f, 0f).apply {
                    duration = 300
                }

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(jumpAnimator1, jumpAnimator2)
                animatorSet.start()

                // The listener on the fade-out receives the wrapped index. When the fade ends, it
                // restores both alphas and reloads both backgrounds.
                jumpAnimator2.addListener(RankAnimationListener(holder, index, preRank, nextRank))
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
