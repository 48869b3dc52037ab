/*
 * A two-argument function object whose constructor kind picks the branch that runs on every
 * invoke. Kind 0 only casts its arguments to a PlaylistEntity and an Int and returns Unit. Every
 * other kind casts them to a BeautyControllerView.ItemInfo and a Float, then returns the result of
 * an EffectDataManager call chosen by the kind.
 */
package app.cylara.ui

import io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView
import io.agora.beautyapi.bytedance.effect.EffectDataManager
import os.social.android.cylara.db.PlaylistEntity

class BeautyEffectFunction(private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A kind outside 0 to 4, for example 7 or -1, falls to the else branch and calls
        // EffectDataManager.l.
        return when (kind) {
            0 -> {
                // These bare casts throw when an argument is null or of another type, so callers
                // must match the kind.
                p1 as PlaylistEntity
                p2 as Int
                Unit
            }
            1 -> {
                val info = p1 as BeautyControllerView.ItemInfo
                val value = p2 as Float
                EffectDataManager.d(info, value)
            }
            2 -> {
                val info = p1 as BeautyControllerView.ItemInfo
                val value = p2 as Float
                EffectDataManager.a(info, value)
            }
            3 -> {
                val info = p1 as BeautyControllerView.ItemInfo
                val value = p2 as Float
                EffectDataManager.g(info, value)
            }
            4 -> {
                val info = p1 as BeautyControllerView.ItemInfo
                val value = p2 as Float
                EffectDataManager.o(info, value)
            }
            else -> {
                val info = p1 as BeautyControllerView.ItemInfo
                val value = p2 as Float
                EffectDataManager.l(info, value)
            }
        }
    }
}
