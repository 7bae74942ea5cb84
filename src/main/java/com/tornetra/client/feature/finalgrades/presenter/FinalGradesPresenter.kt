/*
 * Loads every student's final grades off the main thread, builds one table model per student id,
 * restores the previously chosen student and shows that student's table. loadFinalGrades runs on
 * the first view attach and again whenever the students repository emits a state with the Student
 * role. The two fields are filled during loading and read by onGradeSelected, so a selection only
 * shows something after a load has succeeded. A result carrying an exception still updates the
 * table before the error handler receives that exception.
 */
package com.tornetra.client.feature.finalgrades.presenter

import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.finalgrades.view.FinalGradesView
import app.diary.data.DataWithException
import app.diary.data.StudentEntity
import app.diary.data.StudentFinalGradesEntity
import app.diary.data.SubjectGradesEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.model.FinalGradesTableViewModel
import moxy.InjectViewState
import io.reactivex.Single
import repository.LocalStateRepository
import repository.StudentsRepository
import routing.SchedulersProvider
import app.core.SelectionIndexFinder
import usecase.GetFinalGradesUseCase

@InjectViewState
class FinalGradesPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val getFinaleGradesUseCase: GetFinalGradesUseCase,
    private val localStateRepository: LocalStateRepository,
    private val findSelectedItem: SelectionIndexFinder,
    private val studentsRepository: StudentsRepository
) : BasePresenter<FinalGradesView>() {

    /**
     * Students in the order the use case returned them; the index produced by the selection finder
     * points into this list.
     */
    private var grades: List<StudentEntity> = mutableListOf()

    /**
     * Keyed by student id; putAll overwrites entries on reload but never removes students that are
     * no longer returned.
     */
    private val gradesByStudent =
        mutableMapOf<String, FinalGradesTableViewModel>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFinalGrades()
        observeStudentChanges()
    }

    /**
     * filterIsInstance keeps only SubjectGradesEntity instances before the table model is built.
     */
    private fun toGradePair(studentGrades: StudentFinalGradesEntity) =
        Pair(studentGrades.student.id, FinalGradesTableViewModel.create(studentGrades.subjectGradesEntities.filterIsInstance<SubjectGradesEntity>()))

    fun loadFinalGrades() {

        // Id of the previously selected student, used to restore the selection
        var storedId = ""

        // fromCallable defers reading the stored id until subscription, so that read also runs on
        // the io scheduler.
        Single.fromCallable {
            localStateRepository.getStudentId()
        }.doOnSuccess {
            // Captured here because the flatMap below replaces the id with the use case result, so
            // later steps cannot see it.
            storedId = it
        }.flatMap {
            getFinaleGradesUseCase.execute(
                GetFinalGradesUseCase.Params()
            )
        }.doOnSuccess { result ->
            grades = result.data
                .asSequence()
                .map(StudentFinalGradesEntity::student)
                .toList()
        }.map { result ->
            result.data
                .associate { studentGrades ->
                    toGradePair(
                        studentGrades
                    )
                }
                .also { grades ->
                    gradesByStudent.putAll(grades)
                }
                .let { DataWithException(Unit, result.exception) }
        }.map { result ->
            grades.map { it.id }
                .let { students ->
                    findSelectedItem.findSelectedIndex(
                        students,
                        storedId
                    )
                }.let { DataWithException(it, result.exception) }
        }
            .subscribeOn(
                schedulersProvider.io()
            ).observeOn(
                schedulersProvider.main()
            ).doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = { result ->
                    onGradeSelected(result.data)
                    result.exception?.let { errorHandler.handleError(it) }
                }
            ).addTo(disposables)
    }

    private fun observeStudentChanges() {
        studentsRepository.getStateStream()
            .subscribeOn(
                schedulers.io()
            )
            .observeOn(
                schedulers.main()
            )
            .subscribeBy(
                onNext = { state ->
                    if (state.role == StudentsRepository.State.Role.Student) {
                        // Each emission with the Student role triggers a full reload, which shows
                        // the loading indicator again.
                        loadFinalGrades()
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * An index outside the list, for example -1 for no match, makes getOrNull return null, so
     * nothing is saved or shown.
     */
    private fun onGradeSelected(index: Int) {
        // Persisting the id makes the next load restore this same student.
        grades.getOrNull(index)?.id?.let { id ->
            localStateRepository.setStudentId(id)
            // A student id missing from the map leaves the view unchanged.
            gradesByStudent[id]?.let { gradesByLessonTableViewModel ->
                viewState.showFinalGrades(gradesByLessonTableViewModel)
            }
        }
    }

}
