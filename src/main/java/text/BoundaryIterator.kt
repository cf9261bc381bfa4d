/*
 * Wraps a locale word BreakIterator restricted to start..end and adds checks for letters, digits
 * and punctuation at or before an offset. Because the bounds are given to a
 * StringCharacterIterator, the boundaries stay inside the range but are indices of the whole text.
 * punctuationStart and punctuationEnd step boundary by boundary to a run's edge, while the word
 * methods take one step. The public boundary methods pass offsets through checked, which throws
 * IllegalArgumentException outside start..end.
 */
package text

import java.text.BreakIterator
import java.text.StringCharacterIterator
import java.util.Locale

/**
 * Word and punctuation boundaries of text[start, end) for TextSegmenter. Offsets are indices into text;
 * an answer that does not exist is BreakIterator.DONE.
 */
class BoundaryIterator(private val text: CharSequence, private val start: Int, private val end: Int, locale: Locale) {
    private val words = BreakIterator.getWordInstance(locale)

    init {
        words.setText(StringCharacterIterator(text.toString(), start, end, start))
    }

    fun previousBoundary(offset: Int): Int = words.preceding(checked(offset))

    fun nextBoundary(offset: Int): Int = words.following(checked(offset))

    fun isOnPunctuation(offset: Int): Boolean = offset in start until end && isPunctuation(text[offset])

    fun isAfterPunctuation(offset: Int): Boolean = offset in start + 1..end && isPunctuation(text[offset - 1])

    /** The first offset of the punctuation run that offset stands on or ends. */
    fun punctuationStart(offset: Int): Int {
        var result = checked(offset)
        // Stops at a char that is punctuation with a non-punctuation char before it; in "ab, cd",
        // offset 2 returns 2 at once.
        while (result != BreakIterator.DONE && !(isOnPunctuation(result) && !isAfterPunctuation(result))) {
            result = previousBoundary(result)
        }
        return result
    }

    /** The offset just after the punctuation run that offset stands on or ends. */
    fun punctuationEnd(offset: Int): Int {
        var result = checked(offset)
        // Stops where the char before is punctuation and the current one is not; in "ab, cd",
        // offset 2 steps to boundary 3, the space after ',', and returns 3.
        while (result != BreakIterator.DONE && !(!isOnPunctuation(result) && isAfterPunctuation(result))) {
            result = nextBoundary(result)
        }
        return result
    }

    /** The start of the word offset is in or just after (the earlier word where two words meet). */
    fun previousWordStart(offset: Int): Int = when {
        // In "ab cd", offset 2 gives 0, offset 4 gives 3, and offset 3 gives 3 through the second
        // branch.
        isLetterOrDigitBefore(checked(offset)) -> words.preceding(offset)
        isLetterOrDigitAt(offset) -> offset
        else -> BreakIterator.DONE
    }

    /** The end of the word offset is in or just before (the later word where two words meet). */
    fun nextWordEnd(offset: Int): Int = when {
        // In "ab cd", offset 3 gives 5 and offset 2 gives 2.
        isLetterOrDigitAt(checked(offset)) -> words.following(offset)
        isLetterOrDigitBefore(offset) -> offset
        else -> BreakIterator.DONE
    }

    private fun isLetterOrDigitAt(offset: Int) = offset in start until end && Character.isLetterOrDigit(text[offset])

    private fun isLetterOrDigitBefore(offset: Int) = offset in start + 1..end && Character.isLetterOrDigit(text[offset - 1])

    /**
     * getType returns Int while the category constants are Byte, hence toByte; math and currency
     * symbols do not count.
     */
    private fun isPunctuation(c: Char): Boolean = when (Character.getType(c).toByte()) {
        Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.START_PUNCTUATION,
        Character.END_PUNCTUATION, Character.INITIAL_QUOTE_PUNCTUATION, Character.FINAL_QUOTE_PUNCTUATION,
        Character.OTHER_PUNCTUATION -> true
        else -> false
    }

    private fun checked(offset: Int): Int {
        require(offset in start..end) { "offset $offset is outside $start..$end" }
        return offset
    }
}
