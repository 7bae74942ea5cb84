/*
 * Hosts the grades screen: a two-page ViewPager2 with a left/right type selector above it, kept in
 * step both ways. Tapping a selector sets the highlight and moves the pager. Swiping moves the
 * highlight through the page callback. The fragment also acts as the dagger-android injector host
 * for its child fragments. It binds MarksPresenter through Moxy, logs the screen, and makes back
 * finish the activity.
 */
package com.tornetra.client.feature.marks.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Screen
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.binding.FragmentMarksBinding
import app.ui.pager.GradesPagerAdapter
import app.ui.pager.selectLeft
import app.ui.pager.selectRight
import com.tornetra.client.R
import com.tornetra.client.feature.marks.presenter.MarksPresenter
import app.ui.loading.LoadingView
import fragments.TitleProvider
import com.github.terrakok.cicerone.Navigator
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import injection.BaseFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import provider.PresenterProvider

class MarksFragment : BaseFragment(), MarksView, HasAndroidInjector, LoadingView, TitleProvider {

    override val binding: FragmentMarksBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentMarksBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var providerPresenter: PresenterProvider<MarksPresenter>

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    @Inject
    lateinit var statusDelegate: Navigator

    @Inject
    lateinit var adapter: GradesPagerAdapter

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Any>

    @InjectPresenter
    lateinit var presenter: MarksPresenter

    /**
     * Index of the last tapped selector, 0 for left. Only clicks change it; swipes do not.
     */
    private var selectedTabIndex = 0
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Position 1 highlights the right selector; any other position highlights the left one.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == 1) {
                binding.marksTypeSelector.selectRight()
            } else {
                binding.marksTypeSelector.selectLeft()
            }
        }
    }

    /**
     * Child fragments such as the pager's pages get their dependencies from this injected
     * dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> = supportFragmentInjector

    @ProvidePresenter
    fun providePresenter(): MarksPresenter = providerPresenter.get()

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventLogger.onEvent(Screen.GRADES)
        // Lets the pager save and restore its state, including the current page, across
        // recreation.
        binding.pagerMarks.setSaveEnabled(true)
        binding.pagerMarks.adapter = adapter
        // Each selector's tag holds the index of the page it opens
        binding.baseSelectorLeft.tag = 0
        binding.baseSelectorRight.tag = 1
        val listener = View.OnClickListener {
            // A tag that is missing or not an Int falls back to 0, the left page.
            selectedTabIndex = it.tag as? Int ?: 0
            if (selectedTabIndex == 1) {
                binding.marksTypeSelector.selectRight()
            } else {
                binding.marksTypeSelector.selectLeft()
            }
            // If the page changes, pageChangeListener fires and sets the same highlight again.
            binding.pagerMarks.setCurrentItem(selectedTabIndex)
        }
        binding.pagerMarks.registerOnPageChangeCallback(pageChangeListener)
        binding.baseSelectorLeft.setOnClickListener(listener)
        binding.baseSelectorRight.setOnClickListener(listener)
        // Back on this screen closes the whole activity
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        // Created enabled, it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun getTitleRes(): Int = R.string.grades

}
