package io.agora.beautyapi.bytedance

/**
 * The event callback of the beauty API.
 * @param onBeautyStats The stats of the beauty effect.
 * @param onEffectInitialized The callback of the effect initialized.
 * @param onEffectDestroyed The callback of the effect destroyed.
 */
data class EventCallback(
    val onBeautyStats: ((stats: BeautyStats) -> Unit)? = null,
    val onEffectInitialized: (() -> Unit)? = null,
    val onEffectDestroyed: (() -> Unit)? = null
)
