/*
 * Static setters for the three injected fields of a LinkingCameraFragment: view model factory,
 * ImageTypeResolver and GlueTextLocalizer. Each writes its field directly and replaces any earlier
 * value, so the fragment only sees these values after the setters have run.
 */
package linking;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;
import app.media.ImageTypeResolver;

public final class ServiceViewMembersInjector {
  public static void injectViewModelFactory(LinkingCameraFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediaTypeUtil(LinkingCameraFragment instance,
      ImageTypeResolver mediaTypeUtil) {
    instance.mediaTypeUtil = mediaTypeUtil;
  }

  public static void injectGlueTextUtil(LinkingCameraFragment instance,
      GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
