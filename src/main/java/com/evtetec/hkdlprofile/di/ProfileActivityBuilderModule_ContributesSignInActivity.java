/*
 * Gives SignInActivity a members-injection subcomponent and puts its factory into the class-keyed
 * map of AndroidInjector factories. The activity's @Inject fields are resolved from the parent's
 * bindings.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.login.views.SignInActivity;

@Module(subcomponents = ProfileActivityBuilderModule_ContributesSignInActivity.SignInActivitySubcomponent.class)
public abstract class ProfileActivityBuilderModule_ContributesSignInActivity {

    /**
     * Private so that no instance of this binding holder is created.
     */
    private ProfileActivityBuilderModule_ContributesSignInActivity() {
    }

    /**
     * The entry is stored under SignInActivity.class, and a second binding with the same key would
     * conflict.
     */
    @Binds
    @IntoMap
    @ClassKey(SignInActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignInActivity> {
        }
    }
}
