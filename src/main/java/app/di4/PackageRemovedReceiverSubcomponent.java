/*
 * Dagger subcomponent that injects a PackageRemovedReceiver; the nested Factory binds the receiver
 * instance, and the parent component supplies the rest.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;

@Subcomponent
public interface PackageRemovedReceiverSubcomponent extends dagger.android.AndroidInjector<PackageRemovedReceiver>{
  @Subcomponent.Factory
  interface Builder extends dagger.android.AndroidInjector.Factory<PackageRemovedReceiver>{
  }
}
