/*
 * Builds a new ActivityObserver on each invoke and registers it with the remote listener, using
 * its toString as the id; any other param type fails the cast.
 */
package app.lifecycle

import android.os.RemoteException
import os.android.multiprocess.OSActivityLifecycleListener
import os.android.multiprocess.RemoteServiceHolder

class LifecycleRegistrar : RemoteServiceHolder.RemoteCall<OSActivityLifecycleListener, Unit?> {

    @Throws(RemoteException::class)
    override fun invoke(param: Any?): Any = (param as OSActivityLifecycleListener).run {
        val observer = ActivityObserver()
        registerActivityLifecycleListener(observer.toString(), observer)
    }
}
