package app.sessionui

// The library halves of the merged class TaskDispatcher: the SUD game engine's core-config roots and checks, a
// dependency provider and the carousels' page callbacks, written against obfuscated library internals (vg, n2, uh,
// zh, a7, o7, s2 ...); nothing constructs them, so they stay in the exclusion file. TaskDispatcher keeps the
// identity verification response callback.

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.SparseArray
import java.io.File
import os.social.android.databinding.CylaRaItemRankBinding
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.main.adapter.RankViewHolder
import os.social.android.request.data.cylara.RoomRankInfo
import os.social.android.request.data.home.BannerInfoList

class TaskDispatcherCopy: vg.a_2, n2.b_2 {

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

    constructor(type: Int) {
        this.type = type
        when (type) {
            5 -> {
                target = HashMap<Any, Any>()
                config = SparseArray<Any>()
            }

            else -> {
                // The other value is built with this instance and 19 as arguments.
                target = androidx.appcompat.app.a_2(this, 19)
                config = null
            }

        }
    }

    /**
     * Each engine gets its own roots: a files root versioned by a7.d_2.n(), e.g.
     * files/sud/mgp/sudcore/<n>, and a cache root that is not versioned.
     */
    constructor(context: Context, source: yi.a_2){
        type = 2
        target = uh.a_2(source).apply {
            val filesDir = context.filesDir
            val mgpCacheRoot = File(filesDir, "sud/mgp/sudcore/${a7.d_2.n()}")
            b = mgpCacheRoot.absolutePath

            val cacheDir = context.cacheDir
            val webCacheRoot = File(cacheDir, "sud/mgp/sudcache")
            c = webCacheRoot.absolutePath
        }
        config = zh.b_2(source).apply {
            val filesDir = context.filesDir
            val mgpCacheRoot = File(filesDir, "sud/mgp/utcore/${a7.d_2.n()}")
            b = mgpCacheRoot.absolutePath

            val cacheDir = context.cacheDir
            val webCacheRoot = File(cacheDir, "sud/mgp/utcache")
            c = webCacheRoot.absolutePath

        }
    }

    private fun onScaleStart(from: Float ) {
    }

    override fun a(progress: Float) {
    }

    private fun onScaleEnd(to: Float) {
    }

    /**
     * 校验引擎对应的核心配置，通过时回调版本号
     *
     * @param engine 引擎类型
     * @param action 结果回调
     */
    fun configureEngine(engine: Int, action: o7.a_2) {
        // Works only on an instance built with the Context constructor: engine 1 checks target,
        // engine 5 checks config.
        when (engine) {
            1 -> {
                if ((target as uh.a_2).a() == null) {
                    // Both engines report the same message, so it does not say which engine
                    // failed.
                    action.g("sdkCoreCfg url_arm64_v8a version key cannot be empty")
                    return
                }
                action.d(a7.d_2.n())
            }
            5 -> {
                if ((config as zh.b_2).a() == null) {
                    action.g("sdkCoreCfg url_arm64_v8a version key cannot be empty")
                    return
                }
                action.d(a7.d_2.n())
            }
            else -> {
                // Any other engine only gets g; d is never called for it.
                action.g("不支持engine=$engine")
            }
        }
    }

    override fun get(): Any {
        // Needs target to be e5.a_2 and config a6.a_2, and throws NullPointerException when s2.e.a
        // is null.
        return s2.g_2(pc.c_2(), q2.d_2(), s2.e.a ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method"), (target as e5.a_2).get() as s2.k, config as a6.a_2)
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
                // Wraps to the first item. With 3 items, page 2 gives 0. count() must be non-zero.
                val index = (pageIndex + 1) % adapter.realCount
                // Pages past the end of items bind a null title. items must be non-null.
                val current = if (pageIndex > adapter.realCount - 1) {
                    null
                } else {
                    adapter.getData(pageIndex)
                } as RoomRankInfo?
                RankViewHolder.bindRankTitle(binding, current)

                val preRank = binding.currentBg
                val nextRank = binding.nextBg
                // next starts fully transparent, so the two 300 ms fades run together as a
                // crossfade from current to next.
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

                // The listener is on the fade-out animator. It resets both views when that
                // animator ends.
                jumpAnimator2.addListener(RankAnimationListener(holder, index, preRank, nextRank))
            }
        }
    }
}
