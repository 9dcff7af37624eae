/*
 * Turns each received broadcast into a NetworkChangedEvent built from the ConnectivityManager's
 * current active network info, then hands it to the listener given at construction. The event only
 * wraps that snapshot, and callers read it through hasConnection or the raw NetworkInfo.
 */
package com.evtetec.wdpro.commons.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Simple class for receiving a callback via a {@link NetworkBroadcastListener} when
 * the network connectivity has been changed.
 *
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    public interface NetworkBroadcastListener {
        void onNetworkChangedEvent(NetworkChangedEvent networkChangedEvent);
    }

    private final NetworkBroadcastListener listener;

    public NetworkBroadcastReceiver(NetworkBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is never read, so the state is looked up fresh on every broadcast and any
        // broadcast delivered here produces an event.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangedEvent event = new NetworkChangedEvent(connectivityManager.getActiveNetworkInfo());
        listener.onNetworkChangedEvent(event);
    }

    public static class NetworkChangedEvent {
        private final NetworkInfo networkInfo;

        private NetworkChangedEvent(NetworkInfo networkInfo) {
            this.networkInfo = networkInfo;
        }

        /**
         * A null NetworkInfo, meaning there is no active network, counts as no connection.
         */
        public boolean hasConnection() {
            return networkInfo != null && networkInfo.isConnected();
        }

        public NetworkInfo getActiveNetworkInfo() {
            return networkInfo;
        }
    }
}
