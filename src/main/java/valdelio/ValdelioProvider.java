package valdelio;

import com.evtetec.wdpro.valdelio.PendingNavigation;

/**
 * Exposes a PendingNavigation to code that holds only this interface.
 */
public interface ValdelioProvider {

    PendingNavigation getValdelioComponent();
}
