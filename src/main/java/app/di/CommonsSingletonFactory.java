/*
 * Supplies the ActivityActionRouter.ActionRegistry from
 * CommonsSingletonModule.provideCommonsSingleton, which takes no inputs.
 */
package app.di;

import com.evtetec.wdpro.commons.ActivityActionRouter;

public final class CommonsSingletonFactory implements dagger.internal.Factory<ActivityActionRouter.ActionRegistry> {
  private final CommonsSingletonModule module;

  public CommonsSingletonFactory(CommonsSingletonModule module) {
    this.module = module;
  }

  @Override
  public ActivityActionRouter.ActionRegistry get() {
    return provideCommonsSingleton(module);
  }

  public static CommonsSingletonFactory create(CommonsSingletonModule module) {
    return new CommonsSingletonFactory(module);
  }

  public static ActivityActionRouter.ActionRegistry provideCommonsSingleton(
      CommonsSingletonModule module) {
    // That module method builds a new registry on each call, and this factory stores nothing.
    // Sharing one registry therefore depends on the @Singleton scope declared on the module
    // method.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommonsSingleton());
  }
}
