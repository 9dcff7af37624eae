package valdelio;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;

/**
 * Exposes a FragmentNavigationEntry to code that holds only this interface.
 */
public interface ValdelioProvider {

    FragmentNavigationEntry getValdelioComponent();
}
