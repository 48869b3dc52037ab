/*
 * Runs the account and profile screens' network calls and exposes their results. Most methods
 * build a Gson JsonObject of parameters and pass a block to request, which either feeds one of the
 * LiveData fields or reports through onSuccess and onError lambdas that post values or call the
 * caller's callbacks. Follow, unfollow and greet also emit a MomentsEvent through EventFlowHolder.
 * Avatar uploads scale and compress the bitmap on Dispatchers.IO before handing the bytes to
 * OSSHelper. Several methods share one LiveData, such as the three outfit loaders and the two
 * album edits, so whichever response arrives last is what observers see.
 */
package os.social.android.account.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import moments.event.MomentsEvent
import app.media.EventFlowHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.AvatarUploadListener
import app.log.AppLog
import os.social.android.account.AccountCenter
import os.social.android.ext.ApiState
import os.social.android.ext.request
import os.social.android.common.request
import os.social.android.oss.OSSHelper
import os.social.android.request.data.home.BannerInfoList
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.data.user.AccountRecordList
import os.social.android.request.data.user.CertificationInfo
import os.social.android.request.data.user.GreetResult
import os.social.android.request.data.user.OutfitList
import os.social.android.request.data.user.Photo
import os.social.android.request.data.user.RandomNickname
import os.social.android.request.data.user.RelationsList
import os.social.android.request.data.user.SignVoice
import os.social.android.request.error.ApiException
import os.social.android.utils.BitmapUtils
import os.social.android.utils.ImageCompressUtils
import userapi.FollowRepository
import userapi.ProfileService
import userapi.UserApiProvider

class AccountViewModel : ViewModel() {

    /**
     * Both API objects are created on first use, so a view model that never calls them builds
     * neither.
     */
    private val accountApi by lazy { ProfileService() }
    private val userApi by lazy { FollowRepository() }

    val accountRecordLiveData = MutableLiveData<ApiState<AccountRecordList>>()
    val randomNicknameLiveData = MutableLiveData<ApiState<RandomNickname>>()
    val avatarLiveData = MutableLiveData<Photo>()
    val profileLiveData = MutableLiveData<ApiState<AccountProfile>>()
    val albumLiveData = MutableLiveData<ApiState<List<Photo>>>()
    val signVoiceLiveData = MutableLiveData<SignVoice>()
    val certifyInfoLiveData = MutableLiveData<CertificationInfo>()
    /**
     * certifyInfoLiveData gets certifyStart's result and certifyResultLiveData gets
     * certifyFinish's; both get null when the request fails, so observers must treat null as
     * failure.
     */
    val certifyResultLiveData = MutableLiveData<CertificationInfo>()
    val relationsLiveData = MutableLiveData<ApiState<RelationsList>>()
    val outfitLiveData = MutableLiveData<ApiState<OutfitList>>()
    val bannerLiveData = MutableLiveData<ApiState<BannerInfoList>>()
    /**
     * Records which blacklist action succeeded, not whether one did: ban posts true, cancelBan
     * posts false, and neither posts anything on error.
     */
    val actionResultLiveData = MutableLiveData<Boolean>()
    val uploadResultLiveData = MutableLiveData<Boolean>()

    /**
     * Asks for the signed-in user's profile by AccountCenter.userId with an empty second argument;
     * a null result never reaches callBack, and a non-null one is cast to AccountProfile inside an
     * AccountProfileCallback wrapper.
     */
    fun fetchProfile(callBack: (AccountProfile) -> Any?) {
        request({
            accountApi.getProfile(AccountCenter.userId, "")
        }, onSuccess = { data ->
            data?.let { app.callbacks.AccountProfileCallback(3) { callBack.invoke(it as AccountProfile) }(it) }
        }, onError = {
        })
    }

    /**
     * Differs from refreshProfile only in passing "visit" as the second argument; both feed
     * profileLiveData, so an observer sees whichever response arrives last.
     */
    fun loadProfile(uid: String) {
        request({ accountApi.getProfile(uid, "visit") }, profileLiveData)
    }

    fun refreshProfile(uid: String) {
        request({ accountApi.getProfile(uid, "") }, profileLiveData)
    }

    fun loadRandomNickName() {
        request({ UserApiProvider.get().getRandomNickname() }, randomNicknameLiveData)
    }

    fun loadAccountRecord() {
        request({ UserApiProvider.get().getAccountRecord() }, accountRecordLiveData)
    }

    /**
     * Sends the same type value 1 as certifyStart and certifyFinish; onSuccess is skipped when the
     * server returns no data.
     */
    fun loadCertifyInfo(onSuccess: (CertificationInfo) -> Unit) {
        request({
            val params = JsonObject()
            params.addProperty("type", 1)
            UserApiProvider.get().getCertifyInfo(params)
        }, onSuccess = { data ->
            data?.let { onSuccess.invoke(it) }
        }, onError = {
        })
    }

