/*
 * Binds ActivityActionRouter.ActionRegistry in singleton scope, built with its no-argument
 * constructor, so the component shares one registry.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import com.evtetec.wdpro.commons.ActivityActionRouter;

import javax.inject.Singleton;

@Module
public class CommonsSingletonModule {

    @Singleton
    @Provides
    ActivityActionRouter.ActionRegistry provideCommonsSingleton() {
        return new ActivityActionRouter.ActionRegistry();
    }

}
