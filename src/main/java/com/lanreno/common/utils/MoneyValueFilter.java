/*
 * Limits text input to an unsigned decimal amount with at most digits places after the point,
 * adding these checks on top of the digit and single-point filtering that DigitsKeyListener does.
 */
package com.lanreno.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {
	private static final String TAG = "MoneyValueFilter";
	// 小数点后允许输入的位数，默认两位
	private int digits = 2;

	public MoneyValueFilter() {
		super(false, true);
	}

	public MoneyValueFilter(int digits) {
		super(false, true);
		this.digits = digits;
	}

	public MoneyValueFilter setDigits(int digits) {
		this.digits = digits;
		return this;
	}

	/**
	 * @param src    输入的文字
	 * @param start  开始位置 一般为0
	 * @param end    结束位置 一般 基本等于 source.length()
	 * @param dest   输入框中原有的内容
	 * @param dstart 将输入的内容放置的开始位置
	 * @param dend   将输入的内容放置的结束位置
	 * @return 输入框中最终要显示的内容
	 */
	@Override
	public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
		// null means the parent accepted the input unchanged; otherwise its filtered text is what
		// the checks below examine.
		CharSequence out = super.filter(src, start, end, dest, dstart, dend);
		if (out != null) {
			src = out;
			start = 0;
			end = out.length();
		}

		// 删除操作
		int len = end - start;
		// Empty input, as in a deletion, passes through untouched.
		if (len == 0) {
			return src;
		}

		// 小数点放在第一位 自动补0
		if (src.toString().equals(".") && dstart == 0) {
			return "0.";
		}
		// 原有内容为0且输入的不是小数点时，直接取消此次输入
		if (!src.toString().equals(".") && dest.toString().equals("0")) {
			return "";
		}

		int dotPos = -1;
		int len2 = dest.length();
		// Only a point before the insertion position counts; text inserted to the left of an
		// existing point gets no place limit.
		for (int i = 0; i < dstart; i++) {
			char c = dest.charAt(i);
			if (c == '.') {
				dotPos = i;
				break;
			}
		}

		if (dotPos >= 0) {
			// Counts the places after the point once the edit is applied; with dest 12.3 and
			// digits 2, typing 4 at the end gives 4-3-0+1=2 and is kept, and a further 5 gives 3
			// and is refused.
			if (len2 - (dotPos + 1) - (dend - dstart) + (end - start) > digits) {
				return "";
			}

			return new SpannableStringBuilder(src, start, end);
		}

		// 没小数点的时候，输入小数点时候，判断小数点后面的数字位数
		for (int i = start; i < end; ++i) {
			if (src.charAt(i) == '.') {
				// Counts the places the new point would leave; inserting a point into 12345 at
				// position 3 gives (5-3)+0=2 and is kept, while at position 2 it gives 3 and is
				// refused.
				if ((len2 - dend) + (end - (i + 1)) > digits) {
					return "";
				}
				break;
			}
		}

		return new SpannableStringBuilder(src, start, end);
	}
}
