/*
 * Runs a full-screen login screen with a bundled background video, a Google button and a row of
 * mail and phone login circles, each shown only when ConfigCenter allows it. initView wires the
 * clicks and builds the agreement text, and initData reads the logout and kick-out flags from the
 * intent, prepares the video and list, then asks the view model for account records. Those records
 * come back through the observer set in onViewReady. The companion flag agreementChecked follows
 * the agreement checkbox, and videoPosition carries the playback position from onStop to onResume.
 */
package os.social.android.account.activity

import android.content.Intent
import app.family.callbacks.ClickAction
import app.ui.listeners.ClickDispatcher
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.log.AppLog
import app.login2.LoginAccountCallback
import app.login2.LoginResultCallback
import app.login2.LoginType
import app.login2.LoginVideoListener
import os.social.android.R
import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.utils.LoginAnimationManager
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import app.event.EventBus
import app.event.UiEvent
import os.social.android.databinding.ActivityLoginBinding
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.user.AccountRecordList
import os.social.android.request.error.ApiException
import os.social.android.utils.showPromptDialog
import os.social.android.utils.DisplayUtils
import app.nordara.ActionDispatcher
import os.social.android.utils.TextSpanStyle
import os.social.android.utils.TextSpanUtils
import os.social.android.utils.TextSpanUtils.buildSpannable
import os.social.android.utils.ToastUtils
import span.AgreementSpanClick
import span.PrivacySpanClick
import ui.util2.setThrottledClickListener

class LoginActivity : BaseActivity<AccountViewModel, ActivityLoginBinding>() {
    /**
     * Playback position in milliseconds, saved in onStop and used for seeking in onResume; it
     * starts at 0, so the first resume plays from the beginning.
     */
    private var videoPosition = 0
    var accountRecords: AccountRecordList? = null
    private var adapter: Adapter? = null
    /**
     * Can be null when binding access failed, so every video call below goes through ?. and sits
     * inside try/catch.
     */
    val videoView: VideoView?
        get() = videoViewLazy.value

    override fun isFullScreen() = true

    override fun getLayoutId() = R.layout.activity_login

    override fun onViewReady() {
        // Records reach LoginAccountCallback mode 0, which keeps them and shows the records icon.
        viewModel.accountRecordLiveData.observe(this) { LoginResultCallback(this, 1)(it) }
        // Clicks the Google login button when the account history asks for a Google login
        lifecycleScope.launch {
            // The cast in map cannot fail because filter only lets this event type through;
            // collectLatest drops the handling of an older event when a newer one arrives.
            EventBus.eventFlow.filter { event ->
                event is UiEvent.HistoryRecordNotifyGoogleLogin
            }.map { event ->
                event as UiEvent.HistoryRecordNotifyGoogleLogin
            }.collectLatest {
                // The button is GONE when Google login is unsupported (see initData), so this
                // check stops a click on a hidden button; performClick still runs the agreement
                // check in its listener.
                if (ConfigCenter.isSupportGoogleLogin()) {
                    bindingOrNull?.btnGoogleLogin?.performClick()
                }
            }
        }
    }

