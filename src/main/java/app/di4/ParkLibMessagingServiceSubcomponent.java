package app.di4;

import com.evtetec.wdpro.park.monitor.ParkLibMessagingService;

/**
 * ParkLibMessagingService is the type argument for both this interface and Builder, so change them
 * together.
 */
public interface ParkLibMessagingServiceSubcomponent extends b30.b_2<ParkLibMessagingService> {
  interface Builder extends b30.b_2.a_2<ParkLibMessagingService>{
  }
}
