/*
 * Flag object for pooled items: assertNotReleased throws IllegalStateException once
 * setReleased(true) has been called, and only the pooling package can change the flag. The private
 * constructor limits subclasses to the nested implementation, whose volatile field makes updates
 * visible across threads.
 */
package pooling;

public abstract class ReleaseGuard {

    private static class ReleaseGuardImpl extends ReleaseGuard {
        private volatile boolean released;

        ReleaseGuardImpl() {
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void assertNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    abstract void setReleased(boolean released);

    public abstract void assertNotReleased();

    private ReleaseGuard() {
    }

    public static ReleaseGuard createReleaseGuard() {
        return new ReleaseGuardImpl();
    }
}
