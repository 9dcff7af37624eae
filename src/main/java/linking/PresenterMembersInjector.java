/*
 * Static setters that write a ViewModelProvider.Factory and a GlueTextLocalizer into the fields of
 * a ManualEntryFragment; later calls overwrite earlier values.
 */
package linking;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;

public final class PresenterMembersInjector {
  public static void injectViewModelFactory(ManualEntryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGlueTextUtil(ManualEntryFragment instance,
      GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
