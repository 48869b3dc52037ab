/*
 * Resets the crown Lottie view of a binding to a fixed size and a neutral transform. It then loads
 * the given animation along with the images folder beside it, and either plays the animation once
 * or shows its last frame. The caller gets true once playback or the static frame is set up, and
 * false when setup stops early. In ANIMATE mode a listener on the crown view is attached before
 * playback starts. In STATIC mode the crown view is told it is idle.
 */
package os.social.android.task.treasure_box

import app.log.AppLog
import os.social.android.R
import os.social.android.databinding.LayoutEntryTreasureCrownBinding
import os.social.android.task.treasure_box.TreasureBoxCrownView.CrownPlayMode

/**
 * 重置皇冠 Lottie 视图并按播放模式加载动画；动画目录下没有 images 文件夹时返回 false
 * @param animation 动画资源路径
 * @param crownView 皇冠视图
 * @param playMode 播放模式：动画/静态
 */
class CrownLottieSetup(
    private val animation: String, private val crownView: TreasureBoxCrownView, private val playMode: CrownPlayMode
) : Function1<LayoutEntryTreasureCrownBinding, Boolean> {

    override operator fun invoke(binding: LayoutEntryTreasureCrownBinding): Boolean {
        // Cancelling the old animation and removing its listeners first stops an earlier
        // animation's end callback from firing on the reused view.
        binding.lottieView.apply {
            cancelAnimation()
            removeAllAnimatorListeners()
            clearAnimation()
            animate().cancel()
            val targetSize = resources.getDimensionPixelSize(R.dimen.crown_lottie_size)
            layoutParams.apply {
                width = targetSize
                height = targetSize
                // Assigning the params back makes the view take the new size, so the size does not
                // depend on the previous animation.
                layoutParams = this
            }
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            rotation = 0f
            alpha = 0f
            pivotX = width / 2f
            pivotY = height / 2f
            setAnimation(this@CrownLottieSetup.animation)
            val hasImage = try {
                // The folder is the path up to the last slash: for "crown/gold/data.json" the view
                // looks for "crown/gold/images". A path without a slash has no folder and yields
                // false.
                val lastSlashIndex = this@CrownLottieSetup.animation.lastIndexOf("/")
                if (lastSlashIndex != -1) {
                    val folderName = this@CrownLottieSetup.animation.substring(0, lastSlashIndex)
                    val files = crownView.context.assets.list(folderName)
                    if (files != null) {
                        var imagesFolderExists = false
                        for (file in files) {
                            if (file == "images") {
                                setImageAssetsFolder("$folderName/images")
                                imagesFolderExists = true
                                break
                            }
                        }
                        imagesFolderExists
                    } else false
                } else false
            } catch (e: Exception) {
                AppLog.errorWithThrowable("tag_treasure", "crown setup Lottie image assets failed", e)
                false
            }
            if (!hasImage) return false
            // STATIC mode starts at progress 1, the last frame, so it shows the finished crown
            // without playing.
            progress = if (playMode == CrownPlayMode.STATIC) 1f else 0f
            this.scaleX = 1f
            this.scaleY = 1f
            this.rotation = 0f
            this.alpha = 0f

            when (playMode) {
                CrownPlayMode.ANIMATE -> {
                    this.alpha = 1f
                    addAnimatorListener(CrownAnimatorListener(crownView, playMode))
                    repeatCount = 0
                    playAnimation()
                    return true
                }

                CrownPlayMode.STATIC -> {
                    crownView.postWithSafeBinding {
                        TreasureBoxCrownView.playCrownAnimation(crownView, playMode, this)
                    }
                    alpha = 1f
                    crownView.updateState(TreasureBoxCrownView.State.IDE)
                    return true
                }
            }
        }
        return false
    }
}
