package imageresult

import android.graphics.drawable.Drawable

import coil.target.Target as ImageTarget

/**
 * Targets that can expose the drawable they hold at dispatch time.
 */
interface RequestTarget : ImageTarget {

    /**
     * The drawable the target currently holds.
     */
    val drawable: Drawable
}