    /**
     * Gson's addProperty stores a null sign or image as a JSON null instead of leaving the key
     * out.
     */
    fun certifyStart(sign: String?, image: String?) {
        request({
            val params = JsonObject()
            params.addProperty("type", 1)
            params.addProperty("meta_info", sign)
            params.addProperty("avatar", image)
            UserApiProvider.get().certifyStart(params)
        }, onSuccess = {
            certifyInfoLiveData.postValue(it)
        }, onError = {
            certifyInfoLiveData.postValue(null)
        })
    }

    /**
     * The server keys differ from the Kotlin names: orderId goes out as orderid and certifyId as
     * certify_id.
     */
    fun certifyFinish(orderId: String, certifyId: String, image: String?) {
        request({
            val params = JsonObject()
            params.addProperty("type", 1)
            params.addProperty("orderid", orderId)
            params.addProperty("avatar", image)
            params.addProperty("certify_id", certifyId)
            UserApiProvider.get().certifyFinish(params)
        }, onSuccess = {
            certifyResultLiveData.postValue(it)
        }, onError = {
            certifyResultLiveData.postValue(null)
        })
    }

    /**
     * The three outfit loaders share outfitLiveData and differ only in the prop type string, so
     * calling two in a row lets the later response replace the earlier one.
     */
    fun loadAvatarFrame() {
        request({ userApi.getOutfitList("PropTypeAvatarFrame") }, outfitLiveData)
    }

    fun loadVehicle() {
        request({ userApi.getOutfitList("PropTypeRide") }, outfitLiveData)
    }

    fun loadChatBubble() {
        request({ userApi.getOutfitList("PropTypeChatBubbles") }, outfitLiveData)
    }

    fun loadBannerList() {
        request({
            val params = JsonObject()
            params.addProperty("position", "my_profile")
            UserApiProvider.get().getBannerList(params)
        }, bannerLiveData)
    }

    /**
     * getRelationData receives uid first and fieldId second, the reverse of this method's
     * parameter order.
     */
    fun loadRelationData(fieldId: Int, uid: Long) {
        request({
            accountApi.getRelationData(uid, fieldId)
        }, relationsLiveData)
    }

    /**
     * onGreetSuccess runs only for non-null data, but MomentsPageGreetedEvent is emitted on every
     * success, even with null data. Emission runs in a new viewModelScope coroutine, so it is
     * cancelled if the view model is cleared before it runs.
     */
    fun greet(uid: String, onGreetSuccess: (GreetResult) -> Unit, error: (ApiException) -> Unit) {
        request({
            val params = JsonObject()
            params.addProperty("userid", uid)
            UserApiProvider.get().greet(params)
        }, onSuccess = { data ->
            data?.let { onGreetSuccess.invoke(it) }
            viewModelScope.launch {
                EventFlowHolder.emitEvent(MomentsEvent.MomentsPageGreetedEvent().apply { userId = uid })
            }
        }, onError = {
            error.invoke(it)
        })
    }

    /**
     * Follows through FollowRepository, while cancelFollow goes through UserApiProvider with the
     * uid under "attention"; callBack runs before FollowChangedEvent(uid, true) is launched.
     */
    fun follow(uid: String, callBack: () -> Unit) {
        request({
            userApi.follow(uid)
        }, onSuccess = {
            callBack.invoke()
            viewModelScope.launch {
                EventFlowHolder.emitEvent(MomentsEvent.FollowChangedEvent(uid, true))
            }
        }, onError = {
        })
    }

    /**
     * There is no caller callback here, so the FollowChangedEvent carrying false is the only sign
     * that the request succeeded.
     */
    fun cancelFollow(uid: String) {
        request({
            val params = JsonObject()
            params.addProperty("attention", uid)
            UserApiProvider.get().cancelFollow(params)
        }, onSuccess = {
            viewModelScope.launch {
                EventFlowHolder.emitEvent(MomentsEvent.FollowChangedEvent(uid, false))
            }
        }, onError = {
        })
    }

    fun ban(uid: String) {
        request({
            val params = JsonObject()
            params.addProperty("black_userid", uid)
            UserApiProvider.get().ban(params)
        }, onSuccess = {
            actionResultLiveData.postValue(true)
        }, onError = {
        })
    }

    fun cancelBan(uid: String) {
        request({
            val params = JsonObject()
            params.addProperty("black_userid", uid)
            UserApiProvider.get().cancelBan(params)
        }, onSuccess = {
            actionResultLiveData.postValue(false)
        }, onError = {
        })
    }

    /**
     * callBack gets true from onSuccess and false from onError, matching deactivateOutfit's
     * contract.
     */
    fun activateOutfit(id: String, callBack: (Boolean) -> Unit) {
        request({
            val params = JsonObject()
            params.addProperty("id", id)
            UserApiProvider.get().activateOutfit(params)
        }, onSuccess = {
            callBack.invoke(true)
        }, onError = {
            callBack.invoke(false)
        })
    }

