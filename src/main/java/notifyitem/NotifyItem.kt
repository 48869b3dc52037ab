package notifyitem

import com.os.third_lib.adapter.entity.MultiItemEntity
import os.social.android.moments.bean.MomentsNotifyBean

/** One row of the moments notification list: a like (type 1) or a comment (type 2) on the user's moment. */
sealed class NotifyItem(val bean: MomentsNotifyBean, override val itemType: Int) : MultiItemEntity

class NotifyLikeItem(bean: MomentsNotifyBean) : NotifyItem(bean, MomentsNotifyBean.TAB_ID_STAR)

class NotifyCommentItem(bean: MomentsNotifyBean) : NotifyItem(bean, MomentsNotifyBean.TAB_ID_COMMENT)
