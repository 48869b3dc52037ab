/*
 * Defines a Binder interface that carries activity lifecycle events between processes and answers
 * queries for start and stop counts, together with its receiving side (Stub) and sending side
 * (Proxy). A caller turns an IBinder into this interface with Stub.asInterface. That returns the
 * local Stub when the binder lives in the same process, and otherwise a Proxy. Each Proxy method
 * writes the interface descriptor and its arguments into a Parcel, sends it under a TRANSACTION_
 * code, and reads back an exception header plus any result. Stub.onTransact reverses this: it
 * checks the descriptor, reads the arguments in the same order, calls the abstract method a
 * subclass implements, and writes the reply.
 */
package os.android.multiprocess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a Proxy call can fail in the binder transport, or
 * can carry an exception that the remote side recorded in its reply.
 */
public interface OSActivityLifecycleListener extends IInterface {

    /**
     * Across processes li travels as a binder, so a receiver in another process gets a Proxy
     * through which it can call back into the sender's listener object.
     */
    void
    registerActivityLifecycleListener(
    	String key,
    	OSActivityLifecycleListener li)
    throws RemoteException;

    /**
     * Both count queries send only the descriptor and get back a single int, read after the
     * exception header.
     */
    int
    getActivityStartCount()
    throws RemoteException;

    int
    getActivityStopCount()
    throws RemoteException;

    void
    onActivityCreated(
    	String packageName,
    	String activityName)
    throws RemoteException;
    
    void
    onActivityStarted(
    	String packageName,
    	String activityName)
    throws RemoteException;

    void
    onActivityResumed(
    	String packageName,
    	String activityName)
    throws RemoteException;

    void
    onActivityPaused(
    	String packageName,
    	String activityName)
    throws RemoteException;

    void
    onActivityStopped(
    	String packageName,
    	String activityName)
    throws RemoteException;

    void
    onActivityDestroyed(
    	String packageName,
    	String activityName)
    throws RemoteException;

    /**
     * This is the one event that also carries a binder: activityToken is sent with
     * writeStrongBinder and read with readStrongBinder, so the receiver holds a reference to the
     * same binder object rather than a copy of its data.
     */
    void
    onActivityFocused(
    	String packageName,
    	String activityName,
    	IBinder activityToken)
    throws RemoteException;

    void
    onActivityFront(
    	String packageName,
    	String activityName)
    throws RemoteException;

    void
    onActivityBackground(
    	String packageName,
    	String activityName)
    throws RemoteException;

    

