/*
 * Static setters that write injected dependencies straight into FilterFragment's fields, so those
 * fields must stay reachable from this package.
 */
package app.beldelin;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;

public final class FragmentMembersInjector {
  public static void injectGlueTextUtil(FilterFragment instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void injectViewModelFactory(FilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
