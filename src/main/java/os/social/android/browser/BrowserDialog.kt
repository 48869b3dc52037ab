package os.social.android.browser

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.DispatchRunnable2
import app.browser.bridge.BrowserEngine
import app.browser.bridge.BrowserHost
import os.android.web.android.FileChooserCallback
import os.android.web.core.OSBrowserView
import os.social.android.R
import os.social.android.databinding.DialogBrowserBinding
import os.social.android.utils.ToastUtils
import os.social.android.widget.BaseDialogFragment

/** An H5 page in a dialog over the current screen (rules, ranks, routed "fragment=true" links). */
class BrowserDialog : BaseDialogFragment<DialogBrowserBinding>(), BrowserHost {

    /** True until the page has finished loading. */
    var isLoading = true
    private var browserView: BrowserWebView? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBrowserBinding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_browser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding().getOrNull() ?: return
        binding.closeIV.setOnClickListener { dismissAllowingStateLoss() }
        browserView = BrowserWebView(requireContext()).also {
            binding.containerFL.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.initBridge(this)
            it.loadUrl(arguments?.getString("url").orEmpty().ifBlank { "about:blank" }, emptyMap())
        }
    }

    override fun onDestroyView() {
        browserView?.destroy()
        browserView = null
        super.onDestroyView()
    }

    override fun onPageFinished(engine: BrowserEngine, url: String) {
        isLoading = false
        val binding = getBinding().getOrNull() ?: return
        binding.root.post(DispatchRunnable2(this, binding, 11, url))
    }

    override fun startActivityForResult(intent: Intent, callback: FileChooserCallback) = startActivity(intent)
    override fun onJsCallback(callbackId: Int, url: String): Boolean {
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
    override fun getContainerView(): ViewGroup? = getBinding().getOrNull()?.rootContainer
    override fun showToast(message: String) = ToastUtils.show(message)
    override fun onSslError(view: BrowserEngine, error: SslError?) {}
    override fun finish() = dismissAllowingStateLoss()

    companion object {
        fun showDialog(fragmentManager: FragmentManager, url: String) {
            if (fragmentManager.isStateSaved) return
            BrowserDialog().apply { arguments = bundleOf("url" to url) }.show(fragmentManager, "BrowserDialog")
        }

        fun show(fragmentManager: FragmentManager, url: String) = showDialog(fragmentManager, url)
    }
}
