/*
 * Makes LoginFragment injectable through dagger.android by declaring a subcomponent for it and
 * binding that subcomponent's factory into the map keyed by LoginFragment's class.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.login.views.LoginFragment;

@Module(subcomponents = ProfileFragmentBuilderModule_ContributesLoginFragment.LoginFragmentSubcomponent.class)
public abstract class ProfileFragmentBuilderModule_ContributesLoginFragment {
    private ProfileFragmentBuilderModule_ContributesLoginFragment() {}

    @Subcomponent
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginFragment> {
        }
    }

    /**
     * Without this map entry the fragment's class has no factory, and injecting a LoginFragment
     * cannot find one.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory factory);
}
