/*
 * Defines the callback a connection service uses to push messages and connection loss to a client
 * across Binder. The stub side decodes incoming transactions and calls the abstract methods.
 * asInterface hands back the stub itself when the binder lives in the same process, and otherwise
 * returns a proxy that marshals each call into a Parcel. Both sides must agree on the descriptor
 * string, the transaction codes and the order in which fields are written and read.
 */
package os.android.connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import os.android.connection.bean.OSConnectionMessage;

public interface OSConnectionClient extends IInterface {
    void connectionLost(String reason) throws RemoteException;

    void messageArrived(String topic, OSConnectionMessage msg) throws RemoteException;

    abstract class OSConnectionClientStub extends Binder implements OSConnectionClient {
        /**
         * These codes are the wire contract with the proxy below; changing one on only one side
         * routes calls to the wrong method or to super.onTransact.
         */
        static final int TRANSACTION_connectionLost = 2;
        static final int TRANSACTION_messageArrived = 1;

        public OSConnectionClientStub() {
            this.attachInterface(this, "os.android.connection.IOSConnectionClient");
        }

        /**
         * Null in gives null out; the instanceof check rejects a local interface registered under
         * this descriptor that is not this type.
         */
        public static OSConnectionClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("os.android.connection.IOSConnectionClient");
            if (iin != null && iin instanceof OSConnectionClient) {
                return (OSConnectionClient) iin;
            }
            OSConnectionClientProxy proxy = new OSConnectionClientProxy();
            proxy.binder = obj;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry an interface token; enforceInterface throws
            // SecurityException when the token differs, while system codes such as
            // INTERFACE_TRANSACTION skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("os.android.connection.IOSConnectionClient");
            }
            switch (code) {
                case TRANSACTION_messageArrived:
                    String topic = data.readString();
                    // An int flag comes before the message: 0 means null, and any other value
                    // means a parceled message follows, matching messageArrived in the proxy.
                    OSConnectionMessage message = data.readInt() != 0
                            ? OSConnectionMessage.CREATOR.createFromParcel(data) : null;
                    this.messageArrived(topic, message);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_connectionLost:
                    String reason = data.readString();
                    this.connectionLost(reason);
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("os.android.connection.IOSConnectionClient");
                    return true;
            }
            // Codes not handled here go to Binder's own onTransact, which returns false for codes
            // it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public abstract void connectionLost(String reason);

        @Override
        public abstract void messageArrived(String topic, OSConnectionMessage msg);

        public static final class OSConnectionClientProxy implements OSConnectionClient {
            public IBinder binder;

            @Override
            public final void connectionLost(String reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("os.android.connection.IOSConnectionClient");
                    data.writeString(reason);
                    this.binder.transact(TRANSACTION_connectionLost, data, reply, 0);
                    // readException rethrows on this thread any exception the stub side wrote into
                    // the reply; the finally block recycles both parcels either way.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void messageArrived(String topic, OSConnectionMessage msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("os.android.connection.IOSConnectionClient");
                    data.writeString(topic);
                    // Writes 1 followed by the message, or only 0 for null, matching the flag read
                    // in onTransact.
                    if (msg != null) {
                        data.writeInt(1);
                        msg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.binder.transact(TRANSACTION_messageArrived, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
