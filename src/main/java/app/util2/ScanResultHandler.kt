/*
 * Bridges many callback interfaces to one object. How the object was built decides its behaviour:
 * the Int type picks what the constructor stores in target, and each callback casts target to the
 * one type it needs. Container targets back value and has, and continuation and ResultCallback
 * targets receive API and HTTP results. An ISudListenerLoadModel target receives model-load
 * results, a WebChromeDelegate target receives forwarded browser events, and a CompressRequest or
 * CardScanActivity target drives the card-photo flow. Calling a method whose expected target type
 * was not supplied throws ClassCastException.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.media.ExifInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import backends.ContextFactory
import callback.ResultCallback
import clock.WallClock
import collections.CompactMap
import com.aliyun.identity.ocr.OcrType
import com.aliyun.identity.ocr.R
import com.aliyun.identity.ocr.ui.CardScanActivity
import com.aliyun.identity.platform.log.RecordLevel
import com.aliyun.identity.platform.log.RecordService
import com.google.gson.JsonIOException
import compress.CompressRequest
import connection.ConnectionPoolImpl
import headers.ValueLookup
import image.BitmapUtils
import inject.Provider
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.TreeMap
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response
import os.android.web.android.AndroidWebView
import reflect.ObjectFactory
import scheduling.SchedulerConfigProvider
import store.ValueStore
import suppliers.ValueSupplier
import tasks.TaskQueueRunner
import tech.sud.logger.LogUtils
import tech.sud.mgp.core.ai.ISudListenerLoadModel
import os.social.android.utils.JsonUtils
import v7.HttpCallback
import v7.HttpRequest
import app.identity.VerifyState
import web.WebChromeDelegate
import web.WebViewHandle

/**
 * 多个回调接口的共用实现，按 [type] 和 [target] 的实际类型选择具体行为。
 */
open class ScanResultHandler : ISudListenerLoadModel, ValueLookup, ApiCallback, WebChromeDelegate, ObjectFactory, Provider, ValueSupplier, HttpCallback {
    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    /**
     * type is set but target stays null, and flag is not stored.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Fixes type to 5 and keeps the delegate that every WebChrome callback forwards to.
     */
    constructor(base: WebChromeDelegate) {
        this.type = 5
        this.target = base
    }

    /**
     * type picks the container kept in target. 12 gives a case-insensitive TreeMap, so after
     * "Content-Type" is stored, value("content-type") finds it. 7, 15 and 19 give a HashMap, a
     * CompactMap or a connection pool, and any other type, 11 included, gets a ValueStore.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            7 -> {
                this.target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            12 -> this.target = TreeMap<String?, String?>(String.CASE_INSENSITIVE_ORDER)
            15 -> this.target = CompactMap()
            19 -> this.target = ConnectionPoolImpl(TaskQueueRunner.shared)
            else -> this.target = ValueStore()
        }
    }

    /**
     * target must be the suspended continuation; a null response still resumes it as a success
     * carrying null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: ApiCall, response: ApiResponse?) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.success(response))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: ApiCall, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    @Suppress("UNCHECKED_CAST")
    override fun value(name: String?): String {
        // An absent key and a key mapped to null both come back as the empty string; has tells
        // them apart by key presence alone.
        val value = (target as TreeMap<String?, String?>)[name]
        return value ?: ""
    }

    @Suppress("UNCHECKED_CAST")
    override fun has(name: String?): Boolean = (target as TreeMap<String?, String?>).containsKey(name)

    /**
     * 当照片压缩失败时被调用。
     * @param path 压缩输出的文件路径。
     * @param error 压缩过程中发生的错误信息。
     */
    fun onCompressFailed(path: String?, error: String?) {
        // target must be a CompressRequest whose callback is a CardScanActivity.g; its outer
        // activity is reached through this$0.
        val target = (this.target as CompressRequest).callback as CardScanActivity.g
        val cardScanActivity = target.`this$0`
        cardScanActivity.Q(false)

        // 上报压缩失败事件
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "takeSuccess", "status", "compressError", "msg", error)

