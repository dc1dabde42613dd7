/*
 * Acknowledges a purchase through the billing service. It writes the app package name, the
 * purchase token and a Bundle holding the library version into a binder Parcel, sends the Parcel,
 * and reads a Bundle back from the reply. Any exception is logged and recorded as a billing event.
 * Every path returns null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable<Object> {
    public final AcknowledgeParams request;
    public final PlayBillingClient billingClient;


    public AcknowledgePurchaseCallable(PlayBillingClient billingClient, AcknowledgeParams request, AcknowledgeListener listener) {
        this.billingClient = billingClient;
        this.request = request;

    }

    public final Object call() {
        Bundle bundle;
        PlayBillingClient client = this.billingClient;
        AcknowledgeParams params = this.request;
        // Throws NullPointerException at once if the client is null, before any service work is
        // attempted.
        client.getClass();
        try {
            BillingService service = client.service;
            String packageName = client.context.getPackageName();
            String token = params.purchaseToken;
            String version = client.libraryVersion;
            Bundle bundle2 = new Bundle();
            bundle2.putString("playBillingLibraryVersion", version);
            BillingServiceProxy proxy = (BillingServiceProxy) service;
            // Raw binder call: API version 9, transaction code 902
            Parcel data = proxy.obtainData();
            data.writeInt(9);
            data.writeString(packageName);
            data.writeString(token);
            int i = ParcelUtils.NONE;
            // Marks the Bundle as present before its contents are written, following the AIDL
            // convention for a non-null parcelable argument.
            data.writeInt(1);
            bundle2.writeToParcel(data, 0);
            Parcel reply = proxy.transact(data, 902);
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            bundle = (Bundle) ParcelUtils.readBundle(reply);
            // The reply goes back to the Parcel pool only after the Bundle has been read from it.
            reply.recycle();
        } catch (Exception exception) {

            BillingLogger.warn("BillingClient", "Error acknowledge purchase!", exception);
            client.logEvent(BillingEvents.create(28, 3, BillingResults.ERROR));
            return null;
        }

        BillingResults.of(BillingLogger.getResponseCode("BillingClient", bundle), BillingLogger.getDebugMessage("BillingClient", bundle));
        return null;
    }
}
