/*
 * Several callbacks in one class: which constructor ran and which interface method is called
 * decide the behaviour. The owner and delegate fields hold untyped collaborators that each method
 * casts to the type it needs. As a converter, it parses a response body with the delegate's JSON
 * adapter. As a provider, it builds a registry from the owner's target context and the delegate's
 * result. As a result listener, it reports to the owner as a LogUploadCallback and hands over the
 * delegate list on failure.
 */
package app.callback

import android.content.Context
import backend.BackendContextFactory
import backend.BackendRegistry
import com.aliyun.identity.platform.model.IdentityLogRes
import com.aliyun.identity.platform.model.ZimResBase
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonToken
import converter.Converter
import app.util2.ScanResultHandler
import inject.InstanceProvider
import json.JsonValueAdapter
import os.social.android.utils.JsonUtils
import jsonreader.JsonStreamReader
import okhttp3.ResponseBody
import textutils.MatchGroups
import verify.LogUploadCallback
import app.ocr.OcrResultListener
import java.util.ArrayList
import java.util.regex.Matcher

class ConverterCallback: Converter<ResponseBody, Any?>, InstanceProvider<Any?>, OcrResultListener {

    @JvmField
    var owner: Any? = null

    @JvmField
    var delegate: Any? = null

    constructor(owner: Any?, delegate: Any?) {
        this.owner = owner
        this.delegate = delegate
    }

    constructor(matcher: Matcher, input:String){
        owner = matcher
        MatchGroups(this)
    }

    constructor(){}

    override fun convert(p1: ResponseBody?): Any? {
        val body = p1
        val jsonReader = JsonStreamReader(body!!.charStream())
        jsonReader.lenient = false
        try {
            val result = (delegate as JsonValueAdapter<*>).read(jsonReader)
            // Anything left after the first value, such as a second object, fails the conversion
            // instead of being ignored.
            if (jsonReader.peek() !== JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // The body is closed whether parsing returns or throws.
            body.close()
        }

    }

    override fun get(): Any? {
        val context = (owner as ScanResultHandler).target as Context
        val result = (delegate as ScanResultHandler).get()
        return BackendRegistry(context, result as BackendContextFactory)
    }

    override fun onError(p0: String?) {
        val listener = owner as LogUploadCallback
        listener.onFail(delegate as ArrayList<Any>)
    }

    override fun onSuccess(p0: String?) {
        val listener = owner as LogUploadCallback
        if (p0 == null || p0.length == 0) {
            listener.onSuccess()
        } else {
            val result: ZimResBase? = JsonUtils.fromJson(IdentityLogRes::class.java, p0) as IdentityLogRes?
            if (result != null && result.Code >= 500 || result == null && p0.contains("ServiceUnavailable")) {
                listener.onFail(delegate as ArrayList<Any>)
            } else {
                listener.onSuccess()
            }
        }
    }

}
