/*
 * A blank check that accepts null.
 */
package com.lanreno.common.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

object StringUtils {
    @OptIn(ExperimentalContracts::class)
    fun isBlank(s: CharSequence?): Boolean {
        // The contract lets callers treat s as non-null after isBlank returns false.
        contract { returns(false) implies (s != null) }
        return s == null || s.isBlank()
    }
}
