/*
 * Binder client proxy. Each call writes the interface token into a fresh Parcel, sends it through
 * the inherited transact with code 1 or 2, reads one value from the reply and recycles the reply.
 * Code 1 yields a Session built from the reply's binder; code 2 yields an int version.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends RemoteServiceProxy implements ServiceInterface {
    public ServiceProxy(IBinder remote, String interfaceDescriptor, int version) {
        super(remote, interfaceDescriptor, version);
    }

    @Override
    public final Session getSession() throws RemoteException {
        Parcel _data = Parcel.obtain();
        _data.writeInterfaceToken(descriptor);

        Parcel reply = transact(_data, 1);
        // The binder is read before recycle, since a recycled Parcel must not be read.
        Session session = SessionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return session;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel _data = Parcel.obtain();
        _data.writeInterfaceToken(descriptor);

        Parcel reply = transact(_data, 2);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }
}
