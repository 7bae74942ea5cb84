/*
 * Records whether picture-in-picture mode is on, plus an optional private Configuration that the
 * primary constructor leaves null.
 */
package windowmode

import android.content.res.Configuration

class PictureInPictureModeChangedInfo(val isInMode: Boolean) {
    private var newConfig: Configuration? = null

    constructor(isInMode: Boolean, newConfig: Configuration) : this(isInMode) {
        this.newConfig = newConfig
    }
}
