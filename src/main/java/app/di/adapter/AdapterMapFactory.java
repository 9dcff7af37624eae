/*
 * Declares one operation that builds, from a MelneTixViewModel, an insertion-ordered map pairing
 * each AdapterItem with a ViewHolderDelegate.
 */
package app.di.adapter;

import app.melnetix.MelneTixViewModel;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import java.util.LinkedHashMap;

public interface AdapterMapFactory {
    LinkedHashMap<AdapterItem, ViewHolderDelegate> createAdapterMap(final MelneTixViewModel viewModel);
}
