/*
 * Runs as a function on the treasure box entry binding, in one of two modes chosen by constructor
 * argument order. With the asset path first, it loads that Lottie asset and plays it looping only
 * when an images folder sits beside it, returning true or false. With the view first, it shows the
 * root layout, records the entry as Shown for that asset and returns Unit.
 */
package app.treasurebox

import android.view.View
import app.log.AppLog
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.task.treasure_box.TreasureBoxEntryView
import os.social.android.task.treasure_box.TreasureBoxState
import os.social.android.widget.lottie.CylaRaLottieView

/**
 * 보물상자 엔트리 Lottie 설정
 *
 * - kind = 0: Lottie 설정 후, 같은 폴더에 images 디렉토리가 있을 때만 재생 (재생 여부 반환)
 * - kind = 1: 엔트리 표시 후 상태 갱신
 */
class LottieSetupAction private constructor(
    private val kind: Int,
    private val assetPath: String,
    private val view: TreasureBoxEntryView,
) : (Any) -> Any {
    constructor(assetPath: String, view: TreasureBoxEntryView) : this(0, assetPath, view)

    constructor(view: TreasureBoxEntryView, assetPath: String) : this(1, assetPath, view)

    /**
     * param must be a LayoutEntryTreasureBoxBinding; any other type throws ClassCastException.
     */
    override fun invoke(param: Any): Any {
        val binding = param as LayoutEntryTreasureBoxBinding
        if (kind != 0) {
            val root: View = binding.rootLayout
            root.alpha = 1.0f
            root.visibility = View.VISIBLE
            view.state = TreasureBoxState.Shown(assetPath)
            return Unit
        }

        val lottieView: CylaRaLottieView = binding.lottieView
        lottieView.setAnimation(assetPath)

        // images 폴더 존재 여부 확인
        var hasImages = false
        try {
            // For "a/b/box.json" the parent is "a/b", and if it lists "images" the folder becomes
            // "a/b/images"; a path with no slash skips the check and so never plays.
            val index = assetPath.lastIndexOf("/")
            if (index != -1) {
                val subPath = assetPath.substring(0, index)
                val listing = view.context.assets.list(subPath)
                if (listing?.any { it == "images" } == true) {
                    lottieView.setImageAssetsFolder("$subPath/images")
                    hasImages = true
                }
            }
        } catch (e: Exception) {
            // A failed asset listing is only logged; hasImages stays false, so the method returns
            // false without playing, though setAnimation has already run.
            AppLog.errorWithThrowable("tag_treasure", "entry setup Lottie image assets failed", e)
        }

        if (!hasImages) {
            return false
        }

        // 애니메이션 재생
        lottieView.apply {
            visibility = View.VISIBLE
            cancelAnimation()
            addAnimatorListener(EntryAnimListener(view))
            // -1 repeats without end.
            repeatCount = -1
            playAnimation()
        }

        return true
    }
}
