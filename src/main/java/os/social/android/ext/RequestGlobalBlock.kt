package os.social.android.ext

import os.social.android.request.data.ApiResponse

internal class RequestGlobalBlock(private val block: suspend () -> ApiResponse<Any>) {

    /**
     * Runs the request lambda as is; its exceptions reach the caller.
     */
    suspend operator fun invoke(): ApiResponse<Any> {
        return this.block.invoke()
    }
}
