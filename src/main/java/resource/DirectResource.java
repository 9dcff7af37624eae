package resource;

import util.Preconditions;

import engine.Resource;

/**
 * A {@link Resource} that wraps a {@code T}.
 *
 * @param <T> The type of object wrapped by this resource.
 */
public class DirectResource<T> implements Resource<T> {
    protected final T value;

    /**
     * Constructs a DirectResource wrapping the given value.
     *
     * @param value The value to wrap.
     */
    public DirectResource(T value) {
        // The value is final and set only here, so get() returns the same instance for the life of
        // this resource.
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        // Counts as size 1 whatever the wrapped object holds.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public Class<T> getResourceClass() {
        // This is the runtime class of the value, which may be a subclass of T; the cast is
        // unchecked.
        return (Class<T>) value.getClass();
    }
}
