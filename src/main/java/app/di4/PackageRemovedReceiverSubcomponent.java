package app.di4;

import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;

/**
 * PackageRemovedReceiver is the type argument for both this interface and Builder, so change them
 * together.
 */
public interface PackageRemovedReceiverSubcomponent extends dagger.android.AndroidInjector<PackageRemovedReceiver>{
  interface Builder extends dagger.android.AndroidInjector.Factory<PackageRemovedReceiver>{
  }
}
