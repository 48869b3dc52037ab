package app.net

import request.RequestCallback
import java.io.IOException
import okhttp3.Response
import os.sdk.pay.thirdpay.google.GoogleBillingManager
import network.Call
import network.Callback

class ResponseCallback(val handler: RequestCallback) : Callback {

    constructor(manager: GoogleBillingManager, handler: RequestCallback) : this(handler)

    override fun onFailure(call: Call, e: IOException) {
        handler.onFailed(e)
    }

    /**
     * Every response reaches onSucceeded whatever its HTTP status. Only an IOException goes to
     * onFailed.
     */
    override fun onResponse(call: Call, response: Response) {
        handler.onSucceeded(response)
    }
}
