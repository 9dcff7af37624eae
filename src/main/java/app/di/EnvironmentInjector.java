/*
 * Declares a Dagger Android subcomponent for injecting TracedScreen, with a nested factory that
 * creates the injector for each instance.
 */
package app.di;

import dagger.Subcomponent;
import app.config3.TracedScreen;

@Subcomponent
public interface EnvironmentInjector extends dagger.android.AndroidInjector<TracedScreen> {

    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<TracedScreen> { }

}
