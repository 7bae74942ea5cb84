/*
 * Moxy view contract the presenter drives; besides the inherited MessageView methods it adds
 * loading one student's section page.
 */
package com.tornetra.client.feature.seldeZa.view

import mvp.MessageView
import moxy.MvpView

interface ExtraMenuItemView : MvpView, MessageView {


    data class Info (
        val url: String,
        val isShouldShowStudentSelection: Boolean,
        val title: String,
    )

    // Загружает страницу раздела для выбранного ученика
    fun loadStudentPage(studentId: String)
}
