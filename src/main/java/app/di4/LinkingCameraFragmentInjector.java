package app.di4;

import linking.LinkingCameraFragment;

/**
 * Injector type for LinkingCameraFragment. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface LinkingCameraFragmentInjector extends dagger.android.AndroidInjector<LinkingCameraFragment> {

  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LinkingCameraFragment> {
  }
}
