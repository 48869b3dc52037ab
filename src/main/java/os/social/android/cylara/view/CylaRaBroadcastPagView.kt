/*
 * Plays a broadcast banner as a PAG animation from a file already cached on disk, then shows the
 * banner's rich text lines, icons and jump button once the animation starts. Setting
 * cylaRaBroadcast finds the file under cacheDir/download1, named by the MD5 of the PAG url, and
 * posts loadPagFileAndRealPlay. That method builds a fresh PAGView, loads the file on the IO
 * dispatcher, fills images and texts on the main thread, sizes the container and plays on repeat.
 * BroadcastListener's start callback runs showBasicUi, which measures the first line to derive the
 * stay duration and the scroll metrics and then scrolls it. Animation end or detach calls
 * clearData, which tears down the PAGView, listener and scroll state these steps share.
 */
package os.social.android.cylara.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.family.callbacks.ClickAction
import app.log.AppLog
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGImage
import org.libpag.PAGView
import os.social.android.MainApplication
import os.social.android.databinding.LayoutCylaRaBroadcastPagStyleBinding
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.task.common.PagData
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.Md5Utils
import os.social.android.utils.RichTextHelper
import ui.util2.setThrottledClickListener
import ui.util2.showView
import java.io.File
import java.lang.ref.WeakReference

/**
 * 语音房广播的PAG实现
 */
class CylaRaBroadcastPagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseCylaRaBroadcastView(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without attaching and then added as a MATCH_PARENT child. The first
     * access from clearData, showBasicUi, getStayDuration or getContentText triggers the
     * inflation.
     */
    private val dataBinding by lazy {
        LayoutCylaRaBroadcastPagStyleBinding.inflate(LayoutInflater.from(context), this, false).also { binding ->
            val defParams = ViewGroup.LayoutParams(-1, -1)
            addView(binding.root, defParams)
        }
    }

    /**
     * Notified from BroadcastListener.onAnimationStart after the basic UI is shown, and set to
     * null in onDetachedFromWindow.
     */
    var broadcastCallback: BroadcastCallback? = null

    interface BroadcastCallback {
        fun onBroadcastStart()
    }

    /**
     * Backing storage for listener. clearData sets it to null directly after removing it from the
     * PAGView, so listener reads null afterwards until it is set again.
     */
    private var pagListener = null as (PAGView.PAGViewListener?)

    var listener: PAGView.PAGViewListener?
        set(value) {
            pagListener = value
        }
        get() = pagListener

    /**
     * The PAGView currently in pagViewContainer. It is replaced on each play and set to null by
     * clearData. The loading coroutine compares identity against it to discard results for a view
     * that is gone.
     */
    var pagView = null as (PAGView?)

    /**
     * Bound to one broadcast. It is created in the cylaRaBroadcast setter and attached to the new
     * PAGView by setupPagView.
     */
    inner class BroadcastListener(private val broadcast: CylaRaBroadcast.CylaRaCommonBroadcast) : PAGView.PAGViewListener {

        // Exceptions from UI setup or the external callback are logged here, so they do not
        // propagate out of the PAG callback.
        override fun onAnimationStart(animation: PAGView?) {
            try {
                showBasicUi(this@CylaRaBroadcastPagView, broadcast)
                broadcastCallback?.onBroadcastStart()
            } catch (throwable: Throwable) {
                CommonUtils.logGlobalError("$TAG onBroadcastStart callback impl error ", throwable)
            }
        }

        override fun onAnimationUpdate(animation: PAGView?) {
        }

        // The cache is freed before clearData runs. clearData also removes this listener and
        // empties the container, so the banner content disappears when the animation ends.
        override fun onAnimationEnd(animation: PAGView?) {
            try {
                animation?.freeCache()
                clearData()
            } catch (throwable: Throwable) {
                CommonUtils.logGlobalError("pag broadcast onAnimationEnd freeCache error ", throwable)
            }

        }

        // Cancel only frees the cache. Unlike end, it does not call clearData, so the PAGView
        // stays in the container.
        override fun onAnimationCancel(animation: PAGView?) {
            try {
                animation?.freeCache()
            } catch (throwable: Throwable) {
                CommonUtils.logGlobalError("pag broadcast onAnimationCancel freeCache error ", throwable)
            }
        }

        override fun onAnimationRepeat(animation: PAGView?) {
        }
    }

    /**
     * The callback is dropped after teardown, so a later attach does not notify the previous
     * owner.
     */
    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
            clearData()
            broadcastCallback = null
        } catch (throwable: Throwable) {
            CommonUtils.logGlobalError("$TAG pag broadcast onDetachedFromWindow ", throwable)
        }
    }

    /**
     * Safe to call repeatedly. On a second call pagView and scrollHelper are already null, so only
     * the empty container is cleared again.
     */
    fun clearData() {
        try {
            val targetPagView = this@CylaRaBroadcastPagView.pagView
            if (targetPagView != null) {
                targetPagView.stop()
                // 先移除监听器防止额外回调触发
                listener?.let {
                    targetPagView.removeListener(it)
                    pagListener = null
                }
                // 释放缓存
                targetPagView.freeCache()
            }
            // Set to null even when no view existed, so a pending load whose targetPagView differs
            // finds no match and is dropped.
            this@CylaRaBroadcastPagView.pagView = null
            // stopScroll cancels the animator and resets scrollX to 0 before the helper is
            // discarded.
            scrollHelper?.stopScroll()
            scrollHelper = null
            dataBinding.pagViewContainer.removeAllViews()
        } catch (throwable: Throwable) {
            CommonUtils.logGlobalError("$TAG pag broadcast clearData error ", throwable)
        }
    }

    /**
     * The field is stored before loading starts because the main-thread part of the load reads
     * cylaRaBroadcast.pagData again when the file is ready. Assigning null only stores it and does
     * not stop current playback.
     */
    var cylaRaBroadcast: CylaRaBroadcast.CylaRaCommonBroadcast? = null
        get() = field
        set(broadcast) {
            field = broadcast
            if (broadcast != null) {
                if (AppLog.enabled) {
                    AppLog.debug(TAG, "pag broadcast notify play broadcast pag impl")
                }
                try {
                    val url = broadcast.pagData?.url
                    if (url != null) {
                        // The cache key is the MD5 of the PAG url. If no file with that name
                        // exists, nothing is played and nothing is logged.
                        val md5 = Md5Utils.md5(url)
                        val cachePath = MainApplication.instance.cacheDir.absolutePath
                        var dir = File(cachePath, "/download1")
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        // From here dir points at the cached PAG file itself, not a directory.
                        dir = File(dir.absolutePath, md5)
                        if (dir.exists()) {
                            val pagPath = dir.absolutePath
                            // The listener is stored before posting. setupPagView reads it back
                            // across its clearData call and attaches it to the new PAGView.
                            listener = BroadcastListener(broadcast)
                            // Timestamp for the debug log in loadPagFileAndRealPlay.
                            val establishTs = System.currentTimeMillis()
                            try {
                                // Throws for an empty path, a directory or a missing file. The
                                // inner catch logs the error and nothing is posted.
                                validatePagPath(pagPath)
                                val container = dataBinding.pagViewContainer
                                // Runs on the main thread after the current message. Inside this
                                // setter, this is the CylaRaBroadcastPagView.
                                container.post { loadPagFileAndRealPlay(this, container, pagPath, establishTs) }
                            } catch (throwable: Throwable) {
                                CommonUtils.logGlobalError("$TAG pag broadcast doRealPlay final error ", throwable)
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    CommonUtils.logGlobalError("set pag data error ", throwable)
                }
            }
        }

    /**
     * 验证PAG播放文件是否有效
     */
    private fun validatePagPath(path: String) {
        // The file must exist and must not be a directory; otherwise IllegalArgumentException is
        // thrown to the caller.
        if (TextUtils.isEmpty(path)) {
            throw IllegalArgumentException("path is empty")
        }
        val file = File(path)
        if (file.isDirectory || !file.exists()) {
            throw IllegalArgumentException("path invalid file = $file, not found or is a dir")
        }
        if (AppLog.enabled) {
            AppLog.debug(TAG, "pag broadcast file = $file")
        }
    }

    /**
     * Created by showBasicUi for each started animation, then stopped and set to null by
     * clearData.
     */
    private var scrollHelper = null as (ScrollHelper?)

    /**
     * Holds the TextView weakly. Each method resolves the reference first and does nothing if the
     * view is gone.
     */
    inner class ScrollHelper(private val textRef: WeakReference<TextView>) {

        private var animator: ValueAnimator? = null

        // Single-line, horizontally scrolling and without an ellipsis, so setting scrollX can
        // reveal the clipped tail of the text.
        init {
            textRef.get()?.let { textView ->
                try {
                    // 启用单行滚动
                    textView.setSingleLine()
                    textView.setHorizontalScrollBarEnabled(false)
                    textView.setVerticalScrollBarEnabled(false)
                    textView.setHorizontallyScrolling(true)
                    // 确保文本不会被省略号截断
                    textView.ellipsize = null
                } catch (throwable: Throwable) {
                    CommonUtils.logGlobalError("scroll text helper init error ", throwable)
                }
            }
        }

        // 按滚动参数水平滚动文本
        fun startScroll(metrics: ScrollMetrics?) {
            // Returns without scrolling when the view is gone, metrics is null or the text fits.
            // Any running animator is cancelled first, so only one scroll runs at a time.
            val textView = textRef.get() ?: return
            if (metrics == null || metrics.scrollDistance <= 0f) {
                return
            }
            animator?.cancel()
            // Scrolls once, linearly from 0 to the full overflow. For example, 300 px over 4000 ms
            // moves scrollX 0.075 px per ms and leaves it at 300.
            animator = ValueAnimator.ofFloat(0f, metrics.scrollDistance).apply {
                duration = metrics.duration
                interpolator = LinearInterpolator()
                addUpdateListener { textView.scrollX = (it.animatedValue as Float).toInt() }
                start()
            }
        }

        // Resets scrollX to 0, so the text is shown from its start again.
        fun stopScroll() {
            try {
                animator?.cancel()
                animator = null
                textRef.get()?.scrollX = 0
            } catch (throwable: Throwable) {
                CommonUtils.logGlobalError("stopScroll error ", throwable)
            }
        }
    }

    /**
     * -1 means not yet computed. It is filled lazily by getStayDuration and overwritten by
     * showBasicUi on each animation start.
     */
    private var cachedStayDuration = -1L

    /**
     * Adds 200 ms to the computed value, which matches the delay before the scroll starts in
     * showBasicUi. Text that fits gives 3000 + 200 = 3200 ms.
     */
    override fun getStayDuration(): Long {
            if (cachedStayDuration == -1L) {
                cachedStayDuration = computeStayDuration(dataBinding.tvBroadcast)
            }
            AppLog.debug(TAG, "getStayDuration = $cachedStayDuration")
            return cachedStayDuration + 200L
        }

    /**
     * Besides returning a duration, this overwrites scrollMetrics, setting it to null when the
     * text fits. It must therefore run before startScroll reads it.
     */
    fun computeStayDuration(view: TextView?): Long {
        if (view != null) {
            val text = view.text.toString()
            val textWidth = view.paint.measureText(text)
            val type: String
            val containerWidth: Int
            // Before layout the width is 0, so 40% of the screen width is used instead. For
            // example, a 1080 px screen gives 432.
            if (view.width > 0) {
                containerWidth = view.width
                type = "valid width"
            } else {
                containerWidth = (context.resources.displayMetrics.widthPixels * 0.4f).toInt()
                type = "pre width"
            }
            val scrollDistance = (textWidth - containerWidth).coerceAtLeast(0f)
            scrollMetrics = null
            if (scrollDistance > 0f) {
                // The scroll speed is 30 dp per second. With density 2.5 that is 75 px/s, so an
                // overflow of 732 − 432 = 300 px takes 4000 ms.
                val durationInMs = (scrollDistance / (context.resources.displayMetrics.density * 30f) * 1000).toLong()
                if (AppLog.enabled) {
                    AppLog.debug(TAG,
                        "type = $type, textWidth = $textWidth, maxContainerWidth = $containerWidth, " +
                                "needScrollWidth = $scrollDistance, durationInMs = $durationInMs")
                }
                // scrollMetrics keeps the unclamped duration. A 12000 ms scroll is stored as 12000
                // ms even though the returned stay is capped.
                scrollMetrics = ScrollMetrics(containerWidth, textWidth, scrollDistance, durationInMs)
                // The stay duration is clamped to 3000–10000 ms. The 4000 ms example is returned
                // unchanged, and 1500 ms becomes 3000.
                return durationInMs.coerceIn(3000L, 10000L)
            }
        }
        return 3000L
    }

    /**
     * Written only by computeStayDuration and read when the delayed scroll in showBasicUi fires.
     */
    var scrollMetrics = null as (ScrollMetrics?)

    data class ScrollMetrics(
        val containerWidth: Int,
        val textWidth: Float,
        val scrollDistance: Float,
        val duration: Long
    )

    /**
     * Reads the first text line, which also inflates the layout if nothing has touched it yet.
     */
    override fun getContentText(): String = dataBinding.tvBroadcast.text.toString()

    companion object {

        const val DEFAULT_FLAG = 0x00
        private const val TAG: String = "tag_audio_broadcast_pag"

        // Runs on the main thread from the posted runnable. If the view tree has no lifecycle
        // owner, the load is never launched and an empty PAGView stays in the container.
        private fun loadPagFileAndRealPlay(
            broadcastPagView: CylaRaBroadcastPagView,
            container: FrameLayout,
            pagPath: String, establishTs: Long
        ) {
            try {
                setupPagView(broadcastPagView, container)
                // Captured so that, after the load finishes, the code can tell whether this view
                // is still the current one.
                val targetPagView = broadcastPagView.pagView
                broadcastPagView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                    runCatching {
                        // The file is loaded off the main thread. A load error is logged below and
                        // the PAGView stays empty.
                        val pagFile: PAGFile = PAGFile.Load(pagPath)
                        withContext(Dispatchers.Main) {
                            // 开始播放动画
                            broadcastPagView.pagView?.takeIf { it === targetPagView }?.let { pagView ->
                                kotlin.runCatching {
                                    // The image and text data come from cylaRaBroadcast as it
                                    // is when loading finishes, not when the load started.
                                    setPagImages(broadcastPagView, pagFile, broadcastPagView.cylaRaBroadcast?.pagData)
                                    setPagTexts(broadcastPagView, pagFile, broadcastPagView.cylaRaBroadcast?.pagData)
                                    // The images and texts are replaced and the container resized
                                    // before setComposition, so the first frame already shows the
                                    // final content.
                                    adjustContainerLayout(broadcastPagView, container, pagFile)
                                    pagView.setComposition(pagFile)
                                    pagView.setRepeatCount(Int.MAX_VALUE)
                                    pagView.play()
                                }.onFailure {
                                    CommonUtils.logGlobalError("pag broadcast file play error ", it)
                                }
                            }
                        }
                    }.onFailure {
                        AppLog.error(TAG, "pag broadcast file load error " + it.stackTraceToString())
                    }
                }
                // launch returns immediately, so this logged cost covers the time from the setter
                // to launching, not the file load itself.
                if (AppLog.enabled) {
                    AppLog.debug(TAG, "pag broadcast performance: load cost=${(System.currentTimeMillis() - establishTs)} ms, path=$pagPath")
                }
            } catch (throwable: Throwable) {
                CommonUtils.logGlobalError("$TAG pag broadcast play error ", throwable)
            }
        }

        // clearData sets pagListener to null, so the listener is saved first and restored
        // afterwards. That way the new PAGView gets the BroadcastListener set just before posting.
        private fun setupPagView(broadcastPagView: CylaRaBroadcastPagView, container: FrameLayout) {
            val newListener = broadcastPagView.listener
            broadcastPagView.clearData()
            broadcastPagView.listener = newListener
            val view = PAGView(container.context)
            view.setScaleMode(2)
            broadcastPagView.listener?.let(view::addListener)
            // The PAGView matches the container's width and wraps its height (-1 and -2 are
            // MATCH_PARENT and WRAP_CONTENT).
            val containerParams = FrameLayout.LayoutParams(-1, -2)
            view.layoutParams = containerParams
            broadcastPagView.pagView = view
            container.addView(view)
        }

        // The container gets the full screen width and a height that keeps the PAG aspect ratio.
        // For example, a 750×200 PAG on a 1080 px screen gives a ratio of 0.2667 and a height of
        // 288 px.
        private fun adjustContainerLayout(broadcastPagView: CylaRaBroadcastPagView, container: FrameLayout?, pagFile: PAGFile) {
            if (container != null) {
                try {
                    val screenWidth = broadcastPagView.context.resources.displayMetrics.widthPixels
                    val heightRatio = pagFile.height().toFloat() / pagFile.width()
                    val targetHeight = (screenWidth * heightRatio).toInt()
                    if (AppLog.enabled) {
                        AppLog.debug(TAG,
                            "pag broadcast setContainerLayoutParams: PAG size = ${pagFile.width()} x ${pagFile.height()}, " +
                                    "aspect ratio = $heightRatio, container size = $screenWidth x $targetHeight")
                    }
                    val layoutParams = container.layoutParams
                    // If the container has no layout params yet, its size is left unchanged.
                    if (layoutParams != null) {
                        layoutParams.width = -1
                        layoutParams.height = targetHeight
                        container.layoutParams = layoutParams
                    }
                } catch (throwable: Throwable) {
                    CommonUtils.logGlobalError("$TAG pag broadcast setContainerLayoutParams error ", throwable)
                }
            }
        }

        // Image urls map by list index onto the template's image slots. Entries at an index ≥
        // numImages are ignored, and an uncached file leaves the template image in that slot.
        private fun setPagImages(broadcastPagView: CylaRaBroadcastPagView, pagFile: PAGFile, pagData: PagData?) {
            pagData?.imageList?.let { imageList ->
                val numImages = pagFile.numImages()
                if (numImages <= 0) {
                    if (AppLog.enabled) {
                        AppLog.warn(TAG, "pag broadcast setPAGImage ignore pag template do not found image channel")
                    }
                    return@let
                }
                imageList.forEachIndexed { index, imageUrl ->
                    if (index < numImages) {
                        // Each image is tried on its own, so one failure is logged and the
                        // remaining images are still applied.
                        runCatching {
                            val imageKey = Md5Utils.md5(imageUrl)
                            var dir = File(MainApplication.instance.cacheDir.absolutePath, "/download1")
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            dir = File(dir.absolutePath, imageKey)
                            if (dir.exists()) {
                                pagFile.replaceImage(index, PAGImage.FromPath(dir.absolutePath))
                            }
                        }.onFailure {
                            AppLog.warn(TAG, "pag broadcast setPAGImage error " + it.stackTraceToString())
                        }
                    }
                }
            }
        }

        // Only the first min(numTexts, list size) entries are used. For example, 2 text slots and
        // 3 texts apply indices 0 and 1.
        private fun setPagTexts(broadcastPagView: CylaRaBroadcastPagView, pagFile: PAGFile, pagData: PagData?) {
            try {
                val contentList = pagData?.textList
                if (contentList != null && !contentList.isEmpty()) {
                    val numTexts = pagFile.numTexts()
                    if (numTexts <= 0) {
                        if (AppLog.enabled) {
                            AppLog.warn(TAG, "pag broadcast setPagTexts ignore pag template do not found text channel")
                        }
                        return
                    }
                    for (j in 0 until minOf(numTexts, contentList.size)) {
                        setPagText(pagFile, j, contentList[j])
                    }
                }
            } catch (throwable: Throwable) {
                CommonUtils.logGlobalError("$TAG pag broadcast setPagTexts error  ", throwable)
            }
        }

        // A null content is replaced by an empty string, which changes the passed TextData itself.
        // A null textData leaves the template text unchanged.
        private fun setPagText(pagFile: PAGFile, index: Int, textData: PagData.TextData?) {
            if (textData != null) {
                try {
                    if (textData.content == null) {
                        textData.content = ""
                    }
                    // Starts from the template's own text settings, so any field not overwritten
                    // here keeps its template value.
                    val textConfig = pagFile.getTextData(index)
                    textConfig.text = textData.content
                    textConfig.fontSize = textData.getValidTextSize()
                    textConfig.fillColor = textData.getValidColor()
                    if (textData.bold == true) {
                        try {
                            // The bold font is registered once and kept in the shared
                            // PagData.pagFont. If registration fails, the text keeps its template
                            // font and registration is tried again on the next bold text.
                            if (PagData.pagFont == null) {
                                PagData.pagFont = PAGFont.RegisterFont(MainApplication.instance.assets, "font/alibaba_puhuiti_heavy.otf")
                            }
                        } catch (e: Exception) {
                            AppLog.errorWithThrowable(TAG, "register pag font error ", e)
                        }
                        PagData.pagFont?.let {
                            textConfig.fontFamily = it.fontFamily
                            textConfig.fontStyle = it.fontStyle
                        }
                    }
                    pagFile.replaceText(index, textConfig)
                } catch (throwable: Throwable) {
                    CommonUtils.logGlobalError("$TAG pag broadcast setPAGText error ", throwable)
                }
            }
        }

        private fun setupSingleLineIcon(binding: LayoutCylaRaBroadcastPagStyleBinding, giftIcon: String?) {
            loadIcon(binding.ivIconAfterBroadcastTitle, giftIcon)
        }

        private fun setupDoubleLineIcons(binding: LayoutCylaRaBroadcastPagStyleBinding, data: CylaRaBroadcast.CylaRaCommonBroadcast?) {
            // 设置第一行的礼物图标
            loadIcon(binding.ivIconAfterBroadcastTitle, data?.giftInfo?.icon)
            // 设置第二行的硬币图标
            loadIcon(binding.ivIconAfterBroadcast2Title, data?.coin_icon)
        }

        // An empty or null url leaves the icon's visibility and image unchanged.
        private fun loadIcon(iconView: ImageView, url: String?) {
            if (!url.isNullOrEmpty()) {
                iconView.showView()
                GlideImageUtils.loadImageSimple(iconView, url)
            }
        }

        // Called from onAnimationStart with the listener's broadcast, so the text UI appears
        // together with the first frame.
        private fun showBasicUi(broadcastPagView: CylaRaBroadcastPagView, broadcast: CylaRaBroadcast.CylaRaCommonBroadcast) {
            try {
                broadcast.richTextList?.let { richTexts ->
                    // 显示第一行文本
                    richTexts.getOrNull(0)?.let { firstText ->
                        broadcastPagView.dataBinding.tvBroadcast.showView()
                        RichTextHelper.applyRichText(broadcastPagView.dataBinding.tvBroadcast, firstText, null, 0)
                        broadcastPagView.dataBinding.tvBroadcast.setSingleLine()
                        // Measured right after the text is set. If the TextView has no width yet,
                        // the 40% screen-width fallback decides both the stay duration and the
                        // scroll.
                        broadcastPagView.cachedStayDuration = broadcastPagView.computeStayDuration(broadcastPagView.dataBinding.tvBroadcast)
                        if (AppLog.enabled) {
                            AppLog.debug(TAG, "showBaseUI stayDuration = ${broadcastPagView.cachedStayDuration} ${broadcastPagView.dataBinding.tvBroadcast.text}")
                        }
                        // A fresh helper is created for each started animation. It also configures
                        // the TextView for single-line horizontal scrolling.
                        broadcastPagView.scrollHelper = broadcastPagView.ScrollHelper(WeakReference(broadcastPagView.dataBinding.tvBroadcast))
                        // 延迟开始滚动
                        broadcastPagView.dataBinding.tvBroadcast.postDelayed({
                            // Reads scrollHelper and scrollMetrics when the delayed runnable
                            // fires. If clearData ran first, the null helper skips the scroll.
                            broadcastPagView.scrollHelper?.startScroll(broadcastPagView.scrollMetrics)
                        }, 200L)
                    }
                    // 显示第二行文本
                    richTexts.getOrNull(1)?.let { secondText ->
                        broadcastPagView.dataBinding.tvBroadcast2.showView()
                        RichTextHelper.applyRichText(broadcastPagView.dataBinding.tvBroadcast2, secondText, null, 0)
                        broadcastPagView.dataBinding.tvBroadcast2.apply {
                            isSelected = true
                            setSingleLine()
                            // The second line is cut with a trailing ellipsis instead of being
                            // scrolled.
                            ellipsize = TextUtils.TruncateAt.END
                        }
                    }

                    // With exactly one line, only the coin icon is shown after the first line. Any
                    // other count, including zero, loads the gift icon for the first line and the
                    // coin icon for the second.
                    if (richTexts.size == 1) {
                        setupSingleLineIcon(broadcastPagView.dataBinding, broadcast.coin_icon)
                    } else {
                        setupDoubleLineIcons(broadcastPagView.dataBinding, broadcast)
                    }
                }
                // The button is visible only when jumpImage is not blank, but the click listener
                // is attached in every case.
                broadcastPagView.dataBinding.jumpView.visibility = if (broadcast.jumpImage.isNullOrBlank()) View.GONE else View.VISIBLE
                broadcastPagView.dataBinding.jumpView.setThrottledClickListener {
                    ClickAction(8, broadcast, broadcastPagView)(it)
                }
            } catch (throwable: Throwable) {
                CommonUtils.logGlobalError("$TAG showBasicUI error ", throwable)
            }
        }
    }
}
