/*
 * Glide resource around a Drawable. Use wrap, which turns a null drawable into a null resource;
 * the constructor passes null to the superclass's not-null check.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableResource extends DrawableWrapper {
    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Nullable
    public static Resource wrap(Drawable drawable) {
        return drawable != null ? new DrawableResource(drawable) : null;
    }

    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    /**
     * A 100 by 50 drawable gives 100 * 50 * 4 = 20000; a drawable reporting -1 for both dimensions
     * gives 4, and -1 by 50 gives -200, which Math.max raises to 1.
     */
    @Override
    public int getSize() {
        // Estimated as four bytes per pixel of the intrinsic size, at least 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
