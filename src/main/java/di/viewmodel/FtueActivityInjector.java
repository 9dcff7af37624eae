/*
 * Dagger subcomponent that injects a FtueActivity's members.
 */
package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.ftue.FtueActivity;

@Subcomponent
public interface FtueActivityInjector extends AndroidInjector<FtueActivity> {

    /**
     * Factory that creates this subcomponent from the activity instance to inject.
     */
    @Subcomponent.Factory
    interface FtueActivityInjectorBuilder extends AndroidInjector.Factory<FtueActivity> {
    }
}
