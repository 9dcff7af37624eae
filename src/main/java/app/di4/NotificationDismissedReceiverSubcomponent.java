/*
 * Dagger subcomponent that injects members into a NotificationDismissedReceiver; the nested
 * factory's create(receiver) returns an injector that fills that receiver's injected members.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.monitor.NotificationDismissedReceiver;

@Subcomponent
public interface NotificationDismissedReceiverSubcomponent extends AndroidInjector<NotificationDismissedReceiver> {
  @Subcomponent.Factory
  interface NotificationDismissedReceiverSubcomponentBuilder extends AndroidInjector.Factory<NotificationDismissedReceiver> {
  }
}
