/*
 * Orders memberships by their cards' guest type, using that value's own compareTo for the
 * ordering.
 */
package com.evtetec.hkdl.estamp.services.utils.Comparator;

import com.evtetec.hkdlprofile.model.Membership;

import java.util.Comparator;

public class MembershipGuestTypeComparator implements Comparator<Membership> {
    @Override
    public int compare(Membership o1, Membership o2) {
        return o1.getCards().getGuestType().compareTo(o2.getCards().getGuestType());
    }
}
