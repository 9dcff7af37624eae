/*
 * Combines several membership comparators into one ordering, tried in the order they were passed
 * to the constructor. The first comparator that returns non-zero decides, so later ones only break
 * ties.
 */
package com.evtetec.hkdl.estamp.services.utils.Comparator;

import com.evtetec.hkdlprofile.model.Membership;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

public class MembershipChainedComparator implements Comparator<Membership>{

    private final Collection<Comparator<Membership>> listComparators;
    @SafeVarargs
    public MembershipChainedComparator(Comparator<Membership>... comparators){
        // The varargs array is wrapped as a fixed-size list; with no comparators given, compare
        // returns 0 for every pair.
        this.listComparators = Arrays.asList(comparators);

    }

    @Override
    public int compare(Membership o1, Membership o2) {
        for(Comparator<Membership> comparator : listComparators){
            int result= comparator.compare(o1,o2);
            // Example: with tier then name, two members of equal tier get tier result 0, so the
            // name comparison's result is returned.
            if(result!=0)return result;
        }
        return 0;
    }
}
