package app.callbacks2

// The library halves of the merged callback ActionCallback: kind 2 calls an obfuscated static of the Agora beauty
// SDK's BeautyControllerView and kind 25 reads an obfuscated field of the list adapter library's adapter, which
// neither the libraries nor their stand-ins have. It stays in the exclusion file.

import os.social.android.family.view.FamilyChatView
import io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView

class ActionCallbackCopy(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val subject = target
        when (kind) {
            2 -> return BeautyControllerView.a(subject as BeautyControllerView)
            25 -> return (subject as FamilyChatView).mAdapter.b
        }
        return Unit
    }
}
