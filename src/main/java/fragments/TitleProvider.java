package fragments;

import androidx.annotation.StringRes;

/**
 * A section fragment that names itself: the main screen shows its title in the toolbar when the
 * fragment starts.
 */
public interface TitleProvider {

    /**
     * Must be a string resource id; the toolbar title is resolved from it.
     */
    @StringRes
    int getTitleRes();
}
