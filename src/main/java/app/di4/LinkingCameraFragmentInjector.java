/*
 * Dagger subcomponent for LinkingCameraFragment; its nested Factory builds an injector that fills
 * the fragment's injected members.
 */
package app.di4;

import dagger.Subcomponent;
import linking.LinkingCameraFragment;

@SuppressWarnings("ALL")
@Subcomponent
public interface LinkingCameraFragmentInjector extends dagger.android.AndroidInjector<LinkingCameraFragment> {

  @Subcomponent.Factory
  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LinkingCameraFragment> {
  }
}
