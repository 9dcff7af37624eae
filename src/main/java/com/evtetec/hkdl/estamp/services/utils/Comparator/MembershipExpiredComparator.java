/*
 * Orders memberships by their cards' not-expired value, using that value's own compareTo for the
 * ordering.
 */
package com.evtetec.hkdl.estamp.services.utils.Comparator;

import com.evtetec.hkdlprofile.model.Membership;

import java.util.Comparator;

public class MembershipExpiredComparator implements Comparator<Membership> {
    @Override
    public int compare(Membership o1, Membership o2) {
        return o1.getCards().getIsNotExpired().compareTo(o2.getCards().getIsNotExpired());
    }
}
