/*
 * Reads a QR code, either live from the camera or from an image the user picks, and returns its
 * text to the caller. The "type" extra sets the toolbar title and the hint drawn in the scanner
 * view, and the view's onResume and onPause follow the activity's. Both paths end in the same
 * completion listener, which returns the text under "result" with RESULT_OK, or shows a toast and
 * finishes when nothing was decoded.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.decode.QRDecode;
import com.melranex.hy.R;
import com.melranex.hy.databinding.ActivityScanBinding;
import com.melranex.hy.model.ScanModel;
import com.melranex.hy.utils.FileUtils;

/*
扫描二维码
 */

public class MelranexScanActivity extends MelranexBaseActivity {
    public static final String EXTRA_HIDE_LASER_FRAME = "EXTRA_HIDE_LASER_FRAME";
    public static final String EXTRA_SCAN_FULL_SCREEN = "EXTRA_SCAN_FULL_SCREEN";
    public static final String EXTRA_LASER_LINE_MODE = "extra_laser_line_mode";
    public static final String EXTRA_RETURN_SCANNER_RESULT = "return_scanner_result";
    public static final String EXTRA_SHOW_THUMBNAIL = "EXTRA_SHOW_THUMBNAIL";
    public static final String EXTRA_SCAN_MODE = "extra_scan_mode";
    private ActivityScanBinding binding;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be non-null, because initData calls type.equals on it.
        type = getIntent().getStringExtra("type");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        ScanModel model = new ScanModel(type, "相册");
        binding.setScanmodel(model);
        binding.setPhotoClick(photoClick);
        binding.scannerView.setOnScannerCompletionListener(onScannerCompletionListener);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the gallery launch in photoClick; only the presence of data is
        // checked, not resultCode.
        if (requestCode == 0 && data != null) {//选择照片
            Uri selectPic = data.getData();
            // The picked Uri is turned into a file path for QRDecode, which reports through the
            // same listener as the camera scan.
            QRDecode.decodeQR(FileUtils.getFilePathByUri(this, selectPic), onScannerCompletionListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.scannerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.scannerView.onPause();
    }

    private void initData() {
        // Exact match only: "扫码激活" gets the one-line hint, and any other type, such as "扫码" sent
        // by MelranexScanMessageActivity, gets the two-line hint.
        if (type.equals("扫码激活")) {
            binding.scannerView.setDrawText("将二维码放入框内，自动扫描", true);
        } else {
            binding.scannerView.setDrawText("在电脑上打开掌图助手\r\n将二维码放入框内，自动扫描", true);
        }
        binding.scannerView.setDrawTextColor(Color.WHITE);
        binding.scannerView.setLaserLineResId(R.mipmap.scan);
        binding.scannerView.setLaserFrameBoundColor(Color.parseColor("#1D7FFF"));
        binding.scannerView.setScanMode("QR_CODE");
        //扫描全屏
        binding.scannerView.isScanFullScreen(false);
        //隐藏扫描框
        binding.scannerView.isHideLaserFrame(false);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    OnScannerCompletionListener onScannerCompletionListener = new OnScannerCompletionListener() {
        @Override
        public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
            // A null raw result means no code was found; the activity finishes without setResult,
            // so the caller gets RESULT_CANCELED.
            if (rawResult == null) {
                ToastUtils.showShort("未发现二维码");
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("result", rawResult.getText());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    /*
    点击相册按钮
     */
    View.OnClickListener photoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens an image picker, and its result arrives in onActivityResult with request code
            // 0.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 0);
        }
    };

}
