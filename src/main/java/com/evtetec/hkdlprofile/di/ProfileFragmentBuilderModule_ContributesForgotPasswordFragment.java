/*
 * Wires ForgotPasswordFragment into dagger.android injection: a subcomponent typed to the
 * fragment, whose factory is bound into a map keyed by the fragment's class, so the injector
 * lookup can find and build it when the fragment requests injection.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordFragment;

@Module(subcomponents = ProfileFragmentBuilderModule_ContributesForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.class)
public abstract class ProfileFragmentBuilderModule_ContributesForgotPasswordFragment {
    private ProfileFragmentBuilderModule_ContributesForgotPasswordFragment() {}

    @Subcomponent
    public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {
        }

    }

    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordFragmentSubcomponent.Factory factory);
}
