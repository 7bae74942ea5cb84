/*
 * Runs the login screen as the view half of a Moxy MVP pair. Clicks, text edits, focus changes and
 * the keyboard Done action flow through observables and listeners into AuthorizationPresenter. The
 * presenter answers through the AuthorizationView methods to toggle loading, show messages, set
 * which login options appear, restore a saved user and open a yes/no bottom sheet. Rx
 * subscriptions are collected in disposables, and bindViews reads and calls the injected
 * presenter. The clear-cookies checkbox keeps its checked state in its view tag, which
 * setCookieChecked writes and onClearCookieClick reads back.
 */
package com.tornetra.client.feature.authorization.view

import app.analytics.Screen
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.tornetra.client.R
import com.tornetra.client.base.BaseActivity
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.client.feature.authorization.presenter.AuthorizationFieldEvent
import com.tornetra.client.feature.authorization.presenter.AuthorizationPresenter
import config.SchoolPrefill
import app.ui.binding.AuthorizationBinding
import app.ui.util.DimensionUtils
import app.ui.util.setVisibleOrInvisible
import app.ui.util.setVisible
import javax.inject.Inject
import app.model.LoginViewModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Navigator
import io.reactivex.rxkotlin.addTo
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import ui.InsetsTracker
import ui.TouchFeedback
import ui.ViewObservables
import app.groups.KeyboardHider

@Suppress("TooManyFunctions")
class AuthorizationActivity : BaseActivity(), AuthorizationView {
    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    @Inject
    lateinit var keyboardAnimationDelegate: KeyboardHider

    /**
     * Moxy obtains the presenter through providePresenter, which takes each instance from this
     * injected provider.
     */
    @Inject
    lateinit var providerPresenter: javax.inject.Provider<AuthorizationPresenter>

    @Inject
    lateinit var navigator: Navigator

    /**
     * Holds the sheet opened by showDomains until onYesNoResult dismisses it and clears the
     * reference.
     */
    private var yesNoDialog: YesNoBottomSheetDialog? = null

    @InjectPresenter
    lateinit var presenter: AuthorizationPresenter

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must first be read on a
     * single thread.
     */
    private val bindingHolder = lazy(LazyThreadSafetyMode.NONE) {
        AuthorizationBinding.inflate(layoutInflater)
    }

    override val viewBinding: AuthorizationBinding
        get() = bindingHolder.value

    override val navigationScreen: Navigator
        get() = navigator

    @ProvidePresenter
    fun providePresenter(): AuthorizationPresenter = providerPresenter.get()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.progressBarLayout.loader.setVisibleOrInvisible(false)

