/*
 * Plays a one-shot PAG animation inside a dialog fragment and closes the dialog when playback
 * ends, is cancelled or fails. show() packs a file path, name, avatar and animation type into the
 * config extras. onViewCreated reads them back and loads the file. Unless the type is 4, it writes
 * the name into the first text layer and the avatar into the first image layer, then plays. End or
 * cancel goes through freeAnimationView, and each dismissal fires dismissListener from onDismiss.
 */
package os.social.android.cylara.pk.ui

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util.CommonUtils
import app.log.AppLog
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGView
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.databinding.CylaRaDialogPkAnimationBinding
import os.social.android.utils.DisplayUtils
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.BaseDialogFragmentConfig
import os.social.android.widget.XPAGView
import app.line.ui.PagAvatarTarget
import ui.util2.removeFromParent
import unnamed.MiscActionCallback

class CylaRaPkAnimationDialog : BaseDialogFragment<CylaRaDialogPkAnimationBinding>() {
    /**
     * show() sets this through its factory, so a dialog built another way has no listener.
     */
    var dismissListener : MiscActionCallback? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CylaRaDialogPkAnimationBinding {
        return CylaRaDialogPkAnimationBinding.inflate(inflater, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also runs for dismissals caused by an empty path or a setup error.
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any throw during setup dismisses the dialog and logs it, so a failed load closes the
        // dialog instead of leaving it open.
        getBinding().onSuccess { binding ->
            try {
                val extras = getConfig().extraParams
                // Each value comes from saved state first, then the config extras, then an empty
                // string.
                val path = savedInstanceState?.getString(PARAM_PATH)
                    ?: extras?.getString(PARAM_PATH) ?: ""
                val name = savedInstanceState?.getString(PARAM_NAME)
                    ?: extras?.getString(PARAM_NAME) ?: ""
                val avatar = savedInstanceState?.getString(PARAM_AVATAR)
                    ?: extras?.getString(PARAM_AVATAR) ?: ""
                // The containsKey guard matters because Bundle.getInt returns 0 for a missing key,
                // which would stop the elvis chain from ever reaching the extras.
                val animationType = savedInstanceState?.takeIf { it.containsKey(PARAM_ANIMATION_TYPE) }?.getInt(PARAM_ANIMATION_TYPE)
                    ?: extras?.getInt(PARAM_ANIMATION_TYPE) ?: 0
                // With no file path there is nothing to play, so the dialog closes at once.
                if (path.isEmpty()) {
                    return dismiss()
                }
                AppLog.debug(TAG_AUDIO_ROOM_PK, "start play pag path: $path, name: $name, avatar: $avatar, animationType: $animationType")
                binding.animationView.apply {
                    setScaleMode(3)
                    // A repeat count of 1 plays a single pass, so onAnimationEnd follows it and
                    // tears the dialog down.
                    setRepeatCount(1)
                    this.path = path
                }
                // The loaded file becomes the view's composition, so the layer replacements below
                // change what the view renders.
                val pagFile = PAGFile.Load(path)
                binding.animationView.apply {
                    composition = pagFile
                    addListener(object : PAGView.PAGViewListener {
                        override fun onAnimationStart(pagView: PAGView?) {}

                        // End and cancel share one teardown, which dismisses the dialog and
                        // detaches the view.
                        override fun onAnimationEnd(pagView: PAGView?) {
                            freeAnimationView(this@CylaRaPkAnimationDialog, pagView)
                        }

                        override fun onAnimationCancel(pagView: PAGView?) {
                            freeAnimationView(this@CylaRaPkAnimationDialog, pagView)
                        }

                        override fun onAnimationRepeat(pagView: PAGView?) {}

                        override fun onAnimationUpdate(pagView: PAGView?) {}

                    })
                }
                if (animationType != 4) {
                    // Only the first text layer is replaced, and only when the file has one.
                    if (pagFile != null && pagFile.numTexts() > 0) {
                        val pagText = pagFile.getTextData(0)
                        pagText.text = name
                        pagText.fontSize = DisplayUtils.dpToPx(14F).toFloat()
                        pagText.fillColor = Color.WHITE
                        pagText.fontStyle = "Bold"
                        pagFile.replaceText(0, pagText)
                    }
                    loadAvatar(pagFile, binding.animationView, avatar)
                }
                // play() comes after the replacements, so the name is in place from the start. A
                // remote avatar may arrive later through the Glide target.
                binding.animationView.play()
            } catch (e: Throwable) {
                dismiss()
                CommonUtils.logGlobalError("play audio room pk animation error: $e", null)
            }
        }
    }

    /**
     * Does nothing without a file, an image layer or a context. An empty avatar puts the bundled
     * default bitmap into image 0 at once. Otherwise Glide fetches it into PagAvatarTarget, using
     * the same drawable as placeholder and error image.
     */
    fun loadAvatar(pagFile: PAGFile?, view: XPAGView, avatar: String) {
        if (pagFile == null || pagFile.numImages() <= 0) {
            return
        }
        context?.also {
            if (avatar.isEmpty()) {
                try {
                    pagFile.replaceImage(0, PAGImage.FromBitmap(BitmapFactory.decodeResource(it.resources, R.drawable.iv_login_empty_avatar)))
                } catch (e: Throwable) {
                    CommonUtils.logGlobalError("set pk animation avatar error: " + e, null)
                }
            } else {
                var context = context
                val option = RequestOptions().placeholder(R.drawable.iv_login_empty_avatar)
                    .error(R.drawable.iv_login_empty_avatar)
                val target = PagAvatarTarget(pagFile)
                val activity = context as? AppCompatActivity
                // Glide refuses requests for a destroyed activity, so the load is skipped then.
                if (activity != null && activity.isDestroyed) {
                    return
                }
                if (context == null) {
                    context = MainApplication.getInstance()
                }
                Glide.with(context)
                    .asBitmap()
                    .apply(option)
                    .load(avatar)
                    .into(target)
            }
        }
    }

    companion object {
        /**
         * show() writes these keys and onViewCreated reads them, so both sides must change
         * together.
         */
        private const val PARAM_PATH = "audio_room_pk_animation_path"
        private const val PARAM_NAME = "audio_room_pk_animation_name"
        private const val PARAM_AVATAR = "audio_room_pk_animation_avatar"
        private const val PARAM_ANIMATION_TYPE = "audio_room_pk_animation_type"
        private const val TAG_AUDIO_ROOM_PK = "tag_audio_room_pk"
        private const val TAG_ACCOUNT = "tag_account"

        /**
         * Builds the dialog through the base show() with the four values in its extras and the
         * listener attached. Exceptions are logged rather than passed to the caller.
         */
        fun show(
            activity: FragmentActivity,
            path: String,
            name: String,
            avatar: String,
            animationType: Int,
            dismissListener: MiscActionCallback,
        ) {
            try {
                BaseDialogFragment.show(
                    manager = activity.supportFragmentManager,
                    factory = { CylaRaPkAnimationDialog().apply { this.dismissListener = dismissListener } },
                    tagName = "CylaRaPkResultDialog",
                    config = BaseDialogFragmentConfig(
                        extraParams = Bundle().apply {
                            putString(PARAM_PATH, path)
                            putString(PARAM_NAME, name)
                            putString(PARAM_AVATAR, avatar)
                            putInt(PARAM_ANIMATION_TYPE, animationType)
                        },
                    ),
                )
            } catch (e: Throwable) {
                AppLog.debug(TAG_ACCOUNT, "show wealth level upgrade error :$e")
            }
        }

        /**
         * Dismisses first, then frees the PAG cache and detaches the view, logging any failure
         * instead of throwing.
         */
        private fun freeAnimationView(dialog: CylaRaPkAnimationDialog, pagView: PAGView?) {
            try {
                dialog.dismiss()
                pagView?.freeCache()
                pagView.removeFromParent()
            } catch (e: Throwable) {
                CommonUtils.logGlobalError("pk animation free error: " + e, null)
            }
        }
    }
}
