/*
 * Loads a drawable by resource id, trying AppCompatResources first and ResourcesCompat second.
 * loadDrawable uses AppCompat while the static flag is true. A NoClassDefFoundError turns the flag
 * off for every later call, and a Resources.NotFoundException falls back for this call only. An
 * IllegalStateException is rethrown when both contexts report the same package name; otherwise
 * ContextCompat loads the drawable. The ResourcesCompat fallback uses the given theme, or the
 * resources context's theme when none is given. getDrawable uses one context in both roles, and
 * getDrawableForContext passes no theme.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public abstract class CompatDrawables {

    /**
     * Volatile, so a switch to false made on one thread is seen by the others; nothing in this
     * class sets it back to true.
     */
    public static volatile boolean useResourcesCompat = true;

    public static Drawable getDrawable(Context context, @DrawableRes int resId,
                                       Resources.Theme theme) {
        return loadDrawable(context, context, resId, theme);
    }

    public static Drawable getDrawableForContext(Context callbackContext, Context resourcesContext,
                                                 @DrawableRes int resId) {
        return loadDrawable(callbackContext, resourcesContext, resId, null);
    }

    public static Drawable loadDrawable(Context callbackContext, Context resourcesContext,
                                        @DrawableRes int resId, Resources.Theme theme) {
        try {
            if (useResourcesCompat) {
                return loadFromAppCompat(resourcesContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Marks AppCompat as unavailable; control falls through to the ResourcesCompat path
            // below for this call as well.
            useResourcesCompat = false;
        } catch (IllegalStateException e) {
            // Rethrown for the caller's own package; a drawable from another package is loaded via ContextCompat
            if (callbackContext.getPackageName().equals(resourcesContext.getPackageName())) {
                throw e;
            } else {
                return ContextCompat.getDrawable(resourcesContext, resId);
            }
        } catch (Resources.NotFoundException e) {
            // Falls through to loading from the resources directly
        }
        // Reached when the flag was already false, after a NoClassDefFoundError, or after a
        // NotFoundException; the ContextCompat branch returns before this point.
        Resources.Theme toLoadTheme = theme;
        if (toLoadTheme == null) {
            toLoadTheme = resourcesContext.getTheme();
        }
        return loadFromResources(resourcesContext, resId, toLoadTheme);
    }

    public static Drawable loadFromResources(Context context, @DrawableRes int resId,
                                             Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    public static Drawable loadFromAppCompat(Context context, @DrawableRes int resId,
                                             Resources.Theme theme) {
        // Wrapping the context makes AppCompat resolve theme attributes against the given theme;
        // with a null theme the context's own theme applies.
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, resId);
    }
}
