package os.social.android.task.treasure_box

import android.content.Context
import android.util.AttributeSet
import app.cylara.callback.ActivityHolder
import app.log.AppLog
import os.social.android.R
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import app.treasurebox.AnimConfig
import app.treasurebox.TreasureBoxAnimator

/**
 * 宝箱图标入口
 */
class TreasureBoxEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVBConstraintLayout<LayoutEntryTreasureBoxBinding>(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var bean: TreasureBoxEntryBean? = null

    var animationHolder: TreasureBoxAnimator? = null

    private var state: TreasureBoxState = TreasureBoxState.Initial

    private fun getCurrentStateName() = state::class.java.simpleName

    val taskQueue = AnimConfig(DEFAULT_VALUE)

    var boxController: ActivityHolder? = null

    override fun createBinding(): LayoutEntryTreasureBoxBinding {
        inflate(context, R.layout.layout_entry_treasure_box, this)

        return LayoutEntryTreasureBoxBinding.bind(this)
    }

    override fun subCleanViewResources() {
        try {
            // The running set is cancelled before its listeners are removed and the reference is
            // dropped, so a later release finds nothing left to cancel.
            if (bound && binding != null) {
                postWithSafeBinding {
                    clearWithoutData()
                }
                animationHolder?.apply {
                    currentSet?.cancel()
                    currentSet?.removeAllListeners()
                    currentSet = null
                }
                animationHolder = null
            } else {
                AppLog.warn("tag_treasure", "release ignore todo check")
            }
        } catch (e: Throwable) {
            AppLog.warn("tag_treasure", "entry release state error ${e.message}")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postWithSafeBinding {
            refreshState()
        }
        postWithSafeBinding {
            resetBoxIcon()
        }
    }

    /**
     * A null bean, or one whose valid is not 1, hides the view and clears it. Either way the value
     * is still stored in bean.
     */
    fun setData(beanData: TreasureBoxEntryBean?) {
        bean = beanData
        val validBean = beanData ?: kotlin.run {
            postWithSafeBinding {
                invisibleView()
            }
            postWithSafeBinding {
                clearWithoutData()
            }
            return
        }
        if (validBean.valid != 1) {
            postWithSafeBinding {
                invisibleView()
            }
            postWithSafeBinding {
                clearWithoutData()
            }
            return
        }
        // While Animating, a valid bean is stored but not applied by this call. Otherwise it
        // either plays the pop (waveReq) or updates the view with the data.
        if (state != TreasureBoxState.Animating) {
            if (validBean.localIsNeedPlayPop) {
                bean?.let {
                    postWithSafeBinding {
                        waveReq()
                    }
                }
            } else {
                bean?.let { entryBean ->
                    postWithSafeBinding {
                        updateData(entryBean)
                    }
                }
            }
        }
    }
}
