/*
 * Turns one call of a service method into a returned value. invoke builds an OkHttpCall from the
 * stored request factory, call factory and response converter, plus the receiver and arguments. It
 * then hands that call to adapt. CallAdapted returns the adapter's result directly. The two
 * suspend variants adapt the call to a Call and take the continuation from the last argument,
 * passing failures to KotlinExtensions.c.
 */
package retrofit2

import app.callbacks.ResumeCallback
import app.continuations.ContinuationHelpers
import app.coroutines.Continuation2
import app.network.HttpCall.CallFactory
import di.Call
import di.CallAdapter
import di.Converter
import di.OkHttpCall
import di.RequestFactory
import di.ServiceMethod
import okhttp3.ResponseBody

abstract class HttpServiceMethod<ResponseT, ReturnT>(
    requestFactory: RequestFactory,
    callFactory: CallFactory,
    responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {

    /**
     * These are the constructor arguments, kept as they are and shared by every OkHttpCall this
     * method builds.
     */
    val requestFactory: RequestFactory = requestFactory
    val callFactory: CallFactory = callFactory
    val responseConverter: Converter<ResponseBody, ResponseT> = responseConverter

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(obj: Any?, argArray: Array<out Any>): ReturnT {
        return adapt(
            OkHttpCall<ResponseT>(
                requestFactory,
                obj,
                argArray,
                callFactory,
                responseConverter
            ), argArray
        ) as ReturnT
    }

    /**
     * The arguments are passed along so that the suspend variants can reach the trailing
     * continuation; CallAdapted ignores them.
     */
    abstract fun adapt(call: OkHttpCall<ResponseT>, args: Array<out Any>): Any?

    class CallAdapted<ResponseT, ReturnT> : HttpServiceMethod<ResponseT, ReturnT> {
        val callAdapter: CallAdapter<ResponseT, ReturnT>

        constructor(
            requestFactory: RequestFactory,
            callFactory: CallFactory,
            responseConverter: Converter<ResponseBody, ResponseT>,
            callAdapter: CallAdapter<ResponseT, ReturnT>
        ) : super(requestFactory, callFactory, responseConverter) {
            this.callAdapter = callAdapter
        }

        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<out Any>): Any? {
            return callAdapter.adapt(call)
        }
    }

    /**
     * ReturnT is fixed to Any?, because the returned value comes from the suspend machinery rather
     * than from a single typed result.
     */
    class SuspendForResponse<ResponseT> : HttpServiceMethod<ResponseT, Any?> {
        val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>

        constructor(
            requestFactory: RequestFactory,
            callFactory: CallFactory,
            responseConverter: Converter<ResponseBody, ResponseT>,
            callAdapter: CallAdapter<ResponseT, Call<ResponseT>>
        ) : super(requestFactory, callFactory, responseConverter) {
            this.callAdapter = callAdapter
        }

        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<out Any>): Any? {
            val callAdapted = callAdapter.adapt(call)

            // The continuation of the suspend function is passed as its last argument.
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation2<Any?>

            return try {
                // Suspend until the enqueued call delivers its response.
                val cancellable = kotlinx.coroutines.d_2<Any?>(1, ContinuationHelpers.intercepted(continuation))
                cancellable.t()
                // The handler wrapping the adapted call is registered before enqueue, so it is in
                // place before the ResumeCallback (holding cancellable and id 3) can fire.
                cancellable.v(`KotlinExtensions$awaitResponse$2$1`(callAdapted))
                callAdapted.enqueue(ResumeCallback(cancellable, 3))
                cancellable.s()
            } catch (e: Exception) {
                // Any Exception raised during setup is given, with the original un-intercepted
                // continuation, to KotlinExtensions.c, and its result is returned.
                KotlinExtensions.c(e, continuation)
            }
        }
    }

    class SuspendForBody<ResponseT> : HttpServiceMethod<ResponseT, Any?> {
        val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>
        /**
         * Chooses between the two body helpers: b when true, a otherwise.
         */
        val isNullable: Boolean

        constructor(
            requestFactory: RequestFactory,
            callFactory: CallFactory,
            responseConverter: Converter<ResponseBody, ResponseT>,
            callAdapter: CallAdapter<ResponseT, Call<ResponseT>>,
            isNullable: Boolean
        ) : super(requestFactory, callFactory, responseConverter) {
            this.callAdapter = callAdapter
            this.isNullable = isNullable
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<out Any>): Any? {
            val callAdapted = callAdapter.adapt(call)

            // The continuation of the suspend function is passed as its last argument.
            val continuation = args[args.size - 1] as Continuation2<Any?>

            return try {
                // The cast to Call<Unit?> is not checked at runtime, because the type argument is
                // erased.
                if (isNullable) KotlinExtensions.b(callAdapted as Call<Unit?>, continuation) else KotlinExtensions.a(callAdapted, continuation)
            } catch (e: VirtualMachineError) {
                throw e
            } catch (e: ThreadDeath) {
                throw e
            } catch (e: LinkageError) {
                throw e
            } catch (e: Throwable) {
                KotlinExtensions.c(e, continuation)
            }
        }
    }
}
