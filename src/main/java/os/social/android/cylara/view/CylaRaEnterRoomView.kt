/*
 * Shows a queued banner announcing that a user entered the room: it slides in from the right,
 * holds, then slides out to the left, with a Lottie or image background picked by the user's
 * wealth level. Type 1 items (car entries) also play a PAG effect through EffectPlayer in the
 * activity's gift layout, and type 2 items show only the banner. enqueueAnimation adds items to a
 * priority queue capped at 20 and calls processQueue only when neither busy flag is set.
 * processQueue polls one item and sets that type's flag; that item's end callbacks clear the flag
 * and call processQueue again. Banner coroutines run in the activity's lifecycleScope and are kept
 * in queueJob, and detaching from the window cancels the animator and job, clears the queue and
 * resets both flags.
 */
package os.social.android.cylara.view

import app.util.CommonUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import common.isUrl
import effect.DownloadResultListener
import effect.EffectPlayer
import app.pag.PagFailureListener
import app.nordara.EnterRoomEndListener
import app.nordara.EnterRoomStartListener
import app.util5.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.databinding.CylaRaViewEnterRoomBinding
import os.social.android.giftknapsack.PagPlayer
import os.social.android.request.data.cylara.CylaRaCarMessageContent
import os.social.android.request.data.cylara.CylaRaUserEnterMessageContent
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.giftknapsack.GiftAnimation
import os.social.android.request.data.user.UserInfo
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.ColorHelper
import os.social.android.utils.Md5Utils
import os.social.android.widget.WealthLevelView
import os.social.android.widget.lottie.CylaRaEnterRoomLottieView
import java.io.File
import java.io.FileInputStream
import java.util.PriorityQueue
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.delay

class CylaRaEnterRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_PRIORITY = 0 // 默认优先级
    }

    /**
     * One queued entry: type 1 expects CylaRaCarMessageContent in data and type 2 expects
     * CylaRaUserEnterMessageContent; for any other type, processQueue takes it off the queue and
     * plays nothing.
     */
    data class EnterRoomAnimation(
        val type: Int,
        val data: Any,
        val priority: Int = DEFAULT_PRIORITY
    ) {
        /**
         * A car entry's (type 1) IM message id: its effect plays once under this key.
         */
        var url: String? = null
    }

    val binding: CylaRaViewEnterRoomBinding
    /**
     * Negating the priority puts the largest value at the head. For priorities 1 and 0 the keys
     * are -1 and 0, so the priority-1 item is polled first; PriorityQueue gives no order among
     * equal priorities.
     */
    private val queue = PriorityQueue<EnterRoomAnimation>(
        compareBy<EnterRoomAnimation> { -it.priority } // 数值越大优先级越高
    )

    /**
     * Holds the slide animator that is currently running, so the error paths and
     * onDetachedFromWindow can cancel it.
     */
    private var animatorSet: AnimatorSet? = null  // 存储动画集合
    /**
     * Set while a type 2 banner is playing, and isCarAnimating is set while a type 1 effect plays;
     * either one stops enqueueAnimation from starting processQueue.
     */
    private var isEnterAnimating = false
    private var isCarAnimating = false  // 标记是否正在播放动画
    /**
     * Only the most recently launched banner coroutine; each launch overwrites it.
     */
    private var queueJob: Job? = null

    /**
     * Binds the four child views by hand; viewId is updated before each lookup so the exception
     * names the first view that was not found.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.audio_room_view_enter_room, this)
        val rootView = this
        var viewId: Int = R.id.animationView
        binding = run {
            val animationView = ViewBindings.findChildViewById<CylaRaEnterRoomLottieView>(rootView, viewId)
                ?: return@run null
            viewId = R.id.descTv
            val descTv = ViewBindings.findChildViewById<TextView>(rootView, viewId)
                ?: return@run null
            viewId = R.id.nameTv
            val nameTv = ViewBindings.findChildViewById<TextView>(rootView, viewId)
                ?: return@run null
            viewId = R.id.wealthLevelView
            val wealthLevelView = ViewBindings.findChildViewById<WealthLevelView>(rootView, viewId)
                ?: return@run null
            CylaRaViewEnterRoomBinding(
                rootView,
                animationView,
                nameTv,
                descTv,
                wealthLevelView,
            )
        } ?: run {
            val name = resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ${name}")
        }
    }

    /**
     * 下载 Lottie 动画文件到本地缓存
     * @param urlString 动画URL
     * @return 本地文件路径
     */
    private suspend fun downloadLottie(urlString: String): Result<String> {
        // Cache file name is the MD5 of the URL under cacheDir/download1; an existing file resumes
        // at once with its path, otherwise the coroutine resumes with whatever result
        // SimpleDownloader delivers to the callback.
        return suspendCancellableCoroutine<Result<String>> { con ->
            val callback: (Result<String>) -> Unit = { result -> con.resume(result) }
            when {
                isUrl(urlString) -> {
                    val md5FileName = Md5Utils.md5(urlString) // 生成 MD5 文件名
                    val cacheDir = File(MainApplication.instance.cacheDir.absolutePath, "/download1")
                        .apply { if (!exists()) mkdirs() }
                    val localFile = File(cacheDir.absolutePath, md5FileName)
                    if (localFile.exists()) {
                        callback(Result.success(localFile.absolutePath))
                    } else {
                        SimpleDownloader.getInstance()
                            .downloadFile(
                                urlString,
                                SimpleDownloader.BusinessType.AUDIO_ROOM,
                                DownloadResultListener(callback),
                                null
                            )

                    }
                }
            }
        }
    }

    /**
     * Fills the banner, chooses a background, slides in over 500 ms, holds for 2000 ms and slides
     * out over 500 ms, about 3 seconds per entry; listener is told when the slide-out ends.
     */
    private suspend fun playAnimation(userInfo: UserInfo?, msgContent: String, nickNameColor: String, listener: AnimatorListenerAdapter?) {

        // With no user, the view is hidden and no animator starts; the listener passed in is told
        // the entry ended so the queue moves on.
        if (userInfo == null) {
            visibility = View.GONE
            listener?.onAnimationEnd(AnimatorSet())
            return
        }
        binding.wealthLevelView.setData(userInfo)
        binding.nameText.text = userInfo.nickname
        binding.descText.text = msgContent
        // The inner call turns "#FFF3A5" into the fallback for parsing nickNameColor; with an
        // empty color the text keeps whatever color the previous entry set, because the view is
        // reused.
        if (nickNameColor.isNotEmpty()) {
            binding.nameText.setTextColor(
                ColorHelper.parseColorOrDefault(ColorHelper.parseColorOrDefault(0, "#FFF3A5"), nickNameColor)
            )
        }
        // Full screen width puts the banner completely off screen at both ends: on a 1080 px
        // display, translationX goes 1080 to 0, then 0 to -1080.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        // Both lookups take the first wealthLevelConfig entry whose level matches the user's; a
        // missing config or no match gives an empty string, which means no background.
        val animatedBgUrl =
            ConfigCenter.getConfig().wealthLevelConfig?.firstOrNull { it.level == userInfo.wealthLevel }?.animatedBgUrl ?: ""
        val imageUrl =
            ConfigCenter.getConfig().wealthLevelConfig?.firstOrNull { it.level == userInfo.wealthLevel }?.imageUrl ?: ""
        val showIn = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, screenWidth, 0f).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
        }

        val hideOut = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, -screenWidth).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
        }
        try {
            //如果有网络动画则播放动画，如果没有则加载图片
            if (animatedBgUrl.isNotEmpty()) {
                // Suspends until the file is cached or downloaded; a failure gives null, so no
                // Lottie background shows but the banner still slides in.
                val localLottieFile = downloadLottie(animatedBgUrl).getOrNull()
                localLottieFile?.let { filePath ->
                    binding.enterAnimationView.apply {
                        File(filePath)
                            .takeIf { it.exists() }
                            ?.let { file: File ->
                                repeatCount = 1 //动画重复一次
                                setFailureListener(PagFailureListener(animatedBgUrl, 1)) //动画加载失败
                                setAnimation(ZipInputStream(FileInputStream(file)), file.name)
                                visibility = View.VISIBLE
                                playAnimation()
                            }
                    }
                }
            } else if (imageUrl.isNotEmpty()) {
                binding.enterAnimationView.apply {
                    visibility = View.VISIBLE
                    ImageLoader.loadImage(this, imageUrl)
                }
            }
            AnimatorSet().apply {
                play(showIn)
                addListener(
                    EnterRoomStartListener(this@CylaRaEnterRoomView, screenWidth, this@CylaRaEnterRoomView)
                )
            }.also {
                animatorSet = it
                it.start()
            }
            // Holding time on screen; delay is cancellable, so cancelling queueJob here throws
            // CancellationException, which the catch below handles.
            delay(2000L)
        } catch (e: Throwable) {
            animatorSet?.cancel()
            visibility = View.GONE
            translationX = 0f
            isEnterAnimating = false
            return
        }
        try {
            AnimatorSet().apply {
                play(hideOut)
                // The caller's listener is passed to EnterRoomEndListener; for type 2 entries it
                // is the adapter from processQueue that clears the flag and polls the next item.
                addListener(EnterRoomEndListener(this@CylaRaEnterRoomView, this@CylaRaEnterRoomView, listener))
            }.also {
                animatorSet = it
                it.start()
            }
        } catch (e: Throwable) {
            animatorSet?.cancel()
            visibility = View.GONE
            translationX = 0f
            isEnterAnimating = false
        }
    }

    fun enqueueAnimation(activity: CylaRaActivity, animation: EnterRoomAnimation) {
        try {
            // The sender's UserInfo is read only to rank the entry; a failed cast gives null and
            // so priority 0.
            val userInfo: UserInfo? = if (animation.type == 1) {
                (animation.data as? CylaRaCarMessageContent)?.wealthLevelData?.userInfo
            } else {
                (animation.data as? CylaRaUserEnterMessageContent)?.userInfo
            }
            // 自己的进房动画优先级更高
            val priority = if (userInfo?.userId == AccountCenter.userId) 1 else 0
            // 队列满时处理（优先替换低优先级任务）
            if (queue.size >= 20) {
                // At 20 items, the computed priority (1 for the current account's own entry, else
                // 0) is compared with the lowest stored priority. For example, with 20 stored
                // items at priority 0, a new 0 is not lower, so one old item is removed;
                // minByOrNull picks the first lowest item in the queue's iteration order.
                val peek = queue.minByOrNull { it.priority }
                if (peek != null && priority < peek.priority) {
                    return // 丢弃新任务
                }
                if (peek != null) queue.remove(peek)
            }
            queue.offer(animation)
            AppLog.debug(
                "CylaRaEnterRoomView",
                "start animation -> isEnterAnimating:${isEnterAnimating}, isCarAnimating: ${isCarAnimating}"
            )
            // The item stays queued; the running item's completion callbacks call processQueue,
            // which will reach it.
            if (isEnterAnimating || isCarAnimating) {
                return // 如果正在播放动画，则不处理
            }
            processQueue(activity)
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("play audio room enter effect error2: ", e)
            return
        }
    }

    /**
     * Plays at most one polled item per call and relies on that item's end callbacks to call it
     * again.
     */
    fun processQueue(activity: CylaRaActivity) {
        val scopeT = activity.lifecycleScope
        // An empty queue clears both flags, so the next enqueueAnimation starts processing again.
        if (queue.isEmpty()) {
            isCarAnimating = false
            isEnterAnimating = false
            return
        }
        val animation = queue.poll() ?: return
        val data = animation.data
        when (animation.type) {
            // 座驾进场
            1 -> {
                // This flag is cleared only by onComplete or onCancel, so the next item waits for
                // the PAG effect to finish, not for the banner; animation.url is the play key.
                isCarAnimating = true
                val giftAnimationFL: FrameLayout = activity.binding.giftAnimationFL
                (data as? CylaRaCarMessageContent)?.let { msgContent: CylaRaCarMessageContent ->
                    EffectPlayer.playPag(
                        businessType = SimpleDownloader.BusinessType.AUDIO_ROOM,
                        animationInfo = msgContent.toAnimationInfo(),
                        playKey = animation.url,
                        parentLayout = giftAnimationFL,
                        context = activity,
                        playerListener = object : PagPlayer.PlayCallback {
                            override fun onStart(pagAnimation: GiftAnimation) {
                                // The banner runs alongside the effect; its listener is null, so
                                // the banner ending does not advance the queue.
                                queueJob = scopeT.launch {
                                    val userInfo = msgContent.wealthLevelData?.userInfo
                                    val msgContent1 = msgContent.wealthLevelData?.content ?: ""
                                    val nickNameColor = msgContent.wealthLevelData?.nameColor ?: ""
                                    playAnimation(
                                        userInfo,
                                        msgContent1,
                                        nickNameColor,
                                        null
                                    )
                                }
                            }

                            override fun onComplete() {
                                isCarAnimating = false
                                processQueue(activity)
                            }

                            override fun onCancel() {
                                isCarAnimating = false
                                processQueue(activity)
                            }
                        })
                }
            }

            // 普通进房
            2 -> {
                // For plain entries the banner alone decides when the next item plays, through the
                // adapter passed below.
                isEnterAnimating = true
                (data as? CylaRaUserEnterMessageContent)?.let {
                    queueJob = scopeT.launch {
                        val userInfo: UserInfo? = it.userInfo
                        val msgContent = it.content ?: ""
                        val nickNameColor = it.nameColor ?: ""
                        playAnimation(userInfo, msgContent, nickNameColor, object : AnimatorListenerAdapter() {
                            // Clears the flag before calling processQueue, so a further
                            // enqueueAnimation is not blocked once the queue empties.
                            override fun onAnimationEnd(animation: Animator) {
                                isEnterAnimating = false
                                processQueue(activity) // 动画完成后处理下一个
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                isEnterAnimating = false
                                processQueue(activity) // 取消后也处理下一个
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // runCatching keeps any error during teardown from escaping onDetachedFromWindow;
        // cancelling queueJob makes a suspended playAnimation go through its catch branch.
        runCatching {
            visibility = View.GONE
            animatorSet?.cancel()
            queueJob?.cancel()
            queue.clear()
            isCarAnimating = false
            isEnterAnimating = false
        }
    }
}
