/*
 * Dagger factory whose get() asks the module for its set of CommonsBaseActivity subclasses through
 * provideStartupActivityClasses, with a null check on the result.
 */
package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.CommonsBaseActivity;

import java.util.Set;

/**
 * Supplies the set of CommonsBaseActivity subclasses from
 * FinderModule.provideStartupActivityClasses. The module is the only dependency.
 */
@SuppressWarnings("ALL")
public final class ClassSetFactory implements Factory<Set<Class<? extends CommonsBaseActivity>>> {
  private final FinderModule module;

  public ClassSetFactory(FinderModule module) {
    this.module = module;
  }

  @Override
  public Set<Class<? extends CommonsBaseActivity>> get() {
  	return provideClassSet(module);
    }

  public static ClassSetFactory create(FinderModule module) {
    return new ClassSetFactory(module);
  }

  public static Set<Class<? extends CommonsBaseActivity>> provideClassSet(FinderModule instance) {
    // Each call goes back to the module; this class keeps no copy of the set.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStartupActivityClasses());
  }
}
