/*
 * Hands a list of local music entities to a CylaRaActionHandler by invoking it.
 */
package os.social.android.cylara.viewmodel

import app.cylara.callback.CylaRaActionHandler
import os.social.android.cylara.db.MusicEntity

fun CylaRaActionHandler.invokeLocalMusicHandler(
    result: List<MusicEntity>
) {
    invoke(result)
}
