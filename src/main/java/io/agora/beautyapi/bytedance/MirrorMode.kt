package io.agora.beautyapi.bytedance

/**
 * The mirror mode of the beauty API.
 */
enum class MirrorMode {
    MIRROR_LOCAL_REMOTE,
    MIRROR_LOCAL_ONLY,
    MIRROR_REMOTE_ONLY,
    MIRROR_NONE
}
