/*
 * Shows a live camera preview in a SurfaceView and returns either a photo it took or an image
 * picked from the gallery to the calling activity. The surface callback drives the camera's
 * lifetime: surfaceCreated opens the camera id held in cameraPosition through initCamera,
 * surfaceChanged sets the preview angle, and surfaceDestroyed releases the camera. A shutter tap
 * hands the JPEG to melranexPC, which rotates it, overwrites image.jpg under
 * MelranexDelegate.melranexDataPath and finishes with RESULT_TAKEPHOTO. The flash, zoom and switch
 * handlers all edit the one shared parameters object and resend it to whichever camera is open.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.utils.MyCamPara;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MelranexCameraActivity extends Activity
{
    SurfaceView g_surfaceview=null;
    SurfaceHolder g_surfaceholder=null;
    /**
     * The flash panel m_linflash and the m_btnflash button swap visibility: one is shown while the
     * other is hidden.
     */
    private ImageView m_btnshotv,m_btnfor,m_btnflash,m_btnphoto,m_autoflash,m_closeflash,m_openflash;
    private ConstraintLayout m_linflash;
    private Camera camera;
    private Camera.Parameters parameters;
    private List<String> m_FlashModes;
    /**
     * Passed straight to Camera.open as the camera id; only 0 and 1 are ever assigned, and
     * melranexPC treats 1 as the front camera when rotating phone photos.
     */
    private int cameraPosition = 0;
    /**
     * A Configuration orientation value, read when the preview angle is picked and again when a
     * tablet photo is rotated.
     */
    private int g_orientation;
    /**
     * Static, so the angle set by the last surfaceChanged is still there when initCamera reopens a
     * camera; before any surfaceChanged it is 0.
     */
    private static int g_rotation;
    Camera.Size g_camerasize = null;
    private double nLenStart; //缩放开始时手指间的距离
    private double nLenEnd; //缩放结束时手指间的距离

    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();   //支持的屏幕旋转的角度
    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        m_btnshotv =(ImageView) findViewById(R.id.btnshotv);
        m_btnfor = (ImageView)findViewById(R.id.btnfor);
        m_btnflash = (ImageView)findViewById(R.id.btnflash);
        m_linflash = findViewById(R.id.linflash);
        m_autoflash = findViewById(R.id.autoflash);     //自动闪光
        m_closeflash = findViewById(R.id.closeflash);   //关闭闪光
        m_openflash = findViewById(R.id.openflash); //开启闪光
        m_btnphoto = (ImageView)findViewById(R.id.btnphoto);
        ImageView m_btnbak = (ImageView)findViewById(R.id.btnbak);

        g_surfaceview = (SurfaceView) findViewById(R.id.mSurfaceView1);
        g_surfaceholder = g_surfaceview.getHolder();  //获得SurfaceHolder对象
        g_surfaceholder.setKeepScreenOn(true);
        g_orientation = getResources().getConfiguration().orientation;
        g_surfaceholder.setKeepScreenOn(true);// 屏幕常亮
        g_surfaceview.setFocusable(true);
        // Older Android versions need this type before a camera can draw into the surface; later
        // versions ignore the call.
        g_surfaceholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The camera is opened and released only from this callback and the switch and back
        // handlers, so its lifetime follows the surface.
        g_surfaceholder.addCallback(new melranexSC()); //为SurfaceView添加状态监听

        m_btnbak.setOnClickListener(g_closeclick);  //返回启动退出界面
        m_btnfor.setOnClickListener(g_forclick);    //切换前后置像头
        m_btnshotv.setOnClickListener(g_shotclick); //拍照
        m_btnflash.setOnClickListener(g_flashClick);    //闪光灯选择
        m_btnphoto.setOnClickListener(g_photoClick);    //选择相册
        m_autoflash.setOnClickListener(g_autoClick);    //自动闪光
        m_openflash.setOnClickListener(g_openFlashClick);   //开启闪光
        m_closeflash.setOnClickListener(g_closeFlashClick); //关闭闪光
        g_surfaceview.setOnTouchListener(onTouchListener);   //触摸焦距
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from g_photoClick. A null data Intent, as when the picker is
        // dismissed without a choice, leaves the camera screen open.
        if (requestCode == 1 && data != null) {
            // The picker's Intent is passed on unchanged, so the caller reads the chosen image
            // from it under RESULT_ALBUM.
            setResult(MainActivity.RESULT_ALBUM, data);
            MelranexCameraActivity.this.finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This runs only for the configuration changes the activity handles itself; otherwise the
        // activity is recreated and onCreate reads the orientation again.
        super.onConfigurationChanged(newConfig);
        //当屏幕发生旋转时重新记录当前的屏幕的方向
        g_orientation = newConfig.orientation;
    }

    /** 获取与屏幕宽高比最接近的图片尺寸*/
    protected Camera.Size getCloselyPicSize(int w,int h,List<Camera.Size> list) {
        // In portrait the sides are swapped so the target ratio is long side over short side. For
        // example, a 1080x1920 portrait screen becomes w=1920, h=1080, a ratio of 1.777, so a
        // 1920x1080 size (diff 0) beats 1280x960 (1.333). Only the ratio counts, not the pixel
        // count, and because the test is strict the first of several equal ratios wins.
        if(ScreenUtils.isPortrait()){
            int tmp=h;
            h=w;
            w=tmp;
        }
        //屏幕宽高的比例
        float tarRatio = (float) w / h;
        float minRatio = Float.MAX_VALUE;
        //返回与屏幕比例最接近的图片尺寸
        Camera.Size retSize = null;
        // Every entry is considered; an empty list returns null.
        for (int i = 0; i < list.size(); i++) {
            float supportedPreviewRatio = (float) list.get(i).width / list.get(i).height;
            float diff = Math.abs(tarRatio - supportedPreviewRatio);
            if (diff<minRatio){
                retSize = list.get(i);
                minRatio = diff;
            }
        }
        return retSize;
    }

    /***设置最好的预览尺寸*/
    protected Camera.Size getCloselyPreSize(int w,int h,List<Camera.Size> list){
        // Uses the same ratio match as getCloselyPicSize, applied to preview sizes. An empty list
        // gives null, so initCamera stops at setPreviewSize inside its catch and the preview never
        // starts.
        if(ScreenUtils.isPortrait()){
            int tmp=h;
            h=w;
            w=tmp;
        }
        float tarRatio = (float) w / h;
        float minRatio = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size: list){
            float supportedPreviewRatio = (float) size.width / size.height;
            float diff = Math.abs(tarRatio - supportedPreviewRatio);
            if (diff<minRatio){
                retSize = size;
                minRatio = diff;
            }
        }
        return retSize;
    }

    private final class melranexSC implements SurfaceHolder.Callback { //实现这个接口需要重写的方法
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // camera is null when Camera.open failed or the camera was already released, so there
            // is nothing to rotate.
            if(camera==null) return;
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            // Phones map display rotation 0, 90, 180 and 270 to preview angles 90, 0, 270 and 180.
            // Tablets also check g_orientation: at rotation 0 a landscape configuration gives 0,
            // otherwise 90. Each chosen angle is stored in g_rotation so that a later initCamera
            // starts with it.
            switch (display.getRotation()) {
                case Surface.ROTATION_0: {
                    if(melranexTablet(MelranexCameraActivity.this)) {
                        if (g_orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            camera.setDisplayOrientation(90);
                            g_rotation=90;
                        } else {
                            camera.setDisplayOrientation(0);
                            g_rotation=0;
                        }
                    }else{
                        camera.setDisplayOrientation(90);
                        g_rotation=90;
                    }
                }
                break;
                case Surface.ROTATION_90: {
                    if(melranexTablet(MelranexCameraActivity.this)) {
                        if (g_orientation == Configuration.ORIENTATION_PORTRAIT) {
                            camera.setDisplayOrientation(270);
                            g_rotation=270;
                        } else {
                            camera.setDisplayOrientation(0);
                            g_rotation=0;
                        }
                    }else{
                        camera.setDisplayOrientation(0);
                        g_rotation=0;
                    }
                }
                break;
                case Surface.ROTATION_180: {
                    if(melranexTablet(MelranexCameraActivity.this)) {
                        if (g_orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            camera.setDisplayOrientation(180);
                            g_rotation=180;
                        } else {
                            camera.setDisplayOrientation(270);
                            g_rotation=270;
                        }
                    }else {
                        camera.setDisplayOrientation(270);
                        g_rotation=270;
                    }
                }
                break;
                case Surface.ROTATION_270: {
                    if(melranexTablet(MelranexCameraActivity.this)) {
                        if (g_orientation == Configuration.ORIENTATION_PORTRAIT) {
                            camera.setDisplayOrientation(90);
                            g_rotation=90;
                        } else {
                            camera.setDisplayOrientation(180);
                            g_rotation=180;
                        }
                    }else {
                        camera.setDisplayOrientation(180);
                        g_rotation=180;
                    }
                }
                break;
            }
        }

        public void surfaceCreated(SurfaceHolder holder) {                     //SurfaceHolder创建时会回调此方法
            // Opens the camera id held in cameraPosition.
            initCamera(holder, cameraPosition);
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releasing here frees the device for other apps; when the surface comes back,
            // surfaceCreated opens the camera again.
            if((camera!=null)) {
                camera.stopPreview(); //释放摄像头
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * If Camera.open throws, camera keeps the null that both callers leave in it, so the shutter
     * shows its permission toast. Any later failure, such as a null size, is printed and
     * swallowed, which leaves an open camera with no preview running.
     */
    private void initCamera(SurfaceHolder holder, int cameraId){
        try {
            camera = Camera.open(cameraId);
            parameters = camera.getParameters();
            List<Camera.Size> localSizes = parameters.getSupportedPictureSizes();
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            // The supported lists are passed through MyCamPara before the closest-ratio search, so
            // only sizes it returns can be chosen.
            localSizes = MyCamPara.getInstance().getPictureSize(localSizes);
            previewSizes = MyCamPara.getInstance().getPreviewSize(previewSizes);

            // The screen height comes from MelranexDelegate rather than ScreenUtils.
            Camera.Size lretSize = getCloselyPreSize(ScreenUtils.getScreenWidth(), MelranexDelegate.screenHeight(), previewSizes);	//获得预览尺寸
            Camera.Size ncamerasize = getCloselyPicSize(ScreenUtils.getScreenWidth(), MelranexDelegate.screenHeight(), localSizes);	//获得图片尺寸

            // All parameters are collected and sent in one setParameters call before the preview
            // display is attached and started.
            parameters.setPreviewSize(lretSize.width, lretSize.height);    //设置相机分辨率
            parameters.setPictureSize(ncamerasize.width, ncamerasize.height);

            // Kept for the flash handlers; the platform returns null when the camera has no flash,
            // and those handlers then show a toast.
            m_FlashModes=parameters.getSupportedFlashModes();
            if(m_FlashModes!=null) {
                if (m_FlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) //判断是否支持指定FlashAuto模式
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            }

            List<String> focusModes = parameters.getSupportedFocusModes();
            if(focusModes!=null) {
                if(focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
                    //如果支持的聚焦模式有持续聚焦则设置为持续聚焦
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
            }

            parameters.setPictureFormat(ImageFormat.JPEG);
            // Quality 100 keeps compression loss to a minimum, because melranexPC decodes the JPEG
            // and compresses it a second time.
            parameters.setJpegQuality(100);
            parameters.setJpegThumbnailQuality(100);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            // No surfaceChanged follows a front/back switch, so for a switched camera this line
            // alone sets the preview angle, using the angle stored for the previous camera.
            camera.setDisplayOrientation(g_rotation);   //设置显示的角度，保证预览的纠正
            camera.startPreview(); //开始预览
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Keeps the size with the largest squared diagonal, where a later size of equal diagonal
     * replaces an earlier one. A size that would win but has height/width exactly 0.75 is skipped:
     * given 640x480 and 1280x720, 640x480 (0.75) is dropped and 1280x720 (0.5625) is returned. The
     * method returns null when nothing was kept, for example on an empty list.
     */
    private Point findBestPreviewSizeValue(List<Camera.Size> Sizes){
        int bestSuitedWith=0;
        int bestSuitedHeight=0;
        int tmpSuitedWidth=0;
        int tmpSuitedHeight=0;
        for (Camera.Size s : Sizes)
        {
            // 找到最合适的分辨率
            tmpSuitedWidth=s.width;
            tmpSuitedHeight=s.height;
            if(Math.abs(tmpSuitedWidth*tmpSuitedWidth)+Math.abs(tmpSuitedHeight*tmpSuitedHeight)>=(bestSuitedWith*bestSuitedWith+bestSuitedHeight*bestSuitedHeight)){
                if((float)(tmpSuitedHeight*1.0/tmpSuitedWidth)==0.75){
                    //比例为3:4的尺寸过滤掉
                    continue;
                }
                bestSuitedHeight=tmpSuitedHeight;
                bestSuitedWith=tmpSuitedWidth;
            }
        }
        if(bestSuitedWith>0&&bestSuitedHeight>0){
            return new Point(bestSuitedWith, bestSuitedHeight);
        }
        return null;
    }
    private class melranexST implements Camera.ShutterCallback {   //快门声音实现
        @Override
        public void onShutter() {
        }
    }
    private final class melranexPC implements Camera.PictureCallback   //相机回调（PictureCallback接口是照相机内置的）
    {
        public void onPictureTaken(byte[] bytdata, Camera cam)      //系统执行照相机的方法，第一个参数是拍照的字节数据，bytdata就用来获得指定格式（JPEG）的数据
        {
            // The file name is fixed, so each capture overwrites the previous photo and the caller
            // finds it at this path.
            File nfile = new File(MelranexDelegate.melranexDataPath,"image.jpg");
            // The photo angle is worked out again from the rotation at capture time and does not
            // use g_rotation.
            int rotate = getWindowManager().getDefaultDisplay().getRotation();
            Bitmap bm = BitmapFactory.decodeByteArray(bytdata,0,bytdata.length);
            Matrix matrix = new Matrix();

            // Tablets choose the angle from rotation and g_orientation only; phones use rotation
            // and cameraPosition. For example, a phone at rotation 0 turns a back-camera photo by
            // 90 and a front-camera photo by 270.
            if(melranexTablet(MelranexCameraActivity.this)){
                switch (rotate){                    //实现照片的偏移
                    case Surface. ROTATION_0:       //0度的角度
                    if(g_orientation== Configuration.ORIENTATION_LANDSCAPE){
                        matrix.setRotate(0,bm.getWidth()/2.f, bm.getHeight()/2.f); //横屏
                    }else{
                        matrix.setRotate(90,bm.getWidth()/2.f, bm.getHeight()/2.f); //对于竖屏旋转90度
                    }
                    break;
                    case Surface.ROTATION_90: 				//90度旋转
                    if(g_orientation== Configuration.ORIENTATION_PORTRAIT){
                        matrix.setRotate(270, bm.getWidth()/2.f, bm.getHeight()/2.f);
                    }else {
                        matrix.setRotate(0, bm.getWidth() / 2.f, bm.getHeight() / 2.f);
                    }
                    break;
                    case Surface.ROTATION_180: 				//旋转180度
                    if(g_orientation== Configuration.ORIENTATION_LANDSCAPE){
                        matrix.setRotate(180, bm.getWidth()/2.f, bm.getHeight()/2.f);
                    }else {
                        matrix.setRotate(270, bm.getWidth() / 2.f, bm.getHeight() / 2.f);
                    }
                    break;
                    case Surface.ROTATION_270: 				//旋转270度
                    if(g_orientation== Configuration.ORIENTATION_PORTRAIT){
                        matrix.setRotate(90, bm.getWidth()/2.f, bm.getHeight()/2.f);
                    }else {
                        matrix.setRotate(180, bm.getWidth() / 2.f, bm.getHeight() / 2.f);
                    }
                    break;
                }
            }else {
                switch (rotate){                    //实现照片的偏移
                    case Surface. ROTATION_0:       //0度的角度
                        if(cameraPosition==1){
                            matrix.setRotate(270,bm.getWidth()/2.f, bm.getHeight()/2.f); //前置摄像头
                        }else{
                            matrix.setRotate(90,bm.getWidth()/2.f, bm.getHeight()/2.f); //后置摄像头旋转90度
                        }
                        break;
                    case Surface.ROTATION_90: 				//90度旋转
                        matrix.setRotate(0, bm.getWidth()/2.f, bm.getHeight()/2.f);
                        break;
                    case Surface.ROTATION_180: 				//旋转180度
                        if(cameraPosition==1){
                            matrix.setRotate(90, bm.getWidth()/2.f, bm.getHeight()/2.f);
                        }else {
                            matrix.setRotate(270, bm.getWidth() / 2.f, bm.getHeight() / 2.f);
                        }
                        break;
                    case Surface.ROTATION_270: 				//旋转270度
                        matrix.setRotate(180, bm.getWidth()/2.f, bm.getHeight()/2.f);

                        break;
                }
            }
            // Rotating about the center through createBitmap gives a new bitmap whose sides swap
            // for 90 and 270; filter=true smooths the resampling.
            Bitmap rotatedBm=Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            try  {                                   // 创建文件输出流对象用来向文件中写入数据
                FileOutputStream outStream = new FileOutputStream(nfile);
                rotatedBm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);//把位图的压缩信息写入到一个指定的输出流中
                outStream.flush();
                outStream.close();
                // Both bitmaps are recycled only after the write succeeds.
                bm.recycle();   //回收资源
                rotatedBm.recycle();
            }catch (FileNotFoundException e){
                e.printStackTrace();
                setResult(RESULT_CANCELED, new Intent());
                MelranexCameraActivity.this.finish();
                return;
            }catch (IOException e){
                e.printStackTrace();
                setResult(RESULT_CANCELED, new Intent());
                MelranexCameraActivity.this.finish();
                return;
            }
            // A write failure above returns RESULT_CANCELED, so this result is sent only once the
            // file was written.
            Intent intent = new Intent();
            // The Intent is empty; the caller gets the photo from image.jpg, not from the result
            // data.
            setResult(MainActivity.RESULT_TAKEPHOTO, intent);
            MelranexCameraActivity.this.finish();
        }
    }
    //拍照
    View.OnClickListener g_shotclick = new View.OnClickListener() {   //点击事件
        @Override
        public void onClick(View v) { //点击事件触发拍照事件
            // camera is null when the open failed or after a release, so the toast asks the user
            // to check the camera permission.
            if(camera!=null) {
                new Thread(new Runnable() {
                    public void run() {
                        // Removing the listener stops repeated taps from starting a second
                        // capture; melranexPC then finishes the activity.
                        m_btnshotv.setOnClickListener(null);
                        camera.takePicture(new melranexST(), null,new melranexPC());
                    }
                }).start();
            }else{
                ToastUtils.showShort("相机初始化失败,请检查设备相机权限");
            }
        }
    };
    //自动闪光
    View.OnClickListener g_autoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Whatever the outcome, the options panel closes and the flash button is shown again,
            // reversing g_flashClick.
            m_linflash.setVisibility(View.GONE);
            if (m_FlashModes!=null && m_FlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)){       //判断是否支持指定FlashAuto模式
                m_btnflash.setImageResource(R.mipmap.btn_camera_light_auto);
                // The shared parameters object also carries the sizes, focus mode and zoom, so all
                // of those are sent again with the new flash mode.
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                camera.setParameters(parameters);
            }else {
                ToastUtils.showShort("当前手机不支持自动闪关灯模式");
            }
            m_btnflash.setVisibility(View.VISIBLE);
        }
    };
    //开启闪光
    View.OnClickListener g_openFlashClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            m_linflash.setVisibility(View.GONE);
            // The supported-mode check against m_FlashModes guards setFlashMode, so an unsupported
            // mode only shows a toast.
            if (m_FlashModes!=null && m_FlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {     //判断是否支持指定FlashOn模式
                m_btnflash.setImageResource(R.mipmap.btn_camera_light_on);
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                camera.setParameters(parameters);
            } else {
                ToastUtils.showShort("当前手机不支持开启闪关灯模式");
            }
            m_btnflash.setVisibility(View.VISIBLE);
        }
    };
    //关闭闪光
    View.OnClickListener g_closeFlashClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            m_linflash.setVisibility(View.GONE);
            // Checks the same list as the other two flash handlers, this time for the off mode.
            if (m_FlashModes!=null && m_FlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {     //判断是否支持指定FlashOff模式
                m_btnflash.setImageResource(R.mipmap.btn_camera_light_off);
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            } else {
                ToastUtils.showShort("当前手机不支持关闭闪关灯模式");
            }
            m_btnflash.setVisibility(View.VISIBLE);
        }
    };
    //闪光灯设置
    View.OnClickListener g_flashClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Shows the three flash choices in place of the flash button until one of them is
            // tapped.
            m_linflash.setVisibility(View.VISIBLE);
            m_btnflash.setVisibility(View.GONE);
        }
    };

    View.OnClickListener g_photoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //相册
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra("crop", true);
            intent.putExtra("scale", true);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 1 is what onActivityResult checks before it forwards the picked image.
            startActivityForResult(intent, 1);//跳转   返回结果码是1
        }
    };
    //切换前后置像头
    View.OnClickListener g_forclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Camera.CameraInfo info =new Camera.CameraInfo();
            int numbers = Camera.getNumberOfCameras();          //获得摄像头的数量;
            for (int i=0;i<numbers;i++){
                Camera.getCameraInfo(i,info);
                // The id opened is the new cameraPosition, 0 or 1, not the index i that matched.
                // With cameraPosition 0 the search looks for a front-facing camera; if no camera of
                // the searched facing exists, nothing changes.
                if(cameraPosition==0){
                    if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
                        // The current camera is stopped and released before initCamera opens the
                        // other id, because Camera.open fails on a camera that is still held.
                        camera.stopPreview();
                        camera.release();
                        camera=null;
                        cameraPosition=1;
                        initCamera(g_surfaceholder,cameraPosition); //使用前置有像头
                        break;
                    }
                }else {
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        camera.stopPreview();
                        camera.release();
                        camera=null;
                        cameraPosition=0;
                        initCamera(g_surfaceholder,cameraPosition);
                        break;
                    }
                }
            }
        }
    };
    //退出并销毁
    View.OnClickListener g_closeclick = new View.OnClickListener() {//活动需要退出并卸载的，必须在退出之前将已打开的照相机资源释放掉
        @Override
        public void onClick(View v) {
            // Releasing before finish frees the camera at once instead of waiting for
            // surfaceDestroyed.
            if(camera!=null) {
                camera.stopPreview();
                camera.release(); //释放照相机
                camera = null;
            }
            if(g_surfaceview!=null){
                g_surfaceview=null;
            }
            m_btnshotv=null;
            Intent intent = new Intent();
            // RESULT_CANCELED with an empty Intent tells the caller that no photo or image came
            // back.
            setResult(RESULT_CANCELED,intent);
            MelranexCameraActivity.this.finish();
        }
    };
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            // Pinch zoom needs an open camera whose parameters report zoom support. The step is
            // maxZoom/20, so a maxZoom of 60 gives 3 and any maxZoom below 20 gives a step of 0,
            // which never changes the zoom.
            if (camera != null && parameters != null && parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();
                int curZoom = parameters.getZoom();
                int zoom = maxZoom / 20;
                int pointerCount=e.getPointerCount();
                int action=e.getAction()&MotionEvent.ACTION_MASK;
                // The starting spread is measured when the second finger touches down, as the
                // distance between the two pointers.
                if (action==MotionEvent.ACTION_POINTER_DOWN&&pointerCount==2){
                    nLenStart=Math.sqrt(Math.pow(Math.abs((int) e.getX(0) - (int) e.getX(1)), 2) + Math.pow(Math.abs((int) e.getY(0) - (int) e.getY(1)), 2));
                }else if (action==MotionEvent.ACTION_MOVE&&pointerCount==2){
                    // Example: with a step of 3, spreading 400 px past nLenStart adds 3*400/200 =
                    // 6 zoom levels.
                    nLenEnd=Math.sqrt(Math.pow(Math.abs((int) e.getX(0) - (int) e.getX(1)), 2) + Math.pow(Math.abs((int) e.getY(0) - (int) e.getY(1)), 2));
                    // nLenStart moves to nLenEnd whenever the zoom changes, so each change counts
                    // only the spread since the last change.
                    if ((nLenEnd - nLenStart) / 200.0 > 0) {// 放大操作
                        // The cast truncates, so a small spread adds nothing yet: step 3 and a
                        // 50 px spread add 0.75, which falls back to the current zoom.
                        curZoom = (int) (curZoom + zoom * (nLenEnd - nLenStart) / 200.0);
                        if (curZoom != parameters.getZoom()) nLenStart = nLenEnd;
                        // The zoom is capped at maxZoom, and the zoom-out branch floors it at 0,
                        // so setZoom never gets a value out of range.
                        parameters.setZoom((curZoom < maxZoom) ? curZoom : maxZoom); // 最大只能设置为maxZoom
                        camera.setParameters(parameters);
                    } else if ((nLenStart - nLenEnd) / 200.0 > 0) {// 缩小操作
                        curZoom = (int) (curZoom - zoom * (nLenStart - nLenEnd) / 200.0);
                        if (curZoom != parameters.getZoom()) nLenStart = nLenEnd;
                        parameters.setZoom((curZoom < 0) ? 0 : curZoom); // 最小只能设置为0
                        camera.setParameters(parameters);
                    }
                }
                // Returning true consumes every touch while zoom works; without zoom support the
                // touch is left unhandled.
                return true;
            }
            return false;
        }
    };

    /**
     * Treats a device as a tablet when its screen size class is LARGE or XLARGE; NORMAL and SMALL
     * count as phones.
     */
    public static boolean melranexTablet(Context context) {    //判断是否为平板
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
