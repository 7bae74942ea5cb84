package com.tornetra.client.feature.solretix.presenter

import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.solretix.view.SolreTixView
import javax.inject.Inject
import lh.d
import moxy.InjectViewState
import rg.c_2
import router.AppRouter
import router.MainScreen
import usecase.AuthorizeByGosUseCase

@InjectViewState
class SolreTixPresenter @Inject constructor(
    private val router: AppRouter,
    private val authorizeUseByGosUseCase: AuthorizeByGosUseCase
) : BasePresenter<SolreTixView>() {

	private var loadDisposable: c_2? = null

	fun authorize(url: String) {
		// Disposes any earlier authorization still running, so only the newest page URL can finish
		// and navigate.
		loadDisposable?.f()
		loadDisposable = authorizeUseByGosUseCase.execute(AuthorizeByGosUseCase.Params(url))
			.u(schedulers().io())
			.n(schedulers().ui())
			.d(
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
