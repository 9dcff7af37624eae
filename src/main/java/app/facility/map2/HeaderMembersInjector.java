/*
 * Writes the localizer, header map and view model factory straight into a GenericMapFragment's
 * fields.
 */
package app.facility.map2;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;

import java.util.Map;

public final class HeaderMembersInjector {
  public static void setGlueTextUtil(GenericMapFragment instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  /**
   * The map from string keys to classes is stored by reference, not copied.
   */
  public static void setHeaderProvider(
      GenericMapFragment instance, Map<String, Class<?>> headerProvider) {
    instance.headerProvider = headerProvider;
  }

  public static void setViewModelFactory(
      GenericMapFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
