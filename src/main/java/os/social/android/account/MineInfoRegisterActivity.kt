/*
 * Drives the registration profile form. initData takes the phone number, country code, register
 * type, email and avatar from the saved Bundle first, then from the deep-link query, then from the
 * Intent extras, and onSaveInstanceState writes the same keys back so a recreated screen restores
 * them. initView wires up the avatar picker, the nickname refresh, the birthday and gender pickers
 * and the register button, while onViewReady observes the AccountViewModel results. gender and the
 * nickname and birthday fields feed updateSubmitState, which runs again on every edit, every
 * record load and every submit click. Back navigation and the start launcher both open their
 * target in a cleared task.
 */
package os.social.android.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.log.AppLog
import social.MineInfoLoginHandler
import social.MineInfoResultHandler
import social.MineInfoRegisterCallback
import os.social.android.R
import os.social.android.account.activity.LoginActivity
import os.social.android.account.utils.LoginAnimationManager
import os.social.android.account.view.LoginLastAccountPopupView
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityRegisterMineInfoBinding
import os.social.android.ext.ApiState
import os.social.android.request.data.user.Photo
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.widget.xpop.ImageSelectorPopupView
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.core.PopupInfo
import app.support.ActivityResultHelper
import app.cylara.callback.ActivityResultHandler
import ui.util2.setThrottledClickListener

/**
 * Registration profile screen. It collects name, birthday, gender and an optional avatar, then
 * registers them (RegisterSubmitClickHandler).
 */
