package app.navigation3

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Базовый класс для всех Fragment-экранов приложения.
 *
 * Аналог [BaseScreen] для фрагментов: возвращает простое имя
 * класса как [screenKey], используемое навигатором для
 * управления бэкстеком фрагментов.
 */
abstract class BaseFragmentScreen(val arguments: Bundle? = null) : FragmentScreen {
    /**
     * The key is the simple class name, so screens of one class share a back-stack entry name.
     */
    override val screenKey: String
        get() = javaClass.simpleName

    /** The screen's fragment is made by the navigator of the activity that shows it. */
    override fun createFragment(factory: FragmentFactory): Fragment =
        throw UnsupportedOperationException("$screenKey is shown by its navigator")
}
