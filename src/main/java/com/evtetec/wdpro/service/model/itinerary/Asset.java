/*
 * An immutable value of one experience: every field is final and set once by the private
 * constructor from a Builder. The Builder's setters each store one value and return the builder
 * for chaining, and build() copies whatever has been set. Any field the builder never sets is
 * null, or false for the two flags.
 */
package com.evtetec.wdpro.service.model.itinerary;

import java.io.Serializable;

/**
 * One experience of a plan: the facility (content), its park (location) and land, and whether it
 * was the original choice or is excluded.
 */
public class Asset implements Serializable {

    /**
     * Fixed so that a serialized Asset keeps reading back while the class keeps a compatible
     * shape.
     */
    private static final long serialVersionUID = 1L;

    private final String content;
    private final String location;
    private final String land;
    private final boolean excluded;
    private final boolean original;

    /**
     * Private, so Builder.build() is the only way to make an Asset.
     */
    private Asset(Builder builder) {
        this.content = builder.content;
        this.location = builder.location;
        this.land = builder.land;
        this.excluded = builder.excluded;
        this.original = builder.original;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public String getLand() {
        return land;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public boolean isOriginal() {
        return original;
    }

    /**
     * Holds the values until build(); the builder can be reused, and each build() makes a new
     * Asset from the values it holds at that moment.
     */
    public static class Builder {
        private String content;
        private String location;
        private String land;
        private boolean excluded;
        private boolean original;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder land(String land) {
            this.land = land;
            return this;
        }

        /**
         * Never set means false, the same as an explicit false.
         */
        public Builder excluded(boolean excluded) {
            this.excluded = excluded;
            return this;
        }

        public Builder original(boolean original) {
            this.original = original;
            return this;
        }

        /**
         * Does no checks, so content or location may be null in the result.
         */
        public Asset build() {
            return new Asset(this);
        }
    }
}
