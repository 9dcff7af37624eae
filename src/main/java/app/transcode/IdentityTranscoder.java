/*
 * Passes a resource through unchanged. One shared untyped instance serves every type, since it
 * neither reads nor builds any value of Z.
 */
package app.transcode;

import load.Options;

import engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<Object>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> identity() {
        // The unchecked cast holds for any Z because transcode only returns its argument.
        return (ResourceTranscoder<Z, Z>) INSTANCE;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
