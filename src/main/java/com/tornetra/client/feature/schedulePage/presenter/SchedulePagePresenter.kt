/*
 * Shows a day or week schedule in a CheckListView and can hide lessons whose group the current
 * student has not picked. On first attach it reads the group-selection flag and the stored
 * per-student group choices, then loads periods. Once periods arrive it starts watching the
 * selected date, and each date change, or each student-role emission, leads to loadSchedule. A
 * successful load goes through setSelectedGroups, which puts the filter title on day headers,
 * saves the choice as JSON and shows the filtered list; the group bottom sheet's result also goes
 * back through setSelectedGroups.
 */
package com.tornetra.client.feature.schedulePage.presenter

import com.tornetra.client.R
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.common.bottomsheet.checkList.CheckListBottomSheetDialog
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import app.diary.data.DataWithException
import app.diary.data.PeriodEntity
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.data.mapper.LessonItemMapper
import app.snackbar.MessageType
import app.schedule.model.ScheduleItem
import moxy.InjectViewState
import periods.ObservePeriodsUseCase
import app.storage.PrefManager
import repository.LocalStateRepository
import repository.ResourceRepository
import repository.StudentsRepository
import schedule.GetScheduleUseCase
import schedule.MakeAppointmentUseCase
import app.schedule.view.CheckListView
import java.text.SimpleDateFormat
import java.util.Locale

