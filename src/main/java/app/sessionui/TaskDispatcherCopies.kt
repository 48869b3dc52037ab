package app.sessionui

// The library halves of the merged class TaskDispatcher: the SUD game engine's core-config roots and checks and a
// dependency provider, written against obfuscated library internals (vg, n2, uh, zh, a7, o7, s2 ...); nothing
// constructs them, so they stay in the exclusion file. TaskDispatcher keeps the identity verification response
// callback and the carousels' page callbacks.

import android.content.Context
import android.util.SparseArray
import java.io.File

class TaskDispatcherCopy: vg.a_2, n2.b_2 {

    /** Selects what the constructor builds: 5 a map and a sparse array, any other value the library's callback. */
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
                target = androidx.appcompat.app.FamilySettingDismiss(this, 19)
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
}
