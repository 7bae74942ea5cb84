/*
 * Runs a screen that loads account sync info, lets the user pick or type a phone, requests a
 * one-time code for it, checks the code and unlinks the account. loadInfo caches the result in
 * syncInfo, which showPhones reads and validateOtp updates, so showPhones sees default data until
 * a load has succeeded. After a code is sent, the phone or label is stored in preferences under
 * OTP_SENT_STATUS, so a later loadInfo reopens code entry until validation succeeds or is
 * abandoned. Every request runs on the io scheduler, shows loading while active, reports errors to
 * errorHandler and is added to disposables.
 */
package com.tornetra.client.feature.welrofen.presenter

import app.navigation3.ErrorMarker
import app.navigation3.OpenUrlAction
import app.navigation3.ScreenRouter
import app.snackbar.MessageType
import app.storage.PrefManager
import repository.ResourceRepository
import com.tornetra.client.R
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.welrofen.view.WelrofenView
import com.tornetra.domain.entity.VKSyncInfoEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import profile.usecase.ConfirmCodeUseCase
import profile.usecase.SyncInfoUseCase
import profile.usecase.SetPhoneLabelUseCase
import profile.usecase.VKSyncUnlinkUseCase

@InjectViewState
class WelrofenPresenter(
    private val router: ScreenRouter,
    private val getInfoUseCase: SyncInfoUseCase,
    private val vkSyncSendOtpUseCase: SetPhoneLabelUseCase,
    private val vkSyncUnlinkUseCase: VKSyncUnlinkUseCase,
    private val vkSyncValidateOtpUseCase: ConfirmCodeUseCase,
    private val prefManager: PrefManager,
    private val resourceRepository: ResourceRepository,
) : BasePresenter<WelrofenView>() {
    /**
     * Default-constructed until loadInfo succeeds; only loadInfo and a successful validateOtp
     * replace it.
     */
    private var syncInfo = VKSyncInfoEntity()

    fun openWebVersion() {
        router.navigateTo(OpenUrlAction("https://web.max.ru/"))
    }

    fun refreshInfo() {
        loadInfo()
    }

    fun loadInfo() {
        getInfoUseCase.execute(SyncInfoUseCase.Params())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = {
                    val hasAccount = it.data.hasAccount
                    syncInfo = it.data
                    viewState.setInfo(hasAccount)

                    prefManager.getString(OTP_SENT_STATUS).let {
                        // A non-empty stored value means a code was sent earlier and not yet
                        // confirmed or dropped, so code entry reopens with that phone or label.
                        if (it.isNotEmpty()) {
                            viewState.showCodeEntering(it)
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    fun navigateBack() {
        router.navigateTo(ErrorMarker.INSTANCE)
    }

    fun validateOtp(success: Boolean, code: String) {
        // With success false no request is made; clearing the stored status only keeps the next
        // loadInfo from reopening code entry.
        if (!success) {
            prefManager.setString(OTP_SENT_STATUS, "")
            return
        }

        vkSyncValidateOtpUseCase.execute(ConfirmCodeUseCase.Params(code))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = {
                    if (it.data) {
                        prefManager.setString(OTP_SENT_STATUS, "")
                        // Only hasAccount changes in the cached copy, so phones and canProvideData
                        // stay as last loaded without another request.
                        syncInfo = syncInfo.copy(hasAccount = true)
                        viewState.setInfo(syncInfo.hasAccount)
                    } else {
                        // A rejected code keeps the stored status, so code entry is offered again
                        // after the next loadInfo.
                        viewState.showMessage(
                            MessageType.ERROR,
                            resourceRepository.getString(R.string.welrofen_attach_error)
                        )
                    }
                }
            )
            .addTo(disposables)
    }

    fun unlink() {
        vkSyncUnlinkUseCase.execute(VKSyncUnlinkUseCase.Params())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = {
                    if (it.data) {
                        // Only the view is told no account is linked; syncInfo keeps the values
                        // from the last load.
                        viewState.setInfo(false)
                    }
                }
            )
            .addTo(disposables)
    }

    fun showPhones() {
        when {
            // With exactly one phone and no manual entry allowed there is nothing to choose, so
            // the code is sent at once. The pair is passed as (value, label), the same as the
            // list order below.
            syncInfo.phones.size == 1 && syncInfo.canProvideData.not() -> {
                syncInfo.phones.first().let {
                    sendOtp(it.value, it.label)
                }
            }

            // With no listed phones but manual entry allowed, sendOtp("", "-") takes its "-"
            // branch and opens phone entry without any request.
            syncInfo.phones.isEmpty() && syncInfo.canProvideData -> {
                sendOtp("", "-")
            }

            else -> {
                // Example: two phones with canProvideData true give three entries, the last one
                // ("-", prompt text). One phone with manual entry also ends here as two entries,
                // and no phones without manual entry shows an empty list.
                val result = mutableListOf<Pair<String, String>>()
                result.addAll(
                    syncInfo.phones.map {
                        Pair(it.value, it.label)
                    }
                )

                // "-" marks the option of entering a phone number by hand
                if (syncInfo.canProvideData) {
                    result.add(
                        Pair(
                            "-",
                            resourceRepository.getString(R.string.welrofen_enter_phone_number)
                        )
                    )
                }

                viewState.showPhoneSelection(result)
            }
        }
    }

    fun sendOtp(phone: String?, label: String?) {
        // "-" is the manual-entry marker, never a real phone or label, so no code is requested for it.
        if (phone == "-" || label == "-") {
            viewState.showPhoneEntering()
            return
        }

        // Failures arrive two ways, as an error signal or as a result carrying exception; both go
        // to errorHandler and leave the stored status unchanged.
        vkSyncSendOtpUseCase.execute(SetPhoneLabelUseCase.Params(phone, label))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = {
                    if (it.exception != null) {
                        errorHandler.handleError(it.exception)
                    } else {
                        // Phone is preferred, then label; for example, phone null and label "home"
                        // stores "home" while the view receives "-".
                        prefManager.setString(OTP_SENT_STATUS, phone ?: label ?: "-")

                        viewState.showCodeEntering(phone ?: "-")
                    }
                }
            )
            .addTo(disposables)
    }

    internal companion object {
        /**
         * Holds the phone or label a code was last sent to, or an empty string when none is
         * pending.
         */
        const val OTP_SENT_STATUS = "com.tornetra.client.feature.welrofen.presenter.otp_sent_status"
    }
}
