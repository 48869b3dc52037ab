/*
 * Holds a QuickReplyView and exposes it as a read-only property.
 */
package os.social.android.quick_reply.tool

class QuickReplyViewWrapper(val view: QuickReplyView)
