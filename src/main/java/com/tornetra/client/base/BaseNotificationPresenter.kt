/*
 * Extends BasePresenter so each attached view also receives live notifications. The stream is
 * subscribed in attachView and disposed in detachView. routeNotification picks a screen by
 * NotificationType, then calls the onNotificationRouted hook so subclasses can react.
 */
package com.tornetra.client.base

import javax.inject.Inject
import message.MessageFolderType
import io.reactivex.rxkotlin.subscribeBy
import app.diary.data.Notification
import app.diary.data.NotificationType
import moxy.MvpView
import app.navigation3.AnnouncementInfoScreen
import app.navigation3.MainScreen
import app.navigation3.MessageInfoAction
import app.navigation3.ScreenRouter
import app.navigation3.SuccessMarker
import mb.ObserveNotificationsUseCase
import repository.ResourceRepository
import app.snackbar.MessageType
import mvp.ProgressView

/**
 * A notification that arrives while a view is attached is shown on it as a message; tapping the
 * message routes to the notification's screen.
 */
abstract class BaseNotificationPresenter<View>: BasePresenter<View>()
        where View: MvpView, View: ProgressView {

    @Inject
    lateinit var router: ScreenRouter
    @Inject
    lateinit var observeNotificationsUseCase: ObserveNotificationsUseCase

    @Inject
    lateinit var resourceRepository: ResourceRepository

    /**
     * Holds the subscription for the currently attached view. Each attachView replaces it.
     */
    private var subscription: io.reactivex.disposables.Disposable? = null

    override fun attachView(view: View?) {
        super.attachView(view)
        // Work runs on the io scheduler and results come back on the ui scheduler, so viewState is
        // only touched on the main thread.
        subscription = observeNotificationsUseCase
            .execute(ObserveNotificationsUseCase.Params())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onNext = {
                    viewState.showMessage(
                        type = MessageType.INFO.apply { onClick = { routeNotification(it) } },
                        text = it.text
                    )
                }
            )
    }

    override fun detachView(view: View) {
        super.detachView(view)
        // Uses a null-safe call, so detaching before any attach does nothing.
        subscription?.dispose()
    }

    /**
     * Called after every routing attempt, including for types that have no route.
     */
    open fun onNotificationRouted(type: NotificationType) {
        // do nothing
    }

    private fun routeNotification(notification: Notification) {
        // MESSAGE opens that message in the incoming folder, and ANNOUNCEMENT opens its info
        // screen. UPDATE replaces the whole stack with the SuccessMarker root. NAME_SECTION opens
        // MainScreen with the id, and other types navigate nowhere.
        when (notification.type) {
            NotificationType.MESSAGE -> {
                router
                    .navigateTo(MessageInfoAction(
                        notification.id,
                        MessageFolderType.INCOME
                    ))
            }
            NotificationType.ANNOUNCEMENT -> {
                router
                    .navigateTo(
                        AnnouncementInfoScreen(
                            notification.id
                        )
                    )
            }
            NotificationType.UPDATE -> {
                router.newRootScreen(SuccessMarker.INSTANCE)
            }
            NotificationType.NAME_SECTION ->
                router.navigateTo(MainScreen(notification.id))
            else -> {}
        }
        onNotificationRouted(notification.type)
    }
}
