/*
 * Wraps a UserInfo as a list item whose itemType is 14.
 */
package app.chat3

import os.social.android.request.data.user.UserInfo

class UserItemType14(override val payload: UserInfo) : ItemWrapper<UserInfo>(14,payload)
