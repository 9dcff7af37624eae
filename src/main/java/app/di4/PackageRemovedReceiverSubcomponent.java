package app.di4;

import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;

/**
 * PackageRemovedReceiver is the type argument for both this interface and Builder, so change them
 * together.
 */
public interface PackageRemovedReceiverSubcomponent extends b30.b_2<PackageRemovedReceiver>{
  interface Builder extends b30.b_2.a_2<PackageRemovedReceiver>{
  }
}
