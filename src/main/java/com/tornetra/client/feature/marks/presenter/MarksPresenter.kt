package com.tornetra.client.feature.marks.presenter

import repository.StudentsRepository
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.marks.view.MarksView
import moxy.InjectViewState

@InjectViewState
class MarksPresenter(
    private val studentsRepository: StudentsRepository
) : BasePresenter<MarksView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Once per presenter lifetime, not on every view re-attach: this screen needs the student
        // and school selection.
        studentsRepository.updateSelection(needsStudentSelection = true, needsSchoolSelection = true)
    }
}
