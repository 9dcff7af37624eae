package app.di4;

import com.evtetec.wdpro.park.activities.FinderActivity;

/**
 * Builder must keep FinderActivity as its type argument, matching the outer interface.
 */
public interface FinderActivityInjector extends dagger.android.AndroidInjector<FinderActivity> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<FinderActivity> {

    }
}
