/*
 * Declares a source that returns the link-to-account model.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.LinkToAccount;

public interface LinkToAccountSource
{
    LinkToAccount getLinkToAccount();
}
