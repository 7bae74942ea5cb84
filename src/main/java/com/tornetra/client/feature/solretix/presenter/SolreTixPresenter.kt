package com.tornetra.client.feature.solretix.presenter

import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.solretix.view.SolreTixView
import javax.inject.Inject
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import io.reactivex.disposables.Disposable
import router.AppRouter
import router.MainScreen
import usecase.AuthorizeByGosUseCase

@InjectViewState
class SolreTixPresenter @Inject constructor(
    private val router: AppRouter,
    private val authorizeUseByGosUseCase: AuthorizeByGosUseCase
) : BasePresenter<SolreTixView>() {

	private var loadDisposable: Disposable? = null

	fun authorize(url: String) {
		// Disposes any earlier authorization still running, so only the newest page URL can finish
		// and navigate.
		loadDisposable?.dispose()
		loadDisposable = authorizeUseByGosUseCase.execute(AuthorizeByGosUseCase.Params(url))
			.subscribeOn(schedulers().io())
			.observeOn(schedulers().ui())
			.subscribeBy(
				{ error ->
					errorHandler().handle(error)
				},
				{
					// Runs on the UI scheduler; errors go to the shared handler and leave the user
					// on this screen.
					router.navigateTo(MainScreen())
				}
			)
	}
}
