/*
 * Acts as a DataStore corruption handler that never recovers: each corruption error is rethrown
 * unchanged, and no replacement data is returned.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

public final class SneakyThrowingHandler implements CorruptionHandler {
    @Override
    public Object handleCorruption(CorruptionException error, kotlin.coroutines.Continuation continuation) {
        // Because sneakyThrow is declared to return RuntimeException, this can be written as a
        // throw, but sneakyThrow always throws before it returns.
        throw sneakyThrow(error);
    }

    // Rethrows the checked error without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
