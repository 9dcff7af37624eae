/*
 * Declares a Dagger subcomponent whose factory builds the injector that fills the @Inject members
 * of a BrazeBroadcastReceiver instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.braze.BrazeBroadcastReceiver;

@Subcomponent
public interface BrazeReceiverInjector extends AndroidInjector<BrazeBroadcastReceiver> {
    @Subcomponent.Factory
    interface BrazeReceiverInjectorBuilder extends AndroidInjector.Factory<BrazeBroadcastReceiver> {
    }
}
