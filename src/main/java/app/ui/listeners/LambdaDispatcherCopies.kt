package app.ui.listeners

// The library half of the merged lambda LambdaDispatcher: its fallback calls an obfuscated member of the Agora
// ByteDance beauty API, which is not served. Nothing in the app builds LambdaDispatcher with such a selector, so
// it stays in the exclusion file.

import io.agora.beautyapi.bytedance.BeautyStats
import io.agora.beautyapi.bytedance.ByteDanceBeautyAPIImpl

class LambdaDispatcherCopy(val target: Any?, val selector: Int) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        when (selector) {
            else -> return ByteDanceBeautyAPIImpl.a(target as ByteDanceBeautyAPIImpl, any as BeautyStats?)
        }
    }
}
