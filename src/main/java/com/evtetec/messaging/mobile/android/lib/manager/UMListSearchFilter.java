package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.errors.InvalidSettingError;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

/**
 * An advanced search object that can be used to query BU Lists. The class allows to the customization of tags to
 * search with and can filter out lists that do not match those tags.
 */
public class UMListSearchFilter {

    public String tag;
    public int limit;
    public int offset;
    public boolean includeBuProps;

    /**
     * Copies the builder's values once. Later setter calls on the same builder do not change a
     * filter already built.
     */
    private UMListSearchFilter(Builder builder) {
        limit = builder.limit;
        offset = builder.offset;
        tag = builder.tag;
        includeBuProps = builder.includeBuProps;
    }

    /**
     * Used to build a UMListSearchFilter object
     */
    public static class Builder {
        /**
         * Defaults apply when a setter is never called. They already meet the setter checks: limit
         * 1000 is at least 1, offset 0 is not negative.
         */
        private String tag = "";
        private int limit = 1000;
        private int offset = 0;
        private boolean includeBuProps = false;

        /**
         * Any value here will filter out any BU Lists that
         * do not contain this tag
         *
         * @param tag a valid string.
         * @return A Builder object with the criteria for picking returned BUList.
         * @throws InvalidSettingError if provided tag is 'null'
         */
        public Builder tag(String tag) {
            // Null is rejected, so a built filter's tag is never null unless it is assigned
            // afterwards through the public field.
            if(null == tag) {
                UmLog.error("The filter tag cannot be null");
                throw new InvalidSettingError("BU List filter tag cannot be null");
            }
            this.tag = tag;
            return this;
        }

        /**
         * The maximum number of registered lists to return at one page
         *
         * @param limit the maximum number of lists to return in one page.
         * @return A Builder object with the criteria for picking returned BUList.
         * @throws InvalidSettingError if provided limit is smaller than 1
         */
        public Builder limit(int limit) {
            // Lowest accepted value is 1. For example, limit(0) throws and the builder keeps its
            // previous limit.
            if( limit < 1){
                UmLog.error("The page size cant be smaller than %d", 1);
                throw new InvalidSettingError("BU List page size");
            }
            this.limit = limit;
            return this;
        }

        /**
         * The offset into the search result. This can be used to paginate the results.
         * @param offset the offset to query results by.
         * @return A Builder object with the criteria for picking returned BUList.
         * @throws InvalidSettingError if provided offset is negative
         */
        public Builder offset(int offset) {
            // Lowest accepted value is 0. For example, offset(-1) throws, while offset(0) is
            // accepted.
            if( offset < 0){
                UmLog.error("The offset can't be smaller than %d", 0);
                throw new InvalidSettingError("BU List offset");
            }
            this.offset = offset;
            return this;
        }

        /**
         * Will append UM specific properties in the response.
         *
         * @param includeBuProps a boolean 'flag' to determine if BU-specific
         * properties should be returned as part of the response.
         * @return A Builder object with the criteria for picking returned
         * BUList.
         */
        public Builder includeBuProps(boolean includeBuProps) {
            this.includeBuProps = includeBuProps;
            return this;
        }


        /**
         * Performs no checks of its own. Every range check happens in the setters, so any builder
         * state can be built.
         */
        public UMListSearchFilter build() {
            return new UMListSearchFilter(this);
        }
    }
}
