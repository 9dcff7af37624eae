/*
 * Orders memberships by their number, using that value's own compareTo, so the result follows the
 * number type's natural ordering.
 */
package com.evtetec.hkdl.estamp.services.utils.Comparator;

import com.evtetec.hkdlprofile.model.Membership;

import java.util.Comparator;

public class MembershipCardNumberComparator implements Comparator<Membership> {

    final String TAG = MembershipCardNumberComparator.class.getSimpleName();

    @Override
    public int compare(Membership o1, Membership o2) {
        return o1.getNumber().compareTo(o2.getNumber());
    }
}
