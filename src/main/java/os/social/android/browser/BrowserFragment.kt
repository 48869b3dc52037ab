package os.social.android.browser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** An H5 page laid over the current screen (a room, a treasure box, a task notice), tagged "BrowserFragment". */
class BrowserFragment : Fragment() {
    private var browserView: BrowserWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BrowserWebView(inflater.context).also {
            browserView = it
            it.loadUrl(requireArguments().getString("url").orEmpty())
        }

    override fun onDestroyView() {
        browserView?.destroy()
        browserView = null
        super.onDestroyView()
    }

    /** Back within the page's history. */
    fun goBack() {
        browserView?.goBack()
    }

    companion object {
        val launcher get() = this

        fun launch(context: Context, url: String) {
            val activity = context as? FragmentActivity ?: return
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, BrowserFragment().apply { arguments = bundleOf("url" to url) }, "BrowserFragment")
                .commitAllowingStateLoss()
        }
    }
}
