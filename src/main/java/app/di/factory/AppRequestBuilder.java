package app.di.factory;

import android.content.Context;

/**
 * Glide RequestBuilder subclass whose overrides return AppRequestBuilder so fluent chains keep
 * this type.
 */
public class AppRequestBuilder extends com.bumptech.glide.RequestBuilder implements Cloneable {
    /**
     * Raw types here match the raw RequestBuilder superclass, so no type argument is checked.
     */
    @SuppressWarnings("checkstyle:all")
    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder i0(v3.e_2 listener) {
        return (AppRequestBuilder) super.i0(listener);
    }

    @Override
    public AppRequestBuilder a(v3.a_2 options) {
        return (AppRequestBuilder) super.a(options);
    }

    /**
     * The cast needs super.clone() to keep the runtime class.
     */
    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder d(Class clazz) {
        return (AppRequestBuilder) super.d(clazz);
    }

    @Override
    public AppRequestBuilder e(f3.j_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public AppRequestBuilder f(m3.n_2 compression) {
        return (AppRequestBuilder) super.f(compression);
    }

    /**
     * Sets the model to load; y0 below is the String url variant.
     */
    @Override
    public AppRequestBuilder w0(Object model) {
        return (AppRequestBuilder) super.w0(model);
    }

    @Override
    public AppRequestBuilder y0(String url) {
        return (AppRequestBuilder) super.y0(url);
    }

    @Override
    public AppRequestBuilder M() {
        return (AppRequestBuilder) super.M();
    }

    @Override
    public AppRequestBuilder N() {
        return (AppRequestBuilder) super.N();
    }

    @Override
    public AppRequestBuilder O() {
        return (AppRequestBuilder) super.O();
    }

    @Override
    public AppRequestBuilder P() {
        return (AppRequestBuilder) super.P();
    }

    @Override
    public AppRequestBuilder S(int width, int height) {
        return (AppRequestBuilder) super.S(width, height);
    }

    @Override
    public AppRequestBuilder T(int size) {
        return (AppRequestBuilder) super.T(size);
    }

    @Override
    public AppRequestBuilder U(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.U(priority);
    }

    @Override
    public AppRequestBuilder Y(d3.g_2 option, Object value) {
        return (AppRequestBuilder) super.Y(option, value);
    }

    @Override
    public AppRequestBuilder Z(d3.f_2 key) {
        return (AppRequestBuilder) super.Z(key);
    }

    @Override
    public AppRequestBuilder a0(float sizeMultiplier) {
        return (AppRequestBuilder) super.a0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder b0(boolean skipCache) {
        return (AppRequestBuilder) super.b0(skipCache);
    }

    @Override
    @SuppressWarnings({"unchecked", "checkstyle:all"})
    public AppRequestBuilder c0(d3.l_2 transformation) {
        return (AppRequestBuilder) super.c0(transformation);
    }

    @Override
    public AppRequestBuilder h0(boolean isLenient) {
        return (AppRequestBuilder) super.h0(isLenient);
    }
}
