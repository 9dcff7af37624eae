package app.di4;

import b30.b_2;

import com.evtetec.wdpro.park.braze.BrazeBroadcastReceiver;

/**
 * Injector bound to BrazeBroadcastReceiver. The nested builder is bound to the same type.
 */
public interface BrazeReceiverInjector extends b_2<BrazeBroadcastReceiver> {
    interface BrazeReceiverInjectorBuilder extends b_2.a_2<BrazeBroadcastReceiver> {
    }
}
