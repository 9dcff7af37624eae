/*
 * Dagger factory for DescriptionAdapter, which takes no dependencies. create returns one shared
 * factory object, but get() and newInstance build a new adapter on each call.
 */
package app.finder.detail;

public final class NoArgFactory implements dagger.internal.Factory<DescriptionAdapter> {

    // Holds the shared instance, created on first use
    private static final class InstanceHolder {
        private static final NoArgFactory INSTANCE = new NoArgFactory();

        private InstanceHolder() {
        }

        static NoArgFactory instance() {
            return INSTANCE;
        }
    }

    public static NoArgFactory create() {
        return InstanceHolder.instance();
    }

    public static DescriptionAdapter newInstance() {
        return new DescriptionAdapter();
    }

    /**
     * No caching happens here: each caller receives its own adapter.
     */
    @Override
    public DescriptionAdapter get() {
        return newInstance();
    }
}
