/*
 * Parses received messages from the response JSON, stamps each with the response's login user id
 * and reports the receipt to FendaNixManager. Some messages are queued on the message manager, and
 * then the whole parsed list goes to IMClient.handleObriNexResponse.
 */
package os.android.im

import com.google.gson.reflect.TypeToken
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMResponse
import os.android.im.quality.FendaNixManager
import app.util3.GsonUtils

internal suspend fun handleReceiveMessageResponse(response: OSIMResponse) {

        val list = GsonUtils.fromJson<List<OSIMMessage>>(response.data,
            object : TypeToken<List<OSIMMessage>>() {}.type ) ?: return


        for (element in list) {
            element.localLoginUserId = response.localLoginUserId
        }


            FendaNixManager.monitorReceiveMessage()


        // Keeps only messages where isObriNex() is false and isValidOwnerState() is true, so an
        // ObriNex message is never queued here.
        val nonFamilyMessages = list.filter {
            // 忽略家族消息
            val isValidOwnerState =
                if (it.isObriNex()) true else it.isValidOwnerState()
            isValidOwnerState && !it.isObriNex()
        }.toMutableList()

        if (nonFamilyMessages.isNotEmpty()) {
            IMClient.messageManager.run {
                pendingQueue.addAll(nonFamilyMessages)
                processNextTask()
            }
        }

        IMClient.handleObriNexResponse(list)

    }
