/*
 * Applies a Bitmap transformation to a GifDrawable by running it on the drawable's first frame.
 * transform wraps that frame in a pool-backed handle, passes it to the wrapped transformation,
 * releases the intermediate handle when a different one came back, then stores both the
 * transformation and its result on the drawable. The same GifDrawable handle is returned, so the
 * change happens in place. Equality, hashing and the disk cache key all delegate to the wrapped
 * transformation.
 */
package gif;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

import bitmap.BitmapResourceHandle;

import load.ResourceTransform;

import pool.BitmapReusePool;

import resource.ResourceHandle;

import util.ArgumentChecks;

public class GifFrameTransformation implements ResourceTransform<GifDrawable> {

    private final ResourceTransform<Bitmap> bitmapTransformation;

    public GifFrameTransformation(ResourceTransform<Bitmap> bitmapTransformation) {
        this.bitmapTransformation = ArgumentChecks.checkNotNull(bitmapTransformation);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writes only the wrapped transformation's bytes, so this wrapper and the bare bitmap
        // transformation feed identical data into the digest.
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public ResourceHandle<GifDrawable> transform(Context context, ResourceHandle<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapReusePool bitmapPool = com.bumptech.glide.c_2.c(context).f();
        Bitmap bitmap = gifDrawable.getFirstFrame();
        ResourceHandle<Bitmap> bitmapResource = new BitmapResourceHandle(bitmap, bitmapPool);
        ResourceHandle<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // The intermediate bitmap is only released when the transformation produced a different one
        if (!bitmapResource.equals(transformed)) {
            // Recycling when the same handle came back would release the bitmap that transformed
            // still holds and that is stored on the drawable below.
            bitmapResource.recycle();
        }
        Bitmap transformedBitmap = transformed.get();
        // The drawable keeps the transformation itself as well as the transformed first frame.
        gifDrawable.setFrameTransformation(this.bitmapTransformation, transformedBitmap);
        return resource;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) obj;
            return this.bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
