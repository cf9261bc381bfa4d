/*
 * Shows the photos in the public DCIM/Camera folder one at a time, full screen, loading each into
 * a single ImageView with Glide. photoPaths and currentIndex are the shared state. onCreate and
 * onResume refill the list from MediaFileScanner, horizontal flings move the index one step, and
 * the delete button removes the shown file and its entry. Touches reach the fling listener only
 * through onTouchEvent, which hands them to gestureDetector. The storage permission must be held
 * before the folder is read, and an empty folder closes the screen.
 */
package com.p.a_b.camera

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.p.a_b.common.PremissDialog
import com.p.a_b.common.R
import com.permissionx.guolindev.PermissionX
import g4.MediaFileScanner
import java.io.File

class AlbumActivity : AppCompatActivity() {

    /**
     * Holds the photo paths in scanner order. The whole list is replaced on each scan or delete
     * and is never changed in place.
     */
    private var photoPaths: List<String> = listOf()
    /**
     * Index into photoPaths of the photo on screen. Each place that reads it first checks that the
     * list is not empty.
     */
    private var currentIndex = 0
    private lateinit var gestureDetector: GestureDetector

    private var imageView: ImageView? = null
    private var deleteButton: ImageButton? = null

    /**
     * 手势监听器
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (photoPaths.isEmpty()) return true
            // 根据滑动方向更新 currentIndex
            val diff = e1!!.x - e2.x

            // diff is the start x minus the end x, so a finger moving left from 500 to 200 gives
            // 300 and shows the next photo. Velocity is ignored, and a diff of 0 reloads the same
            // photo.
            if (diff > 0) {
                // 向左滑动，显示下一张图片
                if (currentIndex == photoPaths.size - 1) {
                    return true
                } else {
                    currentIndex++
                }
            } else if (diff < 0) {
                // 向右滑动，显示上一张图片
                if (currentIndex == 0) {
                    return true
                } else {
                    currentIndex--
                }
            }

            Glide.with(this@AlbumActivity).load(photoPaths[currentIndex]).into(imageView!!)

            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Set the content view
        setContentView(R.layout.ac_album)

        // 创建手势检测器
        gestureDetector = GestureDetector(gestureListener)
        imageView = findViewById(R.id.imageView)
        // 初始化删除照片按钮
        deleteButton = findViewById(R.id.delete_btn)
        deleteButton?.setOnClickListener { view -> deleteCurrentPhoto(view) }

        // Without storage access PremissDialog asks first; once granted the page starts again and reads the folder.
        val storage = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        if (!PermissionX.isGranted(this, storage)) {
            PremissDialog(this).apply {
                listener = object : PremissDialog.ProtocolListener {
                    override fun onAgree() {
                        PermissionX.init(this@AlbumActivity).permissions(storage).request { allGranted, _, _ -> if (allGranted) recreate() else finish() }
                    }
                    override fun onCancel() = finish()
                }
            }.show()
            return
        }

        // This is the public DCIM/Camera folder on external storage, and it is only read once the
        // storage permission is held.
        val picturePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + "Camera"


        // 读取保存的照片
        photoPaths = MediaFileScanner.getFilePaths(picturePath)

        if (photoPaths.isNotEmpty()) {
            // 显示当前照片
            Glide.with(this@AlbumActivity).load(photoPaths[currentIndex]).into(imageView!!)

        } else {
            Toast.makeText(this@AlbumActivity, "没有照片了！", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        val picturePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + "Camera"
        // onResume also runs right after onCreate, so the folder is scanned again there.
        // currentIndex is kept across rescans, limited to the last photo of the new list.
        photoPaths = MediaFileScanner.getFilePaths(picturePath)
        // After an empty rescan, size - 1 is -1, so the index becomes -1 and then 0. From index 4
        // with three photos, it becomes 2.
        currentIndex = currentIndex.coerceAtMost(photoPaths.size - 1).coerceAtLeast(0)

        if (photoPaths.isNotEmpty()) {
            // 显示当前照片
            Glide.with(this@AlbumActivity).load(photoPaths[currentIndex]).into(imageView!!)
        }
    }

    /**
     * Deletes the file behind the shown photo and drops its path. Removing by value takes out the
     * first equal entry, which is the shown one unless an earlier path is identical.
     */
    private fun deleteCurrentPhoto(view: View) {
        if (photoPaths.isEmpty()) return
        // 删除当前照片
        File(photoPaths[currentIndex]).delete()

        // 更新 photoPaths 列表
        photoPaths = photoPaths - photoPaths[currentIndex]

        // 更新 currentIndex 和 ImageView
        if (photoPaths.isEmpty()) {
            // 如果没有照片了，显示提示信息并关闭
            Toast.makeText(this@AlbumActivity, "没有照片了！", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            // 否则，更新 currentIndex
            currentIndex--
            if (currentIndex < 0) {
                currentIndex = 0
            }

            Glide.with(this@AlbumActivity).load(photoPaths[currentIndex]).into(imageView!!)
        }
    }

    /**
     * 处理触摸事件
     *
     * @param event 指定的事件。
     * @return 如果事件已处理，则为True；否则返回 false
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The activity only receives touches that no child view consumed, and the detector's
        // result is returned as whether this touch was handled.
        return gestureDetector.onTouchEvent(event)
    }
}
