package di.viewmodel;

import b30.b_2;
import com.evtetec.wdpro.support.linking.ScanLinkingFragment;

/**
 * Serves ScanLinkingFragment, not an activity; the builder's type argument must match.
 */
public interface LinkingActivityInjector extends b_2<ScanLinkingFragment> {

    interface LinkingActivityInjectorBuilder extends b_2.a_2<ScanLinkingFragment> {
    }
}
