/*
 * Supplies the list of labeled call-to-action items for one MelneTixViewModel.
 */
package finder.cta2;

import com.evtetec.wdpro.support.views.LabeledItem;

import java.util.List;

import app.melnetix.MelneTixViewModel;

public interface CtaProvider {

    List<LabeledItem> getCtas(MelneTixViewModel melneTixViewModel);
}
