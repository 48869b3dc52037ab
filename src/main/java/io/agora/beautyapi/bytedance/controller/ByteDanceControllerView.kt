/*
 * Controller view that gives the inherited BeautyControllerView its four pages (beauty, lip
 * makeup, blush makeup and video quality, each built by EffectDataManager). After the parent
 * handles a selection change, it shows or hides the slider and the compare button depending on
 * whether the chosen item has a progress bar.
 */
package io.agora.beautyapi.bytedance.controller

import android.content.Context
import android.util.AttributeSet

import io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView
import io.agora.beautyapi.bytedance.effect.EffectDataManager

class ByteDanceControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BeautyControllerView(context, attrs, defStyleAttr) {

    /**
     * The order of this list sets the page positions that pageIndex refers to in
     * onSelectedChanged.
     */
    override fun onPageListCreate(): List<PageInfo> {
        return listOf(
            EffectDataManager.createBeautyPageInfo(),
            EffectDataManager.createMakeupLipsPageInfo(),
            EffectDataManager.createMakeupBlushPageInfo(),
            EffectDataManager.createVideoQualityPageInfo()
        )
    }

    override fun onSelectedChanged(pageIndex: Int, itemIndex: Int) {
        super.onSelectedChanged(pageIndex, itemIndex)

        // 选中项有进度条时显示滑杆和对比按钮，否则隐藏
        val page = pageList[pageIndex]
        // Both indices are used without bounds checks, so they must be valid for pageList and for
        // that page's itemList.
        val item = page.itemList[itemIndex]
        if (item.isExistProgressBar) {
            viewBinding.slider.visibility = VISIBLE
            viewBinding.ivCompare.visibility = VISIBLE
        } else {
            // INVISIBLE keeps the slider's layout space, while GONE removes the compare button's
            // space entirely.
            viewBinding.slider.visibility = INVISIBLE
            viewBinding.ivCompare.visibility = GONE
        }
    }


}
