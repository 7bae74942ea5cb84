/*
 * Glide decoder that passes an already loaded Drawable through unchanged. It accepts every source
 * and wraps it in a DrawableResource, ignoring the requested width, height and options. The
 * interface methods delegate to public helpers that hold this logic.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable source, Options options) {
        return handlesDrawable(source, options);
    }

    @Override
    public Resource decode(Drawable source, int width, int height, Options options){
        return decodeDrawable(source, width, height, options);
    }

    public boolean handlesDrawable(Drawable source, Options options) {
        return true;
    }

    public Resource decodeDrawable(Drawable source, int width, int height, Options options) {
        // A null source yields a null resource, because wrap returns null for it.
        return DrawableResource.wrap(source);
    }
}
