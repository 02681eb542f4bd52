/*
 * Shows a centred fingerprint prompt dialog that cannot be cancelled by the user and reports the
 * outcome through the FingerFragment.Callback set by setmFragmentCallBack. onCreateDialog builds
 * the views and a FingerprintIdentify once. It then either reports onError at once, when the
 * hardware is off or no fingerprint is registered, or calls start. start gives the library a
 * listener that reports success and dismisses, shakes the views on a mismatch, and reports onError
 * after a delay on failure. onPause cancels identification and sets mPausedIdentify so that
 * onResume restarts it, and onDestroy cancels it and drops the callback.
 */
package com.melranex.hy.utils;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.xuelianx.fingerlib.FingerFragment;
import com.xuelianx.fingerlib.FingerprintIdentify;
import com.xuelianx.fingerlib.base.BaseFingerprint;

public class MelranexFingerprint extends DialogFragment {
    /**
     * Attempt limit passed to startIdentify, together with the listener, each time start runs.
     */
    private static final int MAX_AVAILABLE_TIMES = 3;

    private Button btn_neg;
    private Button btn_pos;
    private TextView txt_title;
    private TextView txt_message;
    private View lLayout_bg;
    private ImageView img_icon;
    private View img_line;
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Receives every outcome. Set it before the dialog is created, because the hardware and
     * registration checks in onCreateDialog report onError straight away and skip the report when
     * this is null.
     */
    private FingerFragment.Callback mCallback;
    /**
     * Set by onPause and cleared by onResume, so identification restarts only on a resume that
     * follows a pause, not on the first resume.
     */
    private boolean mPausedIdentify;
    /**
     * Built once by onCreateDialog and returned on later calls; the identify callbacks check that
     * it is showing before they act.
     */
    Dialog mDialog;

    /**
     * 定义回调接口
     */
    public interface Callback {
        /**
         * 验证成功
         */
        void onSuccess();

        /**
         * 验证失败
         */
        void onError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The null check makes a repeated onCreateDialog reuse the dialog, views and
        // FingerprintIdentify already built.
        if (null == mDialog) {
            mDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);//创建Dialog并设置样式主题
            mDialog.setContentView(R.layout.view_fingerdialog);
            mDialog.setCanceledOnTouchOutside(false);
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.CENTER);//居中显示
            View view = mDialog.getWindow().getDecorView();
            lLayout_bg = view.findViewById(R.id.lLayout_bg);
            img_line = view.findViewById(R.id.img_line);
            btn_neg = (Button) view.findViewById(R.id.btn_neg);
            btn_pos = (Button) view.findViewById(R.id.btn_pos);
            // With btn_neg and its divider hidden, btn_pos is the only button; it gets the
            // single-button background and the cancel label, and the btn_neg listener below only
            // matters if that button is shown again.
            btn_neg.setVisibility(View.GONE);
            img_line.setVisibility(View.GONE);
            btn_pos.setBackgroundResource(R.drawable.actionsheet_single_selector);
            btn_pos.setText("取消");
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            txt_title.setText("\"掌图\"的触控ID");
            txt_message = (TextView) view.findViewById(R.id.txt_msg);
            txt_message.setText("请验证已有的指纹，用于解锁");
            img_icon = (ImageView) view.findViewById(R.id.imageView);
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // The card is 85% of the display width and wraps its content in height; e.g. a 1080 px
            // display gives (int) 918.0 = 918 px.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            lLayout_bg.setLayoutParams(lp);
            // Back-press cancelling is turned off as well as outside taps, so the dialog closes
            // through the button or the identify results.
            this.mDialog.setCancelable(false);
            //设置取消button的点击监听
            view.findViewById(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            //设置btn_pos的点击监听
            view.findViewById(R.id.btn_pos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling counts as a failure. With no callback set, the tap does nothing
                    // and the dialog stays open.
                    if (mCallback != null){
                        mCallback.onError();
                        dismiss();
                    }
                }
            });
            // Exceptions the library reports to this listener are ignored.
            mFingerprintIdentify = new FingerprintIdentify(getActivity().getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
                @Override
                public void onCatchException(Throwable exception) {

                }
            });
            // 该指纹录入设备是否可用
            if (mFingerprintIdentify.isHardwareEnable()) {
                if (!mFingerprintIdentify.isRegisteredFingerprint()) {
                    if (mCallback != null) mCallback.onError();
                    dismiss();
                }
            } else {// 该指纹录入设备不可用
                if (mCallback != null) mCallback.onError();
                dismiss();
            }

            if (mFingerprintIdentify.isHardwareEnable() && mFingerprintIdentify.isRegisteredFingerprint()) {
                start();
            }
        }
        return mDialog;
    }
    public void setmFragmentCallBack(FingerFragment.Callback activity) {
        this.mCallback = activity;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mPausedIdentify && mFingerprintIdentify != null
                && mFingerprintIdentify.isHardwareEnable() && mFingerprintIdentify.isRegisteredFingerprint()) {
            start();
        }
        mPausedIdentify = false;
    }
    /**
     * Must run after onCreateDialog, since it uses mFingerprintIdentify and, from the listener,
     * the text and icon views built there.
     */
    public void start() {
        mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed() {
                if (mCallback != null)
                    mCallback.onSuccess();//验证成功回调
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }

            @Override
            public void onNotMatch(int availableTimes) {
                // A mismatch only swaps the message and shakes the icon, message and title; the
                // dialog stays open for the next try.
                txt_message.setText("无匹配指纹");
                shake(img_icon);
                shake(txt_message);
                shake(txt_title);
            }
            @Override
            public void onFailed(boolean isDeviceLocked) {
                // The Handler binds to the current thread's Looper; onError is posted one second
                // later and sent only if the dialog is still showing then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mDialog != null && mDialog.isShowing()){
                            mCallback.onError();//验证失败回调
                        }
                    }
                }, 1000);
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                // Same pattern with a five-second delay, used when identification cannot start
                // because the device is locked.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mDialog != null && mDialog.isShowing()){
                            mCallback.onError();//开始失败回调
                        }
                    }
                }, 5000);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Identification is cancelled on every pause, and onResume restarts it.
        mFingerprintIdentify.cancelIdentify();
        mPausedIdentify = true;
    }
    /**
     * Plays the R.anim.shake animation on the view, loaded with the activity's context.
     */
    private void shake(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Identification is cancelled again and the callback cleared, so the fragment stops
        // holding the host's callback.
        mFingerprintIdentify.cancelIdentify();
        mCallback = null;
    }
}
