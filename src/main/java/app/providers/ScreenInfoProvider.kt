package app.providers

/** Size of the device screen, for views that lay themselves out against it. */
interface ScreenInfoProvider {

    /** The screen height in pixels. */
    fun getScreenHeight(): Int
}
