/*
 * Turns a decoded Bitmap resource into a BitmapDrawable resource tied to the stored Resources,
 * leaving the wrapping to BitmapDrawableResourceFactory.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import bitmap.BitmapDrawableResourceFactory;

import util.ResourceUtils;

import load.Options;

import engine.Resource;

public class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapToDrawableTranscoder(Resources resources) {
        this.resources = ResourceUtils.requireNonNull(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        // The options argument is not used.
        return BitmapDrawableResourceFactory.obtain(resources, resource);
    }
}
