package app.di5;

import c30.e_2;
import c30.i_2;

import linking.LinkingTab;

public final class ConfigProvisionFactory implements e_2<LinkingTab> {
  @Override
  public LinkingTab get() {
    return provideConfig();
  }

  /**
   * Static so callers can get the camera config without creating a factory instance.
   */
  public static LinkingTab provideConfig() {
    return i_2.e(ViewFactory.cameraViewFactory());
  }
}
