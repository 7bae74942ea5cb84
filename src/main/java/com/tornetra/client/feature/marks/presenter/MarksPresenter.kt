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
        // Loads students once per presenter lifetime, not on every view re-attach, with sync
        // requested.
        studentsRepository.loadStudents(true, withSync = true)
    }
}
