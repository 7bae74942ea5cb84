/*
 * Turns a finished page URL into an authorization call whose result either opens the main screen
 * or goes to the shared error handler. Only one call is tracked at a time, in loadDisposable.
 */
package com.tornetra.client.feature.solretix.presenter

import app.analytics.EventListener
import app.navigation3.MainScreen
import app.navigation3.ScreenRouter
import app.storage.GlobalPrefManager
import auth.AuthUrlUseCase
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.solretix.view.SolreTixView
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import io.reactivex.disposables.Disposable

@InjectViewState
class SolreTixPresenter(
    private val screenRouter: ScreenRouter,
    private val authorizeUseByGosUseCase: AuthUrlUseCase,
    private val eventListener: EventListener,
    private val globalPrefManager: GlobalPrefManager
) : BasePresenter<SolreTixView>() {

	private var loadDisposable: Disposable? = null

	fun authorize(url: String) {
		// Each finished page calls this, so the earlier request is dropped and only the latest
		// URL's result can navigate or report an error.
		loadDisposable?.dispose()
		// The use case runs on the io scheduler, and its callbacks run on the ui scheduler.
		loadDisposable = authorizeUseByGosUseCase.execute(AuthUrlUseCase.Params(url))
			.subscribeOn(schedulers().io())
			.observeOn(schedulers().ui())
			.subscribeBy(
				{ error ->
					errorHandler().handleError(error)
				},
				{
					// On success the router opens the main screen. Failures never reach this line.
					screenRouter.navigateTo(MainScreen())
				}
			)
	}
}
