/*
 * Queues gift and outfit PAG animations per activity and plays them one at a time on the top
 * activity; it also records which animation files should be cached ahead of time. enqueuePag hands
 * remote paths to the downloader with a GiftPagDownloadCallback. For local paths it appends a
 * GiftAnimation to the activity's deque and calls playPag, which polls the next entry, attaches an
 * XPAGView and stores it in the container's tag. When the animation ends, the view is removed, the
 * tag is cleared and playPag runs again. The container tag acts as a busy flag, playedCounts keeps
 * a key from playing twice until resetPlayedSet, and onDestroyed drops a destroyed activity's
 * queue and view. Preloading fills preloadStates from the gift and outfit list requests, then
 * downloads the missing files; showGreetGift is a separate one-shot Lottie overlay.
 */
package os.social.android.giftknapsack

import android.content.res.Resources
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import app.gift.LottieRemover
import app.gift.GiftApiHolder
import app.gift.GiftApiModule
import java.io.File
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import org.libpag.PAGView
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.account.SettingManager
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.giftknapsack.data.PagAnimationConfig
import os.social.android.request.data.giftknapsack.GiftAnimation
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.Md5Utils
import os.social.android.widget.XPAGView
import userapi.UserApiProvider

object PagPlayer : ActivityLifecycleBridge.ActivityLifecycleListener {
    /**
     * Work runs on IO by default. SupervisorJob keeps one failing child, such as a list request,
     * from cancelling its siblings or the scope. The handler logs exceptions thrown from launch;
     * exceptions from async are delivered through await instead.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
        AppLog.error("tag_pag_common", "PagPlayer exception = ${exception.message}")
        exception.printStackTrace()
    })
    /**
     * Keyed by activity instance, each deque holds entries waiting to play there. A deque is
     * removed when its activity is destroyed, when a finishing activity ends or fails a playback,
     * or when playPag finds it empty.
     */
    internal val animationQueues = ConcurrentHashMap<AppCompatActivity, ArrayDeque<GiftAnimation>>()
    /**
     * Keyed by animation key. A value of 1 means the key has been played, and playPag then skips
     * it; only resetPlayedSet clears the map.
     */
    private val playedCounts = ConcurrentHashMap<String, Int>()
    var enabled: Boolean = false
    /**
     * Set when playPag polls an entry. It is cleared when an animation ends, when its path fails
     * to load, or when the decor view is cleaned up in onDestroyed.
     */
    var currentAnimation: GiftAnimation? = null
        private set
    /**
     * Maps an animation URL to whether its file already exists in the download1 cache folder.
     * preloadGiftPags and preloadOutfitPags fill it, and preloadPagsInternal flips entries to
     * true.
     */
    internal val preloadStates = ConcurrentHashMap<String, Boolean>()

    /**
     * Registering in init means the first access to the object subscribes it to activity lifecycle
     * events, which onDestroyed relies on.
     */
    init {
        ActivityLifecycleBridge.addListener(this)
    }

    /**
     * 预加载礼物动画
     */
    private fun preloadPagsInternal(player: PagPlayer) {
        player.apply {
            // Returns only when the map is non-empty and every entry is true. An empty map falls
            // through, but the loop then has nothing to visit.
            if (isPreloadCompleted()) return@apply
            // The map's iterator is weakly consistent, so writing preloadStates[uri] inside the
            // loop does not throw a ConcurrentModificationException.
            preloadStates.forEach { (uri, isCompleted) ->
                if (isCompleted.not()) {
                    try {
                        if (TextUtils.isEmpty(uri)) {
                            return@forEach
                        }
                        // The file name is the MD5 of the URL inside cacheDir/download1, the same
                        // scheme the list preloaders use, so both agree on whether a URL is
                        // cached.
                        val key = Md5Utils.md5(uri)
                        val file = File(MainApplication.getAppContext().cacheDir.absolutePath, "/download1")
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        val localFile = File(file.absolutePath, key)
                        // A missing file only starts a download and leaves the entry false. That
                        // entry becomes true on a later pass that finds the file on disk.
                        if (!localFile.exists()) {
                            SimpleDownloader.getInstance().downloadFile(
                                uri,
                                SimpleDownloader.BusinessType.EFFECT_PRELOAD,
                                PreloadDownloadCallback(8),
                                null
                            )
                            return@forEach
                        }
                        preloadStates[uri] = true
                    } catch (e: Throwable) {
                        AppLog.errorWithThrowable(
                            "tag_pag_common",
                            "preloadPagsInternal gift error",
                            e,
                        )
                    }
                }
            }
        }
    }

