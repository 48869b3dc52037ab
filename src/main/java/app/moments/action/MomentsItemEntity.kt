/*
 * List item of type 0 that wraps one moments post.
 */
package app.moments.action

import os.social.android.moments.bean.MomentsBean

data class MomentsItemEntity(val data: MomentsBean) : MomentsItemBase(0)
