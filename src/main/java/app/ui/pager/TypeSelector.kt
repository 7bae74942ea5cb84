package app.ui.pager

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Two-tab selectors (diary, marks) are MotionLayouts: the start state marks the left tab, the end
 * state the right tab.
 */
fun MotionLayout.selectLeft() = transitionToStart()

/**
 * Animates to the end state, which marks the right tab.
 */
fun MotionLayout.selectRight() = transitionToEnd()