    /**
     * 播放 greet-gift lottie 动画，无队列机制
     */
    fun showGreetGift(player: PagPlayer = this) {
        player.apply {
            // Does nothing when there is no top activity.
            ActivityLifecycleBridge.topActivity?.also { activity ->
                LottieAnimationView(activity).apply {
                    // A centered square whose side equals the screen width in pixels.
                    layoutParams = FrameLayout.LayoutParams(
                        Resources.getSystem().displayMetrics.widthPixels,
                        Resources.getSystem().displayMetrics.widthPixels
                    ).apply { gravity = Gravity.CENTER }

                    (activity.window.decorView as? ViewGroup)?.addView(this)

                    addAnimatorListener(LottieRemover(activity, this))
                    setImageAssetsFolder("lottie/home/greet-gift/images")
                    setAnimation("lottie/home/greet-gift/data.json")

                    // Raises the view above the decor view's other children.
                    bringToFront()
                    playAnimation()
                }
            }
        }
    }

    /**
     * 将 pag 动画插入队列中播放
     */
    fun enqueuePag(
        player: PagPlayer,
        businessType: SimpleDownloader.BusinessType,
        config: PagAnimationConfig,
        group: ViewGroup? = null,
        activity: AppCompatActivity? = null,
        playCallback: PlayCallback? = null,
        addToTop: Boolean = true,
    ) {
        player.apply {
            with(config) {
            if (path.startsWith("http", ignoreCase = true)) {
                // Pending downloads of the EFFECT_PRELOAD type are cleared before this playback
                // file is requested.
                SimpleDownloader.getInstance().clearPending(SimpleDownloader.BusinessType.EFFECT_PRELOAD)
                AppLog.warn("tag_pag_common", "$player play pag businessType = ${businessType}, uri = $path")
                SimpleDownloader.getInstance().let { downloader ->
                    GiftPagDownloadCallback(
                        activity,
                        priority,
                        playKey,
                        group,
                        loopCount,
                        addToTop,
                        autoPlayNext,
                        playCallback,
                        this
                    ).run {
                        // The config, the queue options and the callback go to
                        // GiftPagDownloadCallback together with the URL; the method then returns
                        // without touching any queue.
                        downloader.downloadFile(
                            path,
                            businessType,
                            this,
                            null,
                        )
                    }
                }
                return@with
            }
            (activity ?: ActivityLifecycleBridge.topActivity.let { activity -> if (activity is AppCompatActivity) activity else null }).also {
                if (it != null) {
                    // putIfAbsent keeps an existing deque, so entries already waiting for this
                    // activity are not lost.
                    animationQueues.putIfAbsent(it, ArrayDeque())
                    animationQueues[it]?.also { queue ->
                        val pagAnimation = GiftAnimation(playKey ?: UUID.randomUUID().toString(), path, priority)
                        pagAnimation.config = this
                        queue.offerLast(pagAnimation)
                    }
                    AppLog.debug("tag_pag_common", "$it offerLast queue count: ${animationQueues[it]?.size} path: $path")
                    // Called right away. If something is already playing, this returns and the new
                    // entry waits for the recursion in onAnimationEnd.
                    playPag(group, it, loopCount, addToTop, autoPlayNext, playCallback)
                }
            }
        }
        }
    }

