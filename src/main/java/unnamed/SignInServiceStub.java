/*
 * Binder stub that handles incoming transactions in one of two modes set by the constructor. The
 * no-argument form uses variant 0, where this object must also be a SignInCallback. In that mode
 * it checks the interface token, reads each known opcode's Google Play services arguments from
 * data and replies with no exception. The descriptor form uses variant 1: it attaches itself for
 * that descriptor and passes every checked call to dispatchTransact, which returns false unless a
 * subclass overrides it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInServiceStub extends Binder implements IInterface {
    /**
     * Fixed by the constructor: 0 for the callback stub, 1 for the descriptor-based one.
     */
    public final int variant;

    public SignInServiceStub() {
        super();
        variant = 0;
    }

    public SignInServiceStub(String interfaceDescr) {
        super();
        variant = 1;
        // attachInterface makes queryLocalInterface return this object for callers in the same
        // process.
        this.attachInterface(this, interfaceDescr);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int opCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (variant) {
            case 0: {
                // Codes above 16777215, IBinder.LAST_CALL_TRANSACTION, are system transactions
                // tried on Binder first. Other codes must carry this object's interface token, or
                // enforceInterface throws SecurityException.
                if (opCode > 16777215) {
                    if (super.onTransact(opCode, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                SignInCallback callback = (SignInCallback) this;
                // A system code that Binder did not handle, and any unknown code, lands in default
                // and returns false.
                switch (opCode) {
                    case 3: {
                        ConnectionResult connectionResult = (ConnectionResult) ParcelUtils.readTypedObject(data, ConnectionResult.CREATOR);
                        zaa result = (zaa) ParcelUtils.readTypedObject(data, zaa.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    }
                    case 4: {
                        Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    }
                    case 6: {
                        Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    }
                    case 7: {
                        Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelUtils.readTypedObject(data, GoogleSignInAccount.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        // Opcode 7 writes the reply itself and returns, with the same result as
                        // the shared path below.
                        reply.writeNoException();
                        return true;
                    }
                    case 8: {
                        zak response = (zak) ParcelUtils.readTypedObject(data, zak.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        // Opcode 8 wraps the response in a ServiceRunnable and posts it to the
                        // callback's handler, so that work runs on the handler's thread and not on
                        // the binder thread.
                        ServiceRunnable task = new ServiceRunnable(7, callback, response);
                        callback.handler.post(task);
                        break;
                    }
                    case 9: {
                        zag info = (zag) ParcelUtils.readTypedObject(data, zag.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        break;
                    }
                    default:
                        return false;
                }

                reply.writeNoException();
                return true;
            }
            case 1: {
                if (opCode > 16777215) {
                    if (super.onTransact(opCode, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                // Its result is returned directly, so false reports the code as unhandled.
                return this.dispatchTransact(opCode, data, reply);
            }
            default:
                return super.onTransact(opCode, data, reply, flags);
        }
    }

    public boolean dispatchTransact(int opCode, Parcel data, Parcel reply) {
        return false;
    }
}
