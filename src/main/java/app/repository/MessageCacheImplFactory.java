/*
 * Hands out MessageCacheImpl objects, which need no dependencies. instance() returns one shared
 * factory from a nested holder, yet every get() builds a fresh cache.
 */
package app.repository;

import dagger.internal.Factory;

public final class MessageCacheImplFactory implements Factory {
    @Override
    public MessageCacheImpl get() {
        return newInstance();
    }

    public static MessageCacheImplFactory instance() {
        return Holder.INSTANCE;
    }

    public static MessageCacheImpl newInstance() {
        return new MessageCacheImpl();
    }

    public static abstract class Holder {
        public static final MessageCacheImplFactory INSTANCE = new MessageCacheImplFactory();
    }
}