class MineInfoRegisterActivity :
    BaseActivity<AccountViewModel, ActivityRegisterMineInfoBinding>() {
    /**
     * Filled by initData and onNewIntent and saved by onSaveInstanceState under the same keys;
     * each field is null when no source carries its key.
     */
    var phoneNumber: String? = null
    var email: String? = null
    var countryCode: String? = null
    var registerType: String? = null
    /**
     * -1 means no gender chosen yet and keeps submit disabled. The maleBg click sets 1 and the femaleContainer
     * click sets 2.
     */
    var gender = -1//用户的真实性别
    /**
     * The uploaded photo delivered by avatarLiveData, or restored from the "avatar" key; the start
     * launcher never sets it.
     */
    var avatar: Photo? = null
    /**
     * The image shown in ivAvatar; it is handed to ImageSelectorPopupView and used as the fallback
     * result when the picker returns no data uri.
     */
    var avatarUri: Uri? = null
    /** The image picker last shown for the avatar. */
    var popupView: BasePopupView? = null

    //默认的age
    var defaultAge: Int = 24

    @Volatile
    var finishing: Boolean = false

    //是否可以提交数据
    var canSubmit = false
    /**
     * The lookup order is Bundle, then deep-link query, then extra. On a fresh start the Bundle is
     * null, so a phone_number query parameter wins over a phone_number extra. After recreation the
     * saved value wins over both.
     */
    override fun initData(bundle: Bundle?) {
        phoneNumber = bundle?.getString("phone_number")
            ?: intent.data?.getQueryParameter("phone_number") ?: intent.getStringExtra("phone_number")
        countryCode = bundle?.getString("countryCode")
            ?: intent.data?.getQueryParameter("countryCode") ?: intent.getStringExtra("countryCode")
        registerType = bundle?.getString("register_type")
            ?: intent.data?.getQueryParameter("register_type") ?: intent.getStringExtra("register_type")
        email = bundle?.getString("email")
            ?: intent.data?.getQueryParameter("email") ?: intent.getStringExtra("email")
        // BundleCompat and IntentCompat provide the typed getParcelable across API levels; the
        // Intent is consulted only when the Bundle has no value.
        avatar = bundle?.let { BundleCompat.getParcelable(it, "avatar", Photo::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, "avatar", Photo::class.java)
        avatarUri = bundle?.let { BundleCompat.getParcelable(it, "avatar_uri", Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, "avatar_uri", Uri::class.java)

        // Each hint becomes "*<label> (<required text>)" through setHintWithRequired.
        bindingOrNull?.apply {
            setHintWithRequired(tvGenderHint, R.string.landing_information_gender)
            setHintWithRequired(tvNameHint, R.string.landing_information_name)
            setHintWithRequired(tvBirthdayHint, R.string.landing_information_age)
        }

        // The screen is full screen (isFullScreen), so the status bar spacer is sized here to keep
        // the content below the status bar.
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        LoginAnimationManager.initRegisterProfileAnimation(lifecycleScope, binding)

        // analysis last login account, and check is same as current account
        AccountCenter.lastAccountDraft?.let { drafts ->
            AccountCenter.lastAccount?.let { lastAccount ->
                if (drafts.type != lastAccount.type || drafts.account != lastAccount.account) {
                    // display last login account popup view
                    val viewHolder = LastAccountLoginAction(this@MineInfoRegisterActivity, lastAccount)
                    // maxWidth is the screen width in pixels minus DisplayUtils.dpToPx(65F). If
                    // that call gives 195, a screen 1080 pixels wide yields 885.
                    LoginLastAccountPopupView(context = this@MineInfoRegisterActivity).apply {
                        accountHolder = viewHolder
                        popupInfo = PopupInfo().apply {
                            dismissOnBackPressed = true
                            dismissOnTouchOutside = true
                            autoDismiss = true
                            hasShadowBg = true
                            atView = null
                            moveUpToKeyboard = true
                            popupCallback = null
                            requestFocus = true
                            hasStatusBarShadow = false
                            hasNavigationBar = true
                            enableDrag = true
                            isClickThrough = false
                            isTouchThrough = false
                            isDestroyOnDismiss = false
                            offsetX = 0
                            animationDuration = -1
                            enableDrag = true
                            maxWidth = (Resources.getSystem().displayMetrics.widthPixels - DisplayUtils.dpToPx(65F))
                        }
                        show()
                    }
                }
            }
        }
        // The result arrives on accountRecordLiveData, whose observer in onViewReady runs
        // updateSubmitState again.
        viewModel.loadAccountRecord()

        // After 300 ms this clicks femaleContainer, so gender starts as 2 and the submit state is refreshed
        // without user input.
        binding.edtInviteCode.postDelayed({
            binding.femaleContainer.performClick()
        }, 300)
    }

    override fun isFullScreen() = true

    override fun getLayoutId(): Int {
        return R.layout.activity_register_mine_info
    }

    override fun initView() {
        // The AndroidX result API requires this registration before the activity reaches STARTED;
        // the launcher is handed to the image picker popup.
        val activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A picked image comes back as the data uri; a camera shot is written to avatarUri.
            val uri = result.data?.data ?: avatarUri ?: return@registerForActivityResult
            // Stored so that a later opening of the picker and onSaveInstanceState both see the
            // new image.
            avatarUri = uri
            binding.ivAvatar.setImageURI(uri)
            // Then cropped and uploaded (CropCallback); the uploaded photo is registered.
            ActivityResultHandler(this, 4).onActivityResult(result)
        }

        binding.apply {
            appBar.setOnBackClickListener {
                onBackPressed()
            }

            // Each tap creates a new picker, and popupView keeps only the latest one.
            ivAvatar.setThrottledClickListener {
                @Suppress("UNCHECKED_CAST")
                ImageSelectorPopupView(this@MineInfoRegisterActivity, activityResultLauncher as ActivityResultLauncher<Intent?>, avatarUri, "MineInfoRegisterActivity").show().also { popupView = it }
                AppLog.debug("tag_login", "mine info edit avatar click $registerType")
            }
            // The new name comes back through randomNicknameLiveData and is set into etNickname,
            // which also fires the text watcher.
            ivRefresh.setThrottledClickListener {
                viewModel.loadRandomNickName()
            }
            // The wheel picker of ages 18 to 60 (MineInfoRegisterCallback 4) fills the field.
            etBirthday.setThrottledClickListener(MineInfoRegisterCallback(this@MineInfoRegisterActivity, 4))
            // Each option asks the user to confirm (the gender cannot be changed later); confirming
            // selects it (MultiListener 29: gender 1, DispatchListener 2: gender 2).
            maleBg.setThrottledClickListener(MineInfoResultHandler(this@MineInfoRegisterActivity, 1))
            femaleContainer.setThrottledClickListener(MineInfoLoginHandler(this@MineInfoRegisterActivity, 5))
            // Only afterTextChanged acts, so every change, whether typed or set by setText,
            // rechecks whether submitting is allowed.
            etNickname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }
            })
            // updateSubmitState runs first so that canSubmit and btnRegister match the current
            // fields when RegisterSubmitClickHandler is invoked for the tapped view.
            viewRegisterClick.setThrottledClickListener {
                updateSubmitState()
                RegisterSubmitClickHandler(this@MineInfoRegisterActivity)(it)
            }
        }


    }

    override fun onViewReady() {
        // A loaded record only triggers a recheck of the submit state; a null value is ignored.
        viewModel.accountRecordLiveData.observe(this) {
            it ?: return@observe
            updateSubmitState()
        }
        viewModel.randomNicknameLiveData.observe(this) {
            // A null value or a failed request leaves the current nickname unchanged.
            val nicknameWillSubmit = (it as? ApiState.Success)?.data?.nickname ?: return@observe

            binding.etNickname.setText(nicknameWillSubmit)
        }
        // The log line runs even for null. Only a non-null photo replaces avatar and closes the
        // loading dialog that CropCallback opened.
        viewModel.avatarLiveData.observe(this) {
            AppLog.debug("tag_login", "success change avatar")
            it ?: return@observe
            avatar = it
            loadingDialog?.dismiss()
        }
    }

    // Format string with red asterisk and normal-style "required" suffix
    fun setHintWithRequired(textView: AppCompatTextView, @StringRes textRes: Int) {
        // Example: a label "Name" and a required text "Required" give "*Name (Required)". The
        // asterisk takes index 0, so startIndex = 4 + 1 = 5 and the normal-style span covers "
        // (Required)" from the space to the end.
        val textStr = getString(textRes)
        // Create a spannable string to apply different styles
        val fullText = "*" + textStr + " (" + ResourceUtils.getString2(R.string.signin_required) + ")"
        val spannableString = SpannableString(fullText)

        // Red asterisk for the first character
        val colorSpanRed = ForegroundColorSpan(ContextCompat.getColor(this, android.R.color.holo_red_dark))
        // Covers only index 0, which is the asterisk.
        spannableString.setSpan(colorSpanRed, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Normal style for the "Required" suffix
        val normalSpan = StyleSpan(Typeface.NORMAL)
        val startIndex = textStr.length + 1
        spannableString.setSpan(
            normalSpan,
            startIndex,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
    }

    /**
     * Enables btnRegister only when the name and age are non-empty and a gender has been chosen.
     */
    fun updateSubmitState() {
        // Example: a nickname "Ann" with an empty birthday gives hasAge false, so canSubmit is
        // false and btnRegister is disabled whatever gender holds.
        val nameText = binding.etNickname.text
        val hasName = !nameText.isNullOrEmpty()
        val hasAge = !binding.etBirthday.text.isNullOrEmpty()
        val hasGender = gender != -1

        canSubmit = hasName && hasAge && hasGender
        binding.btnRegister.isEnabled = canSubmit
    }


    /**
     * super is not called, so back does not just finish this screen. Instead it opens
     * LoginActivity, and NEW_TASK with CLEAR_TASK ask the system to clear the existing task before
     * LoginActivity starts.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // 返回LoginActivity
        val backIntent = Intent(baseContext, LoginActivity::class.java)
        backIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ActivityResultHelper.launchIntent(activityResultLauncher, backIntent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Unlike initData there is no Bundle step, and a key missing from the new intent sets its
        // field to null instead of keeping the old value.
        phoneNumber = intent.data?.getQueryParameter("phone_number") ?: intent.getStringExtra("phone_number")
        countryCode = intent.data?.getQueryParameter("countryCode") ?:  intent.getStringExtra("countryCode")
        registerType =
            intent.data?.getQueryParameter("register_type") ?: intent.getStringExtra("register_type")
        email = intent.data?.getQueryParameter("email") ?: intent.getStringExtra("email")
        // The avatar fields are replaced the same way, so an intent without them clears any photo
        // picked earlier.
        avatar = IntentCompat.getParcelableExtra(intent, "avatar", Photo::class.java)
        avatarUri = IntentCompat.getParcelableExtra(intent, "avatar_uri", Uri::class.java)

        // The entry animation and the account record load run again for the new intent.
        LoginAnimationManager.initRegisterProfileAnimation(lifecycleScope, binding)

        // 重新加载数据
        viewModel.loadAccountRecord()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Null fields are skipped, so after recreation initData falls through to the deep link or
        // the extras for them.
        super.onSaveInstanceState(outState)
        phoneNumber?.let { outState.putString("phone_number", it) }
        countryCode?.let { outState.putString("countryCode", it) }
        registerType?.let { outState.putString("register_type", it) }
        email?.let { outState.putString("email", it) }
        avatar?.let { outState.putParcelable("avatar", it) }
        avatarUri?.let { outState.putParcelable("avatar_uri", it) }
    }

    companion object Launcher {
        /**
         * Null arguments are stored as null extras, which initData reads back as null. NEW_TASK
         * lets a non-Activity context start the screen, and CLEAR_TASK removes whatever the task
         * held before. No avatar is passed, so avatar and avatarUri start empty.
         */
        fun start(
            context: Context,
            registerType: String?,
            phoneNumber: String? = null,
            countryCode: String? = null,
            email: String? = null
        ) {
            context.startActivity(
                Intent(context, MineInfoRegisterActivity::class.java).apply {
                    putExtra("countryCode", countryCode)
                    putExtra("phone_number", phoneNumber)
                    putExtra("register_type", registerType)
                    putExtra("email", email)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )

            AppLog.debug("tag_login", "mine info register type = $registerType")
        }
    }
}
