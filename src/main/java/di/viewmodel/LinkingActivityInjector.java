package di.viewmodel;

import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.linking.ScanLinkingFragment;

/**
 * Serves ScanLinkingFragment, not an activity; the builder's type argument must match.
 */
public interface LinkingActivityInjector extends AndroidInjector<ScanLinkingFragment> {

    interface LinkingActivityInjectorBuilder extends AndroidInjector.Factory<ScanLinkingFragment> {
    }
}
