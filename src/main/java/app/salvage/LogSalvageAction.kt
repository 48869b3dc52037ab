/*
 * Acts as a one-argument function whose behaviour depends on kind. Kinds 0 and 1 are equality
 * checks against argument; any other kind clears LogSalvageHelper.salvaging and deletes the file
 * at path argument.
 */
package app.salvage

import java.io.File
import os.android.im.bean.OSIMSession
import os.social.android.utils.LogSalvageHelper

/**
 * kind 0: 比较条目 key, kind 1: 比较会话 id, 其他: 删除已上传的日志文件
 */
class LogSalvageAction(val argument: String, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> (p as Map.Entry<*, *>).key == argument
        1 -> (p as OSIMSession).sessionId == argument
        else -> {
            LogSalvageHelper.salvaging = false
            val file = File(argument)
            if (file.exists() && file.isFile) {
                file.delete()
            }
            Unit
        }
    }

}
