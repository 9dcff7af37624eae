/*
 * Orders memberships by card tier. The tier is an enum, since ordinal() is called on it, so
 * compareTo ranks tiers by their declaration order: a tier declared earlier sorts before one
 * declared later.
 */
package com.evtetec.hkdl.estamp.services.utils.Comparator;

import com.evtetec.hkdlprofile.model.Membership;

import java.util.Comparator;

public class MembershipTierComparator implements Comparator<Membership> {

    final String TAG = MembershipTierComparator.class.getSimpleName();

    @Override
    public int compare(Membership o1, Membership o2) {

        String member1 = "compare: " + o1.getCards().getTier() + " " + o1.getCards().getTier().ordinal();
        String member2 = "compare: " + o2.getCards().getTier() + "  " + o2.getCards().getTier().ordinal();

        return o1.getCards().getTier().compareTo(o2.getCards().getTier());

    }
}
