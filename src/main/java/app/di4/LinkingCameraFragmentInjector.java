package app.di4;

import linking.LinkingCameraFragment;

/**
 * Injector type for LinkingCameraFragment. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface LinkingCameraFragmentInjector extends b30.b_2<LinkingCameraFragment> {

  interface SubcomponentBuilder extends b30.b_2.a_2<LinkingCameraFragment> {
  }
}
