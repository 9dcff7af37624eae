/*
 * Binder interface that lets one process pass a notification to another by package name, id and
 * tag. Callers turn an IBinder into this interface with Stub.asInterface, which returns the local
 * object when the binder is in the same process and a Proxy otherwise. The Proxy writes the
 * interface token, the arguments and the notification into a parcel in a fixed order and sends it
 * as one-way transaction 1.
 */
package app.notify;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    /**
     * Each '$' becomes '.', giving the dotted interface name; the proxy writes it as the interface
     * token, and the receiving side must expect the same string.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

    abstract class Stub extends Binder implements INotificationSideChannel {
        public static INotificationSideChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A local match means caller and object share a process and calls go direct;
                // otherwise every call is marshalled through the binder.
                return iInterface != null && iInterface instanceof INotificationSideChannel ? (INotificationSideChannel) iInterface : new Proxy(binder);
            }
        }

        private static class Proxy implements INotificationSideChannel {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    // The receiver reads fields back in this exact order, so token, package name,
                    // id, tag and notification must stay in sequence.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    ParcelUtils.writeParcelable(data, notification, 0);
                    // Code 1 identifies notify. The one-way flag means the call does not wait
                    // and has no reply parcel.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    class ParcelUtils {
        /**
         * Writes 1 and then the object's contents, or only 0 for null, so the reader knows whether
         * a Notification follows.
         */
        private static <T extends Parcelable> void writeParcelable(Parcel parcel, T parcelable, int parcelableFlags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }

        }
    }
}
