/*
 * Dagger subcomponent for LegalDetailViewFragment; its nested Factory builds an injector that
 * fills the fragment's injected members.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.LegalDetailViewFragment;

@SuppressWarnings("ALL")
@Subcomponent
public interface LegalDetailFragmentInjector extends dagger.android.AndroidInjector<LegalDetailViewFragment> {

  @Subcomponent.Factory
  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LegalDetailViewFragment> {
  }
}
