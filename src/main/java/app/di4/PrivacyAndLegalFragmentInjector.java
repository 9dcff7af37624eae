/*
 * Dagger subcomponent that injects members into PrivacyAndLegalFragment; instances are created
 * through the nested Builder factory.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.PrivacyAndLegalFragment;

@Subcomponent
public interface PrivacyAndLegalFragmentInjector extends dagger.android.AndroidInjector<PrivacyAndLegalFragment> {
    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<PrivacyAndLegalFragment> {
    }
}
