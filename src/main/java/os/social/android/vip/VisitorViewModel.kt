/*
 * Holds the visitor screen's LiveData state and a paging cursor, lastIndex. refresh and loadMore
 * each send the cursor in a JSON body to getVisitorList and return the suspend result to the
 * caller. makeVisitorSessionRead passes straight through to the IM session manager.
 */
package os.social.android.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat2.ChatApiHolder
import app.chat2.ChatService
import com.google.gson.JsonObject
import os.android.im.IMClient
import app.visitor.list.VisitorState

class VisitorViewModel: ViewModel() {
    val _visitorList = MutableLiveData(VisitorState())
    /**
     * Both names point to the same LiveData object.
     */
    val state: MutableLiveData<VisitorState> = _visitorList
    
    /**
     * Neither request method changes this value, so the caller must advance it after a page, or
     * reset it to "0", before the next call.
     */
    var lastIndex: String = "0"
    /**
     * The service is created on first use by the with block in either request method.
     */
    private val service by lazy { ChatService() }

    // The repository is resolved before the visitor list is requested.
    suspend fun refresh() = with(service) {
        val params = JsonObject()
        params.addProperty("lastIndex", lastIndex)
        ChatApiHolder.apiLazy.value.getVisitorList(params)
    }

    suspend fun loadMore() = with(service) {
        val params = JsonObject()
        params.addProperty("lastIndex", lastIndex)
        ChatApiHolder.apiLazy.value.getVisitorList(params)
    }

    suspend fun makeVisitorSessionRead() {
        IMClient.sessionManager.makeVisitorSessionRead()
    }

}
