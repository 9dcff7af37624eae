/*
 * Supplies TeldeRiaModule values as an observable list.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.TeldeRiaModule;

import app.ui.list2.ObservableList;

public interface TeldeRiaSource
{
    ObservableList<TeldeRiaModule> getTeldeRia();
}
