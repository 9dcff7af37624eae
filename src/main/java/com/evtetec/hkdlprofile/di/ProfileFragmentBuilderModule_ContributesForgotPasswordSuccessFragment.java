/*
 * Registers ForgotPasswordSuccessFragment for member injection: the nested subcomponent injects
 * that fragment type, and its Factory is bound into a multibound map under the fragment's Class,
 * which is how the injector lookup goes from a fragment's class to the factory that builds its
 * injector.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordSuccessFragment;

@Module(subcomponents = ProfileFragmentBuilderModule_ContributesForgotPasswordSuccessFragment.ForgotPasswordSuccessFragmentSubcomponent.class)
public abstract class ProfileFragmentBuilderModule_ContributesForgotPasswordSuccessFragment {
    private ProfileFragmentBuilderModule_ContributesForgotPasswordSuccessFragment() {}

    @Subcomponent
    public interface ForgotPasswordSuccessFragmentSubcomponent extends AndroidInjector<ForgotPasswordSuccessFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordSuccessFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordSuccessFragmentSubcomponent.Factory factory);
}
