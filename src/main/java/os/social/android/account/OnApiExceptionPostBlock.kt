/*
 * Posts data as a success state to a LiveData declared as Any? that is cast to hold ApiState
 * values.
 */
package os.social.android.account

import androidx.lifecycle.MutableLiveData
import os.social.android.ext.ApiState
import os.social.android.ext.postSuccess

internal class OnApiExceptionPostBlock(private val liveData: MutableLiveData<Any?>) {
  @Suppress("UNCHECKED_CAST")
  operator fun invoke(data: Any?) = (liveData as MutableLiveData<ApiState<Any?>>).postSuccess(data)
}
