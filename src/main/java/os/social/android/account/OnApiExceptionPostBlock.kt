package os.social.android.account

import androidx.lifecycle.MutableLiveData
import os.social.android.ext.postSuccess

internal class OnApiExceptionPostBlock(private val liveData: MutableLiveData<Any?>) {
  /**
   * Posts data to the LiveData through postSuccess.
   */
  operator fun invoke(data: Any?) = liveData.postSuccess(data)
}
