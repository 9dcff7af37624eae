/*
 * Declares the injection subcomponent for ProfileViewQrCodeFragment and puts its factory into the
 * class-keyed injector map, so dagger.android can pick it by the fragment's class.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.profile.views.ProfileViewQrCodeFragment;

@Module(subcomponents = ProfileFragmentBuilderModule_ContributesProfileViewQrCodeFragment.ProfileViewQrCodeFragmentSubcomponent.class)
public abstract class ProfileFragmentBuilderModule_ContributesProfileViewQrCodeFragment {
    private ProfileFragmentBuilderModule_ContributesProfileViewQrCodeFragment() {}

    @Subcomponent
    public interface ProfileViewQrCodeFragmentSubcomponent extends AndroidInjector<ProfileViewQrCodeFragment> {

        /**
         * An empty factory interface is enough: it inherits its create method, which takes the
         * fragment instance, from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileViewQrCodeFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ProfileViewQrCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileViewQrCodeFragmentSubcomponent.Factory factory);
}
