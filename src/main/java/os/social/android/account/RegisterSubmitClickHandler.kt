/*
 * Handles the register button by checking the form, locking against a second submit, building an
 * AccountInfo from the activity's fields and starting registration in the application view model's
 * scope. It then records a click event. The activity's canSubmit, finishing, gender, avatar, phone
 * number, country code and email serve as shared state, and finishing is set here to block later
 * clicks.
 */
package os.social.android.account

import android.view.View
import androidx.lifecycle.viewModelScope
import app.stats.StatsReporter
import kotlinx.coroutines.launch
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.Photo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import social.MineInfoLoginHandler
import social.MineInfoResultHandler

class RegisterSubmitClickHandler (
    private val activity: MineInfoRegisterActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // This runs before the finishing check, so a missing sign-in still shows its toast while a
        // submit is in progress.
        if (!activity.canSubmit) {
            ToastUtils.show(ResourceUtils.getString2(R.string.signin_required_toast))
            return Unit
        }
        // Ignore repeated clicks while a registration is already running
        if (activity.finishing) {
            return Unit
        }
        // A whitespace-only nickname counts as empty. A null text makes the expression null rather
        // than true, so it passes this check.
        if (activity.binding.etNickname.text?.trim()?.isEmpty() == true) {
            ToastUtils.show(activity.getString(R.string.my_edit_nickname_empty))
            return Unit
        }
        // This is set before launching so every later click stops at the finishing check. Nothing
        // in this handler clears it.
        activity.finishing = true
        activity.binding.btnRegister.viewState = 2
        // This gives, for example, "44 7000" from country code 44 and number 7000, with no "+". A
        // null phone becomes an empty string in AccountInfo.
        val phoneAndArea = activity.phoneNumber?.let { "${activity.countryCode} $it"}
        val birthday = activity.binding.etBirthday.text.toString()
        // A null avatar, or one with a null or empty id, is replaced by a default Photo. Gender 2
        // picks one id, and every other gender picks the other.
        val avatar = if (activity.avatar?.id.isNullOrEmpty()) {
            Photo(if (activity.gender == 2) "000006" else "000005")
        } else {
            // This branch is reached only when avatar?.id is non-empty, so avatar is non-null
            // here.
            activity.avatar!!
        }
        val nickname = activity.binding.etNickname.text.toString()
        // The invite code field's text is what is sent as inviteCode.
        val signature = activity.binding.edtInviteCode.text.toString()
        val authInfoData  = AccountInfo(
            phone = phoneAndArea.orEmpty(),
            avatar = avatar,
            nickname = nickname,
            gender = activity.gender,
            inviteCode = signature,
            birthday = birthday,
            email = activity.email.orEmpty()
        )
        MainApplication.AppAccessor.getViewModel().viewModelScope.launch {
            // RegisterBlock is built and invoked at once with the launched coroutine's scope.
            RegisterBlock(authInfoData, MineInfoResultHandler(activity, 0), MineInfoLoginHandler(activity, 1))(this)
        }
        // The event is reported right after launch rather than on a result, so it counts every
        // submit that passed the checks, whatever the outcome.
        StatsReporter.reportEvent(
            "app_buttonclick", mutableMapOf<String, String>().also {
                it["button_name"] = "submit_regist"
                // page_name is added only when a page name exists for this activity class.
                StatsReporter.pageNameFor(MineInfoRegisterActivity::class.java.simpleName)?.let { pageName ->
                    it["page_name"] = pageName
                }
            })
        return Unit
    }
}
