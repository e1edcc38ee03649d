/*
 * A feedback submission: an optional type code, text and picture strings.
 */
package com.lanreno.photoelectric.me.bean

data class SuggestionPostForm(
    val feedbackType: Int?,
    val feedbackCon: String?,
    val pictures: List<String>?
)
