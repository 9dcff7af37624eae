/*
 * Row that supplies two string resource ids, one for a try-again message and one for a
 * no-park-hours message, plus its view type.
 */
package app.jaldavo;

import app.dashboard.res.StringResources;
import com.evtetec.wdpro.commons.adapter.AdapterItem;

public class HoursPlaceholderItem implements AdapterItem {
    @Override
    public int getViewType() {
        return 15505;
    }

    public int getTryAgainMessage() {
        return StringResources.change_date_try_again;
    }

    public int getNoBrivaNiaMessage() {
        return StringResources.no_park_hours;
    }
}
