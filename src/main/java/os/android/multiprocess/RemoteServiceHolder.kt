/*
 * Lazily connects to a named remote service and runs calls on it. getService fetches the binder
 * through OSService.ServiceHelper.getBinder using the holder's tag, then turns it into the AIDL
 * interface T by reflectively calling asInterface on T's nested Stub class. call clears the cached
 * binder and service once the binder has died, so the next lookup asks getBinder again, then runs
 * a RemoteCall on the service. Subclasses must also implement
 * ActivityLifecycleBridge.LocalLifecycleCallbacks, whose application and tag are used, and must
 * extend RemoteServiceHolder directly with a concrete type argument.
 */
package os.android.multiprocess

import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import app.lifecycle.ActivityLifecycleBridge
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class RemoteServiceHolder<T> protected constructor() {

    private var binder: IBinder? = null
    private var service: T? = null


    fun getService():T?{
        if (binder == null) {
            // Double-checked locking so concurrent first calls fetch the binder once.
            synchronized(this) {
                if (binder == null) {
                    binder = OSService.ServiceHelper
                        .getBinder(
                            (this as ActivityLifecycleBridge.LocalLifecycleCallbacks).application,
                            this.tag
                        )
                }
            }
        }

        if (service == null&&binder != null) {
            try {
                var clz: Type? = null
                // T is read from the subclass's declared superclass; a holder declared as
                // RemoteServiceHolder<IFoo> yields IFoo.
                val superClz = javaClass.genericSuperclass
                if (superClz != null) {
                    val actualTypeArgs =
                        (superClz as ParameterizedType).actualTypeArguments
                    clz = actualTypeArgs[0]
                }

                if (clz != null) {
                    val clzName: String?
                    if (Build.VERSION.SDK_INT >= 28) {
                        clzName = clz.getTypeName()
                    } else {
                        clzName =(clz as Class<*>?)!!.getName();
                    }

                    var aidlClz: Class<*>? = null
                    try {
                        // For IFoo the nested class IFoo$Stub is loaded; if the default loader
                        // can't find it, the application's class loader is tried.
                        aidlClz = Class.forName("$clzName\$Stub")
                    } catch (ex: ClassNotFoundException) {
                        val classLoader: ClassLoader? =
                            ((this as ActivityLifecycleBridge.LocalLifecycleCallbacks).application).getClassLoader()
                        if (classLoader != null) {
                            aidlClz = classLoader.loadClass("$clzName\$Stub")
                        }
                    }

                    var asInterface: Method? = null
                    if (aidlClz != null) {
                        asInterface =
                            aidlClz.getDeclaredMethod("asInterface", IBinder::class.java)
                    }

                    var service: Any? = null
                    if (asInterface != null) {
                        // asInterface is static, so it is invoked with a null receiver.
                        service = asInterface.invoke(null, binder)
                    }

                    if (service != null) {
                        synchronized(this) {
                            this.service = service as T
                        }
                    }
                }
            } catch (tr: Throwable) {
                // Any loading or reflection failure is printed and service stays null, so
                // getService returns null and the next call tries again.
                tr.printStackTrace()
            }
        }
        return service
    }

    fun<Ret> call(remoteCall: RemoteCall<T,Ret>?): Ret? {
        // A dead binder clears both cached values so getService looks the service up again.
        if (binder != null && !binder!!.isBinderAlive) {
            synchronized(this) {
                binder = null
                service = null
            }
        }

        val service = getService()
        if (service != null) {
            try {
                return remoteCall?.invoke(service) as Ret?
            } catch (tr: Throwable) {
                if (remoteCall is RemoteCallFallback<*, *>) {
                    (remoteCall as RemoteCallFallback<*,*>?)!!.onFailure()
                }
            }
        }
        return null
    }


    /**
     * The service is passed as Any?, and call casts the returned value unchecked to Ret.
     */
    fun interface RemoteCall<T,Ret> {
        @Throws(RemoteException::class)
        fun invoke(param: Any?): Any
    }

    interface  RemoteCallFallback<T,Ret>:RemoteCall<T,Ret>{
        fun onFailure()
    }
}
