/*
 * Formats nullable amounts as display strings with a fixed number of decimals (two, three or one),
 * then trims trailing zeros, so "2.50" shows as "2.5" and "3.00" as "3". Null gives "0". Each
 * method formats with DecimalFormat and then strips zeros by checking the string's suffix.
 */
package com.lanreno.common.utils

import java.text.DecimalFormat

/**
 * 转换成2位有效数字的钱的样式
 */
object MoneyUtils {
    fun getFormatMoney(money: Double?): String {

        if (money == null) {
            return "0"
        }

        if (money.toLong().equals(money)) {
            return money.toLong().toString()
        }

        // The pattern gives at least one integer digit and exactly two decimals, using
        // DecimalFormat's default half-even rounding; for example, 2.499 becomes "2.50".
        val df = DecimalFormat("######0.00")
        val result = df.format(money)

        if (!StringUtils.isBlank(result)) {
            // Trim steps: "3.00" becomes "3", "2.50" becomes "2.5", and "2.57" stays unchanged.
            if (result.endsWith(".00")) {
                return result.substring(0, result.length - 3)
            } else if (result.endsWith(".0")) {
                return result.substring(0, result.length - 2)
            } else if (result.endsWith("0")) {
                return result.substring(0, result.length - 1)
            } else {
                return result
            }
        }
        return result
    }

    fun getFormatMoney(money: Float?): String {

        if (money == null) {
            return "0"
        }

        if (money.toInt().equals(money)) {
            return money.toInt().toString()
        }

        val df = DecimalFormat("######0.00")
        // The Float is widened to double before formatting, so 0.1f prints as "0.10" and trims to
        // "0.1".
        val result = df.format(money)

        if (!StringUtils.isBlank(result)) {
            if (result.endsWith(".00")) {
                return result.substring(0, result.length - 3)
            } else if (result.endsWith(".0")) {
                return result.substring(0, result.length - 2)
            } else if (result.endsWith("0")) {
                return result.substring(0, result.length - 1)
            } else {
                return result
            }
        }
        return result
    }

    // 去掉小数点后后面3位为零的
    fun getFormatMoney3(money: Double?): String {
        if (money == null) {
            return "0"
        }

        if (money.toLong().equals(money)) {
            return money.toLong().toString()
        }

        // For example, 1.2 gives "1.200", which the "00" check trims to "1.2"; 1.25 gives "1.250",
        // trimmed to "1.25"; 1.0004 gives "1.000", trimmed to "1".
        val df = DecimalFormat("######0.000")
        val result = df.format(money)

        if (!StringUtils.isBlank(result)) {
            if (result.endsWith(".000")) {
                return result.substring(0, result.length - 4)
            } else if (result.endsWith("00")) {
                return result.substring(0, result.length - 2)
            } else if (result.endsWith("0")) {
                return result.substring(0, result.length - 1)
            } else {
                return result
            }
        }
        return result
    }

    // 去掉小数点后后面1位为零的
    fun getFormatMoney1(money: Double?): String {
        if (money == null) {
            return "0"
        }

        if (money.toLong().equals(money)) {
            return money.toLong().toString()
        }

        // One decimal place: 2.34 gives "2.3", and 2.04 gives "2.0", trimmed to "2".
        val df = DecimalFormat("######0.0")
        val result = df.format(money)

        if (!StringUtils.isBlank(result)) {
            if (result.endsWith(".0")) {
                return result.substring(0, result.length - 2)
            } else {
                return result
            }
        }
        return result
    }

}
