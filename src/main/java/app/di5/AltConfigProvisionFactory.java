package app.di5;

import c30.e_2;
import c30.i_2;

import linking.LinkingTab;

public final class AltConfigProvisionFactory implements e_2<LinkingTab> {
  @Override
  public LinkingTab get() {
    return provideAltConfig();
  }

  /**
   * Same shape as ConfigProvisionFactory, but built from ViewFactory.manualEntryViewFactory()
   * instead of the camera one.
   */
  public static LinkingTab provideAltConfig() {
    return i_2.e(ViewFactory.manualEntryViewFactory());
  }
}
