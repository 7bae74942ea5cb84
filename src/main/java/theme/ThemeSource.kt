package theme

import io.reactivex.Observable

/** The app's day/night theme ([ThemeManager]). */
interface ThemeSource {

    enum class ThemeMode { System, Day, Night }

    fun observeTheme(): Observable<ThemeMode>

    fun applyTheme(destTheme: ThemeMode)
}
