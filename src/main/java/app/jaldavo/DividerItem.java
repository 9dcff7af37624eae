/*
 * Content-free list item that supplies only its own view-type value.
 */
package app.jaldavo;

import com.evtetec.wdpro.commons.adapter.AdapterItem;

public class DividerItem implements AdapterItem {

    @Override
    public int getViewType() {
        return 16005;
    }
}
