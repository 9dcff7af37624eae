package di.viewmodel;

import b30.b_2;
import com.evtetec.wdpro.support.ftue.FtueActivity;

/**
 * Serves FtueActivity; keep the builder's type argument in step with it.
 */
public interface FtueActivityInjector extends b_2<FtueActivity> {

    interface FtueActivityInjectorBuilder extends b_2.a_2<FtueActivity> {
    }
}
