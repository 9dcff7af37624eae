package linking;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;
import dagger.MembersInjector;

/**
 * Fills ManualEntryFragment fields by direct assignment, so those fields must stay visible to this
 * package.
 */
public final class PresenterMembersInjector implements MembersInjector<ManualEntryFragment> {
  public static void injectViewModelFactory(ManualEntryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGlueTextUtil(ManualEntryFragment instance,
      GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
