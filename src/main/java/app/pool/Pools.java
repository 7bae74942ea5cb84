/*
 * Builds object pools that hand out recycled objects or make new ones. ResetPool wraps any
 * recycling.Pool: acquire takes from the inner pool, falls back to the Factory when that returns
 * null, and marks Poolable objects as out of the pool. Release marks them as in the pool, runs the
 * Resetter, then passes the object to the inner pool. The static helpers combine a
 * recycling.SimplePool with a factory and either the shared no-op resetter or, for lists, one that
 * clears each list on release.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class Pools {

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Factory {
        Object create();
    }

    public interface Resetter {
       void reset(Object o);
    }

    public static final class ResetPool implements recycling.Pool {

        public final recycling.Pool pool;
        public final Factory factory;
        public final Resetter resetter;

        public ResetPool(recycling.Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(Object object) {
            // Marks the state before resetting and handing over, so a Poolable is flagged as
            // pooled by the time the inner pool holds it.
            if (object instanceof Poolable) {
                ((Poolable) object).getPoolState().setInPool(true);
            }
            resetter.reset(object);
            return pool.release(object);
        }

        @Override
        public Object acquire() {
            Object acquired = pool.acquire();
            // Null from the inner pool is treated as empty, so a new object is built; for example,
            // the first acquire on a new list pool makes a fresh ArrayList.
            if (acquired == null) {
                acquired = factory.create();
                // Level 2 is Log.VERBOSE, so the creation line is only logged when verbose logging
                // is enabled for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + acquired.getClass());
                }
            }
            if (acquired instanceof Poolable) {
                ((Poolable) acquired).getPoolState().setInPool(false);
            }
            return acquired;
        }
    }


    public static final Resetter noOpResetter = new Resetter() {
        @Override
        public void reset(Object object) {
            // This is intentionally empty, reset is a no op when we don't care about objects that
            // come out
            // of the pool.
        }
    };

    public static recycling.Pool wrap(recycling.Pool pool, Factory factory) {
        return wrapWithResetter(pool, factory, getNoOpResetter());
    }

    public static recycling.Pool wrapWithResetter(recycling.Pool pool, Factory factory,
                               Resetter resetter) {
        return new ResetPool(pool, factory, resetter);
    }

    public static Resetter getNoOpResetter() {
        return noOpResetter;
    }

    /**
     * Creates a {@link recycling.Pool} of the given size that stores recycled objects and uses
     * the given {@link Factory} to create new objects when the pool runs out.
     */
    public static recycling.Pool createPool(int maxPoolSize, final Factory factory) {
        return wrap(new recycling.SimplePool(maxPoolSize), factory);
    }


    public static recycling.Pool createDefaultListPool() {
        return createListPool(20);
    }

    public static recycling.Pool createListPool(int maxPoolSize) {
        return wrapWithResetter(new recycling.SimplePool(maxPoolSize), new Factory() {
            @Override
            public List create() {
                return new ArrayList<>();
            }
        }, new Resetter() {
            // Clearing on release means a recycled list comes back out of this pool empty,
            // whatever it held before.
            @Override
            public void reset(Object object) {
                ((List) object).clear();
            }
        });
    }
}
