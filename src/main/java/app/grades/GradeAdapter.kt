/*
 * Shows final grade values as rows. A grade with title or comment text gets a tinted comment
 * background, a comment icon and a tap that opens a tooltip with that text. The adapter implements
 * TooltipHost by passing each tooltip request to the injected CommentBubbleRenderer, and view
 * holders call it through the outer adapter. setData replaces all grades at once.
 */
package app.grades

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.model.GradeViewModel
import app.support.DrawableUtils
import app.support.TextColorUtils
import app.text.buildMarkDetails
import app.tooltip.TooltipPresenter
import app.ui.binding.FinalGradesItemBinding
import com.tornetra.client.R
import app.tooltip.TooltipHost

class GradeAdapter(
    private val tooltipView: CommentBubbleRenderer,
    private val tooltipGravityDelegate: ScreenPositionChecker
) : RecyclerView.Adapter<GradeAdapter.GradeViewHolder>(), TooltipHost {
    
    private val grades = mutableListOf<GradeViewModel>()

    override fun showTooltip(
        view: View,
        text: SpannableStringBuilder,
        isUpperPart: Boolean,
        foregroundColor: Int,
        backgroundColor: Int,
        tooltipPosition: TooltipPresenter.TooltipPosition?
    ) {
        tooltipView.showTooltip(
            view, text, isUpperPart, foregroundColor, backgroundColor, tooltipPosition
        )
    }
    
    override fun onBindViewHolder(holder: GradeViewHolder, position: Int) {
        holder.bind(grades[position])
    }
    
    override fun getItemCount(): Int = grades.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeViewHolder {
        val binding = FinalGradesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GradeViewHolder(binding)
    }
    
    /**
     * Replaces all grades and redraws every row without computing a diff.
     */
    fun setData(data: Collection<GradeViewModel>) {
        this.grades.clear()
        this.grades.addAll(data)
        notifyDataSetChanged()
    }
    
    inner class GradeViewHolder(val binding: FinalGradesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Captured when the holder is created, before any bind, so a recycled row that got the
         * comment background can get its layout's original back.
         */
        private val defaultItemBackground: Drawable? = binding.item.background
        
        fun bind(gradeViewModel: GradeViewModel) = itemView.run {
            // Colours derived from the grade's value colour, used for the text, the tinted
            // background and the tooltip.
            val colors = gradeViewModel.toViewModel(gradeViewModel.grade?.valueColor)
            
            binding.value.text = gradeViewModel.getGradeText()
            binding.value.setTextColor(
                colors.foreground.resolveColor(binding.root.context, R.color.pageMarksBackground)
            )
            
            val tooltipDrawableBg: Drawable
            val spanned = buildMarkDetails(
                gradeViewModel.grade?.title,
                gradeViewModel.grade?.lessonComment,
                gradeViewModel.grade?.comment
            )
            // The details come from the grade's title, lesson comment and comment; when they are
            // empty, the row falls back to a plain, non-clickable look.
            if (spanned.isNotEmpty()) {
                // The comment background is set first and then read back, so the tint goes to the
                // drawable the view actually shows.
                binding.item.setBackgroundResource(R.drawable.bg_comment_unknown)
                tooltipDrawableBg = binding.item.background
                DrawableUtils.tint(
                    tooltipDrawableBg, colors.background.resolveColor(
                        binding.root.context, R.color.pageMarksBackground
                    )
                )

                binding.value.run {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_comment_gray, 0)
                    TextColorUtils.applyTextColor(
                        this, colors.foreground.resolveColor(
                            binding.root.context, R.color.pageMarksBackground
                        )
                    )
                }
                
                // The upper-part check runs at tap time, so it reflects scrolling after bind; the
                // tooltip position is left to the TooltipHost default.
                setOnClickListener {
                    showTooltip(
                        itemView, spanned, tooltipGravityDelegate.isInUpperPart(itemView),
                        colors.foreground.resolveColor(
                            binding.root.context, R.color.pageMarksBackground
                        ),
                        colors.background.resolveColor(
                            binding.root.context, R.color.pageMarksBackground
                        )
                    )
                }
            } else {
                // Every property set in the comment branch is reset here because holders are
                // reused; setOnClickListener makes a view clickable even for a null listener, so
                // clickable is cleared after it.
                binding.item.background = defaultItemBackground
                binding.value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                setOnClickListener(null)
                isClickable = false
            }
        }
    }
    
}
