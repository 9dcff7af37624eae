/*
 * Assembles a LightBoxSessionManager from the Context, a LightBoxSession and an event Bus through
 * ProfileModule.provideLightBoxSessionManager. On every get() the three providers are resolved in
 * that order, then the module builds the manager and its result is checked for null. If the
 * session binding is unscoped, each manager built here receives its own session object.
 */
package app.di;

import android.content.Context;

import com.evtetec.hkdlprofile.lightbox.LightBoxSession;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LightBoxSessionManagerFactory implements Factory<LightBoxSessionManager> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LightBoxSession> lightBoxSessionProvider;

  /**
   * Otto Bus passed to the module; whether the manager registers on it is decided outside this
   * class.
   */
  private final Provider<Bus> busProvider;

  public LightBoxSessionManagerFactory(ProfileModule module, Provider<Context> contextProvider,
      Provider<LightBoxSession> lightBoxSessionProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.lightBoxSessionProvider = lightBoxSessionProvider;
    this.busProvider = busProvider;
  }

  public static LightBoxSessionManagerFactory create(ProfileModule module,
      Provider<Context> contextProvider, Provider<LightBoxSession> lightBoxSessionProvider,
      Provider<Bus> busProvider) {
    return new LightBoxSessionManagerFactory(module, contextProvider, lightBoxSessionProvider, busProvider);
  }

  public static LightBoxSessionManager provideLightBoxSessionManager(ProfileModule instance,
      Context context, LightBoxSession lightBoxSession, Bus bus) {
    return Preconditions.checkNotNullFromProvides(instance.provideLightBoxSessionManager(context, lightBoxSession, bus));
  }

  @Override
  public LightBoxSessionManager get() {
    return provideLightBoxSessionManager(module, contextProvider.get(), lightBoxSessionProvider.get(), busProvider.get());
  }
}
