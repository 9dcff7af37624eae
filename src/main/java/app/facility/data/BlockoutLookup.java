/*
 * Declares a lookup that returns blockout information for a given client id.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.BlockoutInfo;

public interface BlockoutLookup
{
    BlockoutInfo getBlockoutInfo(String clientId);
}
