/*
 * Shows a photo that was just taken or picked full-screen, and lets the user confirm or cancel it.
 * onCreate reads the "uri", "type" and "info" extras and inflates the data-bound layout with its
 * two click handlers. It then parses the uri and loads the image into the image view. Confirming
 * sets RESULT_OK, carrying the camera info string for type "camera" and the uri string for
 * anything else; cancelling finishes without setting a result.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melranex.hy.R;
import com.melranex.hy.databinding.ActivityCamerafonfirmBinding;

public class MelranexCameraConfirmActivity extends MelranexBaseActivity {

    /**
     * 数据展示对象
     */
    private ActivityCamerafonfirmBinding binding;

    /**
     * 存储类型，相机拍照还是相册选择
     */
    private String type;

    /**
     * 地址
     */
    private String uriStr;

    /**
     * 照片地址
     */
    private Uri uri;

    /**
     * 相机照片
     */
    private String info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run first, because initData reads uriStr and binding.imageview, which
        // initView assigns.
        initView();
        initData();
    }

    /* 初始化布局 */
    private void initView() {
        uriStr = getIntent().getStringExtra("uri");
        type = getIntent().getStringExtra("type");
        info = getIntent().getStringExtra("info");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camerafonfirm);
        binding.setDoneClick(doenClick);
        binding.setCloseClick(closeClick);
    }

    /* 初始化数据 */
    private void initData() {

        // The uri string comes straight from the "uri" extra; Uri.parse throws
        // NullPointerException if that extra was absent.
        uri = Uri.parse(uriStr);

        // Glide加载图片，通过RequestOptions设定不使用内存和磁盘缓存
        Glide.with(this).load(uri).apply(RequestOptions
                .skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)).into(binding.imageview);

    }

    /* 点击事件，确定 */
    View.OnClickListener doenClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            // Any type other than "camera" is returned as "album" together with the parsed uri,
            // and a null type throws here.
            if(type.equals("camera")){
                intent.putExtra("type", "camera");
                intent.putExtra("info", info);
            }else{
                intent.putExtra("type", "album");
                intent.putExtra("uri", uri.toString());
            }
            // The result carries only the extras chosen above; finish then delivers it to the
            // starting activity.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /* 点击事件，取消 */
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

}