@InjectViewState
class SchedulePagePresenter(
    private val getScheduleUseCase: GetScheduleUseCase,
    private val scheduleViewMapper: LessonItemMapper,
    private val makeAppointmentUseCase: MakeAppointmentUseCase,
    private val resourceRepository: ResourceRepository,
    private val localStateRepository: LocalStateRepository,
    private val studentsRepository: StudentsRepository,
    private val observePeriodsUseCase: ObservePeriodsUseCase,
    private val prefManager: PrefManager,
) : BasePresenter<CheckListView>() {

    /**
     * Each holds one running subscription, so a new load, periods or date subscription can end the
     * one it replaces.
     */
    private var loadDisposable: Disposable? = null
    private var periodsDisposable: Disposable? = null
    private var dateDisposable: Disposable? = null

    /**
     * Group filtering stays off until loadLaboratoryGroupFlag reads the stored flag; while it is
     * off, filterByGroups returns items unchanged and the filter title is empty.
     */
    private var features: Features = Features()

    // Все группы
    private var groupsPreference: GroupsPreference = GroupsPreference()

    // Расписание
    private var scheduleItems: List<ScheduleItem> = emptyList()

    // Четверть
    private var periods: List<PeriodEntity> = emptyList()

    // Группы выбранные текущим студентом
    private var selectedGroups: List<String> = emptyList()


    /**
     * An empty stored string is replaced by an empty JSON object, so Gson always gets an object to
     * parse into the per-student map.
     */
    private fun loadGroupsPreference(): GroupsPreference {
        val jsonStr = prefManager.getString(SELECTED_GROUP_PREFERENCES_KEY).ifEmpty { "{}" }
        val type = TypeToken.get(GroupsPreference::class.java).type
        return Gson().fromJson(jsonStr, type)
    }

    private fun loadPeriods() {
        // Загружаем четверти
        periodsDisposable?.dispose()
        // Periods without weeks are dropped, so a date that falls only in such a period counts as
        // outside all periods. Date observation starts again on every periods emission, so date
        // changes are only checked against periods that have already loaded.
        periodsDisposable = observePeriodsUseCase.execute(ObservePeriodsUseCase.Params())
            .map { periods -> periods.filter { !it.weeks.isNullOrEmpty() } }
            .doOnNext { periods = it.orEmpty() }
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .subscribeBy {
                observeDateChanges()
            }
    }

    /** The page's week ("yyyyMMdd-yyyyMMdd", the request's days); without it the selected day is loaded. */
    var weekPeriod: String? = null

    /**
     * A set weekPeriod takes precedence over the selected day.
     */
    fun loadCurrentSchedule() {
        loadSchedule(weekPeriod ?: localStateRepository.getDateKey().toString())
    }

    /**
     * The date is parsed first only to check that it falls inside a loaded period; the request
     * itself still sends the raw string.
     */
    private fun loadSchedule(date: String?) {
        // Проверяем что в текущей четверти обучение идет
        val parsedDate = date?.let {
            try {
                // DateFormat.parse(String) parses from the start and may ignore trailing text, so
                // for a week string the leading day is the one checked.
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(it)
            } catch (e: Exception) {
                null
            }
        }
        // A null or unparsable date skips the period check, and the request then goes out with
        // date.orEmpty().
        if (parsedDate != null && date != null) {
            // A period with no start time counts as starting at Long.MAX_VALUE, so it can never
            // satisfy this search; one with no end time counts as ending at Long.MAX_VALUE. The date
            // must lie within the start and end of one period.
            val foundPeriod = periods.find {
                (it.start?.time ?: Long.MAX_VALUE) <= parsedDate.time &&
                        (it.end?.time ?: Long.MAX_VALUE) >= parsedDate.time
            }

            // Outside every period, the cached items are cleared and an empty schedule is shown
            // without calling the use case.
            if (foundPeriod == null) {
                scheduleItems = emptyList()
                viewState.showSchedule(scheduleItems)
                return
            }
        }

        // Disposing the previous load keeps an older date's slower response from replacing the
        // newer one. On success the raw items are cached, the student's stored groups are
        // reapplied through setSelectedGroups, and a partial-failure exception is reported only
        // after the data is shown.
        loadDisposable?.dispose()
        loadDisposable = getScheduleUseCase
            .execute(GetScheduleUseCase.Params(date.orEmpty()))
            .map {
                // The mapper turns the loaded data into day items, given the localized "today"
                // prefix, and the exception is carried along beside the data.
                DataWithException(
                    data = scheduleViewMapper.buildDayItems(
                        from = it.data,
                        todayPrefix = resourceRepository.getString(R.string.today)
                    ),
                    exception = it.exception
                )
            }
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it)
                    viewState.showSchedule(emptyList())
                },
                onSuccess = { result ->
                    scheduleItems = result.data

                    val selectedGroups =
                        groupsPreference.getGroupsForStudent(localStateRepository.getStudentId())

                    setSelectedGroups(selectedGroups)

                    result.exception?.also(errorHandler::handleError)
                }
            )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The flag is read before any load, so buildGroupsFilterState and filterByGroups see the
        // right setting on the first result.
        loadLaboratoryGroupFlag()

        groupsPreference = loadGroupsPreference()
        selectedGroups =
            groupsPreference.groupsByStudents
                .get(localStateRepository.getStudentId())
                ?.groups.orEmpty()

        // Stored groups must be in memory before periods load, because loading periods leads to
        // schedule loads that reapply them.
        loadPeriods()
        observeStudentChanges()
    }

    private fun observeStudentChanges() {
        studentsRepository
            .getStateStream()
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .subscribeBy {
                when (it.role) {
                    // Only the Student role reloads; other roles leave the current schedule as it
                    // is.
                    StudentsRepository.State.Role.Student -> loadCurrentSchedule()
                    else -> {}
                }
            }
            .addTo(disposables())
    }

    private fun observeDateChanges() {
        // CompositeDisposable.remove also disposes the removed subscription, so only one date
        // observer stays active.
        dateDisposable?.let { disposables().remove(it) }
        dateDisposable = localStateRepository
            .getDateObservable()
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .subscribeBy {
                loadSchedule(weekPeriod ?: it.toString())

            }
            .addTo(disposables())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The load and periods subscriptions are held outside disposables(), so they are disposed
        // here separately.
        loadDisposable?.dispose()
        periodsDisposable?.dispose()
    }

    private fun loadLaboratoryGroupFlag() {
        // The flag is false when nothing is stored, which keeps group filtering off.
        features = features.withGroups(
            features.groups.withEnabled(
                prefManager.getBoolean(
                    "com.tornetra.data.manager.configuration_laboratories_group_selection",
                    false
                )
            )
        )
    }

    /**
     * Builds the header text and the button state for the group filter from the chosen groups and
     * the groups in the schedule.
     */
    private fun buildGroupsFilterState(
        selectedGroups: List<String>,
        allGroups: List<String>
    ): CheckListView.GroupsInfo {
        if (!features.groups.isEnabled) {
            return CheckListView.GroupsInfo()
        }

        val title = when {
            selectedGroups.isEmpty() && allGroups.isNotEmpty() -> {
                resourceRepository.getString(R.string.all_groups_filter)
            }
            selectedGroups.isNotEmpty() && allGroups.isNotEmpty() -> {
                // Only chosen groups that appear in the schedule are counted: chosen [A, C]
                // against schedule groups [A, B] gives 1.
                val size = selectedGroups.toSet().intersect(allGroups.toSet()).size
                resourceRepository.formatQuantityString(
                    R.plurals.groups,
                    size,
                    size
                )
            }
            else -> ""
        }

        // Both branches come down to allGroups.size > 1, so selection is offered only when the
        // schedule has at least two distinct groups.
        val enabledButton = when {
            selectedGroups.isEmpty() && allGroups.isNotEmpty() -> {
                allGroups.size > 1
            }
            else -> {
                selectedGroups.isNotEmpty() &&
                        allGroups.isNotEmpty() &&
                        allGroups.size > 1
            }
        }

        return CheckListView.GroupsInfo(
            text = title,
            isCanSelect = enabledButton
        )
    }

    fun getGroupsBottomSheetData() {
        // An empty stored list means all groups are shown, so every case starts checked then.
        val students = groupsPreference.getGroupsForStudent(localStateRepository.getStudentId())
        // The choices come only from lessons in the cached list, so a group with no lesson in the
        // loaded range cannot be picked.
        val groups = extractGroupNames(scheduleItems).sorted()

        viewState.showBottomSheet(
            CheckListBottomSheetDialog.Source(
                question = resourceRepository.getString(R.string.bottom_sheet_group_selection_question),
                cases = groups.map {
                    CheckListBottomSheetDialog.Case(
                        id = it,
                        text = it,
                        isChecked = students.contains(it) || students.isEmpty()
                    )
                }
            )
        )
    }

    /**
     * The server's isStudentRegistered decides whether the register or cancel message is shown and
     * which selection state the row gets.
     */
    fun registerAppointment(registerId: String) {
        makeAppointmentUseCase.execute(MakeAppointmentUseCase.Params(registerId))
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = {
                    val message = if (it.isStudentRegistered)
                        R.string.register_appointment_msg
                    else
                        R.string.cancel_appointment_msg

                    viewState.showMessage(MessageType.SUCCESS, resourceRepository.getString(message))
                    viewState.setSelectionState(registerId, it.isStudentRegistered)
                }
            )
            .addTo(disposables())
    }

    fun handleGroupsResults(result: CheckListBottomSheetDialog.DialogResult) {
        // A dismissed or cancelled sheet leaves the selection unchanged.
        if (!result.isSuccess) {
            return
        }
        val currentGroups = result.cases.filter { it.isChecked }.map { it.id }
        // All cases checked is saved as an empty list, the same as "all groups": with 3 cases and
        // 3 checked nothing is stored, with 2 checked those 2 are stored, and with 0 checked it is
        // also empty, so every group is shown.
        setSelectedGroups(currentGroups.takeIf { it.size != result.cases.size } ?: emptyList())
    }

    // Проствщаем selectedGroups
    private fun setSelectedGroups(groups: List<String>) {
        // This rewrite only replaces an entry the student already has; saveGroupsPreference then
        // inserts the entry whether or not it existed.
        val groupsByStudents = groupsPreference.groupsByStudents
            .map {
                if (it.key == localStateRepository.getStudentId()) {
                    it.key to GroupsPreference.GroupPreference(
                        studentID = it.key,
                        groups = groups
                    )
                } else {
                    it.key to it.value
                }
            }
            .toMap()

        groupsPreference = groupsPreference.withGroupsByStudents(groupsByStudents)
        // Сохраняем в преференсы
        saveGroupsPreference(localStateRepository.getStudentId(), groups)

        // Group names come from the full cached list, which setSelectedGroups never replaces with
        // the filtered one, so later group changes can bring back hidden lessons.
        val state = buildGroupsFilterState(groups, extractGroupNames(scheduleItems))
        val modifiedList = scheduleItems.map {
            if (it is ScheduleItem.ScheduleDay) {
                it.copy(selectionText = state.text, isNeedSelection = state.isCanSelect)
            } else {
                it
            }
        }

        scheduleItems = modifiedList

        // Применяем фильтры
        val newList = filterByGroups(modifiedList, groups)

        // Only the filtered copy is shown; scheduleItems keeps every lesson, with the updated day
        // headers.
        viewState.showSchedule(newList, 0)
    }

    /**
     * Returns the items unchanged when no group is chosen or the feature is off.
     */
    private fun filterByGroups(
        items: List<ScheduleItem>,
        selectedGroups: List<String>
    ): List<ScheduleItem> {
        if (selectedGroups.isEmpty() || !features.groups.isEnabled) {
            return items
        }

        return items.filter {
            // Day headers and other non-lesson items always stay, as do lessons with an empty
            // group.
            it !is ScheduleItem.Lesson ||
                    it.group.isEmpty() ||
                    selectedGroups.contains(it.group)
        }
    }

    /**
     * Updates both the in-memory map and the stored JSON, so the choice still applies after the
     * presenter is recreated.
     */
    private fun saveGroupsPreference(studentsID: String, selectedGroups: List<String>) {
        val groupsMap = groupsPreference.groupsByStudents.toMutableMap().apply {
            this[studentsID] = GroupsPreference.GroupPreference(
                studentID = studentsID,
                groups = selectedGroups
            )
        }

        groupsPreference = groupsPreference.withGroupsByStudents(groupsMap)

        this@SchedulePagePresenter.selectedGroups = selectedGroups

        prefManager.setString(
            SELECTED_GROUP_PREFERENCES_KEY,
            Gson().toJson(
                groupsPreference,
                TypeToken.get(GroupsPreference::class.java).type
            )
        )
    }

    /**
     * Gives distinct, non-empty group names in order of first appearance: lessons in groups B, A,
     * B and "" give [B, A].
     */
    private fun extractGroupNames(items: List<ScheduleItem>): List<String> =
        items
            .filterIsInstance<ScheduleItem.Lesson>()
            .map { it.group }
            .toSet()
            .filter { it.isNotEmpty() }
            .toList()

    companion object {
        private const val SELECTED_GROUP_PREFERENCES_KEY =
            "com.tornetra.client.feature.schedulePage.presenter.selected_group_preferences_key"
    }

    /**
     * Immutable flag holder; changes are made through copies.
     */
    data class Features(
        val groups: Groups = Groups(),
    ) {
        fun withGroups(groups: Groups) = copy(groups = groups)

        data class Groups(val isEnabled: Boolean = false) {

            fun withEnabled(enabled: Boolean) = copy(isEnabled = enabled)
        }
    }

    /**
     * Per-student group choices keyed by student id; the SerializedName annotations pin the JSON
     * keys written under SELECTED_GROUP_PREFERENCES_KEY.
     */
    data class GroupsPreference(
        @SerializedName("groupsByStudents")
        val groupsByStudents: Map<String, GroupPreference> = emptyMap()
    ) {
        fun withGroupsByStudents(groupsByStudents: Map<String, GroupPreference>) =
            copy(groupsByStudents = groupsByStudents)

        /**
         * A student with no stored entry gets an empty list, which the presenter treats as all
         * groups.
         */
        fun getGroupsForStudent(studentID: String) =
            groupsByStudents[studentID]?.groups.orEmpty()

        data class GroupPreference(
            @SerializedName("studentID")
            val studentID: String,
            @SerializedName("groups")
            val groups: List<String>
        )
    }

}
