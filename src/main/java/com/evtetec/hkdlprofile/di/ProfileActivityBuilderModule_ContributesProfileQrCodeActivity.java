/*
 * Registers ProfileQrCodeActivity for members injection by contributing its subcomponent factory
 * to the class-keyed AndroidInjector map. The subcomponent lists no modules, so every dependency
 * it injects must come from the parent component.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.profile.views.ProfileQrCodeActivity;

@Module(subcomponents = ProfileActivityBuilderModule_ContributesProfileQrCodeActivity.ProfileQrCodeActivitySubcomponent.class)
public abstract class ProfileActivityBuilderModule_ContributesProfileQrCodeActivity {

    /**
     * The constructor is private, so the class exists only to declare bindings.
     */
    private ProfileActivityBuilderModule_ContributesProfileQrCodeActivity() {
    }

    /**
     * Binds the factory under ProfileQrCodeActivity.class, the key that the dispatching injector
     * looks up for this activity.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileQrCodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileQrCodeActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ProfileQrCodeActivitySubcomponent extends AndroidInjector<ProfileQrCodeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileQrCodeActivity> {
        }
    }
}