    /**
     * 是否已经完成了预拉去
     */
    fun isPreloadCompleted(): Boolean {
        return try {
            // True only for a non-empty map whose values are all true; any exception reads as not
            // completed.
            preloadStates.isNotEmpty() && preloadStates.values.all { it }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_pag_common", "preloadCompleted state error", e)
            false
        }
    }

    /**
     * 拉起预拉起主线程空闲状态处理器
     */
    fun startAfterIdle() {
        if (AccountCenter.isLoggedIn) {
            // Launched on Main so that Looper.myQueue() returns the main thread's message queue,
            // the one the idle handler must join.
            scope.launch(Dispatchers.Main) {
                val idleHandler = PagPreloadIdleHandler()
                Looper.myQueue().addIdleHandler(idleHandler)
            }
        } else {
            AppLog.debug("tag_pag_common", "startAfterIdle ignore account miss login state")
        }
    }

    override fun onFront() {}

    override fun onStarted(activityClass: String) {}

    override fun onFocused(activityClass: String) {}

    override fun onBackground() {}

    override fun onDestroyed(pid: Int, activityClass: String, activity: Any) {
        // The listener passes the activity as Any; containsKey matches only activities that were
        // used as queue keys.
        if (animationQueues.containsKey(activity)) {
            // 如果 activity 被销毁，要移除它绑定的容器和 view
            val group = (activity as? AppCompatActivity)?.window?.decorView as? ViewGroup
            // Only the decor view's tag and XPAGView are cleared here, and currentAnimation is
            // reset only in this branch. A custom group passed to playPag is left untouched.
            if (group != null) {
                val pagView = group.tag as? XPAGView
                if (pagView != null)
                    group.removeView(pagView)
                group.tag = null
                currentAnimation = null
            }
            animationQueues.remove(activity)
        }
    }

