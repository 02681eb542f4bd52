/*
 * Runs a full-screen camera that returns either a freshly taken photo or an image picked from the
 * gallery to the calling screen. Clicks are dispatched in onClick, and the flash options, facing
 * switch and album picker all act on the CameraView or launch another activity. A shot arrives in
 * CameraCallback.onPictureTaken, which posts the file write to a lazily started background thread.
 * It then sets RESULT_TAKEPHOTO and finishes. The isShoot flag is shared between the click handler
 * and that background task, blocking every click except close while a write is pending.
 */
package com.melranex.hy.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.android.cameraview.CameraView
import com.melranex.hy.R
import com.melranex.hy.base.MelranexDelegate
import kotlinx.android.synthetic.main.activity_camera3.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class MelranexCamera3Activity : Activity(), View.OnClickListener {
    /**
     * Registered on the camera view in initView, so picture events reach this activity.
     */
    private val mCallback: MelranexCamera3Activity.CameraCallback = CameraCallback()

    /**
     * Created on first use by getBackgroundHandler and torn down in onDestroy, so at most one save
     * thread exists per activity instance.
     */
    private var backgroundHandler: Handler? = null
    /**
     * Set when picture bytes arrive and cleared by the save task, so it can be read from both the
     * UI thread and the background thread.
     */
    private var isShoot: Boolean = false
    /**
     * Created on the first save only, so every shot in this activity writes to the same image.jpg
     * path and overwrites the previous one.
     */
    private var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera3)
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 matches the album intent launched in onClick; a cancelled pick returns
        // null data and leaves the camera open.
        if (requestCode == 2 && data != null) {
            setResult(MainActivity.RESULT_ALBUM, data)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera is held only while the activity is in the foreground; onPause releases it.
        mCameraView.start()
    }

    override fun onPause() {
        super.onPause()
        mCameraView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (backgroundHandler != null) {
            if (backgroundHandler!!.looper != null) {
                // quitSafely lets messages already due in the queue, such as a posted photo write,
                // still run before the looper stops.
                backgroundHandler!!.looper.quitSafely()
            }
        }
        backgroundHandler = null
    }

    override fun onClick(view: View) {
        // While a photo is being saved only closing is allowed
        if (isShoot && view.id != R.id.btnCloseV) {
            ToastUtils.showShort("拍照中，无法选择")
            return
        }
        when (view.id) {
            // The picture is delivered asynchronously to CameraCallback.onPictureTaken rather than
            // returned here; if takePicture throws, the tap has no effect.
            R.id.btnShotV -> try {
                mCameraView.takePicture()
            } catch (e: Exception) {
            }

            R.id.btnPhoto -> {
                // The picked image comes back through onActivityResult under request code 2.
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.type = "image/*"
                intent.putExtra("crop", true)
                intent.putExtra("scale", true)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, 2)
            }
            R.id.btnFlash -> {
                // Swaps the flash button for the row of flash options; each option below restores
                // the button with its matching icon and applies the mode.
                btnFlash.visibility = View.GONE
                lin_flash.visibility = View.VISIBLE
            }
            R.id.img_auto -> {
                btnFlash.setImageResource(R.mipmap.btn_camera_light_auto)
                lin_flash.visibility = View.GONE
                btnFlash.visibility = View.VISIBLE
                setFlash(CameraView.FLASH_AUTO)
            }
            R.id.img_openflash -> {
                btnFlash.setImageResource(R.mipmap.btn_camera_light_on)
                lin_flash.visibility = View.GONE
                btnFlash.visibility = View.VISIBLE
                setFlash(CameraView.FLASH_ON)
            }
            R.id.img_closeflash -> {
                btnFlash.setImageResource(R.mipmap.btn_camera_light_off)
                lin_flash.visibility = View.GONE
                btnFlash.visibility = View.VISIBLE
                setFlash(CameraView.FLASH_OFF)
            }
            R.id.btnCloseV -> finish()
            R.id.btnForgroundV -> {
                // Any facing other than front switches to front, and front switches to back.
                mCameraView.facing = if (mCameraView.facing != CameraView.FACING_FRONT) CameraView.FACING_FRONT else CameraView.FACING_BACK
            }
        }
    }

    private fun initView() {
        btnShotV.setOnClickListener(this)
        btnForgroundV.setOnClickListener(this)
        btnFlash.setOnClickListener(this)
        lin_flash.setOnClickListener(this)
        img_auto.setOnClickListener(this)
        img_openflash.setOnClickListener(this)
        img_closeflash.setOnClickListener(this)
        btnPhoto.setOnClickListener(this)
        btnCloseV.setOnClickListener(this)
        mCameraView.addCallback(mCallback)
    }

    /**
     * The first call starts a thread named "background" and binds a handler to its looper; later
     * calls reuse that handler.
     */
    private fun getBackgroundHandler(): Handler {
        if (backgroundHandler == null) {
            val thread = HandlerThread("background")
            thread.start()
            backgroundHandler = Handler(thread.looper)
        }
        return backgroundHandler as Handler
    }

    private fun setFlash(flashModel: Int) {
        mCameraView.setFlash(flashModel)
    }

    private inner class CameraCallback : CameraView.Callback() {

        override fun onCameraOpened(cameraView: CameraView) {

        }

        override fun onCameraClosed(cameraView: CameraView) {

        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            // Set before the write is posted, so clicks are blocked for the whole time the task
            // waits in the queue and runs.
            isShoot = true
            getBackgroundHandler().post(object : Runnable {
                public override fun run() {
                    if (photoFile == null) {
                        photoFile = File(MelranexDelegate.melranexDataPath, "image.jpg")
                    }
                    var os: OutputStream? = null
                    var saved = false
                    try {
                        // Any IOException from opening or writing leaves saved false, so no result
                        // is set, but the activity still finishes.
                        os = FileOutputStream(photoFile)
                        os!!.write(data)
                        os!!.close()
                        saved = true
                    } catch (e: IOException) {

                    } finally {
                        if (os != null) {
                            try {
                                os!!.close()
                            } catch (e: IOException) {
                            }
                            isShoot = false
                        }
                    }
                    // The result is sent only when the write succeeded; the screen is closed either way.
                    if (saved) {
                        val intent = Intent()
                        setResult(MainActivity.RESULT_TAKEPHOTO, intent)
                    }
                    finish()
                }
            })
        }
    }
}
