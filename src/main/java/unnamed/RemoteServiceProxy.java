/*
 * Base for Binder client proxies that holds the remote IBinder, a descriptor and a version int.
 * transact makes a synchronous call with flags 0 and returns the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceProxy implements IInterface {
    public final String descriptor;
    public final int version;
    public final IBinder binder;

    public RemoteServiceProxy(IBinder iBinder, String string, int n) {
        this.version = n;
        this.binder = iBinder;
        this.descriptor = string;
    }

    @Override
    public final IBinder asBinder() {
        switch (this.version) {
            default: {
                return this.binder;
            }
            case 0: {
                return this.binder;
            }
        }
    }

    public Parcel transact(Parcel parcel, int n) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        try {
            this.binder.transact(n, parcel, parcel2, 0);
            // readException rethrows an exception written by the remote side. On a
            // RuntimeException the reply is recycled here; otherwise the caller owns the returned
            // reply and must recycle it.
            parcel2.readException();
            return parcel2;
        } catch (RuntimeException e) {
            parcel2.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on every path, so callers must not reuse it after
            // transact.
            parcel.recycle();
        }
    }
}
