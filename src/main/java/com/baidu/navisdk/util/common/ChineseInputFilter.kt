/*
 * Builds an InputFilter that keeps only characters inside the ideograph range checked by
 * isNonChinese. It also drops a fixed list of characters that lie inside that range.
 */
package com.baidu.navisdk.util.common

import android.text.InputFilter
import android.text.TextUtils
import java.util.regex.Pattern
import kotlin.text.replaceRange

object ChineseInputFilter {

    fun getInputFilter(): InputFilter {
        return InputFilter { source, start, end, _, _, _ -> filterNonChinese(source, start, end) }
    }

    private fun filterNonChinese(
            source: CharSequence?,
            start: Int, end: Int,
    ): CharSequence {
        if (TextUtils.isEmpty(source)) return ""
        var filteredCharSequence: CharSequence = source as CharSequence
        for (i in start until end) {
            val isNonChinese = isNonChinese(source[i])
            if (isNonChinese) {
                // Each dropped character is replaced by the one-character marker a, so the indices
                // of later characters stay valid during the loop. All markers are removed at the
                // end. For example, x, a kept character and 1 become a, the kept character and a,
                // which leaves only the kept character.
                filteredCharSequence = filteredCharSequence.replaceRange(i, i + 1, "a")
            } else if ("[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]".contains(source[i])) {
                filteredCharSequence = filteredCharSequence.replaceRange(i, i + 1, "a")
            }
        }
        return "a".toRegex().replace(filteredCharSequence, "")
    }

    private fun isNonChinese(c: Char): Boolean {
        val nonChinesePattern = "[^\u4E00-\u9FA5]" // 匹配法则：非中文
        val nonChinese = Pattern.compile(nonChinesePattern)
        return nonChinese.matcher(c.toString()).find()
    }
}
