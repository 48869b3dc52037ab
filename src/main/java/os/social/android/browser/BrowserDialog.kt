/*
 * Hosts the browser bridge inside a dialog sheet. onViewCreated builds a BrowserWebView, gives it
 * this dialog as its BrowserHost and loads the "url" argument; the page's requests then come back
 * through the host callbacks below. A file picker goes out through resultLauncher while its
 * callback waits in pendingCallback, a JS callback opens a BrowserActivity, and finish dismisses
 * the sheet. The web view exists only between onViewCreated and onDestroyView.
 */
package os.social.android.browser

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.WebChromeClient.FileChooserParams
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.DispatchRunnable2
import app.browser.bridge.BrowserEngine
import app.browser.bridge.BrowserHost
import os.android.web.android.FileChooserCallback
import os.android.web.core.OSBrowserView
import os.social.android.R
import os.social.android.databinding.DialogBrowserBinding
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.widget.BaseDialogFragment

/**
 * A web page in a sheet at the foot of the current screen (BaseDialogFragment's default share of
 * it): the page fills the sheet; the loading animation and the close button, which dismisses it,
 * show until the page has finished, and then the page draws the sheet without its background.
 */
class BrowserDialog : BaseDialogFragment<DialogBrowserBinding>(), BrowserHost {
    private var browserView: BrowserWebView? = null
    private var pendingCallback: FileChooserCallback? = null
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before it
     * starts. A cancelled picker parses to null; the callback is then cleared so no later result
     * reaches it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        pendingCallback?.receiveFiles(FileChooserParams.parseResult(it.resultCode, it.data))
        pendingCallback = null
    }
    /** True from the first load until the page has finished. */
    var isLoading = true

    override fun getDialogType(): HalfDialogCallback.Type = HalfDialogCallback.Type.BROWSER

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBrowserBinding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_browser, container, false)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Without a binding no web view is created, and getBrowserView stays null.
        val binding = getBinding().getOrNull() ?: return
        val view = BrowserWebView(requireContext())
        browserView = view
        binding.containerFL.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The bridge is attached before the first load, so the page's earliest calls already find
        // their host.
        view.initBridge(this)
        binding.closeIV.setOnClickListener { dismiss() }
        // A missing or blank "url" argument loads about:blank instead.
        view.loadUrl(requireArguments().getString("url").orEmpty().ifBlank { "about:blank" })
    }

    override fun onDestroyView() {
        // Destroyed before the views go. browserView is cleared so getBrowserView returns null
        // afterwards.
        browserView?.destroy()
        browserView = null
        super.onDestroyView()
    }

    override fun startActivityForResult(intent: Intent, callback: FileChooserCallback) {
        // Only one picker waits at a time; a new request replaces any callback still waiting.
        pendingCallback = callback
        resultLauncher.launch(intent)
    }

    override fun onJsCallback(callbackId: Int, url: String): Boolean {
        // Returning true reports the JS callback as handled here; the url and callbackId go on to
        // a new BrowserActivity.
        BrowserActivity.open(context, url, callbackId, mutableMapOf())
        return true
    }

    override fun onUrlChanged(url: String) {}
    override fun getBrowserView(): OSBrowserView? = browserView
    override fun setRequestedOrientation(orientation: Int) {
        activity?.requestedOrientation = orientation
    }

    override fun setUiFlags(uiOptions: Int) {}

    override fun onPageFinished(engine: BrowserEngine, url: String) {
        // Set before the binding check, so loading ends even when the view is already gone.
        isLoading = false
        val binding = getBinding().getOrNull() ?: return
        // The view change is posted to the root view rather than made inside the engine callback;
        // what it does lives in DispatchRunnable2.
        binding.root.post(DispatchRunnable2(this, binding, 11, url))
    }

    override fun onTitleChanged(title: String) {}
    override fun onProgressChanged(progress: Int, maxProgress: Int) {}
    override fun tpPaySuccess() {}
    /**
     * Views the page adds go into the dialog window's decor view; this is null while there is no
     * dialog.
     */
    override fun getContainerView(): ViewGroup? = dialog?.window?.decorView as? ViewGroup
    override fun showToast(message: String) {}
    /**
     * A page that asks to close just dismisses the sheet.
     */
    override fun finish() = dismiss()
    override fun onSslError(view: BrowserEngine, error: SslError?) {}

    companion object {
        /** Shows [url] in a new dialog over the screen that owns [fragmentManager]. */
        fun showDialog(fragmentManager: FragmentManager, url: String) {
            // The url travels in the arguments, so a recreated dialog loads it again.
            BrowserDialog().apply { arguments = Bundle().apply { putString("url", url) } }
                .show(fragmentManager, "BrowserDialog")
        }

        fun show(fragmentManager: FragmentManager, url: String) = showDialog(fragmentManager, url)
    }
}
