/*
 * Sets the text localizer and view model factory fields of a FinderHeaderFragment directly; a
 * repeated call keeps only the last value.
 */
package app.facility.map2;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;

public final class GlueViewModelHostInjector {
  public static void setGlueTextUtil(FinderHeaderFragment instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void setViewModelFactory(
      FinderHeaderFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
