package app.treasurebox

/**
 * 보물상자 엔트리 애니메이션 설정
 *
 * - boxPopup*, box*PopScale: 상자 아이콘 팝업
 * - boxShake*, boxMaxRotationAngle: 상자 흔들림
 * - boxEndScaleDuration, boxScale*: 상자 아이콘 축소 → 사라짐
 * - entry*: 엔트리 컨테이너 팝업
 */
data class AnimConfig(
    // ── 상자 팝업 ──
    val boxPopupDuration: Long = 200L,
    val boxPopupDurationRollback: Long = 120L,
    val boxFirstPopScale: Float = 2.0f,
    val boxSecondsPopScale: Float = 1.5f,

    // ── 흔들림 ──
    val boxShakeDuration: Long = 200L,
    val boxShakeCount: Int = 4,
    val boxMaxRotationAngle: Int = 3,

    // ── 상자 아이콘 축소 → 사라짐 ──
    val boxEndScaleDuration: Long = 400L,
    val boxScaleFrom: Float = 0.0f,
    val boxScaleTo: Float = 2.0f,

    // ── 엔트리 컨테이너 팝업 ──
    val entryScaleFrom: Float = 0.0f,
    val entryScaleTo: Float = 1.0f,
    val entryPopDuration: Long = 200L,
) {
    /** The shake as the opening sequence names it: turns and the length of one turn. */
    val rotationCount get() = boxShakeCount
    val rotationDuration get() = boxShakeDuration
}
