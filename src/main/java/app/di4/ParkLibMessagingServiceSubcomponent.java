/*
 * Dagger subcomponent that injects a ParkLibMessagingService; its Factory takes the service
 * instance, and the parent component supplies every other binding.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.monitor.ParkLibMessagingService;

@Subcomponent
public interface ParkLibMessagingServiceSubcomponent extends dagger.android.AndroidInjector<ParkLibMessagingService> {
  @Subcomponent.Factory
  interface Builder extends dagger.android.AndroidInjector.Factory<ParkLibMessagingService>{
  }
}
