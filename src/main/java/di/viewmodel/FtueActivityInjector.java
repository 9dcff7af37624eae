package di.viewmodel;

import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.ftue.FtueActivity;

/**
 * Serves FtueActivity; keep the builder's type argument in step with it.
 */
public interface FtueActivityInjector extends AndroidInjector<FtueActivity> {

    interface FtueActivityInjectorBuilder extends AndroidInjector.Factory<FtueActivity> {
    }
}
