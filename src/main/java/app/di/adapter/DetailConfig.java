/*
 * Contract for a detail screen configuration: build adapter items from a view model and supply the
 * header callback.
 */
package app.di.adapter;

import app.facilities.ui.FacilityUiCallback;
import app.melnetix.MelneTixViewModel;
import com.evtetec.wdpro.commons.adapter.AdapterItem;

import java.util.List;

public interface DetailConfig {
  List<AdapterItem> getAdapters(MelneTixViewModel melneTixViewModel);
  FacilityUiCallback getHeader();

}
