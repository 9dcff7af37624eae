/*
 * Builds a LightBoxSession from a NetworkMonitor via ProfileModule.provideLightBoxSession. No
 * session is cached, so each get() yields what the module returns for a freshly resolved monitor.
 * LightBoxSessionManagerFactory consumes the same LightBoxSession type.
 */
package app.di;

import com.evtetec.hkdlprofile.lightbox.LightBoxSession;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LightBoxSessionFactory implements Factory<LightBoxSession> {
  private final ProfileModule module;

  /**
   * Typed NetworkMonitor even though its name says reachability; it is the session's only input.
   */
  private final Provider<NetworkMonitor> reachabilityMonitorProvider;

  public LightBoxSessionFactory(ProfileModule module,
      Provider<NetworkMonitor> reachabilityMonitorProvider) {
    this.module = module;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
  }

  public static LightBoxSessionFactory create(ProfileModule module,
      Provider<NetworkMonitor> reachabilityMonitorProvider) {
    return new LightBoxSessionFactory(module, reachabilityMonitorProvider);
  }

  public static LightBoxSession provideLightBoxSession(ProfileModule instance,
      NetworkMonitor reachabilityMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.provideLightBoxSession(reachabilityMonitor));
  }

  @Override
  public LightBoxSession get() {
    return provideLightBoxSession(module, reachabilityMonitorProvider.get());
  }
}
