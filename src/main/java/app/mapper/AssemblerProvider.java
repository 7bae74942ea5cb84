/*
 * Supplies StudentMapper objects, which need no dependencies; each get call makes a new mapper,
 * while getInstance always returns the one factory held by InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class AssemblerProvider implements Factory<StudentMapper> {
    @Override
    public StudentMapper get() {

        return newInstance();
    }

    public static AssemblerProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StudentMapper newInstance() {
        return new StudentMapper();
    }

    public abstract static class InstanceHolder {
        public static final AssemblerProvider INSTANCE = new AssemblerProvider();
    }
}
