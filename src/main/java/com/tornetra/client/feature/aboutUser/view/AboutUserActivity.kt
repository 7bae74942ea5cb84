/*
 * Shows the student profile as a Moxy view: the presenter comes from presenterProvider through
 * providePresenter and then drives the screen through the AboutUserView methods. initViews sets up
 * the toolbar and the marks list, and showUserInfo fills the title, avatar, info rows and marks
 * from one AboutUserData. The loading and message calls go to the progress bar and the snackbar
 * helper. ResultContract opens the screen with no extras and returns the raw result code and
 * intent.
 */
package com.tornetra.client.feature.aboutUser.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ListAdapterBase
import app.core.ClipboardCopier
import app.delegate.ItemDelegate
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.binding.ActivityAboutUserBinding
import app.ui.binding.ItemAboutUserIconBinding
import app.ui.util.setVisible
import com.github.terrakok.cicerone.Navigator
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.feature.aboutUser.presenter.AboutUserPresenter
import kotlin.LazyThreadSafetyMode.NONE
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import provider.PresenterProvider
import rating.model.Rating
import spinner.StudentsSpinnerAdapter

/**
 * The student profile ("about user"): avatar, name, the profile rows and the average marks. Opened
 * from the main screen's drawer header; the user id extra may be empty for the current student.
 */
class AboutUserActivity : BaseToolbarActivity(), AboutUserView {

    lateinit var presenterProvider: PresenterProvider<AboutUserPresenter>

    /**
     * Set by AboutUserActivity$$PresentersBinder with the instance providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: AboutUserPresenter

    lateinit var navigator: Navigator

    lateinit var snackbarDelegate: SnackbarHelper

    lateinit var clipboardDelegate: ClipboardCopier

    lateinit var analyticsDelegate: StudentsSpinnerAdapter

    /**
     * Inflated on first access; NONE skips locking, so it must only be read on the main thread.
     */
    private val binding by lazy(NONE) { ActivityAboutUserBinding.inflate(layoutInflater) }
    override val viewBinding get() = binding
    override val navigationScreen get() = navigator

    private val ratingAdapter = RatingAdapter()

    override fun initViews() = with(viewBinding) {
        setupToolbar(toolbarLayout.toolbar)
        recyclerView.layoutManager = LinearLayoutManager(this@AboutUserActivity)
        recyclerView.adapter = ratingAdapter
    }

    override fun showUserInfo(data: AboutUserView.AboutUserData) {
        setToolbarTitle(data.userName)
        with(viewBinding) {
            imageAvatar.setImageResource(
                if (data.isFemale) R.drawable.ic_girl_default_avatar else R.drawable.ic_boy_default_avatar
            )
            // One row per filled profile value; empty values get no row.
            infoLayout.removeAllViews()
            // Rows follow this order, not the field order of AboutUserData; with teacherName and
            // residenceAddress empty the rows are class, agency and insurance number. Clearing
            // infoLayout first makes a repeated call replace the rows rather than add to them.
            listOf(
                data.className,
                data.agencyLearningName,
                data.teacherName,
                data.residenceAddress,
                data.insuranceNumber
            ).filter { it.isNotEmpty() }.forEach { value ->
                ItemAboutUserIconBinding.inflate(layoutInflater, infoLayout, true).description.text = value
            }
        }
        // The whole list is redrawn after its items are replaced.
        ratingAdapter.setItems(data.marks)
        ratingAdapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        viewBinding.progressBar.setVisible(true)
    }

    override fun hideLoading() {
        viewBinding.progressBar.setVisible(false)
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    /**
     * Reached through the binder's providePresenter, so presenterProvider must be set before Moxy
     * binds the presenter.
     */
    @ProvidePresenter
    fun providePresenter(): AboutUserPresenter = presenterProvider.get()

    private class RatingAdapter : ListAdapterBase<Rating>() {
        init {
            delegatesManager.addDelegate(ItemDelegate())
        }
    }

    companion object {

        /** The boolean extra of the result this screen returns to the main screen. */
        const val resultKey = "com.tornetra.client.feature.aboutUser.view.result_key"

        /** Opens the screen for the current student and hands back its ActivityResult. */
        class ResultContract : ActivityResultContract<Unit, ActivityResult>() {

            override fun createIntent(context: Context, input: Unit): Intent =
                Intent(context, AboutUserActivity::class.java)

            /**
             * The result code and intent pass through unchanged, including a null intent.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
                ActivityResult(resultCode, intent)
        }
    }
}
