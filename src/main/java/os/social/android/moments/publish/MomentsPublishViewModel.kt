/*
 * Publishes a moment by uploading its media to OSS, posting the text and media through
 * MomentsRepository, deleting the local compressed files on success, and reporting the outcome on
 * a shared flow. publish starts each upload with async, and updateImageToOss turns OSSHelper's
 * callback into a suspend call. The results are awaited in order and handed to buildMediaBeans.
 * Failure paths go through stopPublishing, which clears isPublishing and emits false, while
 * success clears the flag and emits true. The code here only ever sets isPublishing to false.
 */
package os.social.android.moments.publish

import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.AppLog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import os.social.android.R
import os.social.android.moments.api.MomentsRepository
import os.social.android.moments.bean.MomentsMediaPublishItemBean
import os.social.android.oss.OSSHelper
import os.social.android.oss.UploadModel
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import java.io.File

class MomentsPublishViewModel : ViewModel() {
    private val api by lazy {
        MomentsRepository()
    }
    /**
     * With no replay or extra buffer, an outcome emitted while nothing is collecting is dropped,
     * so the screen must already be collecting before publish finishes.
     */
    private val publishState = MutableSharedFlow<Boolean>()
    /**
     * The same flow instance as publishState: it gets true after a successful publish and false on
     * each failure path.
     */
    val publishStateView = publishState
    var isPublishing = false

    /**
     * The flag is cleared before the emit, so a collector that reacts to false already sees
     * isPublishing as false.
     */
    private suspend fun stopPublishing() {
        isPublishing = false
        publishState.emit(false)
    }

    private val TAG = "tag_moments"

    /**
     * Suspends until OSSHelper reports back, then resumes with the same bean whether or not the
     * upload worked. Success shows only as ossPath being set.
     */
    private suspend fun updateImageToOss(
        bean: MomentsMediaPublishItemBean
    ): MomentsMediaPublishItemBean {
        return suspendCancellableCoroutine {
            // videos (type 1) go to bucket 2, everything else to bucket 1
            val bucketType =
                if (bean.localType == 1)
                    2
                else
                    1
            OSSHelper.uploadMedia(
                bucketType,
                bean.localPathAfterCompress,
                // An empty url reports a failed upload; the bean then comes back without ossPath.
                { uploadModel: UploadModel ->
                    run {
                        // The callback's handling runs in a coroutine on viewModelScope, and each
                        // of the three branches resumes the continuation exactly once.
                        viewModelScope.launch {
                            try {
                                if (!TextUtils.isEmpty(uploadModel.url)) {
                                    AppLog.debug(
                                        TAG,
                                        "image to oss url bucketType = $bucketType succeed = $bean, $uploadModel"
                                    )
                                    bean.ossPath = uploadModel.url
                                    // images (type 0) and video covers (type 2) record their size
                                    if (bean.localType == 0
                                        || bean.localType == 2
                                    ) {
                                        // read the bounds only, without decoding the pixels
                                        val options = BitmapFactory.Options()
                                        options.inJustDecodeBounds = true
                                        // With inJustDecodeBounds the call fills only outWidth and
                                        // outHeight, and both are set to -1 if the file cannot be
                                        // decoded.
                                        BitmapFactory.decodeFile(
                                            bean.localPathAfterCompress,
                                            options
                                        )
                                        bean.width = options.outWidth
                                        bean.height = options.outHeight
                                    }
                                    it.resume(bean)
                                } else {
                                    AppLog.debug(
                                        TAG,
                                        "image to oss url failed = $bean, $uploadModel"
                                    )
                                    it.resume(bean)
                                }
                            } catch (e: Throwable) {
                                AppLog.error(
                                    TAG,
                                    "image to oss url failed = $bean, $e"
                                )
                                it.resume(bean)
                            }
                        }
                    }

                })

        }
    }


