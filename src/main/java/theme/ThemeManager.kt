/*
 * Keeps AppCompat's night mode and an observable stream of the chosen theme in step: applyTheme
 * sets the default night mode first, then publishes the mode to observers.
 */
package theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import io.reactivex.subjects.BehaviorSubject
import theme.ThemeSource.ThemeMode

class ThemeManager : ThemeSource {

    private val themeModes = mapOf(
        ThemeMode.System to MODE_NIGHT_FOLLOW_SYSTEM,
        ThemeMode.Day to MODE_NIGHT_NO,
        ThemeMode.Night to MODE_NIGHT_YES
    )
    /**
     * Seeded with System, so a new subscriber gets a value at once, even before applyTheme has
     * been called.
     */
    private val themeSubject = BehaviorSubject.create<ThemeMode>().apply { onNext(ThemeMode.System) }

    /**
     * distinctUntilChanged drops repeats, so applying the same mode twice notifies observers only
     * once.
     */
    override fun observeTheme() = themeSubject.distinctUntilChanged()

    override fun applyTheme(destTheme: ThemeMode) {
        AppCompatDelegate.setDefaultNightMode(themeModes[destTheme] ?: MODE_NIGHT_FOLLOW_SYSTEM)
        themeSubject.onNext(destTheme)
    }
}
