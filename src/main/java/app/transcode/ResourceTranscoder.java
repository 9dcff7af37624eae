/*
 * Converts a resource of one type into a resource of another, given options.
 */
package app.transcode;

import load.Options;

import engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