    /**
     * Stages run in order: upload, publish call, cache cleanup, then the outcome. Any early return
     * first emits false.
     */
    suspend fun publish(
        imageList: ArrayList<MomentsMediaPublishItemBean>,
        moment: String?
    ) = coroutineScope {
        try {
            //1. upload oss
            val publishMedias = if (imageList.isNotEmpty()) {
                val list = mutableListOf<MomentsMediaPublishItemBean>()
                val deferredList = mutableListOf<Deferred<MomentsMediaPublishItemBean>>()
                // When the first item is a video with a cover, only the cover and that first item
                // are uploaded and later items are ignored. For example, with the list [video,
                // image] and a cover path, the uploads are the cover (type 2) and then the video,
                // and the image is dropped.
                if (imageList[0].localType == 1
                    && !TextUtils.isEmpty(imageList[0].videoCoverPath)
                ) {
                    val cover = async {
                        updateImageToOss(
                            MomentsMediaPublishItemBean(
                                null,
                                localPathAfterCompress = imageList[0].videoCoverPath,
                                localType = 2
                            )
                        )
                    }
                    // The cover is added first, so the awaited results come back as [cover,
                    // video].
                    deferredList.add(cover)
                    deferredList.add(async {
                        updateImageToOss(
                            imageList[0]
                        )
                    })
                } else {
                    imageList.forEach { mediaItem ->
                        deferredList.add(async {
                            updateImageToOss(
                                mediaItem
                            )
                        })
                    }
                }
                // awaitAll returns results in the order of deferredList, so the bean order matches
                // the upload order. Items whose upload failed are still included, without ossPath.
                for (task in if (deferredList.isEmpty()) listOf() else deferredList.awaitAll()) {
                    AppLog.info(TAG, "publish setup1 result = $task")
                    list.add(task)
                }
                MomentsMediaPublishItemBean.buildMediaBeans(list)
            } else null

            //2. api
            if (TextUtils.isEmpty(moment) && (publishMedias.isNullOrEmpty())) {
                stopPublishing()
                ToastUtils.show(ResourceUtils.getString2(R.string.no_network))
                return@coroutineScope
            }
            // A null text is sent as an empty string and a null media list as an empty list.
            val responsePublishMoment = MomentsRepository.publishMoment(
                content = moment ?: "",
                fileList = publishMedias ?: ArrayList()
            )
            // The server's message is shown only when it is non-empty, and the flow always gets
            // false.
            if (!responsePublishMoment.isSuccess()) {
                if (!TextUtils.isEmpty(responsePublishMoment.msg)) ToastUtils.show(
                    responsePublishMoment.msg
                )
                stopPublishing()
                return@coroutineScope
            }

            //3. del cache
            imageList.forEach {
                // Each item has its own try, so one failed delete does not stop the others. The
                // result of delete is ignored, and the video cover file is removed along with the
                // media file.
                try {
                    if (!TextUtils.isEmpty(it.localPathAfterCompress)) {
                        val delFile = File(it.localPathAfterCompress)
                        if (delFile.exists()) {
                            AppLog.info(TAG, "publish succeed delete local image cache ${delFile.absoluteFile}")
                            delFile.delete()
                        }
                    }
                    if (!TextUtils.isEmpty(it.videoCoverPath)) {
                        val delFile = File(it.videoCoverPath)
                        if (delFile.exists()) {
                            AppLog.info(TAG, "publish succeed delete local video cache ${delFile.absoluteFile}")
                            delFile.delete()
                        }
                    }
                } catch (throwable: Throwable) {
                    AppLog.errorWithThrowable(
                        TAG,
                        "publish succeed delete local cache error",
                        throwable
                    )
                }
            }

            //4. done
            isPublishing = false
            // Mirrors stopPublishing: the flag is cleared before true is emitted.
            publishState.emit(true)
        } catch (e: Throwable) {
            // Exceptions thrown while awaiting uploads, in the publish call or in cleanup land
            // here and end as a failure emission.
            e.printStackTrace()
            AppLog.error(TAG, "publish failed " + e.message)
            stopPublishing()
        }
    }
}