    /**
     * Receiving side: a subclass implements the abstract methods, and onTransact unpacks each
     * incoming transaction and dispatches it to one of them.
     */
    public static abstract class
    Stub extends Binder implements OSActivityLifecycleListener {

        /**
         * Registering this object under the descriptor lets queryLocalInterface in asInterface
         * find it when the binder is used within its own process; the string must equal the one
         * the Proxy writes and onTransact enforces.
         */
        public Stub() {
            this.attachInterface(
            	this,
            	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
        }

        public static OSActivityLifecycleListener
        asInterface(final IBinder obj) {

            // A null binder maps to null rather than to a Proxy, so a null listener sent through
            // registerActivityLifecycleListener arrives as null.
            if (obj == null) return null;

            final IInterface iin =
            	obj.queryLocalInterface(
            		"os.android.multiprocess"+
					".IOSActivityLifecycleListener");

            // Example: a Stub handed back inside its own process is returned as itself, so calls
            // run directly with no parceling; instanceof also turns away a local object of another
            // type registered under the same string, which then falls through to a Proxy.
            if (iin != null &&
            	(iin instanceof OSActivityLifecycleListener))
                return (OSActivityLifecycleListener) iin;

            // Each call with a foreign binder builds a new Proxy; remote has no constructor
            // parameter and must be set before any method runs, since every method transacts on
            // it.
            final Proxy proxy = new Proxy();
            proxy.remote = obj;
            return proxy;
        }

        @Override public IBinder asBinder() {
            return this;
        }

        /**
         * Runs in the receiving process for each incoming call and returns true for every code
         * handled here; codes not matched below go to Binder.onTransact.
         */
        @Override
        public boolean
        onTransact(
        	final int code,
        	final Parcel data,
        	final Parcel reply,
        	final int flags)
        	throws
        	RemoteException {

            // Only codes in the call range 1 through 0xffffff must start with the interface token,
            // and enforceInterface rejects data whose token differs; the descriptor query below
            // lies outside this range and is answered without reading a token.
            if (code>=1 && code<=0xffffff)
            	data.enforceInterface(
            		"os.android.multiprocess"+
					".IOSActivityLifecycleListener");
		
			// This code is answered with the descriptor string alone, before the switch and
			// without an exception header, so a caller can learn which interface the binder
			// serves.
			if (code==1598968902) {
				reply.writeString(
					"os.android.multiprocess"+
					".IOSActivityLifecycleListener");
				return true;
			}

            switch (code) {

                // Reads the key, then the listener binder, in the order the Proxy wrote them;
                // reading them in another order would misparse the Parcel.
                case TRANSACTION_registerActivityLifecycleListener: {
			final String key=data.readString();
			final OSActivityLifecycleListener li=
				asInterface(data.readStrongBinder());

                    this.registerActivityLifecycleListener(
                    	key,
						li);
                    // writeNoException writes the header that the Proxy's readException consumes
                    // before it reads any result.
                    reply.writeNoException();
		}return true;

                case TRANSACTION_unregisterActivityLifecycleListener: {
			final String key=data.readString();

                    this.unregisterActivityLifecycleListener(
                    	key);
                    reply.writeNoException();
		}return true;
            	
                // The lifecycle cases share one layout: the package name, then the activity name,
                // each read as a string, and a reply holding only the exception header.
                case TRANSACTION_onActivityCreated: {
			final String packageName=data.readString();
			final String activityName=data.readString();

                    this.onActivityCreated(
                    	packageName,
						activityName);
                    reply.writeNoException();
		}return true;

                case TRANSACTION_onActivityStarted: {
			final String packageName=data.readString();
			final String activityName=data.readString();

                    this.onActivityStarted(
                    	packageName,
						activityName);
                    reply.writeNoException();
		}return true;

                case TRANSACTION_onActivityResumed: {
			final String packageName=data.readString();
			final String activityName=data.readString();

                    this.onActivityResumed(
                    	packageName,
						activityName);
                    reply.writeNoException();
		}return true;

                case TRANSACTION_onActivityPaused: {
			final String packageName=data.readString();
			final String activityName=data.readString();

                    this.onActivityPaused(
                    	packageName,
						activityName);
                    reply.writeNoException();
		}return true;

                case TRANSACTION_onActivityStopped: {
			final String packageName=data.readString();
			final String activityName=data.readString();

                    this.onActivityStopped(
                    	packageName,
						activityName);
                    reply.writeNoException();
		}return true;

                case TRANSACTION_onActivityDestroyed: {
			final String packageName=data.readString();
			final String activityName=data.readString();

                    this.onActivityDestroyed(
                    	packageName,
						activityName);
                    reply.writeNoException();
		}return true;

                // Besides the two strings, this case reads a third field, the binder token,
                // written last by the Proxy.
                case TRANSACTION_onActivityFocused: {
			final String packageName=data.readString();
			final String activityName=data.readString();
			final IBinder activityToken=data.readStrongBinder();

                    this.onActivityFocused(
                    	packageName,
						activityName,
						activityToken);
                    reply.writeNoException();
		}return true;

                case TRANSACTION_onActivityFront: {
			final String packageName=data.readString();
			final String activityName=data.readString();

                    this.onActivityFront(
                    	packageName,
						activityName);
                    reply.writeNoException();
		}return true;

                case TRANSACTION_onActivityBackground: {
			final String packageName=data.readString();
			final String activityName=data.readString();

                    this.onActivityBackground(
                    	packageName,
						activityName);
                    reply.writeNoException();
		}return true;

                // The result goes after the exception header, matching the Proxy, which calls
                // readException before readInt.
                case TRANSACTION_getActivityStartCount: {
			final int _result=
				this.getActivityStartCount();

                    reply.writeNoException();
                    reply.writeInt(_result);
		}return true;

                case TRANSACTION_getActivityStopCount: {
			final int _result=
				this.getActivityStopCount();

                    reply.writeNoException();
                    reply.writeInt(_result);
		}return true;
            }

            // Unknown codes are left to Binder, which handles its own system codes and otherwise
            // reports the transaction as not handled.
            return super.onTransact(
            			code,
            			data,
            			reply,
            			flags);
        }

        /**
         * These overrides are redeclared without throws RemoteException, so subclass
         * implementations cannot throw it; registerActivityLifecycleListener below keeps the
         * clause.
         */
        @Override
        public abstract int
        getActivityStartCount();

        @Override
        public abstract int
        getActivityStopCount();

        @Override
        public abstract void
        onActivityBackground(
        	String packageName,
        	String activityName);

        @Override
        public abstract void
        onActivityCreated(
        	String packageName,
        	String activityName);

        @Override
        public abstract void
        onActivityDestroyed(
        	String packageName,
        	String activityName);

        @Override
        public abstract void
        onActivityFocused(
        	String packageName,
        	String activityName,
        	IBinder activityToken);

        @Override
        public abstract void
        onActivityFront(
        	String packageName,
        	String activityName);

        @Override
        public abstract void
        onActivityPaused(
        	String packageName,
        	String activityName);

        @Override
        public abstract void
        onActivityResumed(
        	String packageName,
        	String activityName);

        @Override
        public abstract void
        onActivityStarted(
        	String packageName,
        	String activityName);

        @Override
        public abstract void
        onActivityStopped(
        	String packageName,
        	String activityName);

        @Override
        public abstract void
        registerActivityLifecycleListener(
        	String key,
        	OSActivityLifecycleListener li)
        	throws
        	RemoteException;

        // Only served by the stub; the proxy has no client side for it.
        public abstract void
        unregisterActivityLifecycleListener(
        	String key);

        /**
         * Sending side: each method packs its arguments into a fresh Parcel and blocks in transact
         * until the remote Stub has written a reply, because flags 0 makes the call synchronous.
         */
        public static final class
        Proxy implements OSActivityLifecycleListener {

            /**
             * The binder that every method transacts on; asBinder returns it, so passing this
             * Proxy onward sends the remote object rather than the wrapper.
             */
            public IBinder remote;

            @Override public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void
            registerActivityLifecycleListener(
            	String key,
            	OSActivityLifecycleListener li)
            	throws
            	RemoteException {

                // Both parcels come from Parcel's pool and go back to it in the finally block,
                // even when transact or readException throws; neither may be used after recycle.
                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    // The descriptor goes first because Stub.onTransact calls enforceInterface on it
		    // before reading any argument.
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(key);
		    // writeStrongInterface sends li's binder, or null when li is null; the Stub rebuilds
		    // the listener with readStrongBinder and asInterface.
		    _data.writeStrongInterface(li);

                    this.remote.transact(
                    	TRANSACTION_registerActivityLifecycleListener,
                    	_data,
                    	_reply,
                    	0);

                    // readException rethrows an exception the remote side recorded in the reply,
                    // so a remote failure surfaces here in the caller.
                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void
            onActivityCreated(
            	String packageName,
            	String activityName)
            	throws
            	RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(packageName);
                    // The order must match the two readString calls in the Stub's
                    // TRANSACTION_onActivityCreated case: package name first, activity name
                    // second.
                    _data.writeString(activityName);

                    this.remote.transact(
                    	TRANSACTION_onActivityCreated,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void
            onActivityStarted(
            	String packageName,
            	String activityName)
            	throws
            	RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(packageName);
                    _data.writeString(activityName);

                    this.remote.transact(
                    	TRANSACTION_onActivityStarted,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void
            onActivityResumed(
            	String packageName,
            	String activityName)
            	throws
            	RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(packageName);
                    _data.writeString(activityName);

                    this.remote.transact(
                    	TRANSACTION_onActivityResumed,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void
            onActivityPaused(
            	String packageName,
            	String activityName)
            	throws
            	RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(packageName);
                    _data.writeString(activityName);

                    this.remote.transact(
                    	TRANSACTION_onActivityPaused,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void
            onActivityStopped(
            	String packageName,
            	String activityName)
            	throws
            	RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(packageName);
                    _data.writeString(activityName);

                    this.remote.transact(
                    	TRANSACTION_onActivityStopped,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void
            onActivityDestroyed(
            	String packageName,
            	String activityName)
            	throws
            	RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(packageName);
                    _data.writeString(activityName);

                    this.remote.transact(
                    	TRANSACTION_onActivityDestroyed,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void
            onActivityFocused(
            	String packageName,
            	String activityName,
            	IBinder activityToken)
            	throws
            	RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(packageName);
                    _data.writeString(activityName);
                    // Written after both strings because the Stub reads the token last.
                    _data.writeStrongBinder(activityToken);

                    this.remote.transact(
                    	TRANSACTION_onActivityFocused,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void
            onActivityFront(
            	String packageName,
            	String activityName)
            	throws
            	RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(packageName);
                    _data.writeString(activityName);

                    this.remote.transact(
                    	TRANSACTION_onActivityFront,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void
            onActivityBackground(
            	String packageName,
            	String activityName)
            	throws
            	RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();

                try {
		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");
                    _data.writeString(packageName);
                    _data.writeString(activityName);

                    this.remote.transact(
                    	TRANSACTION_onActivityBackground,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

		}
		finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int
            getActivityStartCount()
            throws
            RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();
                // _result is assigned only inside try; if transact or readException throws, the
                // method leaves through finally and returns nothing.
                int _result;
                try {

		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");

                    this.remote.transact(
                    	TRANSACTION_getActivityStartCount,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

                    // Example: if the remote getActivityStartCount returns 3, the reply holds the
                    // no-exception header followed by 3, and this reads 3.
                    _result=_reply.readInt();
                } finally {

                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int
            getActivityStopCount()
            throws
            RemoteException {

                final Parcel _data=Parcel.obtain();
                final Parcel _reply=Parcel.obtain();
                int _result;
                try {

		    _data.writeInterfaceToken(
		    	"os.android.multiprocess"+
				".IOSActivityLifecycleListener");

                    this.remote.transact(
                    	TRANSACTION_getActivityStopCount,
                    	_data,
                    	_reply,
                    	0);

                    _reply.readException();

                    _result=_reply.readInt();
                } finally {

                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        /**
         * Each method has a fixed code shared by Proxy and Stub, and renumbering one side without
         * the other would dispatch calls to the wrong method; all codes lie in the 1 to 0xffffff
         * range that onTransact checks for the token.
         */
        static final int TRANSACTION_registerActivityLifecycleListener=1;
        static final int TRANSACTION_unregisterActivityLifecycleListener=2;
        static final int TRANSACTION_onActivityCreated=3;
        static final int TRANSACTION_onActivityStarted=4;
        static final int TRANSACTION_onActivityResumed=5;
        static final int TRANSACTION_onActivityPaused=6;
        static final int TRANSACTION_onActivityStopped=7;
        static final int TRANSACTION_onActivityDestroyed=8;

	static final int TRANSACTION_onActivityFocused=9;
        static final int TRANSACTION_onActivityFront=10;

        static final int TRANSACTION_onActivityBackground=11;
        static final int TRANSACTION_getActivityStartCount=12;
        static final int TRANSACTION_getActivityStopCount=13;
    }
}