    /**
     * 播放队列中的下一个 pag 动画
     */
    fun playPag(
        group: ViewGroup? = null,
        givenActivity: AppCompatActivity? = null,
        repeatCount: Int = 1,
        addToTop: Boolean = true,
        autoPlayNext: Boolean = true,
        playCallback: PlayCallback? = null,
    ) {
        // With no given activity, the top activity is used, so the top-activity check below always
        // passes in that case.
        val activity = givenActivity ?: ActivityLifecycleBridge.topActivity
        // 只在顶层 activity 上、且容器中没有正在播放的 pag 时播放
        if (activity != null && activity == ActivityLifecycleBridge.topActivity &&
            (group ?: activity.window.decorView).tag !is XPAGView
        ) {
            if (!animationQueues[activity].isNullOrEmpty()) {
                // poll returns null on an empty deque, which ends the call.
                val animation = animationQueues[activity]?.poll() ?: return
                currentAnimation = animation
                val localSettings = SettingManager.localSettings
                // In a CylaRaActivity with the cylaRa animation setting off, the polled entry is
                // dropped without playing, without any callback, and without trying later entries.
                if (localSettings != null) {
                    val cylaRa = localSettings.cylaRa
                    if (cylaRa != null && !cylaRa.animation && activity is CylaRaActivity) {
                        AppLog.warn("tag_pag_common", "playPag ignore hide animation $currentAnimation")
                        return
                    }
                }
                // A null key is counted under the empty string in playedCounts.
                val key = currentAnimation?.key ?: ""
                val value = playedCounts[key] ?: 0
                // An already played key is skipped and the next entry is tried. The recursive call
                // passes only group, activity and callback, so addToTop and autoPlayNext fall back
                // to their defaults; the loop count comes from the entry's config.
                if (value == 1) { //当前集合中有这次礼物的动画
                    AppLog.debug("tag_pag_common", "playerSet contains $currentAnimation")
                    playPag(group, givenActivity, playCallback = playCallback)
                    return
                }
                // The key is marked before the view is built, so an entry whose path fails to load
                // also counts as played.
                playedCounts[key] = 1

                val pagView = XPAGView(activity, null).apply {
                    setScaleMode(3)
                    // The entry's own loopCount overrides the repeatCount argument.
                    setRepeatCount(animation.config?.loopCount ?: repeatCount)
                    // A failed load is handled like an ended animation: onComplete is called and
                    // the next entry is played when autoPlayNext is set. No view is added and no
                    // tag is set.
                    if (!setPath(currentAnimation?.path.orEmpty())) {
                        AppLog.warn("tag_pag_common", "invalid pag file = $currentAnimation")
                        playCallback?.onComplete()
                        currentAnimation = null
                        if (givenActivity != null && givenActivity.isFinishing) {
                            animationQueues.remove(givenActivity)
                        } else if (autoPlayNext) {
                            playPag(group, givenActivity, playCallback = playCallback)
                        }
                        return
                    }
                    addListener(object : PAGView.PAGViewListener {
                        override fun onAnimationStart(pagView: PAGView?) {
                            // Reports whichever animation is current when playback starts.
                            currentAnimation?.also {
                                playCallback?.onStart(it)
                            }
                        }

                        override fun onAnimationUpdate(pagView: PAGView?) {
                        }

                        // The container tag is cleared before the recursive playPag so its busy
                        // check passes for the next entry. The view is freed and detached first.
                        override fun onAnimationEnd(pagView: PAGView?) {
                            playCallback?.onComplete()
                            currentAnimation = null
                            pagView?.freeCache()
                            (pagView?.parent as? ViewGroup)?.let {
                                it.tag = null
                                it.removeView(pagView)
                            }
                            // A finishing activity gets no further playback, and its remaining
                            // queue is dropped.
                            if (givenActivity != null && givenActivity.isFinishing) {
                                animationQueues.remove(givenActivity)
                                return
                            }
                            if (autoPlayNext) {
                                playPag(group, givenActivity, playCallback = playCallback)
                            }
                        }

                        // Cancel only reports and frees the cache. Detaching the view, clearing
                        // the tag and starting the next entry happen only in onAnimationEnd.
                        override fun onAnimationCancel(pagView: PAGView?) {
                            playCallback?.onCancel()
                            pagView?.freeCache()
                        }

                        override fun onAnimationRepeat(pagView: PAGView?) {
                        }
                    })

                    if (addToTop) {
                        bringToFront()
                    }

                    play()
                }

                // The explicit group wins over the decor view. -1, -1 are MATCH_PARENT for width
                // and height.
                val container = group ?: activity.window.decorView as? ViewGroup
                if (container != null) {
                    container.addView(pagView, -1, -1)
                    // Storing the view in the tag marks the container busy for later playPag
                    // calls.
                    container.tag = pagView
                }
                return
            }
        }
        // Reached when the activity is not on top, its container is busy, or its queue is empty.
        // Only an empty deque is removed, so waiting entries are kept.
        if (activity != null) {
            if (animationQueues[activity].isNullOrEmpty()) {
                animationQueues.remove(activity)
            }
        }
    }

