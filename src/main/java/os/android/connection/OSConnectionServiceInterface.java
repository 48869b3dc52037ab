/*
 * Defines the Binder interface of the connection service, through which clients register for
 * callbacks, publish and disconnect. OSConnectionServiceStub decodes seven transactions into
 * abstract methods. Four of them, reconnect, subscribe, unregisterConnectionClient and
 * unsubscribe, exist only on the stub, so the proxy here can send just disconnect, publish and
 * registerConnectionClient. The proxy writes the interface token and the arguments in the order
 * the stub reads them, and turns any failure, including RemoteException, into an undeclared throw.
 */
package os.android.connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OSConnectionServiceInterface extends IInterface {
    void disconnect();

    void publish(String topic, String payload, int qos, boolean retained);

    void registerConnectionClient(String key, OSConnectionClient client);

    abstract class OSConnectionServiceStub extends Binder implements OSConnectionServiceInterface {
        /**
         * Transaction codes shared by stub and proxy; codes 2 through 5 are only ever received
         * here, because the proxy has no method that sends them.
         */
        static final int TRANSACTION_disconnect = 7;
        static final int TRANSACTION_publish = 6;
        static final int TRANSACTION_reconnect = 3;
        static final int TRANSACTION_registerConnectionClient = 1;
        static final int TRANSACTION_subscribe = 4;
        static final int TRANSACTION_unregisterConnectionClient = 2;
        static final int TRANSACTION_unsubscribe = 5;

        public OSConnectionServiceStub() {
            this.attachInterface(this, "os.android.connection.IOSConnectionService");
        }

        /**
         * Same-process callers get the stub itself and skip parceling; any other non-null binder
         * is wrapped in a new proxy on each call.
         */
        public static OSConnectionServiceInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("os.android.connection.IOSConnectionService");
            if (iin != null && iin instanceof OSConnectionServiceInterface) {
                return (OSConnectionServiceInterface) iin;
            }
            OSConnectionServiceProxy proxy = new OSConnectionServiceProxy();
            proxy.binder = obj;
            return proxy;
        }

        @Override
        public abstract void disconnect();

        @Override
        public abstract void publish(String topic, String payload, int qos, boolean retained);

        /**
         * Declared on the stub and not on the interface, so a caller holding only the interface
         * type can reach it only through a raw transaction.
         */
        public abstract void reconnect();

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface token is checked only for user codes; a mismatched token makes
            // enforceInterface throw SecurityException before any argument is read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("os.android.connection.IOSConnectionService");
            }
            switch (code) {
                case TRANSACTION_registerConnectionClient:
                    String clientKey = data.readString();
                    // The client binder is turned back into an OSConnectionClient, which is a
                    // proxy when the binder comes from another process; a null binder yields a
                    // null client.
                    OSConnectionClient client = OSConnectionClient.OSConnectionClientStub
                            .asInterface(data.readStrongBinder());
                    this.registerConnectionClient(clientKey, client);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterConnectionClient:
                    String unregisterKey = data.readString();
                    this.unregisterConnectionClient(unregisterKey);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reconnect:
                    this.reconnect();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_subscribe:
                    String subscribeTopic = data.readString();
                    int subscribeQos = data.readInt();
                    this.subscribe(subscribeTopic, subscribeQos);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unsubscribe:
                    String unsubscribeTopic = data.readString();
                    this.unsubscribe(unsubscribeTopic);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_publish:
                    String publishTopic = data.readString();
                    String publishPayload = data.readString();
                    int publishQos = data.readInt();
                    // Booleans travel as ints, so any nonzero value means retained, pairing with
                    // the 1 or 0 the proxy writes.
                    boolean publishRetained = data.readInt() != 0;
                    this.publish(publishTopic, publishPayload, publishQos, publishRetained);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_disconnect:
                    this.disconnect();
                    reply.writeNoException();
                    return true;
                // Answers descriptor queries with the same string the constructor attaches.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("os.android.connection.IOSConnectionService");
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public abstract void registerConnectionClient(String key, OSConnectionClient client);

        public abstract void subscribe(String topic, int qos);

        public abstract void unregisterConnectionClient(String key);

        public abstract void unsubscribe(String topic);

        /**
         * Implements only the three methods of the interface; binder must be set before any call,
         * as asInterface does.
         */
        public static final class OSConnectionServiceProxy implements OSConnectionServiceInterface {
            public IBinder binder;

            @Override
            public final void disconnect() {
                // The outer try catches anything thrown while obtaining, writing or transacting,
                // including the checked RemoteException that this method does not declare.
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("os.android.connection.IOSConnectionService");
                        this.binder.transact(TRANSACTION_disconnect, data, reply, 0);
                        // Rethrows any exception the service side wrote into the reply.
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    // sneakyThrow throws by itself, so this throw statement never completes; it
                    // exists only so the compiler accepts the method's control flow.
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public final void publish(String topic, String payload, int qos, boolean retained) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("os.android.connection.IOSConnectionService");
                        data.writeString(topic);
                        data.writeString(payload);
                        data.writeInt(qos);
                        // Encoded as 1 or 0 to match the nonzero test in onTransact.
                        data.writeInt(retained ? 1 : 0);
                        this.binder.transact(TRANSACTION_publish, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public final void registerConnectionClient(String key, OSConnectionClient client) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("os.android.connection.IOSConnectionService");
                        data.writeString(key);
                        // writeStrongInterface sends the client's binder, which the service side
                        // turns back through asInterface; a null client reaches
                        // registerConnectionClient as null.
                        data.writeStrongInterface(client);
                        this.binder.transact(TRANSACTION_registerConnectionClient, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            // Rethrows checked exceptions such as RemoteException without declaring them.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original Throwable is thrown
                // unchanged whatever its type.
                throw (T) thrown;
            }
        }
    }
}
