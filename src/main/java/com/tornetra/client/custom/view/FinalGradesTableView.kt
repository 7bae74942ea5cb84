/*
 * A sticky-scrolling final grades table made of three RecyclerViews: a row of periods, a column of
 * subjects and a grid of grades. The constructor fills the viewport, hands rvPeriods to
 * StickyScrollView as its header and adds spacing decorations before any data exists.
 * bindViewModel either fades the view out when there are no subjects, or builds adapters and grid
 * layout managers, attaches them and fills them after the next layout pass.
 * setToolTipGravityDelegate must be called before bindViewModel gets subjects, since the grade
 * adapter is built from that lateinit field.
 */
package com.tornetra.client.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FinalGradesTableBinding
import com.amar.library.ui.StickyScrollView
import com.tornetra.client.R
import app.comments.CommentBubbleRenderer
import app.ralreno.OffsetItemDecoration
import app.grades.GradeAdapter
import app.grades.SimpleTextListAdapter
import app.grades.TextListAdapter
import app.model.FinalGradesTableViewModel
import app.core.ScreenPositionChecker
import app.ui.util.fadeIn
import app.ui.util.fadeOut

class FinalGradesTableView : StickyScrollView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Property initializers, including binding, run after the super call and before this body, so
     * addItemDecorations can already reach the inflated RecyclerViews.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setFillViewport(true)
        initHeaderView(R.id.rvPeriods)
        addItemDecorations()
    }

    private lateinit var subjectsAdapter: SimpleTextListAdapter
    private lateinit var periodsAdapter: TextListAdapter
    private lateinit var gradesAdapter: GradeAdapter

    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var gridLayoutManagerPeriods: GridLayoutManager
    private lateinit var tooltipGravityDelegate: ScreenPositionChecker

    private var awaitingData = true
    /**
     * Inflates the table layout with this view as its parent, so the three RecyclerViews live
     * inside the scroll view.
     */
    private val binding: FinalGradesTableBinding = FinalGradesTableBinding.inflate(LayoutInflater.from(context), this)

    /**
     * With no subjects the view only fades out and no adapter or layout manager is created;
     * otherwise the tables are rebuilt from scratch on each call.
     */
    fun bindViewModel(viewModel: FinalGradesTableViewModel) {
        if (viewModel.subjects.isEmpty()) {
            fadeOut()
        } else {
            awaitingData = false
            subjectsAdapter = SimpleTextListAdapter()
            periodsAdapter = TextListAdapter()

            val commentBubbleRenderer = CommentBubbleRenderer(context)
            gradesAdapter = GradeAdapter(commentBubbleRenderer, tooltipGravityDelegate)
            // The span count is the number of periods, so each grade row has one cell per period:
            // with 4 periods the grades fill rows of 4 and line up under the period headers.
            // GridLayoutManager rejects a span count below 1, so periods must not be empty when
            // subjects are not.
            gridLayoutManager = GridLayoutManager(context, viewModel.periods.size)
            gridLayoutManagerPeriods = GridLayoutManager(context, viewModel.periods.size)

            fadeIn()
            // Layout managers go in before adapters so each RecyclerView can lay out its items as
            // soon as it has an adapter.
            attachLayoutManagers()
            attachAdapters()

            // fills the tables once, after the next layout pass
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    periodsAdapter.setItems(viewModel.periods.map { it.period })
                    subjectsAdapter.setItems(viewModel.subjects)
                    gradesAdapter.setData(viewModel.grades)
                    // Without this removal every later layout pass would set the items again and
                    // rebind all three lists.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun attachAdapters() {
        binding.rvPeriods.adapter = periodsAdapter
        binding.rvGrades.adapter = gradesAdapter
        binding.rvSubjects.adapter = subjectsAdapter
    }

    /**
     * No decoration is added if the divider drawable cannot be loaded. The grade cells and period
     * headers are widened by the divider width on the right, and the grade cells get a row-height
     * offset on top.
     */
    private fun addItemDecorations() {
        resources.getDimensionPixelSize(R.dimen.margin_standart)
        val gradeRowHeight = resources.getDimensionPixelSize(R.dimen.final_grades_row_height)
        val divider = ContextCompat.getDrawable(context, R.drawable.ic_periods_divider)
        if (divider != null) {
            val periodsAdapterDecoration = OffsetItemDecoration(
                    OffsetItemDecoration.Offset(right = divider.intrinsicWidth)
            )
            binding.rvGrades.addItemDecoration(
                    OffsetItemDecoration(
                            OffsetItemDecoration.Offset(
                                    top = gradeRowHeight,
                                    right = divider.intrinsicWidth
                            ),
                            OffsetItemDecoration.selectAll()
                    )
            )
            binding.rvPeriods.addItemDecoration(periodsAdapterDecoration)
            // The first subject gets no top offset, and every later one gets a row height of
            // space.
            binding.rvSubjects.addItemDecoration(
                    OffsetItemDecoration(
                            OffsetItemDecoration.Offset(top = gradeRowHeight),
                            OffsetItemDecoration.selectExceptFirst()
                    )
            )
        }
    }

    private fun attachLayoutManagers() {
        binding.rvPeriods.layoutManager = gridLayoutManagerPeriods
        binding.rvSubjects.layoutManager = LinearLayoutManager(context)
        binding.rvGrades.layoutManager = gridLayoutManager
    }

    /**
     * Stored until bindViewModel passes it to GradeAdapter; calling bindViewModel with subjects
     * first throws because the field is lateinit.
     */
    fun setToolTipGravityDelegate(tooltipGravityDelegate: ScreenPositionChecker) {
        this.tooltipGravityDelegate = tooltipGravityDelegate
    }
}
