/*
 * Supplies the LinkingTab from ViewFactory.cameraViewFactory(); no module or inputs are needed,
 * and a null result throws NullPointerException.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import linking.LinkingTab;

public final class ConfigProvisionFactory implements Factory<LinkingTab> {
  @Override
  public LinkingTab get() {
    return provideConfig();
  }

  public static LinkingTab provideConfig() {
    return Preconditions.checkNotNullFromProvides(ViewFactory.cameraViewFactory());
  }
}
