package app.navigation3

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Базовый класс для всех Fragment-экранов приложения.
 *
 * Аналог [BaseScreen] для фрагментов: возвращает простое имя
 * класса как [screenKey], используемое навигатором для
 * управления бэкстеком фрагментов.
 */
sealed class BaseFragmentScreen : FragmentScreen {
    /**
     * The key is the simple class name, so screens of one class share a back-stack entry name.
     */
    override val screenKey: String
        get() = javaClass.simpleName
}
