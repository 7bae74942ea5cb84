/*
 * Keeps a Glide request chain typed as AppRequestBuilder at every step, so calls from
 * AppRequestManager can be chained without casts at the call site. Each override calls the same
 * RequestBuilder method and casts its result. The cast holds because the base call returns either
 * this builder or a clone of it, and Object.clone keeps the runtime class.
 */
package app.di.factory;

import android.content.Context;

public class AppRequestBuilder extends com.bumptech.glide.RequestBuilder implements Cloneable {
    @SuppressWarnings("checkstyle:all")
    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        // All four arguments go straight to Glide; transcodeClass picks the resource type, such as
        // Bitmap or Drawable, that the finished request yields.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder listener(com.bumptech.glide.request.RequestListener listener) {
        // A listener set here replaces any listener set earlier on the base builder.
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override
    public AppRequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public AppRequestBuilder clone() {
        // Gives a separate copy, so changing one chain does not alter a builder that is already
        // configured, and the copy keeps this subclass.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder decode(Class clazz) {
        return (AppRequestBuilder) super.decode(clazz);
    }

    @Override
    public AppRequestBuilder diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy compression) {
        return (AppRequestBuilder) super.downsample(compression);
    }

    @Override
    public AppRequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder load(String url) {
        // Kept apart from load(Object) so that a String model resolves to this typed overload
        // directly.
        return (AppRequestBuilder) super.load(url);
    }

    @Override
    public AppRequestBuilder centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public AppRequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public AppRequestBuilder circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public AppRequestBuilder fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public AppRequestBuilder override(int width, int height) {
        // Fixes the decode size in pixels: override(200, 100) decodes at 200x100 instead of
        // waiting for the target view to be measured.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder placeholder(int size) {
        // Glide reads this int as a drawable resource id, which it shows while the load runs.
        return (AppRequestBuilder) super.placeholder(size);
    }

    @Override
    public AppRequestBuilder priority(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder set(com.bumptech.glide.load.Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder signature(com.bumptech.glide.load.Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public AppRequestBuilder sizeMultiplier(float sizeMultiplier) {
        // Scales the target size: 0.5 on a 400x300 view loads at 200x150. Glide rejects values
        // outside 0 to 1.
        return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder skipMemoryCache(boolean skipCache) {
        return (AppRequestBuilder) super.skipMemoryCache(skipCache);
    }

    @Override
    @SuppressWarnings({"unchecked", "checkstyle:all"})
    public AppRequestBuilder transform(com.bumptech.glide.load.Transformation transformation) {
        // The raw Transformation parameter is why unchecked warnings are suppressed on this
        // method.
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder useAnimationPool(boolean isLenient) {
        return (AppRequestBuilder) super.useAnimationPool(isLenient);
    }
}
