/*
 * Supplies the LinkingTab from ViewFactory.manualEntryViewFactory(), with no module or
 * dependencies, and throws NullPointerException if it returns null.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import linking.LinkingTab;

public final class AltConfigProvisionFactory implements Factory<LinkingTab> {
  @Override
  public LinkingTab get() {
    return provideAltConfig();
  }

  public static LinkingTab provideAltConfig() {
    return Preconditions.checkNotNullFromProvides(ViewFactory.manualEntryViewFactory());
  }
}
