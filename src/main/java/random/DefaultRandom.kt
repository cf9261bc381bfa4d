/*
 * Adapts ThreadLocalRandom to kotlin.random.Random, so each calling thread draws from its own
 * generator.
 */
package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * A Random that draws from the calling thread's ThreadLocalRandom (what ThreadLocalRandomSource does,
 * which cannot compile outside the standard library: its base class is internal there).
 */
class DefaultRandom : Random() {
    /**
     * Keeps the top bitCount bits; the mask is 0 for bitCount 0, because ushr 32 shifts by nothing
     * on the JVM.
     */
    override fun nextBits(bitCount: Int): Int =
        (ThreadLocalRandom.current().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = ThreadLocalRandom.current().nextInt()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
