package app.datastore;

import app.serialization.d_2;
import app.serialization.e_2;

public final class SneakyThrowingHandler implements e_2 {
    @Override
    public Object a(d_2 error, vh.d_2 continuation) {
        // Rethrows the error unchanged, so this handler never returns normally and callers see the
        // original exception type.
        throw sneakyThrow(error);
    }

    // Rethrows the checked error without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through without being
        // wrapped or declared.
        throw (T) thrown;
    }
}
