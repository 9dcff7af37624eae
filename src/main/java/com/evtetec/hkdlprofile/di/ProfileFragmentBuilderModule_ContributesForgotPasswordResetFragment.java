/*
 * Gives ForgotPasswordResetFragment its own injection subcomponent and registers that
 * subcomponent's factory in the class-keyed injector map, so dagger.android can build an injector
 * for this fragment by its class.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordResetFragment;

@Module(subcomponents = ProfileFragmentBuilderModule_ContributesForgotPasswordResetFragment.ForgotPasswordResetFragmentSubcomponent.class)
public abstract class ProfileFragmentBuilderModule_ContributesForgotPasswordResetFragment {
    /**
     * The private constructor keeps this abstract module from being instantiated; it only carries
     * binding declarations.
     */
    private ProfileFragmentBuilderModule_ContributesForgotPasswordResetFragment() {}

    @Subcomponent
    public interface ForgotPasswordResetFragmentSubcomponent extends AndroidInjector<ForgotPasswordResetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordResetFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordResetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordResetFragmentSubcomponent.Factory factory);
}
