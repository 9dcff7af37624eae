/*
 * Orders memberships by when their cards stop being valid. Each card's valid-until value is parsed
 * by DateTimeUtils, and the parsed results are compared, so the ordering follows those parsed
 * values.
 */
package com.evtetec.hkdl.estamp.services.utils.Comparator;

import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils;
import com.evtetec.hkdlprofile.model.Membership;

import java.util.Comparator;

public class MembershipValidUntilDateTimeComparator implements Comparator<Membership> {

    final String TAG = MembershipValidUntilDateTimeComparator.class.getSimpleName();

    @Override
    public int compare(Membership o1, Membership o2) {

        // A new DateTimeUtils is built for each side on every comparison, so a sort parses each
        // membership's value once per comparison it takes part in.
        return new DateTimeUtils().parseValidUntilDateTime(o1.getCards().getValidUntilDateTime()).compareTo(new DateTimeUtils().parseValidUntilDateTime(o2.getCards().getValidUntilDateTime()));
    }
}
