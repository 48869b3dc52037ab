/*
 * Gathers integer content-type codes and string extension keys for chat messages into one
 * singleton, so callers compare against shared constants instead of literals. It also holds a set
 * of three content types, which starts with the red packet, enchanting and gift codes.
 */
package os.social.android.request.data.chat

object ChatMessage {
  const val CONTENT_TYPE_ENCHANTING = 118002
  const val CONTENT_TYPE_GREET_GIFT = 118004
  const val CONTENT_TYPE_RED_PACKET = 118001
  const val CONTENT_TYPE_GIFT = 105
  const val CONTENT_TYPE_RICH_TEXT = 108
  //模版a业务消息
  const val CONTENT_TYPE_TEMPLATE_A = 10801
  //免扣卡
  const val CONTENT_TYPE_FREE_CARD = 10802
  //免扣卡更换邀请
  const val CONTENT_TYPE_FREE_CARD_CHANGE = 10803
  //免扣卡1
  const val CONTENT_TYPE_FREE_CARD1 = 10804
  // 充值
  const val CONTENT_TYPE_RECHARGE = 107003
  const val CONTENT_TYPE_MISSED_GAINS_TIPS = 107007
  const val CONTENT_TYPE_INVITE_FAMILY = 121001
  //发送深聊任务
  const val CONTENT_TYPE_DEEP_CHAT_TASK = 122001
  const val CONTENT_TYPE_ROOM_INVITE = 106074
  //解锁会话
  const val CONTENT_TYPE_SESSION_UNLOCK = 107002
  //更换甜心
  const val CONTENT_TYPE_SESSION_SWEET_CHANGE = 11401
  /**
   * The EXT_KEY values are string keys, kept apart from the integer content-type codes above.
   */
  const val EXT_KEY_RED_PACKET_ENCHANTING_REPLY = "reply"
  const val EXT_KEY_AUDIO_READ = "read"
  //礼物消息打开播放扩展字段
  const val EXT_KEY_GIFT_PLAY = "play"
  //消息内容限制
  var matchMessageContentList = setOf(CONTENT_TYPE_RED_PACKET, CONTENT_TYPE_ENCHANTING, CONTENT_TYPE_GIFT)
}
