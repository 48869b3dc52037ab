/*
 * Shows a web page as a fragment added over android.R.id.content of a FragmentActivity; other
 * contexts get a BrowserActivity instead. initView reads the url argument, builds a BrowserWebView
 * bridged to this fragment and loads the page, after which the BrowserHost callbacks come back
 * here. File pickers pass through resultLauncher, with the waiting callback in pendingCallback.
 * goBack walks the page history before removing the fragment, and onDestroyView destroys the web
 * view.
 */
package os.social.android.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient.FileChooserParams
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.drm.DeferredViewUpdate
import app.browser.bridge.BrowserEngine
import app.browser.bridge.BrowserHost
import os.android.web.android.FileChooserCallback
import os.android.web.core.OSBrowserView
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentBrowserBinding
import os.social.android.utils.ToastUtils

/**
 * An H5 page laid over the current screen (tag "BrowserFragment") instead of a new activity. The close
 * button shows until the page has loaded, and stays when the url asks for it (showClose=true).
 */
class BrowserFragment : BaseFragment<AppViewModel, FragmentBrowserBinding>(), BrowserHost {

    /**
     * Read from the url in initView. Uri.getBooleanQueryParameter gives false for an absent
     * parameter, "false" or "0", and true for any other value: showClose=1 counts as true.
     */
    var keepCloseIcon = false
    val bindingOrNull: FragmentBrowserBinding? get() = dataBindingOrNull
    private var browserView: BrowserWebView? = null
    private var pendingCallback: FileChooserCallback? = null
    /**
     * Registered at construction, as the Activity Result API requires. A cancelled picker parses
     * to null, and the callback is cleared afterwards.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        pendingCallback?.receiveFiles(FileChooserParams.parseResult(it.resultCode, it.data))
        pendingCallback = null
    }

    override fun getLayoutId() = R.layout.fragment_browser

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or blank "url" argument loads about:blank instead.
        val url = arguments?.getString("url").orEmpty().ifBlank { "about:blank" }
        keepCloseIcon = Uri.parse(url).getBooleanQueryParameter("showClose", false)
        dataBinding.closeIV.setOnClickListener { finish() }
        browserView = BrowserWebView(requireContext()).also {
            dataBinding.containerFL.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The bridge is attached before loadUrl, so the page's first calls reach this
            // fragment.
            it.initBridge(this)
            // Loaded with no extra request headers.
            it.loadUrl(url, emptyMap())
        }
    }

    override fun initData() {}

    /** Steps back in the page's history, or closes the page at its first entry. */
    fun goBack() {
        val view = browserView
        // With no web view yet, or at the first history entry, back removes the fragment.
        if (view != null && view.canGoBack()) view.goBack() else finish()
    }

    override fun onDestroyView() {
        // Destroyed with the views; browserView is cleared so getBrowserView returns null
        // afterwards.
        browserView?.destroy()
        browserView = null
        super.onDestroyView()
    }

    override fun onPageFinished(engine: BrowserEngine, url: String) {
        // Once the view is destroyed the finished page changes nothing.
        val binding = dataBindingOrNull ?: return
        // Posted to the root view; DeferredViewUpdate receives the fragment, its binding and the
        // url.
        binding.root.post(DeferredViewUpdate(this, binding, 16, url))
    }

    /**
     * A new picker request replaces any callback still waiting.
     */
    override fun startActivityForResult(intent: Intent, callback: FileChooserCallback) {
        pendingCallback = callback
        resultLauncher.launch(intent)
    }
    override fun onJsCallback(callbackId: Int, url: String): Boolean {
        // Handled here by opening a BrowserActivity with the url and callbackId.
        BrowserActivity.open(context, url, callbackId, mutableMapOf())
        return true
    }
    override fun onUrlChanged(url: String) {}
    override fun getBrowserView(): OSBrowserView? = browserView
    override fun setRequestedOrientation(orientation: Int) { activity?.requestedOrientation = orientation }
    override fun setUiFlags(uiOptions: Int) {}
    override fun onTitleChanged(title: String) {}
    override fun onProgressChanged(progress: Int, maxProgress: Int) {}
    override fun tpPaySuccess() {}
    /**
     * Views the page adds go into the layout's contentLayout; this is null once the view is gone.
     */
    override fun getContainerView(): ViewGroup? = dataBindingOrNull?.contentLayout
    override fun showToast(message: String) = ToastUtils.show(message)
    override fun onSslError(view: BrowserEngine, error: SslError?) {}
    override fun finish() {
        // Does nothing when the fragment is not added. commitAllowingStateLoss lets a close that
        // comes after the activity saved its state go through without throwing.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Returns the companion itself, so callers can write
         * BrowserFragment.launcher.launch(context, url).
         */
        val launcher: Companion get() = this

        /** Lays the page over [context] when it hosts fragments, else opens it in a BrowserActivity. */
        fun launch(context: Context, url: String) {
            // A context that is not a FragmentActivity, such as the application, opens a
            // BrowserActivity and adds nothing.
            val activity = context as? FragmentActivity ?: return BrowserActivity.openDefault(context, url)
            // Added, not replaced, so the screen underneath stays and the page lies on top under
            // the tag "BrowserFragment". commitAllowingStateLoss keeps a late launch from
            // throwing.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, BrowserFragment().apply { arguments = bundleOf("url" to url) }, "BrowserFragment")
                .commitAllowingStateLoss()
        }
    }
}
