package os.social.android.cylara.viewmodel

import app.cylara.callback.CylaRaActionHandler
import app.database.DatabaseProvider
import os.social.android.ext.withMainContext
import os.social.android.rtc.CylaRaCenter

/**
 * Loads the local music and hands the result over on the main context.
 *
 * This method performs the following steps:
 * 1. Fetches the stored music from the app database.
 * 2. Converts the fetched list to a mutable list and assigns it to [CylaRaCenter.playlist].
 * 3. Switches to the main thread context using [withMainContext].
 * 4. Calls the provided [CylaRaActionHandler] with the fetched list.
 *
 * @param actionHandler The action handler that receives the list.
 */
suspend fun CylaRaViewModel.getLocalMusic1(actionHandler: CylaRaActionHandler){
    val localList = DatabaseProvider.getCurrentDatabase().musicDao().getDistinctMusic()
    // The shared playlist gets its own mutable copy, so later changes to it leave localList
    // untouched.
    CylaRaCenter.playlist = localList.toMutableList()
    // The database read stays on the caller's context; only the handler runs on the main
    // context.
    withMainContext {
        actionHandler(localList)
    }
}
