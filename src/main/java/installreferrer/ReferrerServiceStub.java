package installreferrer;

import android.os.Binder;
import android.os.IInterface;

/**
 * Base for the service side of the binder interface.
 */
public abstract class ReferrerServiceStub extends Binder implements IInterface {
}
