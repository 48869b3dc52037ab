package app.sessionui

/** Told whether a session action succeeded (ActionDispatcher case 14). */
typealias SessionActionCallback = (Boolean) -> Unit
