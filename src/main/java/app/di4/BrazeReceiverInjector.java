package app.di4;

import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.braze.BrazeBroadcastReceiver;

/**
 * Injector bound to BrazeBroadcastReceiver. The nested builder is bound to the same type.
 */
public interface BrazeReceiverInjector extends AndroidInjector<BrazeBroadcastReceiver> {
    interface BrazeReceiverInjectorBuilder extends AndroidInjector.Factory<BrazeBroadcastReceiver> {
    }
}
