/*
 * Dagger subcomponent that injects the members of a ScanLinkingFragment.
 */
package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.linking.ScanLinkingFragment;

@Subcomponent
public interface ScanLinkingFragmentInjector extends AndroidInjector<ScanLinkingFragment> {

    /**
     * Factory that creates this subcomponent from the fragment instance to inject.
     */
    @Subcomponent.Factory
    interface ScanLinkingFragmentInjectorBuilder extends AndroidInjector.Factory<ScanLinkingFragment> {
    }
}
