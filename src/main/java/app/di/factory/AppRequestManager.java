/*
 * Makes every Glide request chain from this manager produce AppRequestBuilder, and keeps its
 * default options as AppRequestOptions. The base class routes asDrawable, asBitmap and load
 * through as(Class), so their casts depend on as() being overridden below.
 */
package app.di.factory;

import android.content.Context;

public class AppRequestManager extends com.bumptech.glide.RequestManager {
    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options that are already AppRequestOptions are stored unchanged. Any other
        // RequestOptions are copied onto a fresh AppRequestOptions by apply, so code that casts
        // the stored options always finds the subclass.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(
                    new AppRequestOptions()
                            .apply(requestOptions)
            );
        }
    }

    @Override
    public AppRequestBuilder as(Class clazz) {
        return new AppRequestBuilder(glide, this, clazz, context);
    }

    @Override
    public AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }
}
