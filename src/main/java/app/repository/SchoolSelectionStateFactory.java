/*
 * Hands out SchoolSelectionState objects, which take no dependencies. instance() returns a single
 * factory kept in a nested holder, while every get() constructs a new state.
 */
package app.repository;

import dagger.internal.Factory;

public final class SchoolSelectionStateFactory implements Factory {
    @Override
    public SchoolSelectionState get() {
        return newInstance();
    }

    public static SchoolSelectionStateFactory instance() {
        return Holder.INSTANCE;
    }

    public static SchoolSelectionState newInstance() {
        return new SchoolSelectionState();
    }

    public static abstract class Holder {
        public static final SchoolSelectionStateFactory INSTANCE = new SchoolSelectionStateFactory();
    }
}
