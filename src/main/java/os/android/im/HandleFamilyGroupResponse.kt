/*
 * Passes the response unchanged to ObriNexManager.considerSyncGroupMessage for handling.
 */
package os.android.im

import os.android.im.bean.OSIMResponse

internal suspend fun handleFamilyGroupResponse(result: OSIMResponse) {
        ObriNexManager.considerSyncGroupMessage(result)
    }
