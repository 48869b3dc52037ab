/*
 * Pairs a deleted moment with whether its deletion succeeded; not parcelable.
 */
package os.social.android.moments.bean

import androidx.annotation.Keep

@Keep
data class MomentsDeleteResult(//删除接口返回的结果
    var localIsSucceed: Boolean,                  //是否删除成功
    var localMomentsBean: MomentsBean             //删除的动态
)
