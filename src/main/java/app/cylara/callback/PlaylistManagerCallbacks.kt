package app.cylara.callback

import os.social.android.cylara.db.PlaylistEntity

/** Receives the user's playlists (the system playlist included) on the main thread. */
typealias PlaylistManagerCallbacks = (MutableList<PlaylistEntity>) -> Unit
