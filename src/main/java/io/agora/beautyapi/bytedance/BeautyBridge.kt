package io.agora.beautyapi.bytedance

import android.app.ActivityThread
import android.content.Context
import app.beauty.BeautyConfigCache

/** What the beauty module takes from the app: its context and the signed-in user's beauty settings. */
object BeautyBridge {
    val context: Context get() = ActivityThread.currentApplication()
    val iBeautyConfigCache: ICache get() = BeautyConfigCache()
}
