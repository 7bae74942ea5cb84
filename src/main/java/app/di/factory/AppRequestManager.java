package app.di.factory;

import android.content.Context;

/**
 * RequestManager subclass that hands out AppRequestBuilder and keeps its stored options as
 * AppRequestOptions.
 */
public class AppRequestManager extends com.bumptech.glide.RequestManager {
    public AppRequestManager(com.bumptech.glide.Glide glide, s3.l_2 lifecycle, s3.p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public AppRequestBuilder k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public AppRequestBuilder p(String string) {
        return (AppRequestBuilder) super.p(string);
    }

    /**
     * Options that are not already AppRequestOptions are copied into a new one with a(), so the
     * stored options always have the subclass type.
     */
    @Override
    public void u(v3.f_2 requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.u(requestOptions);
        } else {
            super.u(
                    new AppRequestOptions()
                            .a(requestOptions)
            );
        }
    }

    /**
     * Builds AppRequestBuilder directly rather than through super, so the casts in k(), j() and
     * p() get this subclass.
     */
    @Override
    public AppRequestBuilder i(Class clazz) {
        return new AppRequestBuilder(b, this, clazz, c);
    }

    @Override
    public AppRequestBuilder j() {
        return (AppRequestBuilder) super.j();
    }
}
