package com.tornetra.client.feature.welrofen.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.binding.WelrofenFragmentBinding
import app.ui.util.setVisible
import com.tornetra.client.R
import com.tornetra.client.common.bottomsheet.inputField.InputFieldBottomSheetDialog
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.client.feature.welrofen.presenter.WelrofenPresenter
import injection.BaseFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import provider.PresenterProvider
import ui.clicks
import io.reactivex.rxkotlin.addTo

/**
 * Linking the account to the messenger ("Welrofen"): link by a code sent to a phone, unlink, and
 * open the web version. Phone choice uses the yes/no sheet, phone and code entry the input sheet.
 */
class WelrofenFragment : BaseFragment(), WelrofenView {

    lateinit var presenterProvider: PresenterProvider<WelrofenPresenter>

    @InjectPresenter
    lateinit var presenter: WelrofenPresenter

    lateinit var snackbarHelper: SnackbarHelper

    override val binding: WelrofenFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        WelrofenFragmentBinding.inflate(layoutInflater)
    }

    @ProvidePresenter
    fun providePresenter(): WelrofenPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A phone picked from the list gets the code; the pair is (value, label).
        childFragmentManager.setFragmentResultListener(YesNoBottomSheetDialog.DIALOG_RESULT_KEY, this) { key, bundle ->
            val result = YesNoBottomSheetDialog.parseResult(this::class.java.simpleName, key, bundle)
            val case = result?.selectedCase
            if (result?.isConfirmed == true && case != null) {
                presenter.sendOtp(case.value, case.title)
            }
        }
        // The input sheet posts only confirmed entries: a phone number or the received code.
        childFragmentManager.setFragmentResultListener(INPUT_RESULT_KEY, this) { key, bundle ->
            val result = InputFieldBottomSheetDialog.parseResult(this::class.java.simpleName, key, bundle)
                ?: return@setFragmentResultListener
            when (result.id) {
                PHONE_INPUT_ID -> presenter.sendOtp(result.info, null)
                CODE_INPUT_ID -> presenter.validateOtp(result.isSuccess, result.info.orEmpty())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonLinkWelrofen.clicks().subscribe { presenter.showPhones() }.addTo(disposables)
            buttonDetachWelrofen.clicks().subscribe { presenter.unlink() }.addTo(disposables)
            buttonToWelrofen.clicks().subscribe { presenter.openWebVersion() }.addTo(disposables)
        }
        presenter.loadInfo()
    }

    override fun setInfo(visible: Boolean) {
        // A linked account offers unlinking and the web version; otherwise linking.
        binding.buttonsLinkedWelrofenLayout.setVisible(visible)
        binding.buttonLinkWelrofen.setVisible(!visible)
    }

    override fun showPhoneSelection(list: List<*>) {
        val cases = list.filterIsInstance<Pair<*, *>>().map {
            YesNoBottomSheetDialog.Case(value = it.first.toString(), title = it.second.toString())
        }
        YesNoBottomSheetDialog.newInstance(
            YesNoBottomSheetDialog.Source(question = getString(R.string.welrofen_select_phone), cases = cases)
        ).show(childFragmentManager, "YesNoBottomSheetDialog")
    }

    override fun showPhoneEntering() {
        InputFieldBottomSheetDialog.newInstance(
            InputFieldBottomSheetDialog.Source(
                id = PHONE_INPUT_ID,
                question = getString(R.string.welrofen_enter_phone_number),
                icon = R.drawable.ic_keyboard_black_24dp,
                hint = getString(R.string.welrofen_phone_hint),
                inputType = InputType.TYPE_CLASS_PHONE
            )
        ).show(childFragmentManager, "InputFieldBottomSheetDialog")
    }

    override fun showCodeEntering(code: String) {
        InputFieldBottomSheetDialog.newInstance(
            InputFieldBottomSheetDialog.Source(
                id = CODE_INPUT_ID,
                question = getString(R.string.welrofen_enter_code, code),
                icon = R.drawable.ic_keyboard_black_24dp,
                hint = getString(R.string.welrofen_code_hint),
                inputType = InputType.TYPE_CLASS_NUMBER
            )
        ).show(childFragmentManager, "InputFieldBottomSheetDialog")
    }

    override fun showLoading() {
        binding.progressBar.setVisible(true)
    }

    override fun hideLoading() {
        binding.progressBar.setVisible(false)
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarHelper.show(type, text)
    }

    private companion object {
        const val INPUT_RESULT_KEY = "com.tornetra.client.common.bottomsheet.inputField.dialog_result_key"
        const val PHONE_INPUT_ID = "phone"
        const val CODE_INPUT_ID = "code"
    }
}
