package replymsg

/** The reply-message settings of the quick-reply config (`reply_msg_conf`); the app reads no field of it. */
class ReplyMsgConf
