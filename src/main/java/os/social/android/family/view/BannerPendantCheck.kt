package os.social.android.family.view

import app.family.chat.FamilyChatViewConfig
import kotlinx.coroutines.CoroutineScope

/** The block BannerPendantIdleHandler launches once the main thread is idle: the family pendant check. */
fun bannerPendantCheck(config: FamilyChatViewConfig, chatView: FamilyChatView): suspend CoroutineScope.() -> Unit =
    { config.showBannerPendant(chatView) }
