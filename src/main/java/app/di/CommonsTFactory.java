/*
 * Supplies DateUtils from AppModule.provideCommonsT, which takes no inputs. The factory holds only
 * the module, so each get() calls that method again and rejects a null result.
 */
package app.di;

import com.evtetec.wdpro.commons.DateUtils;

public final class CommonsTFactory implements dagger.internal.Factory<DateUtils> {
  private final AppModule module;

  public CommonsTFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateUtils get() {
    return provideCommonsT(module);
  }

  public static CommonsTFactory create(AppModule module) {
    return new CommonsTFactory(module);
  }

  public static DateUtils provideCommonsT(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommonsT());
  }
}
