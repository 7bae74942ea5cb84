/*
 * Runs the diary screen: a two-page pager with a left/right type selector that stays in step with
 * it, above a collapsible calendar toolbar whose visible page decides what the presenter loads.
 * Calendar paging, date taps, the date picker and the presenter's setDate all end by passing the
 * page's options to onCalendarOptionsChanged, after updateScrollButtons has shown the arrow that
 * leads back toward today. The week/month mode lives as a Boolean in the toggle button's tag.
 * setupCalendarControls seeds it once the toolbar has been posted to, and toggleCalendar flips it
 * and writes it back to the presenter. The legend bottom sheet is kept in a field and dropped when
 * its child-fragment result arrives.
 */
package com.tornetra.client.feature.diary.view

import app.ui.loading.LoadingView
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Screen
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.binding.DiaryBinding
import app.ui.util.setVisible
import app.ui.pager.selectLeft
import app.ui.pager.selectRight
import c6.DiaryPagerAdapter
import com.tornetra.client.R
import com.tornetra.client.common.bottomsheet.CalendarLegendBottomSheetDialog
import com.tornetra.client.feature.diary.presenter.DiaryPresenter
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsableCalendarAdapter
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsableCalendarViewHolder
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsibleCalendar
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.DispatchingAndroidInjector
import fragments.TitleProvider
import injection.BaseFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import provider.PresenterProvider
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class DiaryFragment : BaseFragment(), DiaryView,
        LoadingView, HasAndroidInjector, CollapsableCalendarAdapter.CollapsableCalendarClickListener, TitleProvider {

    /**
     * Inflated on first access with no locking, so it must only be touched from the main thread.
     */
    override val binding: DiaryBinding by lazy(LazyThreadSafetyMode.NONE) { DiaryBinding.inflate(layoutInflater) }
    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var snackbarDelegate: SnackbarHelper
    @Inject
    lateinit var adapter: DiaryPagerAdapter

    @Inject
    lateinit var providerPresenter: PresenterProvider<DiaryPresenter>

    @InjectPresenter
    lateinit var presenter: DiaryPresenter

    /**
     * Changed only by selectTab; swiping the pager leaves it as it was.
     */
    private var tabIndex = 0
    private var legendDialog: CalendarLegendBottomSheetDialog? = null

    /**
     * Written only by pageListener when the calendar pages itself; selectDateMillis and
     * toggleCalendar leave both fields untouched.
     */
    private var options: CollapsableCalendarViewHolder.Options? = null
    private var pageDetails: CollapsableCalendarViewHolder.PageDetails? = null

    override fun getTitleRes(): Int = R.string.diary

    /**
     * Position 1 maps to the right selector and every other position to the left one, matching the
     * tags 0 and 1 set in onViewCreated. The position is saved on every selection, including ones
     * caused by selectTab setting currentItem.
     */
    private val pageSelectedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == 1) {
                binding.diaryTypeSelector.selectRight()
            } else {
                binding.diaryTypeSelector.selectLeft()
            }
            presenter.saveStartPosition(position)
        }
    }

    private val pageListener = object : CollapsibleCalendar.OnPageListener {
        override fun onPageChanged(
            options: CollapsableCalendarViewHolder.Options,
            pageDetails: CollapsableCalendarViewHolder.PageDetails
        ) {
            // The buttons are refreshed before the fields are stored and the presenter is told.
            updateScrollButtons(pageDetails)
            this@DiaryFragment.options = options
            this@DiaryFragment.pageDetails = pageDetails
            presenter.onCalendarOptionsChanged(options)
        }
    }

    override fun showMessage(type: MessageType, text: String) = snackbarDelegate.show(type, text)

    override fun androidInjector(): AndroidInjector<Any> = supportFragmentInjector

    /**
     * A non-null item is forwarded together with its extra info. A null item only opens the date
     * picker when the extra info asks for it, and any other tap is ignored.
     */
    override fun onCalendarItemClick(item: CollapsableCalendarAdapter.Item?, additionalInfo: Any?) {
        if (item != null) {
            presenter.onDateSelected(item, additionalInfo)
            return
        }

        // The safe cast yields null for any other type, so the comparison with true fails and
        // nothing happens.
        val clickInfo = additionalInfo as? CollapsableCalendarAdapter.ClickListenerAdditionalInfo
        if (clickInfo?.shouldShowDatePicker() == true) {
            showMaterialDatePicker()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventLogger.onEvent(Screen.DIARY)
        with(binding) {
            // Lets the pager save its current page and restore it with the fragment's state.
            pagerJournal.setSaveEnabled(true)
            pagerJournal.adapter = adapter
            // The tags are the page indexes that the shared click listener reads back; a missing
            // or non-Int tag falls back to page 0.
            baseSelectorLeft.tag = 0
            baseSelectorRight.tag = 1
            val listener = View.OnClickListener {
                val index = it.tag as? Int ?: 0
                selectTab(index)
            }

            pagerJournal.registerOnPageChangeCallback(pageSelectedListener)
            baseSelectorLeft.setOnClickListener(listener)
            baseSelectorRight.setOnClickListener(listener)
            // The presenter's current date is given to the toolbar before the click and page
            // listeners are attached.
            collapsibleToolbar.setDate(presenter.getCurrentDate())

            collapsibleToolbar.setClickListener(this@DiaryFragment)
            collapsibleToolbar.setNewPageListener(pageListener)
        }

        // Deferred to a later main-thread message, so the controls are set up after the toolbar's
        // pending layout work.
        binding.collapsibleToolbar.post {
            setupCalendarControls()
        }
        // Back press closes the whole activity instead of popping the fragment
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // Any result under this key dismisses the legend sheet and clears the reference, so a
        // later tap creates a fresh one.
        childFragmentManager.setFragmentResultListener(
            "com.tornetra.client.common.bottomsheet.diary_legend.dialog_result_key",
            this
        ) { _, _ ->
            legendDialog?.dismiss()
            legendDialog = null
        }
    }

    override fun showDiary(data: List<CollapsableCalendarAdapter.Item>) = binding.collapsibleToolbar.setData(data)

    override fun setDate(date: Date) {
        selectDateMillis(date.time)
    }

    /**
     * scrollToTime returns a pair: the options of the page it lands on first, and that page's
     * details second.
     */
    private fun selectDateMillis(millis: Long) {
        val target = binding.collapsibleToolbar.scrollToTime(millis)
        val selectedOptions = target.first
        updateScrollButtons(target.second)
        presenter.onCalendarOptionsChanged(selectedOptions)
    }

    /**
     * Sets the selector at once; the pager callback then sets it again and saves the position.
     */
    fun selectTab(index: Int) {
        tabIndex = index
        if (tabIndex == 1) {
            binding.diaryTypeSelector.selectRight()
        } else binding.diaryTypeSelector.selectLeft()
        binding.pagerJournal.currentItem = tabIndex
    }

    /**
     * The tag holds "week mode" rather than month mode. With month style the toolbar is open, the
     * icon is the month one and the tag is false; with week style the toolbar is closed, the icon
     * is the week one and the tag is true.
     */
    private fun setupCalendarControls() {
        val useMonthStyle = presenter.isMonthStyle()
        binding.collapsibleToolbar.setShouldBeClosed(!useMonthStyle)
        binding.toggleCalendarButton.setImageResource(
            if (!useMonthStyle) R.drawable.ic_calendar_week else R.drawable.ic_calendar_month
        )
        binding.toggleCalendarButton.tag = useMonthStyle.not()
        binding.toggleCalendarButton.setOnClickListener { toggleCalendar() }
        binding.legendButton.setOnClickListener { showLegendDialog() }
        binding.scrollToCurrentStartButton.setOnClickListener { binding.collapsibleToolbar.scrollByOffset(-1) }
        binding.scrollToCurrentEndButton.setOnClickListener { binding.collapsibleToolbar.scrollByOffset(1) }
        // Runs last, once every listener is attached.
        blinkCalendarToggle()
    }

    // Blinks the calendar toggle a few times to draw attention to it
    private fun blinkCalendarToggle() {
        // The presenter decides whether to blink; toggleCalendar calls markCalendarAnimationShown.
        if (presenter.shouldShowCalendarAnimation().not()) return

        // This runs from a posted runnable, and requireContext throws if the fragment is no longer
        // attached; that case becomes an early return.
        val context = try {
            requireContext()
        } catch (_: Exception) {
            null
        } ?: return

        // The highlight tint uses the default filter mode; when the blink ends, the second colour
        // replaces it with SRC_IN.
        binding.toggleCalendarButton.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.foreground_first
            )
        )

        // 200 ms per pass with 5 repeats in reverse gives 6 passes (out, in, out, in, out, in),
        // about 1.2 s in all, ending fully opaque.
        val blink = AlphaAnimation(1f, 0f).apply {
            duration = 200
            repeatCount = 5
            repeatMode = Animation.REVERSE
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit

                override fun onAnimationRepeat(animation: Animation?) = Unit

                override fun onAnimationEnd(animation: Animation?) {
                    binding.toggleCalendarButton.setColorFilter(
                        ContextCompat.getColor(context, R.color.foreground_second),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            })
        }
        binding.toggleCalendarButton.startAnimation(blink)
    }

    private fun toggleCalendar() {
        // Before setupCalendarControls has run the tag is unset, and the tap is ignored. Example:
        // the tag is false (month), so the transition sets it to true (week) and the presenter is
        // given false.
        val useMonthStyle = binding.toggleCalendarButton.tag as? Boolean ?: return
        // The helper returns the new week flag, so its negation is the month style to store.
        val useMonthForPresenter = !applyToolbarTransition(binding, useMonthStyle, 200L)
        presenter.setCalendarMonthStyle(useMonthForPresenter)
        presenter.markCalendarAnimationShown()
        // Read after the mode change because the visible page range differs between week and month
        // layouts.
        val updatedOptions = binding.collapsibleToolbar.getLastCompletelyViewHolderOptions()
        val updatedPages = binding.collapsibleToolbar.getLastCompletelyViewHolderPageDetails()
        updateScrollButtons(updatedPages)
        presenter.onCalendarOptionsChanged(updatedOptions)
    }

    private fun applyToolbarTransition(
        binding: DiaryBinding,
        useMonthStyle: Boolean,
        duration: Long
    ): Boolean {
        val root = binding.collapsibleToolbarContainer
        val transition = TransitionSet().apply {
            addTransition(Fade())
            addTransition(ChangeTransform())
            interpolator = AccelerateInterpolator()
            ordering = TransitionSet.ORDERING_TOGETHER
            setDuration(duration)
        }
        // Captures the current layout, so the mode, icon and tag changes made after it in the same
        // frame are animated.
        TransitionManager.beginDelayedTransition(root, transition)
        // The argument is the new week flag, the same meaning as setShouldBeClosed in
        // setupCalendarControls.
        binding.collapsibleToolbar.updateMode(!useMonthStyle)
        val updatedUseMonthStyle = !useMonthStyle
        binding.toggleCalendarButton.setImageResource(
            if (!useMonthStyle) R.drawable.ic_calendar_week else R.drawable.ic_calendar_month
        )
        binding.toggleCalendarButton.tag = updatedUseMonthStyle
        return updatedUseMonthStyle
    }

    /**
     * Example: a page wholly after now shows only the start button, which steps back by one page;
     * a page wholly before now shows only the end button; a page that contains now shows neither.
     */
    private fun updateScrollButtons(pageDetails: CollapsableCalendarViewHolder.PageDetails) {
        val now = Date().time
        val showStart = pageDetails.firstDateFor().time > now
        val showEnd = pageDetails.lastDateFor().time < now
        binding.scrollToCurrentStartButton.setVisible(showStart)
        binding.scrollToCurrentEndButton.setVisible(showEnd)
    }

    private fun showMaterialDatePicker() {
        val picker = MaterialDatePicker.Builder
            .datePicker()
            .setTitleText(getString(R.string.select_date))
            .setSelection(presenter.getClosestPeriodTime())
            .build()
        // The picker returns the picked day's UTC midnight; less the zone's offset it is that day's
        // local midnight, which goes through the same path as setDate.
        picker.addOnPositiveButtonClickListener {
            selectDateMillis(it - TimeZone.getDefault().getOffset(it))
        }
        picker.show(childFragmentManager, "MATERIAL_DATE_PICKER")
    }

    private fun showLegendDialog() {
        // Each tap builds a new sheet and replaces the stored reference.
        legendDialog = CalendarLegendBottomSheetDialog.newInstance(CalendarLegendBottomSheetDialog.Source())
        legendDialog?.show(childFragmentManager, CalendarLegendBottomSheetDialog::class.java.simpleName)
    }

    @ProvidePresenter
    fun createPresenter(): DiaryPresenter {
        // The provider's result is cast to DiaryPresenter; Moxy calls this when it needs the
        // presenter instance.
        return providerPresenter.get() as DiaryPresenter
    }
}
