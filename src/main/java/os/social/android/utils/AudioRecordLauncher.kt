/*
 * Starts and stops audio recording by sending commands to AudioRecordService, and sets that
 * service up once, the first time this object is used. The init block binds the application to
 * AudioRecordManager, picks MP3 output and sets the output folder in the shared
 * AudioRecordService.config. Both public methods read that application back and do nothing if it
 * is null. Only startRecording sends an output path.
 */
package os.social.android.utils

import android.content.Intent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import os.android.audio.record.AudioRecordConfig
import os.android.audio.record.AudioRecordHelper
import os.android.audio.record.AudioRecordManager
import os.android.audio.record.AudioRecordService
import os.social.android.MainApplication

/**
 * 该launcher只负责启动开始录制和结束录制
 */
object AudioRecordLauncher {

  const val defaultState: Int = 0

  /**
   * Kotlin runs this block once, when the object is first used; reading the const defaultState is
   * inlined by the compiler and does not trigger it.
   */
  init {
    AudioRecordManager.getInstance().application = MainApplication.instance

    // 仅在空闲状态下切换录制格式
    val recordFormat = AudioRecordConfig.RecordFormat.MP3
    if (AudioRecordHelper.getInstance().state == AudioRecordHelper.RecordState.IDLE) {
      AudioRecordService.config.format = recordFormat
    }

    // The trailing separator matters because startRecording builds the path by appending the file
    // name straight onto outputDir.
    AudioRecordService.config.outputDir =
      MainApplication.instance.cacheDir.absolutePath + File.separator + "audio" + File.separator
  }

  /**
   * 开始录制
   */
  fun startRecording() {
    val context = AudioRecordManager.getInstance()
      .application ?: return
    val config = AudioRecordService.config
    val intent = Intent(context, AudioRecordService::class.java)
    // Value 1 here and value 2 in stopRecording are the two commands sent to the same service
    // through this extra.
    intent.putExtra("action_type", 1)
    val outputDir = config.outputDir
    val dir = File(outputDir)
    // 目录存在或创建成功时才生成录音文件路径
    val path: String? = if (dir != null && (if (dir.exists()) dir.isDirectory else dir.mkdirs())) {
      // The name is "record_" plus the current time in yyyyMMdd_HH_mm_ss pattern, followed by the
      // configured format's extension, such as the MP3 one set in init.
      val fileName = "record_" + SimpleDateFormat(
        "yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE
      ).format(Date(System.currentTimeMillis()))
      outputDir + fileName + config.format.extension
    } else {
      null
    }
    // If the folder neither exists as a directory nor can be created, the service is still
    // started, with a null path.
    intent.putExtra("path", path)
    context.startService(intent)
  }

  /**
   * 停止录制
   */
  fun stopRecording() {
    val context = AudioRecordManager.getInstance()
      .application ?: return
    val intent = Intent(context, AudioRecordService::class.java)
    intent.putExtra("action_type", 2)
    context.startService(intent)
  }

}
