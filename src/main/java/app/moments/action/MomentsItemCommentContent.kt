/*
 * List item of type 2 that wraps one moments comment.
 */
package app.moments.action

import os.social.android.moments.bean.MomentsCommentBean

data class MomentsItemCommentContent(val data: MomentsCommentBean) : MomentsItemBase(2)
