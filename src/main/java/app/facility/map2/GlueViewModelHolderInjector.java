/*
 * Stores a text localizer and a view model factory directly into a CuratedMapHeaderFragment's
 * fields, replacing whatever was there before.
 */
package app.facility.map2;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;

public final class GlueViewModelHolderInjector {
  public static void setGlueTextUtil(
      CuratedMapHeaderFragment instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void setViewModelFactory(
      CuratedMapHeaderFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