        // Pads the root by the side bar insets only and keeps its top and bottom padding. The
        // content's bottom padding becomes the keyboard height minus 110 dp while the keyboard is
        // open, and the bottom bar inset otherwise. For example, a 900 px keyboard at density 2.0
        // gives 900 - 220 = 680 px.
        InsetsTracker(viewBinding.rootView).track { bars, imeVisible, imeHeight ->
            viewBinding.rootView.setPadding(
                bars.left,
                viewBinding.rootView.paddingTop,
                bars.right,
                viewBinding.rootView.paddingBottom
            )
            viewBinding.contentLayout.setPadding(
                viewBinding.contentLayout.paddingLeft,
                viewBinding.contentLayout.paddingTop,
                viewBinding.contentLayout.paddingRight,
                if (imeVisible) imeHeight - DimensionUtils.dpToPx(110) else bars.bottom
            )
        }
    }

    /**
     * Plain text becomes a password field, and any other input type becomes plain text. The
     * selection is captured before the inputType change and restored after it, so the cursor keeps
     * its place. The eye icon is then refreshed through the passed lambda.
     */
    private fun togglePasswordVisibility(
        binding: AuthorizationBinding,
        updatePasswordVisibilityImage: () -> Unit,
        any: Any
    ) {
        val cursor = binding.passwordField.selectionStart to binding.passwordField.selectionEnd
        binding.passwordField.inputType =
            if (binding.passwordField.inputType == InputType.TYPE_CLASS_TEXT) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT
            }
        binding.passwordField.setSelection(cursor.first, cursor.second)
        updatePasswordVisibilityImage()
    }

    private fun clearSchoolField(binding: AuthorizationBinding, any: Any) {
        binding.schoolField.setText("")
    }

    private fun clearLoginField(binding: AuthorizationBinding, any: Any) {
        binding.loginField.setText("")
    }

    /**
     * A missing or non-Boolean tag counts as checked. The state is then flipped on screen and in
     * the presenter, so a tag of true leaves the box unchecked and calls setClearCookies(false).
     */
    private fun onClearCookieClick(binding: AuthorizationBinding, it: View) {
        val cookieChecked = binding.gosAuthParameterClearCookie.tag as? Boolean ?: true
        setCookieChecked(!cookieChecked)
        presenter.setClearCookies(!cookieChecked)
    }

    private fun onLoginFocusChange(binding: AuthorizationBinding, view: View, hasFocus: Boolean) {
        binding.loginContainer.background =
            getFocusBackground(hasFocus)
    }

    private fun onPasswordFocusChange(
        binding: AuthorizationBinding,
        view: View,
        hasFocus: Boolean
    ) {
        binding.passwordContainer.background =
            getFocusBackground(hasFocus)
    }

    /**
     * Submits only on the Done action with both login and password non-empty. Returning false for
     * any other action lets the framework apply its default handling.
     */
    private fun onEditorDone(
        binding: AuthorizationBinding,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        return if ((
                actionId == EditorInfo.IME_ACTION_DONE &&
                    binding.loginField.text.toString().isNotEmpty() &&
                    binding.passwordField.text.toString().isNotEmpty()
                )
        ) {
            keyboardAnimationDelegate.hideKeyboard()
            presenter.authorize()
            true
        } else {
            false
        }
    }

    private fun onLoginButtonClick(it: Any) {
        keyboardAnimationDelegate.hideKeyboard()
        presenter.authorize()
    }

    private fun onGosuslugiClick(it: Any) {
        presenter.resetSession()
    }

    private fun onSchoolClick(it: Any) {
        presenter.openMainScreen()
    }

    /**
     * Forwards taps on the school text field to its container, so both take the same onSchoolClick
     * path to the presenter.
     */
    private fun onSchoolFieldClick(binding: AuthorizationBinding, it: View) {
        binding.schoolContainer.performClick()
    }

    /**
     * Parses the result using this activity's simple class name and the request key, and hands it
     * to the presenter. It then dismisses and forgets the sheet so a later showDomains starts
     * fresh.
     */
    private fun onYesNoResult(requestKey: String, result: Bundle) {
        val bottomSheetResult = YesNoBottomSheetDialog.parseResult(
            javaClass.simpleName,
            requestKey,
            result
        )

        presenter.onInstallDialogResult(bottomSheetResult)
        yesNoDialog?.dismiss()
        yesNoDialog = null
    }

    @Suppress("UNUSED_PARAMETER")
    private fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(
            WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()
        )
        viewBinding.contentLayout.setPadding(
            viewBinding.contentLayout.paddingLeft,
            viewBinding.contentLayout.paddingTop,
            viewBinding.contentLayout.paddingRight,
            bars.bottom
        )
        viewBinding.rootView.setPadding(
            bars.left,
            bars.top,
            bars.right,
            viewBinding.rootView.paddingBottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * The fragment result listener uses this activity as its lifecycle owner, so results from the
     * sheet reach onYesNoResult only while the activity is at least started.
     */
    override fun initViews() {
        bindViews()
        eventLogger.onEvent(Screen.AUTH_COMMON)
        supportFragmentManager.setFragmentResultListener(
            "com.tornetra.client.common.bottomsheet.yesNo.dialog_result_key",
            this
        ) { requestKey, result -> onYesNoResult(requestKey, result) }
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rootView) { v, insets ->
            applyInsets(v, insets)
        }
    }

    /**
     * setVisibleOrInvisible(false) hides the spinner and true shows it; onCreate starts it hidden.
     */
    override fun hideLoading() {
        viewBinding.progressBarLayout.loader.setVisibleOrInvisible(false)
    }

    override fun showLoading() {
        viewBinding.progressBarLayout.loader.setVisibleOrInvisible(true)
    }

    override fun showMessage(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    /**
     * With an empty list no sheet is shown and yesNoDialog keeps its previous value.
     */
    override fun showDomains(question: String, cases: List<YesNoBottomSheetDialog.Case>) {
        if (cases.isEmpty()) return

        YesNoBottomSheetDialog.newInstance(
            YesNoBottomSheetDialog.Source(question, cases)
        ).also { yesNoDialog = it }?.show(supportFragmentManager, "YesNoBottomSheetDialog")
    }

    /**
     * With gos false, the vendor group is hidden and the gos-only description is used. The
     * delimiter shows only when both the vendor group and loginViaGosuslugi are visible, and the
     * clear-cookie option follows logoutGos. defaultVendor is written into the school field only
     * when enterAdress is true.
     */
    override fun setLoginState(
        gos: Boolean,
        logoutGos: Boolean,
        enterAdress: Boolean,
        defaultVendor: String
    ) {
        viewBinding.authText.text = if (!gos) {
            getString(R.string.login_auth_description_gos_only)
        } else {
            getString(R.string.login_auth_description)
        }

        with(viewBinding) {
            loginViaVendorGroup.setVisible(gos)
            loginViaGosuslugi.setVisible(logoutGos)
            schoolContainer.setVisible(enterAdress)
            loginViaGosuslugiDelimiter.setVisible(logoutGos && gos)
            gosAuthParameterClearCookie.setVisible(logoutGos)
        }

        if (enterAdress) {
            viewBinding.schoolField.setText(defaultVendor)
        }
    }

    override fun showUser(loginViewModel: LoginViewModel) {
        with(viewBinding) {
            schoolField.setText(loginViewModel.schoolName)
            loginField.setText(loginViewModel.login)
            // Places the cursor after the restored login so typing continues at its end.
            loginField.setSelection(loginViewModel.login.length)
        }
    }

    /**
     * Opens the url in any activity that handles ACTION_VIEW. When none can, the presenter
     * receives fragmentOptions instead.
     */
    override fun showAccounts(url: String, fragmentOptions: List<String>) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            presenter.handleFragmentOptions(fragmentOptions)
        }
    }

    /**
     * Changes only whether the login button accepts taps. The spinner is driven separately by
     * showLoading and hideLoading.
     */
    override fun setLoading(isEnabled: Boolean) {
        viewBinding.login.isEnabled = isEnabled
    }

    fun bindViews() {
        with(viewBinding) {
            // presenter.showDefaultConfigForm runs when TouchFeedback reports a trigger on the
            // logo; TouchFeedback decides which gesture counts.
            TouchFeedback(
                object : TouchFeedback.Callback {
                    override fun onTrigger() {
                        presenter.showDefaultConfigForm()
                    }
                },
                tornetraLogo
            )

            passwordField.setOnEditorActionListener { v, actionId, event ->
                onEditorDone(
                    this,
                    v,
                    actionId,
                    event
                )
            }
            ViewObservables.clicks(login)
                .subscribe { onLoginButtonClick(it) }
                .addTo(disposables)

            ViewObservables.clicks(loginViaGosuslugi)
                .subscribe { onGosuslugiClick(it) }
                .addTo(disposables)

            ViewObservables.clicks(schoolContainer)
                .subscribe { onSchoolClick(it) }
                .addTo(disposables)

            schoolField.setOnClickListener { onSchoolFieldClick(this, it) }

            // Each mapping also shows the field's clear button only while the field has text, as a
            // side effect inside map. The password stream has no such button.
            val schoolChanges = ViewObservables.textChanges(schoolField)
                .map {
                    schoolClear.setVisible(it.isNotEmpty())
                    AuthorizationFieldEvent.SchoolChanged(it)
                }

            val loginChanges = ViewObservables.textChanges(loginField)
                .map {
                    loginClear.setVisible(it.isNotEmpty())
                    AuthorizationFieldEvent.LoginChanged(it)
                }

            val passwordChanges = ViewObservables.textChanges(passwordField)
                .map {
                    AuthorizationFieldEvent.PasswordChanged(it)
                }

            val fieldChanges = listOf(schoolChanges, loginChanges, passwordChanges)

            // Shows ic_not_visible while the password field is plain text and ic_visible
            // otherwise. It is called once now to match the initial input type and again after
            // each toggle.
            val updatePasswordVisibilityImage = {
                passwordVisibility.setImageResource(
                    if (passwordField.inputType == InputType.TYPE_CLASS_TEXT) {
                        R.drawable.ic_not_visible
                    } else {
                        R.drawable.ic_visible
                    }
                )
            }

            updatePasswordVisibilityImage()
            ViewObservables.clicks(passwordVisibility)
                .subscribe { togglePasswordVisibility(this, updatePasswordVisibilityImage, it) }
                .addTo(disposables)

            ViewObservables.clicks(schoolClear)
                .subscribe { clearSchoolField(this, it) }
                .addTo(disposables)

            ViewObservables.clicks(loginClear)
                .subscribe { clearLoginField(this, it) }
                .addTo(disposables)

            // Merges the three field streams into one AuthorizationFieldEvent subscription. The
            // empty error handler keeps an error from reaching RxJava's global handler, but that
            // error still ends the merged stream.
            io.reactivex.Observable
                .merge(fieldChanges)
                .subscribe(
                    { presenter.onFieldChanged(it) },
                    { }
                )
                .addTo(disposables)

            // Shows every login option by default; setLoginState can then hide them according to
            // the presenter's flags.
            loginViaVendorGroup.setVisible(true)
            loginViaGosuslugi.setVisible(true)
            gosAuthParameterClearCookie.setVisible(true)
            loginViaGosuslugiDelimiter.setVisible(true)

            // The presenter's stored preference seeds the tag, and setCookieChecked rewrites it
            // and draws the matching checkbox icon.
            gosAuthParameterClearCookie.tag = presenter.isClearCookiesEnabled()
            setCookieChecked(gosAuthParameterClearCookie.tag as? Boolean ?: true)
            gosAuthParameterClearCookie.setOnClickListener { onClearCookieClick(this, it) }

            textVersion.text = getString(R.string.app_version, "4.1.11")

            loginField.setOnFocusChangeListener { view, hasFocus ->
                onLoginFocusChange(this, view, hasFocus)
            }
            passwordField.setOnFocusChangeListener { view, hasFocus ->
                onPasswordFocusChange(this, view, hasFocus)
            }

            // Runs after the defaults above, so a prefilled school can hide the school container.
            prefillSchool()
        }
    }

    /**
     * Supplies the active or plain background for the login and password containers.
     * AppCompatResources.getDrawable is nullable, hence the Drawable? result.
     */
    fun getFocusBackground(isFocused: Boolean): Drawable? {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(
            this,
            if (isFocused) {
                R.drawable.bg_text_light_active
            } else {
                R.drawable.bg_text_light
            }
        )
    }

    fun setCookieChecked(isChecked: Boolean) {
        viewBinding.gosAuthParameterClearCookie.tag = isChecked
        viewBinding.gosAuthParameterClearCookiesImage.setImageResource(
            if (isChecked) {
                R.drawable.ic_checkbox_checked
            } else {
                R.drawable.ic_checkbox_unchecked
            }
        )
    }

    /**
     * A null or empty SchoolPrefill.school, or the literal text "null", leaves the school picker
     * visible. Any other value is written into the field, and the container is hidden so no other
     * school can be picked there.
     */
    fun prefillSchool() {
        val binding = viewBinding
        val prefill = SchoolPrefill.school
        if (prefill.isNullOrEmpty() || prefill == "null") {
            binding.schoolContainer.visibility = View.VISIBLE
        } else {
            binding.schoolContainer.visibility = View.GONE
            binding.schoolField.setText(prefill)
        }
    }
}
