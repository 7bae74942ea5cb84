/*
 * Builds a ScheduleAdapter by passing the same fragment as both constructor arguments.
 */
package schedule

import app.schedule.model.ScheduleAdapter
import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment

/**
 * Создает объект Adapter для страницы расписания.
 */
class SchedulePageFactory {
    fun create(fragment: SchedulePageFragment): ScheduleAdapter =
            ScheduleAdapter(fragment, fragment)
}
