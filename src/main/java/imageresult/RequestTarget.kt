package imageresult

import android.graphics.drawable.Drawable

import imagetarget.ImageTarget

/**
 * Targets that can expose the drawable they hold at dispatch time.
 */
interface RequestTarget : ImageTarget {

    /**
     * The drawable the target currently holds.
     */
    val drawable: Drawable
}
