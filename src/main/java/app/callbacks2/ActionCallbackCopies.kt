package app.callbacks2

// The Agora beauty SDK's half of the merged callback ActionCallback: kind 2 calls an obfuscated static of the
// SDK's BeautyControllerView, which neither the SDK nor its stand-in has. It stays in the exclusion file.

import io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView

class ActionCallbackCopy(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val subject = target
        when (kind) {
            2 -> return BeautyControllerView.a(subject as BeautyControllerView)
        }
        return Unit
    }
}