    override fun initView() {
        bindingOrNull?.apply {
            accountRecordIV.setThrottledClickListener { ActionDispatcher(this@LoginActivity, 21)(it) }
            btnHelp.setThrottledClickListener{
                LoginAccountCallback(this@LoginActivity, 1)(it)
            }
            btnGoogleLogin.setThrottledClickListener {
                // checkAgreement returns true when the agreement is not accepted, so the login is
                // skipped after its toast.
                if (checkAgreement()) return@setThrottledClickListener
                ClickAction(17, this@LoginActivity, this)(it)
            }
            vAgreement.setOnClickListener(ClickDispatcher(this, 21))

            val prefix = getString(R.string.landing_agreement)
            val user = getString(R.string.landing_user_agreement)
            val privacy = getString(R.string.landing_privacy_agreement)
            val color =
                ResourcesCompat.getColor(tvAgreementText.context.resources, R.color.White_100, tvAgreementText.context.theme)
            val userSpan = AgreementSpanClick(tvAgreementText, tvAgreementText)
            val privacySpan = PrivacySpanClick(tvAgreementText, tvAgreementText)
            // The same spannable is styled twice: here for the user-agreement text, then
            // applyStyle adds the privacy text to it before it is assigned.
            val firstSpan = prefix.buildSpannable(
                TextSpanStyle(user, color, link = userSpan)
            )
            TextSpanUtils.applyStyle(
                firstSpan,
                prefix,
                TextSpanStyle(privacy, color, link = privacySpan)
            )
            tvAgreementText.text = firstSpan

            tvAgreementText.setOnClickListener(ClickDispatcher(this, 21))

            // The checkbox starts selected, so checkAgreement passes until the selection is
            // cleared.
            ivAgreement.isSelected = true
            agreementChecked = true

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The URI query wins over the extra; only a missing URI or parameter falls back. Any query
        // value other than "true" (ignoring case), e.g. logout=1, gives false and does not fall
        // back to the extra.
        val isLogout = intent.data?.getQueryParameter("logout")?.toBoolean()
            ?: intent.getBooleanExtra("logout", false)
        if (isLogout) {
            AccountCenter.logout(null)
        }

        val kickOutMessage = intent.data?.getQueryParameter("kick_out_message")
        // The dialog only appears when the URI has no kick_out_message parameter and the extra is
        // non-null and not blank; a message in the URI shows nothing here.
        if (kickOutMessage == null) {
            val message = intent.getStringExtra("kick_out_message")
            if (message != null && !message.isBlank()) {
                showPromptDialog(this, getString(R.string.prompt), message)
            }
        }

        try {
            // Any error from loading the raw resource is logged and not rethrown, so the screen
            // still opens without its video.
            videoView?.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.login_bg}"))
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_login", "init video error: ", e)
        }
        videoView?.setOnCompletionListener(LoginVideoListener(this))

        bindingOrNull?.apply {
            btnGoogleLogin.visibility = if (ConfigCenter.isSupportGoogleLogin()) View.VISIBLE else View.GONE
            // The "or" divider follows the Google button, so it is hidden whenever that button is.
            orGroup.visibility = if (btnGoogleLogin.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // Syncs the shared flag with the checkbox as it stands now.
            agreementChecked = ivAgreement.isSelected
        }

        bindingOrNull?.apply {
            adapter = Adapter().apply {
                val list = mutableListOf<LoginType>()
                // Mail is optional and phone is always added, so the list holds one or two items,
                // with mail first when present.
                if (ConfigCenter.isSupportMailLogin()){
                    list.add(LoginType("mail",R.drawable.ic_login_mail,clickReport = "Email"))
                }
                list.add(LoginType("phone",R.drawable.ic_login_phone,clickReport = "phone"))
                list.forEach { item ->
                    AccountCenter.lastAccount?.type.let {
                        item.isShowLastLogin = it == item.type
                    }
                }
                clickListener = LoginCircleClickListener(this@LoginActivity)
                recyclerViewCircle.apply {
                    layoutManager = LinearLayoutManager(context).apply {
                        orientation = RecyclerView.HORIZONTAL
                    }
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            // The first circle gets no offsets and every later one gets 32dp on
                            // its left, so space appears only between circles.
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = 0
                                outRect.right = 0
                            } else {
                                outRect.left = DisplayUtils.dpToPx(32f)
                                outRect.right = DisplayUtils.dpToPx(0f)
                            }
                        }
                    })
                }.adapter = this
                // The list is set after the adapter is attached to the RecyclerView.
                setList(list)
            }
        }

        viewModel.loadAccountRecord()
    }

    /**
     * Google sign-in from a Google account record (the Google button goes through ClickAction 17): code 202 continues with
     * registration instead of showing an error; a cancelled sign-in (-200002) shows nothing.
     */
    fun loginWithGoogle() {
        // Returns quietly when the view is already gone, so no animation or login starts.
        val binding = bindingOrNull ?: return
        LoginAnimationManager.startLoginAnimation(lifecycleScope, binding.btnGoogleLogin)
        AccountCenter.loginWithGoogle(LoginActivityCallback(this), { LoginResultCallback(this, 0)(it) }) { e ->
            if ((e as? ApiException)?.code == 202) {
                binding.clHelp.visibility = View.GONE
                MineInfoRegisterActivity.start(this, "google")
            } else if ((e as? APException)?.errorCode2 != -200002) {
                ToastUtils.show(e.message)
                binding.clHelp.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns true when login must be blocked: the checkbox is not selected or there is no
     * binding. In that case it also shows a toast and clears the shared flag.
     */
    fun checkAgreement(): Boolean {
        bindingOrNull?.apply {
            if (ivAgreement.isSelected) {
                agreementChecked = true
                return false
            }
        }
        ToastUtils.show(getString(R.string.landing_agreement_toast))
        agreementChecked = false
        return true
    }

    /**
     * If reading binding throws, null is stored, and lazy keeps that null for the rest of the
     * activity's life, so the video stays off.
     */
    private val videoViewLazy = lazy {
        try {
            binding.videoLogin
        } catch (e: Throwable) {
            null
        }
    }

    fun goToPhoneLogin() {
        val area: String?
        val number: String?
        AccountCenter.lastAccount?.account.let {
            // Expects an account such as "+44 7000000": the "+" is removed and the text is split
            // on a space, giving area "44" and number "7000000". Without a space the number is
            // null, and a null account gives null for both.
            val contactArray = it?.removePrefix("+")?.split(" ")
            area = contactArray?.getOrNull(0)
            number = contactArray?.getOrNull(1)
        }

        val intent = Intent(this, PhoneLoginActivity::class.java)
        intent.putExtra("phone_area", area)
        intent.putExtra("phone_number", number)
        intent.putExtra("phone_auto_next", false)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Runs after super.onDestroy; errors are logged and not rethrown.
            videoView?.stopPlayback()
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_login", "video destroy error: ", e)
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Seeks to the position saved in onStop before starting, so playback continues where
            // it stopped.
            videoView?.seekTo(videoPosition)
            videoView?.start()
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_login", "video resume error: ", e)
        }

        bindingOrNull?.apply {
            // The badge is hidden first and shown again only for a Google last account, so each
            // resume reflects the current lastAccount.
            lastGoogleLoginG?.visibility = View.GONE
        }
        if (AccountCenter.lastAccount?.type == "google") {
            bindingOrNull?.apply {
                lastGoogleLoginG?.visibility = View.VISIBLE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            videoView?.pause()
            // The position is read after pausing, so the value stored is where playback stopped.
            videoView?.currentPosition?.let { videoPosition = it }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_login", "video stop error: ", e)
        }
    }

    companion object {
        /**
         * Shared by every LoginActivity instance and written by initView, initData and
         * checkAgreement, so it holds the state from the most recent of those calls.
         */
        var agreementChecked = false
    }
}
