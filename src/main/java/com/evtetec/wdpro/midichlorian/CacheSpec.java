package com.evtetec.wdpro.midichlorian;

import java.util.HashMap;
import java.util.Map;

/**
 * Guava cache specs (e.g. "maximumSize=10000,expireAfterWrite=5m") of the invocation cache: one for
 * every region, unless the region of an interface has its own.
 */
public class CacheSpec {

    private final String defaultSpec;

    private final Map<String, String> regionSpecs = new HashMap<>();

    public CacheSpec(String defaultSpec) {
        this.defaultSpec = defaultSpec;
    }

    /**
     * Gives the default region of this interface (its calls without a region of their own) its spec.
     */
    public void addDefaultSpec(Class<?> cls, String spec) {
        regionSpecs.put(cls.getName(), spec);
    }

    public String getSpec(String region) {
        String spec = regionSpecs.get(region);
        return spec != null ? spec : defaultSpec;
    }
}
