package app.di;

import com.evtetec.wdpro.commons.ActivityActionRouter;

import javax.inject.Singleton;

public class CommonsSingletonModule {

    @Singleton
    ActivityActionRouter.ActionRegistry provideCommonsSingleton() {
        return new ActivityActionRouter.ActionRegistry();
    }

}
