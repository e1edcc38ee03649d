/*
 * Formats a date with the given SimpleDateFormat pattern in the default locale, using a new
 * formatter on each call.
 */
package com.lanreno.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun dateToString(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
