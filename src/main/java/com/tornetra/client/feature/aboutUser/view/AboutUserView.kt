package com.tornetra.client.feature.aboutUser.view

import moxy.MvpView
import mvp.ProgressView
import rating.model.Rating

/**
 * The student profile screen ("about user"): progress, messages and the loaded profile.
 */
interface AboutUserView : MvpView, ProgressView {

    /**
     * Replaces everything shown: the title, avatar, profile rows and marks.
     */
    fun showUserInfo(data: AboutUserData)

    /**
     * An empty string means "not set"; the screen shows no row for it.
     */
    data class AboutUserData(
        val userName: String,
        val isFemale: Boolean,
        val className: String,
        val residenceAddress: String,
        val insuranceNumber: String,
        val teacherName: String,
        val agencyLearningName: String,
        val marks: List<Rating.RatingItem>,
    )
}
