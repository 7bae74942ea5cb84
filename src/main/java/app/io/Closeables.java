/*
 * Closes a resource around an earlier failure: a close error is added to that failure as
 * suppressed, or rethrown unchanged, even if checked, when there is none. A null resource is
 * skipped.
 */
package app.io;

import java.io.Closeable;

public abstract class Closeables {
    public static final void closeSuppressed(Closeable closeable, Throwable throwable) {
        try {
            if (closeable != null) {
                if (throwable == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable e) {
                    throwable.addSuppressed(e);
                }
            }
        } catch (Throwable e) {
            // close() may throw a checked exception; it is passed on without being declared
            throw Closeables.<RuntimeException>rethrowUnchecked(e);
        }
    }

    /**
     * The cast is erased, so the Throwable leaves unwrapped; the return type only lets callers
     * write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
