/*
 * Supplies wait time info as observable lists, either for given accounts or from a
 * Cacheable-marked call that may throw IOException.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;

import app.ui.list2.ObservableList;

import java.io.IOException;

public interface WaitTimeSource
{
    ObservableList<WaitTimeInfo> getWaitTimes(String... accounts);

    @Cacheable ObservableList<WaitTimeInfo> getCachedWaitTimes() throws IOException;
}