    /**
     * 清空已播放集合
     */
    fun resetPlayedSet() {
        try {
            playedCounts.also {
                AppLog.warn("tag_pag_common", "pag player reset size = ${it.size}")
                // After clearing, every earlier key can play again, including keys that were
                // skipped as duplicates.
                it.clear()
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_pag_common", "playedSet clear error", e)
            return
        }
        AppLog.warn("tag_pag_common", "playedSet clear succeed")
    }

    /**
     * 监听 PAG 播放事件的回调接口
     */
    interface PlayCallback {
        /**
         * PAG 开始播放
         */
        fun onStart(animation: GiftAnimation)

        /**
         * PAG 播放完成
         */
        fun onComplete()

        /**
         * PAG 取消播放
         */
        fun onCancel()
    }

    private fun preloadOnBackThread() {
        // Runs the download pass off the main thread; its own errors are logged here.
        scope.launch(Dispatchers.IO) {
            try {
                preloadPagsInternal(PagPlayer)
            } catch (e: Throwable) {
                AppLog.errorWithThrowable("tag_pag_common", "preloadOnBackThread error", e)
            }
        }
    }

    /**
     * 预拉取礼物的动画资源
     */
    fun preloadPags() {
        scope.launch {
            try {
                AppLog.debug("tag_start_up", "preloadPags ${Thread.currentThread().name}")
                // Both list requests run concurrently. awaitAll waits for them, so preloadStates
                // is filled before the download pass reads it.
                listOf(
                    scope.async { preloadGiftPags() },
                    scope.async { preloadOutfitPags() }
                ).awaitAll()
                // Each preloader catches its own errors, so this pass still runs when a list
                // request fails.
                preloadOnBackThread()
                AppLog.debug("tag_pag_common", "preloadOnBackThread")
            } catch (e: Exception) {
                AppLog.errorWithThrowable("tag_pag_common", "preload pag resource failed", e)
            }
        }
    }

    /**
     * 预拉取服饰的 PAG 动画资源
     */
    private suspend fun preloadOutfitPags() {
        try {
            // Sends an empty JSON body. A missing data field or list skips the loop and the
            // completion log.
            val response = UserApiProvider.get().getOutfitList(com.google.gson.JsonObject())
            response.data?.list?.let { list ->
                list.forEach {
                    try {
                        if (it.isNeedPreload()) {
                            val key = Md5Utils.md5(it.animation.url)
                            val file = File(MainApplication.getAppContext().cacheDir.absolutePath, "/download1")
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                            val localFile = File(file.absolutePath, key)
                            // Entries with the same URL collapse into one key; the value records
                            // whether that URL's cached file is already on disk.
                            preloadStates[it.animation.url] = localFile.exists()
                        }
                    } catch (e: Throwable) {
                        AppLog.errorWithThrowable("tag_pag_common", "add outfitList preload task error", e)
                    }
                }
                AppLog.debug("tag_pag_common", "getResourceList completed")
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_pag_common", "getResourceList error while ignore", e)
        }
    }

    /**
     * 预拉取礼物的 PAG 动画资源
     */
    private suspend fun preloadGiftPags() {
        try {
            val scene = GiftRequestScene.ALL_GIFT_LIST
            val service = GiftApiHolder.service
            val params = com.google.gson.JsonObject()
            params.addProperty("scene", scene.scene)
            // The common request fields for the all-gift-list scene are added on top of the scene
            // property.
            GiftApiModule().addCommonParams(params, scene, null)
            val giftList = service.getAllGiftGroupList(params).data
            // An empty group list, or a group with no gifts, adds nothing to preloadStates.
            if (giftList.isNotEmpty()) {
                giftList.forEach { giftGroup ->
                    if (giftGroup.gifts.isNotEmpty()) {
                        giftGroup.gifts.forEach {
                            try {
                                if (it.isNeedPreload()) {
                                    val key = Md5Utils.md5(it.animationStyle.url)
                                    val file = File(MainApplication.getAppContext().cacheDir.absolutePath, "/download1")
                                    if (!file.exists()) {
                                        file.mkdirs()
                                    }
                                    val localFile = File(file.absolutePath, key)
                                    // Same MD5 naming as the other preloaders; later gifts with
                                    // the same URL overwrite the earlier state.
                                    preloadStates[it.animationStyle.url] = localFile.exists()
                                }
                            } catch (e: Throwable) {
                                AppLog.errorWithThrowable("tag_pag_common", "add giftList preload task error", e)
                            }
                        }
                    }
                }
            }
            AppLog.debug("tag_pag_common", "getAllGiftGroupList completed")
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_pag_common", "getAllGiftGroupList error while ignore", e)
        }
    }
}
