/*
 * Lets ForgotPasswordVerifyFragment be injected through dagger.android: a subcomponent specific to
 * that fragment is declared, and its factory is added to the class-keyed factory map, so injection
 * of that fragment resolves by its class to this subcomponent.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordVerifyFragment;

@Module(subcomponents = ProfileFragmentBuilderModule_ContributesForgotPasswordVerifyFragment.ForgotPasswordVerifyFragmentSubcomponent.class)
public abstract class ProfileFragmentBuilderModule_ContributesForgotPasswordVerifyFragment {
    private ProfileFragmentBuilderModule_ContributesForgotPasswordVerifyFragment() {}

    @Subcomponent
    public interface ForgotPasswordVerifyFragmentSubcomponent extends AndroidInjector<ForgotPasswordVerifyFragment> {

        /**
         * The map holds this factory; the subcomponent itself is built from it when injection
         * happens.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordVerifyFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordVerifyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordVerifyFragmentSubcomponent.Factory factory);
}
