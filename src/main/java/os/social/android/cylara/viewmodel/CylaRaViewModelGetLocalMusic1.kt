package os.social.android.cylara.viewmodel

import app.cylara.callback.CylaRaActionHandler
import app.database.InAppDatabase
import os.social.android.ext.withMainContext
import os.social.android.rtc.CylaRaCenter

/**
 * Loads the local music and hands the result over on the main context.
 *
 * This method performs the following steps:
 * 1. Fetches local audio files using InAppDatabase.
 * 2. Converts the fetched list to a mutable list and assigns it to [CylaRaCenter.localPlayList].
 * 3. Switches to the main thread context using [withMainContext].
 * 4. Calls [getLocalMusic] with the provided [CylaRaActionHandler] and the fetched list.
 *
 * @param actionHandler The action handler to be passed to [getLocalMusic].
 */
suspend fun CylaRaViewModel.getLocalMusic1(actionHandler: CylaRaActionHandler){
    val localList = InAppDatabase.instance.localMusicDao().getLocalMusicList()
    // The shared playlist gets its own mutable copy, so later changes to it leave localList
    // untouched.
    CylaRaCenter.localPlayList = localList.toMutableList()
    // The database read stays on the caller's context; only getLocalMusic runs on the main
    // context.
    withMainContext {
        getLocalMusic(actionHandler, localList)
    }
}
