/*
 * Drives AlbumActivity under Robolectric with real image files written into the public DCIM/Camera
 * folder. It checks newest-first order, swiping, deleting, resuming after outside deletions, the
 * storage consent dialog and the exit when there is nothing to show. The photo helper writes PNG
 * bitmaps whose shape tells which file is on screen: 20x40 is tall and 40x20 is wide. shownIsWide
 * reads that shape back from the ImageView after pumping the main looper, and fling feeds a
 * three-event horizontal touch sequence straight to the activity. Tests that expect photos grant
 * READ_MEDIA_IMAGES before building the activity; the consent test does not, so its dialog comes
 * first.
 */
package com.p.a_b.camera

import android.Manifest
import android.app.Application
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.p.a_b.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import android.graphics.Bitmap
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {
    /**
     * The activity is expected to read this folder. photo creates it on first use, so a test that
     * never calls photo leaves it absent.
     */
    private val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")

    private fun photo(name: String, w: Int, h: Int, age: Long) = File(camera.apply { mkdirs() }, name).also { f ->
        FileOutputStream(f).use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Backdates the modification time by age milliseconds, so 60_000 makes a file one minute
        // older than one made with 0; the tests fix newest-first order this way.
        f.setLastModified(System.currentTimeMillis() - age)
    }

    /** Waits for Glide to put the photo on screen; true when it is wider than tall. */
    private fun shownIsWide(view: ImageView): Boolean {
        // Polls up to 200 times with 10 ms sleeps, about two seconds in all. The main looper is
        // idled each round so a load finished on another thread can post its result to the view.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Compares intrinsic sizes: a 40x20 image gives true and a 20x40 image gives false.
            view.drawable?.let { return it.intrinsicWidth > it.intrinsicHeight }
            Thread.sleep(10)
        }
        throw AssertionError("no photo shown")
    }

    /**
     * All events share y=300 and are spaced 10 ms apart. Going from x=300 to x=20 is a
     * right-to-left swipe, which the tests use to move from the newest photo to the older one.
     */
    private fun fling(activity: AlbumActivity, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300f, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300f, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300f, 0))
    }

    @Test
    fun albumShowsNewestFirstFlingsAndDeletesUntilNoneLeft() {
        // With the permission already granted, setup skips the consent dialog and goes straight to
        // listing photos.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val older = photo("older.png", 20, 40, 60_000)
        val newer = photo("newer.jpg", 40, 20, 0)
        // A non-image file sits in the folder. The album still closes after only two deletions, so
        // this file must not be counted as a photo.
        File(camera, "notes.txt").writeText("not a photo")
        val activity = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        val image = activity.findViewById<ImageView>(R.id.imageView)!!
        // Newest first: newer.jpg is 40x20, so the first image shown is wide.
        assertTrue(shownIsWide(image))
        fling(activity, 300f, 20f)
        assertFalse(shownIsWide(image))
        // Deleting the shown older photo removes its file and falls back to the one left, which is
        // wide again.
        activity.findViewById<android.view.View>(R.id.delete_btn)!!.performClick()
        assertFalse(older.exists())
        assertTrue(shownIsWide(image))
        // Deleting the last photo shows the no-photos toast and finishes the activity, even though
        // notes.txt is still in the folder.
        activity.findViewById<android.view.View>(R.id.delete_btn)!!.performClick()
        assertFalse(newer.exists())
        assertEquals("没有照片了！", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun photosRemovedWhileAwayLeaveTheAlbumWorking() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val older = photo("older.png", 20, 40, 60_000)
        val newer = photo("newer.jpg", 40, 20, 0)
        val album = Robolectric.buildActivity(AlbumActivity::class.java).setup()
        val image = album.get().findViewById<ImageView>(R.id.imageView)!!
        fling(album.get(), 300f, 20f)
        assertFalse(shownIsWide(image))
        // The file is removed behind the activity's back. pause then resume must rescan the folder
        // and land on the remaining wide photo.
        older.delete()
        album.pause().resume()
        assertTrue(shownIsWide(image))
        // With every photo gone, resume, fling and delete must run without error. Unlike the first
        // test, this delete is expected to leave the activity open.
        newer.delete()
        album.pause().resume()
        fling(album.get(), 300f, 20f)
        album.get().findViewById<android.view.View>(R.id.delete_btn)!!.performClick()
        assertFalse(album.get().isFinishing)
    }

    @Test
    fun storageDialogCancelClosesTheAlbumAndAgreeAsksForStorageThenShowsPhotos() {
        // No permission is granted, so building the activity shows the consent dialog first. The
        // photo exists so that the later grant has something to show.
        photo("only.png", 40, 20, 0)
        val cancelled = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("为了您访问缓存文件，我们会申请存储权限", dialog.findViewById<TextView>(R.id.protocol_content)!!.text.toString())
        // Cancel on the consent dialog finishes the activity without asking for the permission.
        dialog.findViewById<TextView>(R.id.protocol_cancel)!!.performClick()
        assertTrue(cancelled.isFinishing)

        // A second launch goes through ActivityScenario. Agree leads to a runtime request for
        // READ_MEDIA_IMAGES alone, which is answered by hand below.
        ActivityScenario.launch(AlbumActivity::class.java).use { scenario ->
            scenario.onActivity { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.protocol_agree)!!.performClick() }
            shadowOf(Looper.getMainLooper()).idle()
            var asked: AlbumActivity? = null
            scenario.onActivity { activity ->
                asked = activity
                val request = shadowOf(activity).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
                // The grant is recorded in the shadow before the result is delivered, so any
                // permission check that follows the callback sees it as granted.
                shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity {
                // The instance after the grant differs from the one that asked, so the grant path
                // recreates the activity, and the new instance shows the wide photo.
                assertNotSame(asked, it)
                assertTrue(shownIsWide(it.findViewById(R.id.imageView)!!))
            }
        }
    }

    @Test
    fun albumWithNoCameraFolderSaysNoPhotosAndCloses() {
        // The permission is granted, but this test never creates the Camera folder. The activity
        // reports no photos and finishes during setup.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        assertEquals("没有照片了！", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