    /**
     * Picks activateOutfit or deactivateOutfit by the flag and passes an empty callback, so the
     * caller gets no result either way.
     */
    fun useOutfit(id: String, activate: Boolean) = if (activate) activateOutfit(id) {} else deactivateOutfit(id) {}

    fun deactivateOutfit(id: String, callBack: (Boolean) -> Unit) {
        request({
            val params = JsonObject()
            params.addProperty("id", id)
            UserApiProvider.get().deactivateOutfit(params)
        }, onSuccess = {
            callBack.invoke(true)
        }, onError = {
            callBack.invoke(false)
        })
    }

    /** The confirm of the edit screen's photo-delete prompt: removes the album photo with this id. */
    fun updateValue(id: String) = deleteAlbum(id)

    /**
     * Sends action 2 to the same updateAlbum endpoint that addAlbum calls with action 1; both post
     * the returned photo list to albumLiveData.
     */
    fun deleteAlbum(id: String?) {
        request({
            val params = JsonObject()
            params.addProperty("action", 2)
            params.addProperty("id", id)
            UserApiProvider.get().updateAlbum(params)
        }, albumLiveData)
    }

    internal fun addAlbum(id: String?) {
        request({
            val params = JsonObject()
            params.addProperty("action", 1)
            params.addProperty("id", id)
            UserApiProvider.get().updateAlbum(params)
        }, albumLiveData)
    }

    /**
     * Runs on Dispatchers.IO; each early exit switches to Dispatchers.Main before calling
     * callBack(false), so these failures reach the caller on the main thread.
     */
    fun uploadAvatar(bitmap: Bitmap?, callBack: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (bitmap == null) {
                AppLog.debug("uploadAvatar ", "bitmap is null")
                viewModelScope.launch(Dispatchers.Main) {
                    callBack.invoke(false)
                }
                return@launch
            }
            // The bitmap is scaled before it is compressed; a null from compressToBytes ends the
            // upload with false instead of sending empty bytes.
            val scaledBitmap = ImageCompressUtils.scaleBitmap(bitmap)
            val byteArray = BitmapUtils.compressToBytes(scaledBitmap)
            if (byteArray == null) {
                AppLog.debug("uploadAvatar ", "byteArray is null")
                viewModelScope.launch(Dispatchers.Main) {
                    callBack.invoke(false)
                }
                return@launch
            }
            // An empty url counts as a failed upload; otherwise the profile's avatar is updated.
            OSSHelper.uploadImage(byteArray, UploadAvatarCallback(this@AccountViewModel, callBack))
        }
    }

    /**
     * If the bitmap is null or compression fails, the listener is never called.
     * [uploaded] gets the upload's result (file name and url) before the listener gets its url.
     */
    fun updateAvatarOnly(bitmap: Bitmap?, listener: AvatarUploadListener, uploaded: (Any?) -> Any? = {}) {
        // Unlike uploadAvatar, this has no failure callback and does not itself update the
        // profile; on bad input it only logs and returns.
        viewModelScope.launch(Dispatchers.IO) {
            if (bitmap == null) {
                AppLog.debug("uploadAvatar ", "bitmap is null")
                return@launch
            }
            // Uses the same scale-then-compress steps as uploadAvatar, so both upload paths send
            // images of the same size and encoding.
            val scaledBitmap = ImageCompressUtils.scaleBitmap(bitmap)
            val byteArray = BitmapUtils.compressToBytes(scaledBitmap)
            if (byteArray == null) {
                AppLog.debug("uploadAvatar ", "byteArray is null")
                return@launch
            }
            OSSHelper.uploadImage(byteArray) { uploaded(it); listener.onUploaded(it.url) }
        }
    }

    /**
     * key goes out as field and value as data; success reaches callBack(true) only through the
     * AccountResultCallback wrapper, while an error calls callBack(false) directly.
     */
    fun updateProfile(key: String?, value: String, callBack: (success: Boolean) -> Unit) {
        this.request({
            val params = JsonObject()
            params.addProperty("field", key)
            params.addProperty("data", value)
            UserApiProvider.get().updateProfile(params)
        }, onSuccess = {
            app.callbacks.AccountResultCallback(2) { callBack.invoke(true) }(it)
        }, onError = {
            callBack.invoke(false)
        })
    }

    /**
     * Once the upload returns, its file is added to the album, and the result reaches observers
     * through albumLiveData.
     */
    fun uploadPicture(localPictureFilePath: String?) {
        // Launched on viewModelScope's main dispatcher, unlike the avatar uploads, which move to
        // Dispatchers.IO before compressing.
        viewModelScope.launch {
            OSSHelper.uploadImage("photo", localPictureFilePath.orEmpty(), UploadPictureHandler(this@AccountViewModel))
        }
    }
}
