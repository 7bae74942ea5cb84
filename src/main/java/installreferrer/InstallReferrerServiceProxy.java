/*
 * Client-side base for a binder proxy to a remote referrer service. It holds the IBinder, builds
 * request parcels tagged with the service's interface token, and sends them as transaction code 1.
 * A caller takes a parcel from obtainRequestParcel, writes its arguments and passes it to
 * transactAndRead. That method recycles the request and returns the response, which the caller
 * then owns and must recycle.
 */
package installreferrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InstallReferrerServiceProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public InstallReferrerServiceProxy(IBinder iBinder) {
        binder = iBinder;
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    public final Parcel transactAndRead(Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            binder.transact(1, request, response, 0);
            // readException rethrows any exception that the remote side wrote into the reply, so a
            // failed call never reaches the return.
            response.readException();
            return response;
        } catch (RuntimeException e) {
            response.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }
}
