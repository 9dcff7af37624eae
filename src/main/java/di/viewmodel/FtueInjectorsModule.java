/*
 * Registers six injector factories, one for FtueActivity and one for each of five fragment
 * classes, in the class-keyed factory map that dagger.android reads when a screen asks to be
 * injected. Listing each injector under subcomponents makes its nested factory interface
 * injectable. Each @Binds method below needs that factory as its parameter.
 */
package di.viewmodel;

import app.lorletra.SinglePermissionFragment;
import app.zalnotix.halfstack.HalfStackFragment;
import app.zalnotix.permissions.MultiPermissionFragment;
import com.evtetec.wdpro.support.ftue.FtueActivity;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import ftue.StepByStepHalfFragment;
import lorletra.FtueStepByStepFragment;

/**
 * Hands the permission flow (FTUE) screens their injectors: FtueActivity and the five flow
 * fragments it shows, each through the injector interface of this package that names it.
 */
@Module(subcomponents = {
        FtueActivityInjector.class,
        SinglePermissionFragmentInjector.class,
        HalfStackFragmentInjector.class,
        MultiPermissionFragmentInjector.class,
        StepByStepHalfFragmentInjector.class,
        FtueStepByStepFragmentInjector.class
})
public abstract class FtueInjectorsModule {

    // Each @Binds only aliases the factory to the wildcard type; @IntoMap with @ClassKey files it
    // under the screen's class, and two entries with the same key would fail Dagger's build-time
    // map check.
    @Binds
    @IntoMap
    @ClassKey(FtueActivity.class)
    abstract AndroidInjector.Factory<?> bindFtueActivityInjector(FtueActivityInjector.FtueActivityInjectorBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(SinglePermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindSinglePermissionFragmentInjector(SinglePermissionFragmentInjector.SinglePermissionFragmentInjectorBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(HalfStackFragment.class)
    abstract AndroidInjector.Factory<?> bindHalfStackFragmentInjector(HalfStackFragmentInjector.HalfStackFragmentInjectorBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(MultiPermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindMultiPermissionFragmentInjector(MultiPermissionFragmentInjector.MultiPermissionFragmentInjectorBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(StepByStepHalfFragment.class)
    abstract AndroidInjector.Factory<?> bindStepByStepHalfFragmentInjector(StepByStepHalfFragmentInjector.StepByStepHalfFragmentInjectorBuilder factory);

    // Lookup goes by the exact runtime class, so a subclass of FtueStepByStepFragment finds no
    // entry here and needs its own.
    @Binds
    @IntoMap
    @ClassKey(FtueStepByStepFragment.class)
    abstract AndroidInjector.Factory<?> bindFtueStepByStepFragmentInjector(FtueStepByStepFragmentInjector.FtueStepByStepFragmentInjectorBuilder factory);
}
