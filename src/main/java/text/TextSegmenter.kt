/*
 * Finds word or punctuation boundaries around an offset in a fixed text, using a BoundaryIterator
 * that spans the whole text.
 */
package text

import java.text.BreakIterator
import java.util.Locale

class TextSegmenter(locale: Locale, text: CharSequence) {
    private val iterator = BoundaryIterator(text, 0, text.length, locale)

    /**
     * Uses the punctuation start when the previous boundary sits on punctuation, and otherwise the
     * previous word start; BreakIterator.DONE falls back to offset itself.
     */
    fun precedingBoundary(offset: Int): Int {
        val boundary = iterator.previousBoundary(offset)
        return (if (iterator.isOnPunctuation(boundary)) iterator.punctuationStart(offset)
        else iterator.previousWordStart(offset)).let { if (it == BreakIterator.DONE) offset else it }
    }

    fun followingBoundary(offset: Int): Int {
        val boundary = iterator.nextBoundary(offset)
        return (if (iterator.isAfterPunctuation(boundary)) iterator.punctuationEnd(offset)
        else iterator.nextWordEnd(offset)).let { if (it == BreakIterator.DONE) offset else it }
    }
}
