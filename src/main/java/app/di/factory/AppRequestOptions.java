package app.di.factory;

/**
 * Subclass of v3.f_2 that narrows the return type of each chained option call to
 * AppRequestOptions, so chains keep this type.
 */
public final class AppRequestOptions extends v3.f_2 implements Cloneable {
    @Override
    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    @Override
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @Override
    public AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }

    @Override
    public AppRequestOptions P() {
        return (AppRequestOptions) super.P();
    }

    @Override
    public AppRequestOptions S(int width, int height) {
        return (AppRequestOptions) super.S(width, height);
    }

    @Override
    public AppRequestOptions T(int size) {
        return (AppRequestOptions) super.T(size);
    }

    @Override
    public AppRequestOptions U(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.U(priority);
    }

    @Override
    public <T> AppRequestOptions Y(d3.g_2<T> option, T value) {
        return (AppRequestOptions) super.Y(option, value);
    }

    @Override
    public AppRequestOptions Z(d3.f_2 key) {
        return (AppRequestOptions) super.Z(key);
    }

    @Override
    public AppRequestOptions a0(float sizeMultiplier) {
        return (AppRequestOptions) super.a0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions b0(boolean skipCache) {
        return (AppRequestOptions) super.b0(skipCache);
    }

    @Override
    @SuppressWarnings({"unchecked", "checkstyle:all"})
    public AppRequestOptions c0(d3.l_2 transformation) {
        return (AppRequestOptions) super.c0(transformation);
    }

    @Override
    public AppRequestOptions h0(boolean isLenient) {
        return (AppRequestOptions) super.h0(isLenient);
    }

    /**
     * Merges other options into this one; AppRequestManager.u relies on this to turn foreign
     * options into AppRequestOptions.
     */
    @Override
    public AppRequestOptions a(v3.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * The cast needs super.clone() to keep the runtime class, which Object.clone does.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions d(Class<?> clazz) {
        return (AppRequestOptions) super.d(clazz);
    }

    @Override
    public AppRequestOptions e(f3.j_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public AppRequestOptions f(m3.n_2 compression) {
        return (AppRequestOptions) super.f(compression);
    }
}
