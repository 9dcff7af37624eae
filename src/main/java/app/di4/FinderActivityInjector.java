package app.di4;

import com.evtetec.wdpro.park.activities.FinderActivity;

/**
 * Builder must keep FinderActivity as its type argument, matching the outer interface.
 */
public interface FinderActivityInjector extends b30.b_2<FinderActivity> {

    public interface Builder extends b30.b_2.a_2<FinderActivity> {

    }
}
