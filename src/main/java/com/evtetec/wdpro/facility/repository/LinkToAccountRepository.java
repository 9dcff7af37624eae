/*
 * Supplies the link-to-account model through a single getter.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.LinkToAccount;

public interface LinkToAccountRepository {
    LinkToAccount getLinkToAccount();
}
