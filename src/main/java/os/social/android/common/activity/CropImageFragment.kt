/*
 * Shows a crop view for one image taken from a caller-set Intent, either a data URI or a "data"
 * Bitmap extra. Tapping the app bar's end text starts an async crop. The result goes to callback
 * and the fragment closes itself. The caller sets callback, intent and container before the view
 * is created, and onDestroyView clears them.
 */
package os.social.android.common.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.IntentCompat
import app.log.AppLog
import app.mine.MultiListener
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.ActivityImageCropBinding
import os.social.android.utils.StatusBarUtils

class CropImageFragment : BaseFragment<AppViewModel, ActivityImageCropBinding>() {
    var callback: MultiListener? = null
    var intent: Intent? = null
    var container: FrameLayout? = null

    /**
     * The back-stack pop and a posted remove transaction each have their own try, so a failure in
     * one still lets the other run; commitAllowingStateLoss lets the removal go through after
     * state is saved.
     */
    fun closeFragment() {
        try {
            activity?.supportFragmentManager?.popBackStack()
        } catch (ex: Exception) {
            AppLog.error("CropImageFragment", "remove exception:${ex.message} ")
        }
        try {
            activity?.let {
                Handler(Looper.getMainLooper()).post {
                    it.supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            AppLog.error("CropImageFragment", "remove:${e.message}")
        }
    }

    override fun initView(bundle: Bundle?) {
        dataBinding.appBar.setOnInterceptBackListener {
            closeFragment()
        }

        StatusBarUtils.applyStatusBarHeight(dataBinding.statusBar)

        // Without an intent there is nothing to crop, so the fragment closes at once.
        if (intent == null) {
            closeFragment()
            return
        }
        // A data URI wins over the "data" extra; with neither, or with a null Bitmap, the view
        // stays empty.
        if (intent!!.data != null) {
            dataBinding.cropImageView.setImageUriAsync(intent!!.data)
        } else if (intent!!.hasExtra("data")) {
            val bitmap: Bitmap? = IntentCompat.getParcelableExtra(
                intent!!,
                "data",
                Bitmap::class.java
            )
            if (bitmap != null) {
                dataBinding.cropImageView.setImageBitmap(bitmap)
            }
        }
    }

    override fun initData() {
        // 点击完成开始裁剪
        dataBinding.appBar.setOnEndTextClickListener {
            dataBinding.cropImageView.croppedImageAsync()
        }
        // 裁剪完成后交给回调并关闭页面
        dataBinding.cropImageView.setOnCropImageCompleteListener { view, result ->
            callback?.onCropImageComplete(view, result)
            closeFragment()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_image_crop
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callback and detaching the caller's container keeps no references after the
        // view is gone.
        callback = null
        container?.let {
            if (it.parent is ViewGroup) {
                (it.parent as ViewGroup).removeView(container)
            }
            container = null
        }
    }
}
