package app.di4;

import com.evtetec.wdpro.park.monitor.ParkLibMessagingService;

/**
 * ParkLibMessagingService is the type argument for both this interface and Builder, so change them
 * together.
 */
public interface ParkLibMessagingServiceSubcomponent extends dagger.android.AndroidInjector<ParkLibMessagingService> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ParkLibMessagingService>{
  }
}
