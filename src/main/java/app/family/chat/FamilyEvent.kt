/*
 * Closed set of family chat events, some carrying a join response, a sent gift to play or the gift
 * panel's chosen receiver.
 */
package app.family.chat

import os.social.android.family.data.JoinFamilyResponse
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.family.gift.data.FamilyGiftPanelReceiverItem

sealed class FamilyEvent {

    //刷新在线灯
    data object RefreshOnlineStatusEvent : FamilyEvent()

    /**
     * 刷新是否加入家族状态
     */
    data class RefreshJoinStateEvent(val response: JoinFamilyResponse) : FamilyEvent()


    //插入系统消息
    data object InsertFamilySessionEvent : FamilyEvent()

    /**
     * 转让族长
     */
    data object TransferFamilyEvent : FamilyEvent()

    /** The current user joined or left a family. */
    data object FamilyChanged : FamilyEvent()


    /**
     * This event carries no data, so every send failure yields the same singleton instance and
     * observers cannot tell which send failed.
     */
    data object SendGiftFailEvent : FamilyEvent()

    data class PlayGiftEffectEvent(val gift: FamilyChatGift) : FamilyEvent()

    /**
     * Carries the receiver entry picked in the gift panel.
     */
    data class ChangeGiftReceiverSelectEvent(val item: FamilyGiftPanelReceiverItem) : FamilyEvent()

}
