package app.diary.di

import c6.DiaryPagerAdapter
import com.tornetra.client.feature.diary.view.DiaryFragment
import dagger.Module
import dagger.Provides

/**
 * Модуль даггера для фрагмента дневника
 */
@Module
abstract class DiaryModule {

    /**
     * Dagger modules that are abstract classes hold their static provider functions in a companion
     * object, so the presenter gets built from the injected fragment.
     */
    companion object {

        /**
         * Фабрика пресентора для даггера
         */
        @Provides
        fun createPresenter(fragment: DiaryFragment): DiaryPagerAdapter = DiaryPagerAdapter(fragment)

    }
}
