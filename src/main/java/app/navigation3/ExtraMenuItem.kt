package app.navigation3

/**
 * Fragment-экран дополнительного пункта меню: заголовок пункта,
 * адрес страницы и признак [showStudents].
 */
data class ExtraMenuItem(
    val menuTitle: String,
    val url: String,
    val showStudents: Boolean
) : BaseFragmentScreen()
