/*
 * Exposes an in-memory byte array as DataFetcher data. The size is the array length, get returns
 * the same array held since construction, and cleanup has nothing to release.
 */
package io.buffer;

import util.Preconditions;

import data.DataFetcher;

public class ByteArrayFetcher implements DataFetcher<byte[]> {

    private final byte[] bytes;

    public ByteArrayFetcher(byte[] bytes) {
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void cleanup() {

    }

    @Override
    public Class<byte[]> getDataClass() {
        return byte[].class;
    }

}
