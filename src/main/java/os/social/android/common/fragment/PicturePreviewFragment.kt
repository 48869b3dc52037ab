/*
 * Shows a list of image URLs full screen as swipeable pages, with a "current/total" counter, over
 * the host activity. The static show() sets the images, start page, user id and delete flag on a
 * new instance and adds it to the activity or a given container. initView then restores those
 * fields from saved state if present, builds the ViewPager2 and its adapter, and keeps the counter
 * in step through pageChangeCallback. The window's navigation bar color is swapped to transparent
 * on entry and put back in onDestroyView.
 */
package os.social.android.common.fragment

import android.content.Context
import app.mine.MultiListener
import app.queue.EventHandler
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.util.CommonUtils
import app.util.isSelf
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.common.fragment.adapter.PicturePreviewAdapter
import os.social.android.databinding.FragmentPicturePreviewBinding
import os.social.android.utils.DisplayUtils

/**
 * 图片预览
 */
class PicturePreviewFragment : BaseFragment<AppViewModel, FragmentPicturePreviewBinding>() {

    private lateinit var viewPager: ViewPager2
    private lateinit var viewPageAdapter: PicturePreviewAdapter
    private var userId = ""

    private var currentPosition = 0

    /**
     * Updates the shared currentPosition whenever a page settles, so the counter, the delete-icon
     * check and onSaveInstanceState all see the page in view.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }
        override fun onPageSelected(position: Int) {
            currentPosition = position
            // Shown one-based, e.g. position 2 of 5 images reads "3/5".
            dataBinding.previewTV.text = "${currentPosition + 1}/${images.size}"
            updateDeleteVisibility()
        }
    }

    private var images = listOf<String>()
    private var canDelete = false
    private var originalNavigationBarColor: Int? = null

    override fun getLayoutId() = R.layout.fragment_picture_preview

    override fun initView(savedInstanceState: Bundle?) {
        // The color in effect before this screen is kept so onDestroyView can restore it; it is
        // only replaced when transparent differs from it.
        val currNavigationBarColor = activity?.window?.navigationBarColor
        originalNavigationBarColor = currNavigationBarColor
        val pictureNavigationBarColor = context?.let { ContextCompat.getColor(it, R.color.transparent) }
        if (pictureNavigationBarColor != currNavigationBarColor && pictureNavigationBarColor != null) {
            activity?.window?.navigationBarColor = pictureNavigationBarColor
        }
        if ((activity as? BaseActivity<*, *>)?.isFullScreen() == true) {
            // Keeps the content clear of the navigation bar in full-screen activities
            val applyInsets: (WindowInsetsCompat) -> Unit = { insets ->
                val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                dataBinding.root.updatePadding(bottom = navigationBars.bottom)
            }
            // Applies the insets already known now, since the listener below only runs on a later
            // inset dispatch.
            ViewCompat.getRootWindowInsets(dataBinding.root)?.let { applyInsets(it) }
            // Later insets also size the status bar strip (EventHandler 24).
            ViewCompat.setOnApplyWindowInsetsListener(dataBinding.root, MultiListener(EventHandler(this, 24), 1))
        }

        // After recreation the values set by show() are gone, so they come back from the bundle;
        // each default keeps the current field value when a key is absent.
        savedInstanceState?.let {
            userId = it.getString(EXTRA_USER_ID, userId)
            currentPosition = it.getInt(CURRENT_POSITION, currentPosition)
            canDelete = it.getBoolean(IS_CAN_DELETE, canDelete)
            images = it.getStringArrayList(IMAGES)?.toList() ?: images
        }

        // The counter is hidden for zero or one image, where "1/1" adds nothing.
        if (images.size > 1) {
            dataBinding.previewTV.visibility = View.VISIBLE
            dataBinding.previewTV.text = "${currentPosition + 1}/${images.size}"
        } else {
            dataBinding.previewTV.visibility = View.GONE
        }
        // The pager is created in code and handed to previewMv as its content rather than inflated
        // from the layout.
        viewPager = ViewPager2(requireContext())
        dataBinding.previewMv.setMagicalContent(viewPager)
        dataBinding.previewMv.backgroundAlpha = 0f
        viewPageAdapter = PicturePreviewAdapter().apply {
            setList(this@PicturePreviewFragment.images)
        }

        viewPager?.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            setAdapter(viewPageAdapter)
            // Jumps without animation so the preview opens directly on the chosen image.
            setCurrentItem(currentPosition, false)
            ViewCompat.setTransitionName(viewPager, "shared_image")
            // Registered here and removed in onDestroy.
            registerOnPageChangeCallback(pageChangeCallback)
            // Adds a 3 dp gap between neighbouring pages while swiping.
            setPageTransformer(MarginPageTransformer(DisplayUtils.dpToPx(3f)))
        }
        updateDeleteVisibility()
    }

    override fun initListeners() {
    }

    private fun updateDeleteVisibility() {
        // Returning on an empty list keeps images[currentPosition] from being indexed out of
        // range.
        if (images.isEmpty()) return

        if (userId.isNotBlank() && !CommonUtils.isSelf(userId)) {
            dataBinding.deleteIV.visibility = View.GONE
        } else if (CommonUtils.isSelf(userId) && (images[currentPosition] != AccountCenter.getAccountInfo()?.avatar?.url && canDelete)) {
            dataBinding.deleteIV.visibility = View.GONE
        } else {
            dataBinding.deleteIV.visibility = View.GONE
        }
    }

    override fun initData() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString(EXTRA_USER_ID, userId)
            putInt(CURRENT_POSITION, currentPosition)
            putBoolean(IS_CAN_DELETE, canDelete)
            // Bundle only accepts an ArrayList, so the list is copied into one.
            putStringArrayList(IMAGES, ArrayList(images))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The color is written back only if something changed it, leaving the window alone
        // otherwise.
        if (originalNavigationBarColor != null) {
            activity?.window?.navigationBarColor?.let {
                if (it != originalNavigationBarColor)
                    activity?.window?.navigationBarColor = originalNavigationBarColor!! }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initView so the callback does not keep referring to this
        // fragment.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()

    }

    companion object {
        private const val EXTRA_USER_ID = "user_id"
        private const val CURRENT_POSITION = "current_position"
        private const val IS_CAN_DELETE = "is_can_delete"
        private const val IMAGES = "images"

        /**
         * Settings are written straight into the new instance's fields, which survive recreation
         * only through onSaveInstanceState.
         */
        fun show(
            context: Context,
            images: List<String>,
            position: Int,
            userId: String = AccountCenter.userId,
            canDelete: Boolean = false,
            view: ViewGroup? = null,
        ) {
            // Nothing is shown when the context is not an AppCompatActivity.
            val activity = context as? AppCompatActivity ?: return
            val bottomSheet = PicturePreviewFragment()
            with(bottomSheet) {
                this.images = images
                // An out-of-range start page falls back to the first image, e.g. position 5 or -1
                // with 3 images becomes 0.
                this.currentPosition = if (position >= images.size || position < 0) {
                    0
                } else {
                    position
                }
                this.userId = userId
                this.canDelete = canDelete
            }
            activity.supportFragmentManager.beginTransaction().apply {
                // Without a host view, the activity's content view holds the fragment, so its
                // container is found again when the activity is recreated.
                val container = view ?: activity.findViewById<ViewGroup>(android.R.id.content)!!
                add(container, bottomSheet, "PicturePreviewFragment")
                // Only the content-view case goes on the back stack, so Back removes the preview;
                // fragments placed in a caller's view are not added.
                if (view == null) {
                    addToBackStack("PicturePreviewFragment")
                }
                // Allows to call commit() after an onSavedInstanceState
                commitAllowingStateLoss()
            }
        }
    }


}
