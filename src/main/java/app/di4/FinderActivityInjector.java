/*
 * Dagger subcomponent that performs member injection on a FinderActivity instance and is created
 * through the nested Builder factory.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.activities.FinderActivity;

@Subcomponent
public interface FinderActivityInjector extends dagger.android.AndroidInjector<FinderActivity> {

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<FinderActivity> {

    }
}
