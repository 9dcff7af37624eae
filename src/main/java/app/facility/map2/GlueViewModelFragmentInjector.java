/*
 * Writes the two dependencies of FinderHomeFragment, the text localizer and the view model
 * factory, straight into its fields; each call overwrites the previous value.
 */
package app.facility.map2;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;

public final class GlueViewModelFragmentInjector {
  public static void setGlueTextUtil(FinderHomeFragment instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void setViewModelFactory(
      FinderHomeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
