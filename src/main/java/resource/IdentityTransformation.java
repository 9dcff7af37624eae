package resource;

import android.content.Context;

import java.security.MessageDigest;

import load.Transformation;

import engine.Resource;

/**
 * Identity transformation that returns the passed input value
 *
 * @param <T> The type of the input resource.
 */
public final class IdentityTransformation<T> implements Transformation<T> {

    /**
     * One shared instance serves every T, since no method reads, creates or stores a T.
     */
    private static final Transformation<?> IDENTITY = new IdentityTransformation();

    private IdentityTransformation() { }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public static <T> IdentityTransformation<T> instance() {
        // The unchecked cast holds for any T because transform hands back its argument untouched.
        return (IdentityTransformation<T>) IDENTITY;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Nothing to add.
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        // Returns the same resource instance and ignores outWidth and outHeight.
        return resource;
    }
}
