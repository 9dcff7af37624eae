/*
 * Supplies the finder configuration model as an observable list.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.FinderConfigurationModel;

import app.ui.list2.ObservableList;

public interface FinderConfigSource
{
    ObservableList<FinderConfigurationModel> getFinderConfiguration();
}
