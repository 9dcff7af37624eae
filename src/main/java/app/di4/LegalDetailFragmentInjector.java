package app.di4;

import app.about.LegalDetailViewFragment;

/**
 * Injector type for LegalDetailViewFragment. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface LegalDetailFragmentInjector extends dagger.android.AndroidInjector<LegalDetailViewFragment> {

  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LegalDetailViewFragment> {
  }
}
