/*
 * Runs the school picker. searchSchools searches off the main thread, maps the results to list
 * items and shows them or an empty state. onValuesChanged saves the chosen school and then opens
 * the authorization screen. Only the latest search is tracked, and each new call cancels the one
 * before it. Work runs on schedulers.io() and results return on schedulers.main().
 */
package com.tornetra.client.feature.schools.presenter

import auth.SchoolLoginUseCase
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.schools.view.SchoolsView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.schools.TwoStringListener
import app.data.mapper.ItemViewMapper
import moxy.InjectViewState
import app.navigation3.AuthorizationScreen
import app.navigation3.ScreenRouter
import app.schools.search.SearchSchoolsUseCase

@InjectViewState
class SchoolsPresenter(
    val router: ScreenRouter,
    private val doSearchSchoolsUseCase: SearchSchoolsUseCase,
    private val updatePersistAuthUseCase: SchoolLoginUseCase,
    private val schoolsViewMapper: ItemViewMapper,
) : BasePresenter<SchoolsView>(), TwoStringListener {

    /**
     * Holds only the most recent search, apart from disposables, so a new query can cancel it
     * without touching other subscriptions.
     */
    private var disposable: Disposable? = null

    override fun onValuesChanged(domain: String, name: String) {
        updatePersistAuthUseCase.execute(
            SchoolLoginUseCase.SchoolParams(
                school = domain,
                schoolName = name
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doFinally {
                // doFinally also runs on disposal, so clearing disposables before the save
                // finishes still navigates.
                router.navigateTo(AuthorizationScreen)
            }
            .subscribeBy(onError = {
                // Errors are ignored; doFinally navigates in any case
            })
            .addTo(disposables)
    }

    fun disposeSearch() {
        disposable?.dispose()
    }

    fun searchSchools(search: String) {
        // Cancels a search still in flight so a slower earlier query cannot overwrite newer
        // results.
        disposeSearch()
        // On failure, doOnError shows the empty state before errorHandler receives the error.
        doSearchSchoolsUseCase.execute(SearchSchoolsUseCase.Params(search))
            .map(schoolsViewMapper::toItems)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .doOnError { viewState.showEmptySchools() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = {
                    viewState.showSchoolList(it)
                    if (it.isEmpty()) {
                        // An empty result passes an empty list to showSchoolList and also shows
                        // the empty state.
                        viewState.showEmptySchools()
                    }
                }
            )
            .also {
                // Stored after subscribing so that the next searchSchools or disposeSearch call
                // can cancel this search.
                disposable = it
            }
    }
}
