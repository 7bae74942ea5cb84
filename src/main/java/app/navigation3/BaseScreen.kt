package app.navigation3

import com.github.terrakok.cicerone.androidx.ActivityScreen

/**
 * Базовый класс для всех Activity-экранов приложения.
 *
 * Реализует [ActivityScreen] и возвращает ключ экрана как простое имя
 * класса (без пакета); навигатор использует его как имя записи в бэкстеке.
 */
sealed class BaseScreen : ActivityScreen {
    /**
     * Two screen classes with the same simple name in different packages get the same key.
     */
    override val screenKey: String
        get() = javaClass.simpleName
}
