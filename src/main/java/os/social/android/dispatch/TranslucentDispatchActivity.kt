/*
 * A transparent activity used as a trampoline. It takes a jump_uri from its launching URI's query
 * or from an extra, hands it to DispatchCenter with itself as the context, and then finishes. Its
 * layout and view and listener hooks add nothing.
 */
package os.social.android.dispatch

import android.net.Uri
import android.os.Bundle
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityTranslucentBinding
import v9.SessionDetailRepositoryServer
import os.social.android.utils.StringUtils

class TranslucentDispatchActivity : BaseActivity<AppViewModel, ActivityTranslucentBinding>(),
    SessionDetailRepositoryServer {
    override fun getLayoutId(): Int {
        return R.layout.activity_translucent
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        val url = intent.data?.getQueryParameter("jump_uri") ?: intent.getStringExtra("jump_uri")
        // A missing or blank URL, or one with the osdialog scheme, is not dispatched, and in that
        // case the activity is not finished here either.
        if (url != null && !StringUtils.isBlank(url) && Uri.parse(url).scheme != "osdialog") {
            DispatchCenter.jumpToUri(this, url.toString())
            finish()
        }
    }

    override fun initListener() {
    }
}
