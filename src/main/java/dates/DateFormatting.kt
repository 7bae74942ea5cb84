package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date with its time, e.g. 15.01.2024 08:30; null for a null date. */
fun Date?.formatNullable(): String? =
    this?.let { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(it) }
