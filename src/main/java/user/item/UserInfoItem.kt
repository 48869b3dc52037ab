/*
 * List entry wrapping a UserInfo; its item type is inherited as 0.
 */
package user.item

import os.social.android.request.data.user.UserInfo

class UserInfoItem(val data: UserInfo) : BaseItem()
