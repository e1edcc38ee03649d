/*
 * Sizes the dialog window to full width and maxHeight pixels, and sets the sheet's collapsed
 * height to peekHeight.
 */
package com.lanreno.common.base

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet that opens at peekHeight and grows up to maxHeight.
 */
class BaseBottomSheetDialog(context: Context, themeResId: Int, private val peekHeight: Int, private val maxHeight: Int) :
    BottomSheetDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are applied after super.onCreate has set up the dialog.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)
        behavior.peekHeight = peekHeight
    }
}
