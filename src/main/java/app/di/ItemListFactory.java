/*
 * Takes no inputs and has AppModule.provideNavEntries produce the List<TodaysInfoStyle> binding on
 * every get().
 */
package app.di;

import java.util.List;

import app.facility.list.TodaysInfoStyle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemListFactory implements Factory<List<TodaysInfoStyle>> {
  private final AppModule module;

  public ItemListFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public List<TodaysInfoStyle> get() {
    return provideNavEntries(module);
  }

  public static ItemListFactory create(AppModule module) {
    return new ItemListFactory(module);
  }

  public static List<TodaysInfoStyle> provideNavEntries(AppModule module) {
    // A null list throws NullPointerException; an empty list passes.
    return Preconditions.checkNotNull(module.provideNavEntries());
  }
}
