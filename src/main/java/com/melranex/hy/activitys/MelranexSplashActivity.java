/*
 * Handles the permission loop before the delayed jump. getPermissions requests any missing
 * permission, with a rationale picked by the first missing one, and schedules the jump only when
 * both are already held. onRequestPermissionsResult re-asks right away for denials that are not
 * permanent, and otherwise hands the result to EasyPermissions, which ends in a rerun of
 * getPermissions or in onPermissionsDenied. onDestroy drops pending messages, so the jump cannot
 * fire after the splash is gone.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melranex.hy.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Entry screen. It asks for storage and fine location, then opens MelranexCatalogActivity after a
 * delay.
 */
public class MelranexSplashActivity extends Activity implements EasyPermissions.PermissionCallbacks {

    private ImageView imageView;
    private static final int RC_STORAGE_PERM = 123;
    private ArrayList<String> gPermsList;
    private MyHandler mHandler;

    /**
     * Static with a WeakReference, so a pending message does not keep the activity alive; if the
     * activity has been collected, the message does nothing.
     */
    static class MyHandler extends Handler {
        private final WeakReference<MelranexSplashActivity> mActivityReference;

        MyHandler(MelranexSplashActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MelranexSplashActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.startActivity(new Intent(activity, MelranexCatalogActivity.class));
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for a 32-bit window surface with dithering, which reduces colour banding.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        setContentView(R.layout.activity_splash);
        imageView = findViewById(R.id.imageview);

        getPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        gPermsList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            // -1 is PackageManager.PERMISSION_DENIED; only denied permissions are collected.
            if (grantResults[i] == -1) {
                gPermsList.add(permissions[i]);
            }
        }

        // For example, storage denied once but not permanently leads to an immediate second
        // request with the storage rationale, without reaching EasyPermissions' own handling.
        if (gPermsList.size() > 0 && !EasyPermissions.somePermissionPermanentlyDenied(this, gPermsList)) {
            String[] perms = gPermsList.toArray(new String[gPermsList.size()]);
            // The rationale follows the first denied entry, in the order of the permissions array.
            if (gPermsList.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "掌图需要读写文件权限才能正常工作", RC_STORAGE_PERM, perms);
            } else if (gPermsList.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                EasyPermissions.requestPermissions(this, "掌图需要一下定位权限才能正常工作", RC_STORAGE_PERM, perms);
            }
        } else {
            // EasyPermissions sees the result when nothing was denied, or when a denial is
            // permanent. When all are granted it reruns getPermissions through
            // @AfterPermissionGranted, which starts the delayed jump.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial that reaches EasyPermissions closes the splash without opening the next
        // screen.
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @AfterPermissionGranted(RC_STORAGE_PERM)
    private void getPermissions() {
        gPermsList = new ArrayList<>();
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            gPermsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            gPermsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Returns after requesting, so the delayed jump is only scheduled once both permissions
        // are held.
        if (gPermsList.size() > 0) {
            String[] perms = gPermsList.toArray(new String[gPermsList.size()]);
            if (gPermsList.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "掌图需要读写文件权限才能正常工作", RC_STORAGE_PERM, perms);
            } else if (gPermsList.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                EasyPermissions.requestPermissions(this, "掌图需要定位权限才能正常工作", RC_STORAGE_PERM, perms);
            }
            return;
        }
        // The runnable sends a message instead of starting the next screen directly, so the jump
        // goes through MyHandler's weak-reference check.
        mHandler = new MyHandler(this);
        //延时跳转
        mHandler.postDelayed(new Runnable() {
            public void run() {
                Message message = Message.obtain();
                mHandler.sendMessage(message);
            }
        }, 2900);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHandler is null when both permissions were never held.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Drops the drawable reference so the splash image can be freed along with the activity.
        imageView.setImageDrawable(null);
        imageView = null;
    }
}
