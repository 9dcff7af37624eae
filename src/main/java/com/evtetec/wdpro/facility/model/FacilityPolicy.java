/*
 * Models a facility policy deserialized from JSON through its Builder, and offers static filters
 * that pick the policies of one group out of a list. The builder collects name, id, group, type,
 * text and an optional list of descriptions. build() hands the builder to the private constructor,
 * which copies each field through the static accessors. A group arrives as a display string and is
 * mapped to FacilityPolicyGroup, falling back to UNKNOWN. When descriptions are present, the first
 * one supplies the text and type that the getters report, overriding the policy's own fields.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Collections2;

import java.io.Serializable;
import java.util.List;

@JsonDeserialize(builder = FacilityPolicy.Builder.class)
public final class FacilityPolicy implements Serializable {

	private static final long serialVersionUID = 5179877096405751433L;
	private String name;
    private String id;
    private FacilityPolicyGroup group;
    private String type;
    private String text;
    private List<FacilityPolicyDescription> descriptions;

    private FacilityPolicy(Builder builder) {
        name = Builder.nameOf(builder);
        id = Builder.idOf(builder);
        group = Builder.groupOf(builder);
        type = Builder.typeOf(builder);
        text = Builder.textOf(builder);
        descriptions = Builder.descriptionsOf(builder);
    }

    static FacilityPolicyGroup groupOf(FacilityPolicy policy) {
        return policy.group;
    }

    static String idOf(FacilityPolicy policy) {
        return policy.id;
    }

    static String nameOf(FacilityPolicy policy) {
        return policy.name;
    }

    /**
     * These accessors return the stored text and type, not the description-based values that the
     * public getters return, so the Builder copy keeps the raw fields.
     */
    static String textOf(FacilityPolicy policy) {
        return policy.text;
    }

    static String typeOf(FacilityPolicy policy) {
        return policy.type;
    }

    /**
     * Throws NullPointerException if the list or the group is null. Null elements are skipped,
     * which also matters because ImmutableList.copyOf rejects null elements. Matching compares
     * enum identity, so a policy whose group string was unrecognized only matches UNKNOWN. The
     * filtered view is copied, so the result does not follow later changes to the input and cannot
     * be modified.
     */
    private static List<FacilityPolicy> filterByCategory(final List<FacilityPolicy> policies,
                                                        final FacilityPolicyGroup policyGroup) {
        Preconditions.checkNotNull(policies);
        Preconditions.checkNotNull(policyGroup);
        return ImmutableList.copyOf(Collections2.filter(policies, new Predicate<FacilityPolicy>() {
            @Override
            public boolean apply(final FacilityPolicy policy) {
                return policy != null && policy.getGroup() == policyGroup;
            }
        }));
    }

    /**
     * Example: given [guest, null, discount], this returns a one-element list holding the discount
     * policy.
     */
    public static List<FacilityPolicy> filterDiscountPolicies(final List<FacilityPolicy> policies) {
        return filterByCategory(policies, FacilityPolicyGroup.DISCOUNT_POLICIES);
    }

    public static List<FacilityPolicy> filterGuestPolicies(final List<FacilityPolicy> policies) {
        return filterByCategory(policies, FacilityPolicyGroup.GUEST_POLICIES);
    }

    public FacilityPolicyGroup getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The first description wins when the list is non-empty: text "A" with descriptions [("B",
     * ...)] yields "B". With a null or empty list, the policy's own text is returned.
     */
    public String getText() {
        return descriptions == null || descriptions.isEmpty() ? text : descriptions.get(0).getText();
    }

    public String getType() {
        return descriptions == null || descriptions.isEmpty() ? type : descriptions.get(0).getType();
    }

    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {
        private String name;
        private String id;
        private FacilityPolicyGroup group;
        private String type;
        private String text;
        private List<FacilityPolicyDescription> descriptions;

        public Builder() {
        }

        /**
         * Sets the enum directly; Jackson uses the String overload below instead, because that one
         * carries the "group" mapping.
         */
        public Builder group(FacilityPolicyGroup group) {
            this.group = group;
            return this;
        }

        /**
         * Copies name, id, group, type, text and descriptions.
         */
        public Builder(FacilityPolicy policy) {
            // Descriptions are assigned by reference, so the new builder and the source policy
            // share the same list instance.
            name = FacilityPolicy.nameOf(policy);
            id = FacilityPolicy.idOf(policy);
            group = FacilityPolicy.groupOf(policy);
            type = FacilityPolicy.typeOf(policy);
            text = FacilityPolicy.textOf(policy);
            descriptions = policy.descriptions;
        }

        @JsonProperty("group")
        public Builder group(final String group) {
            // A null or unmatched string yields UNKNOWN rather than null, so group is non-null
            // whenever this setter has run.
            this.group = FacilityPolicyGroup.findByGroup(group);
            return this;
        }

        /**
         * Returns the list as stored, and the constructor assigns it directly to the policy, so no
         * copy is made on build.
         */
        static List descriptionsOf(Builder builder) {
            return builder.descriptions;
        }

        static FacilityPolicyGroup groupOf(Builder builder) {
            return builder.group;
        }

        static String idOf(Builder builder) {
            return builder.id;
        }

        static String nameOf(Builder builder) {
            return builder.name;
        }

        static String textOf(Builder builder) {
            return builder.text;
        }

        static String typeOf(Builder builder) {
            return builder.type;
        }

        public FacilityPolicy build() {
            return new FacilityPolicy(this);
        }

        public Builder descriptions(final List<FacilityPolicyDescription> descriptions) {
            this.descriptions = descriptions;
            return this;
        }

        public Builder id(final String id) {
            this.id = id;
            return this;
        }

        public Builder name(final String name) {
            this.name = name;
            return this;
        }

        public Builder text(final String text) {
            this.text = text;
            return this;
        }

        public Builder type(final String type) {
            this.type = type;
            return this;
        }
    }

    public enum FacilityPolicyGroup {
        GUEST_POLICIES("Guest Policies"), DISCOUNT_POLICIES("Discount Policies"), UNKNOWN("Unknown");

        private String group;

        FacilityPolicyGroup(String group) {
            this.group = group;
        }

        /**
         * The match is exact and case-sensitive on the display string: "Guest Policies" gives
         * GUEST_POLICIES, but "guest policies" gives UNKNOWN. A null argument also gives UNKNOWN,
         * because equals(null) is false. The loop includes UNKNOWN itself, so "Unknown" maps to it
         * too.
         */
        public static FacilityPolicyGroup findByGroup(final String group) {
            for (FacilityPolicyGroup policyType : FacilityPolicyGroup.values()) {
                if(policyType.getGroup().equals(group)) {
                    return(policyType);
                }
            }
            return UNKNOWN;
        }

        public String getGroup() {
            return group;
        }
    }

    /**
     * One text/type pair that FacilityPolicy's getters consult before the policy's own fields; it
     * has no setters, so callers only read it.
     */
    public static final class FacilityPolicyDescription implements Serializable {

		private static final long serialVersionUID = -2568065753356614942L;
		private String text;
        private String type;

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }
    }
}
