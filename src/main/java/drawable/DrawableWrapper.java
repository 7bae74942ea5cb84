/*
 * Base for Glide resources that hold a non-null Drawable. initialize calls prepareToDraw on the
 * bitmap of a BitmapDrawable, or on the first frame of a GifDrawable, ahead of drawing. get
 * returns a new Drawable built from the constant state when there is one, so each caller gets its
 * own object over shared constant state.
 */
package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableWrapper implements Resource, Initializable {

    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        // checkNotNull throws on null; DrawableResource.wrap is the entry point that accepts null.
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        // Any other drawable type needs no preparation and is left untouched.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    @NonNull
    public final Drawable get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state the held instance itself is returned, so every caller shares
        // that one object.
        if (constantState == null) {
            return drawable;
        } else {
            return constantState.newDrawable();
        }
    }
}
