package app.giftstate

import os.social.android.family.data.FamilyUserInfo

/** The receivers picked in the family gift panel, shared by the panel, its gift page and the send. */
object GiftSelection {
    var selectedReceivers: MutableSet<FamilyUserInfo>? = null
}
