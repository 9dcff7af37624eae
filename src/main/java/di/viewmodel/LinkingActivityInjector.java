package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.linking.ScanLinkingFragment;

/**
 * Serves ScanLinkingFragment, not an activity; the builder's type argument must match.
 */
@Subcomponent
public interface LinkingActivityInjector extends AndroidInjector<ScanLinkingFragment> {

    @Subcomponent.Factory
    interface LinkingActivityInjectorBuilder extends AndroidInjector.Factory<ScanLinkingFragment> {
    }
}