        // A null path skips cleanup, but the error event is still recorded. When delete fails, the
        // file is only marked for removal at JVM exit, and exceptions are printed rather than
        // rethrown.
        if (path != null) {
            try {
                val file = File(path) // 创建文件对象
                if (!file.delete()) { // 尝试删除文件，如果失败，在退出时删除文件
                    file.deleteOnExit()
                }
            } catch (e: Exception) { // 异常处理
                e.printStackTrace() // 记录异常信息
            }
        }
    }

    /**
     * 当照片压缩成功时被调用。
     * @param compressPath 压缩后的图片路径。
     */
    fun onCompressSuccess(compressPath: String) {
        val request = this.target as CompressRequest
        val fragmentActivity = (request.callback as CardScanActivity.g).`this$0`
        val originalPath = request.originalPath as String // 获取路径
        fragmentActivity.Q(false)
        // Either path being empty, or the compressed file failing to decode, ends with only an
        // error event: no bitmap is assigned and L() is not called.
        if (!originalPath.isEmpty() && !compressPath.isEmpty()) { // 检查路径是否为空
            val options = BitmapFactory.Options() // 创建位图选项
            options.inJustDecodeBounds = false
            var bitmap = BitmapFactory.decodeFile(compressPath, options) // 解码压缩后的图片
            if (bitmap != null) { // 检查解码是否成功
                // Orientation comes from the original file's EXIF, not the compressed one. Values
                // 3, 6 and 8 map to 180, 90 and 270 degrees, and any other value or an IOException
                // means no rotation. For example, a 4000x3000 decode with orientation 6 becomes a
                // 3000x4000 bitmap.
                val degree = try {
                    val orientation = ExifInterface(originalPath).getAttributeInt("Orientation", 1) // 获取图片方向
                    if (orientation == 3) 180 else if (orientation == 6) 90 else if (orientation == 8) 270 else 0
                } catch (e: IOException) {
                    e.printStackTrace()
                    0
                }

                if (degree != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(degree.toFloat())

                    // 旋转照片
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }

                // 更新拍照界面
                fragmentActivity.h = bitmap
                fragmentActivity.j = bitmap
                fragmentActivity.i = bitmap

                val background = fragmentActivity.findViewById<ImageView>(R.id.identity_ocr_photo_taken_background)
                if (background != null) { // 检查背景视图是否存在
                    background.setImageBitmap(fragmentActivity.h)
                    background.setVisibility(0)
                    bitmap.width
                    bitmap.height
                    background.width
                    background.height
                }

                //上报压缩成功事件
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "takeSuccess", *arrayOf<String?>("originalPath", originalPath, "compressPath", compressPath, "degree", degree.toString(), "w*h", "${bitmap.width}*${bitmap.height}", "status", "success"))

                // L() is reached only on the decode-success path, after the event has recorded the
                // rotated width and height.
                fragmentActivity.L()
            } else {
                // 上报解码失败事件
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "takeSuccess", "status", "error", "msg", "decodeFile error")
            }
        } else {
            // 上报路径错误事件
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "takeSuccess", "status", "error", "msg", "image path error")
        }
    }

    override fun openFileChooser(view: WebViewHandle?, acceptType: String?, capture: String?, callback: AndroidWebView.ChromeClient.FileChooserCallback?) {
        (target as WebChromeDelegate).openFileChooser(view, acceptType, capture, callback)
    }

    /**
     * 将拍到的照片进行裁剪，生成不同大小的图片用于显示和处理。
     * @param photo 拍摄的原始照片bitmap。
     */
    fun onPhotoTaken(photo: Bitmap?) {
        // target must be the CardScanActivity itself here; a null photo returns before anything on
        // screen changes.
        val activity = target as CardScanActivity
        if (photo == null) {
            CardScanActivity.n
            return
        }
        activity.h = photo // 设置当前照片为传入的bitmap

        // 找到并设置背景图显示当前照片
        val background = activity.findViewById<ImageView>(R.id.identity_ocr_photo_taken_background)
        if (background != null) {
            background.setImageBitmap(activity.h)
            background.setVisibility(0)
            photo.width
            photo.height
            background.width
            background.height
        }

        // 显示提交照片按钮
        val submitButton = activity.findViewById<ImageView>(R.id.identity_ocr_btn_submit_photo)
        // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden take button keeps
        // its layout space.
        submitButton?.setVisibility(0)

        // 隐藏拍摄照片按钮
        val takeButton = activity.findViewById<ImageView>(R.id.identity_ocr_btn_take_photo)
        takeButton?.setVisibility(4)

        // 清除前置卡片提示文本
        val frontTips = activity.findViewById<TextView>(R.id.identity_ocr_front_card_tips_text_view)
        frontTips?.setText("")

        // 设置拍摄照片后的提示文本
        val takenTips = activity.findViewById<TextView>(R.id.identity_ocr_photo_taken_tips)
        if (takenTips != null) {
            // The front or back tip is shown when activity.e_2 equals that OcrType; any other
            // value falls back to the bank-card tip.
            if (OcrType.OT_PHOTO_FRONT == activity.e_2) {
                takenTips.setText(R.string.identity_ocr_photo_submit_front_tips)
            } else if (OcrType.OT_PHOTO_BACK == activity.e_2) {
                takenTips.setText(R.string.identity_ocr_photo_submit_back_tips)
            } else {
                takenTips.setText(R.string.identity_ocr_photo_submit_bank_tips)
            }
            takenTips.setVisibility(0)
        }

        // 获取取景框视图的宽度、高度
        val overlayWidth = activity.c.width
        val overlayHeight = activity.c.height

        // 计算镂空区域在取景框中的相对坐标
        val rect = RectF()
        // Hole edges become fractions of the overlay size. For example, a 1000x2000 overlay with
        // holeLeft 100, holeTop 500, holeWidth 800 and holeHeight 500 yields left 0.1, top 0.25,
        // right 0.9 and bottom 0.5.
        rect.left = (overlayWidth.toFloat()).let { activity.c.holeLeft / it }
        rect.top = (overlayHeight.toFloat()).let { activity.c.holeTop / it }
        rect.right = rect.left + (overlayWidth.toFloat()).let { activity.c.holeWidth / it }
        rect.bottom = rect.top + (overlayHeight.toFloat()).let { activity.c.holeHeight / it }

        // 根据计算出的坐标比例裁剪原始bitmap，左右和上下各留出边距
        val photoWidth = photo.width.toFloat()
        val photoHeight = photo.height.toFloat()
        val marginX = (photoWidth * rect.left).toInt()
        val cropHeight = rect.bottom - rect.top
        val cropWidth = rect.right - rect.left
        // marginY scales marginX by the hole's height-to-width ratio in fractions, so both margins
        // follow the hole's proportions.
        val marginY = marginX * (cropHeight / cropWidth)
        // The crop starts at x 0 and spans the hole plus marginX on each side, plus marginY above
        // and below. Tracing the example on a 2000x4000 photo gives marginX 200 and marginY 62.5,
        // so y = 1000 - 62 = 938, width 400 + 1600 = 2000 and height 1000 + 125 = 1125. The region
        // must fit inside the photo, or createBitmap throws IllegalArgumentException.
        val cropped = Bitmap.createBitmap(photo, 0, (rect.top * photoHeight).toInt() - marginY.toInt(), marginX * 2 + (cropWidth * photoWidth).toInt(), (cropHeight * photoHeight).toInt() + (marginY * 2.0f).toInt(), null, false)

        // 按配置尺寸缩放裁剪后的图片，未配置时使用默认值
        val state = VerifyState.instance
        val cropSize = state.cropSize.toInt()
        // A configured size of 0 or less falls back to 480 here and to 640 below. The second scale
        // starts from activity.h, set to the uncropped photo above, not from the crop.
        activity.i = BitmapUtils.scale(cropped, if (cropSize <= 0) 480 else cropSize)

        // 生成不同大小的图片
        val photoSize = state.photoSize.toInt()
        activity.j = BitmapUtils.scale(activity.h, if (photoSize <= 0) 640 else photoSize)
    }

    /**
     * Type 11 builds a new ContextFactory on each call from the Context held by the nested handler
     * in target. Every other type hands back target itself, such as the container the Int
     * constructor created.
     */
    override fun get(): Any? {
        return when (type) {
            11 -> {
                val context = (target as ScanResultHandler).target as Context
                ContextFactory(context, WallClock(), SchedulerConfigProvider())
            }
            else -> target
        }
    }

    override fun onCompleted(data: ByteArray?) {
        // The listener removes itself from pendingListeners before forwarding, so the pending set
        // no longer holds it once a result arrives; a null data array logs as size 0.
        val message = StringBuilder("loadModel onCompleted fileData size:")
        LogUtils.file("SudAiModelImpl", message.append(data?.size ?: 0).toString())
        AiModelLoader.pendingListeners.remove(this)
        (target as ISudListenerLoadModel).onCompleted(data)
    }

    override fun onFailure(retCode: Int, retMsg: String?) {
        LogUtils.file("SudAiModelImpl", "loadModel onFailure retCode:" + retCode + " retMsg:" + retMsg)
        // Removal happens on failure as well, so every finished load leaves the pending set.
        AiModelLoader.pendingListeners.remove(this)
        (target as ISudListenerLoadModel).onFailure(retCode, retMsg)
    }

    override fun onResponse(request: HttpRequest?, response: Response?) {
        val result = target as ResultCallback
        // A null response calls neither callback, and a null body passes an empty string. Every
        // "InvalidTimeStamp.Expired" in the body text is replaced by "1009" before onSuccess sees
        // it.
        if (response != null) {
            var str: String = response.body?.string() ?: ""
            str = str.replace("InvalidTimeStamp.Expired", "1009")
            result.onSuccess(str)
        }
    }

    override fun onFailure(request: HttpRequest?, e: IOException) {
        // onError receives the exception message, which can be null.
        val result = target as ResultCallback
        JsonUtils.printLog("http error: " + e.message)
        result.onError(e.message)
    }

    override fun create(): Any? {
        // Always throws JsonIOException carrying target as its message; target must be a String or
        // null, or the cast fails first.
        throw JsonIOException(target as String?)
    }

    /**
     * These WebChrome callbacks forward to the delegate held in target, as stored by the
     * WebChromeDelegate constructor.
     */
    override fun onShowCustomView(view: View?): Boolean = (target as WebChromeDelegate).onShowCustomView(view)

    override fun onProgressChanged(view: WebViewHandle?, progress: Int) {
        (target as WebChromeDelegate).onProgressChanged(view, progress)
    }

    override fun onHideCustomView() {
        (target as WebChromeDelegate).onHideCustomView()
    }

    override fun onReceivedIcon(view: WebViewHandle?, icon: Bitmap?) {
        (target as WebChromeDelegate).onReceivedIcon(view, icon)
    }
}
