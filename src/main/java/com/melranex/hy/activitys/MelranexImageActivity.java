/*
 * Serves three modes chosen by the intent extras. With "elementId", it loads that feature's
 * pictures from the layer named "layerName" into an endlessly cycling ViewPager with dot
 * indicators. With only "codeId", it draws that text as a screen-wide QR code. With neither, it
 * shows the user's head photo from the "image" cache or fetches it by an HTTPS POST. In the pager,
 * imageList and imageBytes line up by index and every page position maps to them by modulo. A tap
 * closes the screen; a long press offers save (a JPEG into DCIM/Camera) or delete, which rewrites
 * the feature's picture list, sets RESULT_OK and finishes.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.melranex.hy.R;
import com.melranex.hy.MelranexApplication;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityImageBinding;
import com.melranex.hy.layer.MelranexLayerFeatureInterface;
import com.melranex.hy.utils.MelranexActionSheetDialog;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 描述：图层附件图片查看页面
 */

public class MelranexImageActivity extends MelranexBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Picture names of the feature. Index i matches imageBytes index i, and the delete action
     * edits this list.
     */
    private List<String> imageList; // 图片名
    private List<byte[]> imageBytes; // 图片字节数据
    private ViewPagerAdapter adapter;
    private ActivityImageBinding binding;
    /**
     * One dot per picture; onPageSelected switches which dot is highlighted.
     */
    private ImageView[] imageViews; //底部小圆点图片

    /**
     * Set only in elementId mode. The delete action does nothing while it is null.
     */
    private MelranexLayerFeatureInterface layerFeatureInterface;

    private String elementId;
    private String codeId;
    private MelranexAlertProgressDialog progress;

    /**
     * 构造方法
     */
    public MelranexImageActivity() {

        // These are created in the constructor, so they exist before onCreate and before the pager
        // asks the adapter for pages.
        imageBytes = new ArrayList<>();
        adapter = new ViewPagerAdapter();
    }

    /**
     * 在活动第一次被创建时调用，这里可以完成一些初始化逻辑
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
    }

    /**
     * 活动完全不可见时使用
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 活动销毁前调用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化页面的数据
     */
    private void initView() {
        // Without extras, both ids stay null and initView falls through to the head-photo branch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.elementId = bundle.getString("elementId");
            this.codeId = bundle.getString("codeId");
        }

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_image);
        if (this.elementId != null) {
            layerFeatureInterface = (MelranexLayerFeatureInterface) MainActivity.getlayer(bundle.getString("layerName"));

            // Bytes are fetched per name in list order, which keeps the two lists aligned.
            this.imageList = layerFeatureInterface.melranexPictures(this.elementId);
            for (int i = 0; i < imageList.size(); i++) {
                byte[] pictureInfo = layerFeatureInterface.melranexGetPicture(imageList.get(i)).getPictureByte();
                this.imageBytes.add(pictureInfo);
            }

            imageViews = new ImageView[imageBytes.size()];
            for (int i = 0; i < imageViews.length; i++) {
                ImageView pointView = new ImageView(this);
                // Dots are 20 by 20 pixels. Dot 0 starts selected to match setCurrentItem(0).
                pointView.setLayoutParams(new FrameLayout.LayoutParams(20, 20));
                if (i == 0) //默认选中第一个图片
                    pointView.setBackgroundResource(R.mipmap.icon_dot_selection);
                else {
                    pointView.setBackgroundResource(R.mipmap.icon_dot_unchecked);
                }
                imageViews[i] = pointView;
                binding.viewGroup.addView(imageViews[i]);
            }

            binding.viewPager.setVisibility(View.VISIBLE);
            binding.viewGroup.setVisibility(View.VISIBLE);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(0);
            // The page listener is registered only in this mode, so onPageSelected can rely on
            // imageList and imageViews being set.
            binding.viewPager.addOnPageChangeListener(this);
        } else if (this.codeId != null) {
            binding.imageview.setVisibility(View.VISIBLE);
            // The QR bitmap is square, with its side equal to the screen width in pixels.
            int QRCODE_SIZE = ScreenUtils.getScreenWidth();
            //generating qr code
            Bitmap bitmap = new QREncode.Builder(this)
                    .setColor(Color.BLACK)
                    .setParsedResultType(ParsedResultType.TEXT)
                    .setContents(codeId)
                    .setSize(QRCODE_SIZE)
                    .build().encodeAsBitmap();
            //loading qr in image view using Glide Library
            Glide.with(MelranexImageActivity.this).load(bitmap).into(binding.imageview);
        } else {
            // Every path through initData dismisses this dialog: the cache hit, the failed request
            // and both response outcomes.
            this.progress = MelranexDelegate.melranexShowProgress(this, "加载中");
            initData(MelranexDelegate.headPhoto);
        }
    }

    /**
     * 下载加载用户头像
     * @param key 缓存键
     */
    private void initData(String key) {
        // Created on the main thread, so the Runnables posted from OkHttp's background callbacks
        // run where views may be touched.
        final Handler handler = new Handler();
        String imageURL = String.format("https://%s/melranex/oa/service/image.aspx", MelranexDelegate.getIP());
        CacheUtils cache = CacheUtils.getInstance("image");
        // On a cache hit, the bitmap is shown and the dialog is dismissed without any network
        // call. On a miss, the photo is requested with a JSON body whose method is "image".
        Bitmap object = cache.getBitmap(key);
        if (object == null) {
            JSONObject json = new JSONObject();
            try {
                json.put("method", "image");
                json.put("imagename", MelranexDelegate.headPhoto);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(imageURL)
                    .post(MelranexDelegate.getRequestBody(json))
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // 回调在后台线程，界面操作切回主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            MelranexImageActivity.this.progress.melranexDialogDismiss();
                            binding.imageview.setImageResource(R.mipmap.default_avatar);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // bytes2Bitmap gives null for bytes it cannot decode, which falls back to the
                    // default avatar. Only decoded bitmaps are cached, so a failure is requested
                    // again next time.
                    final Bitmap userBitmap = ImageUtils.bytes2Bitmap(response.body().bytes());
                    if (userBitmap != null) {
                        cache.put(MelranexDelegate.headPhoto, userBitmap);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.imageview.setImageBitmap(userBitmap);
                                MelranexImageActivity.this.progress.melranexDialogDismiss();
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.imageview.setImageResource(R.mipmap.default_avatar);
                                MelranexImageActivity.this.progress.melranexDialogDismiss();
                            }
                        });
                    }
                }
            });
        } else {
            Glide.with(MelranexImageActivity.this).load(object).into(binding.imageview);
            this.progress.melranexDialogDismiss();
        }
    }

    public class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reporting Integer.MAX_VALUE pages makes the pager seem endless, and each position is
            // folded back with position % size. For example, with 3 images, position 7 shows image
            // 1.
            return imageBytes.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final PhotoView photoView = new PhotoView(MelranexImageActivity.this);
            photoView.setBackgroundColor(Color.WHITE);
            // The -1 values are MATCH_PARENT for both width and height.
            container.addView(photoView, -1, -1);
            // Memory and disk caching are both off, so every page decodes the bytes again. With an
            // empty imageBytes getCount is 0, so no page is made and the modulo never divides by 0.
            Glide.with(MelranexImageActivity.this).applyDefaultRequestOptions(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)).load(imageBytes.get(position % imageBytes.size())).into(photoView);

            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float v, float v1) {
                    // A tap clears the pager's views and closes the screen.
                    container.removeAllViews();
                    MelranexImageActivity.this.finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new MelranexActionSheetDialog(MelranexImageActivity.this, 80)
                            .builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("保存", MelranexActionSheetDialog.SheetItemColor.Blue,
                                    new MelranexActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // This handler is created on the main thread inside
                                            // the click. The file is written on a new Thread, and
                                            // the toast and media updates are posted back here.
                                            final Handler handler = new Handler();
                                            // 图片保存到相册目录
                                            String dirName = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                            // The file name is the current epoch milliseconds with
                                            // ".jpg", placed under DCIM/Camera on external
                                            // storage.
                                            final File file = new File(dirName, System.currentTimeMillis() + ".jpg");
                                            Runnable thread = new Runnable() {
                                                FileOutputStream outStream = null;

                                                @Override
                                                public void run() {
                                                    // written becomes true only after compress and flush
                                                    // return. It is copied into the final variable saved
                                                    // because the inner Runnable can only capture final
                                                    // locals.
                                                    boolean written = false;
                                                    try {
                                                        byte[] bytes = imageBytes.get(position % imageBytes.size());
                                                        file.createNewFile();
                                                        outStream = new FileOutputStream(file);
                                                        // 以100质量压缩为JPEG写入文件
                                                        BitmapFactory.decodeByteArray(bytes, 0, bytes.length).compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                                        outStream.flush();
                                                        written = true;
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        try {
                                                            if (outStream != null)
                                                                outStream.close();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    final boolean saved = written;
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // On failure, only the "save failed" toast is shown
                                                            // and the media store is left untouched.
                                                            if (!saved) {
                                                                ToastUtils.showShort("保存失败");
                                                                return;
                                                            }
                                                            try {
                                                                // On success, the file is inserted into MediaStore,
                                                                // a scan broadcast is sent for the same file, and
                                                                // "save succeeded" is shown.
                                                                MediaStore.Images.Media.insertImage(getContentResolver(), file.getPath(), file.getName(), null);
                                                            } catch (FileNotFoundException e) {
                                                                e.printStackTrace();
                                                            }
                                                            // 最后通知图库更新
                                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                            Uri uri = Uri.fromFile(file);
                                                            intent.setData(uri);
                                                            MelranexImageActivity.this.sendBroadcast(intent);
                                                            ToastUtils.showShort("保存成功");
                                                        }
                                                    });
                                                }
                                            };
                                            new Thread(thread).start();
                                        }
                                    }).addSheetItem("删除", MelranexActionSheetDialog.SheetItemColor.Blue,
                            new MelranexActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (MelranexImageActivity.this.layerFeatureInterface != null) {
                                        // The picture on the current page (position modulo the
                                        // list size) is removed by name. The shortened list is
                                        // then written back for elementId, and the picture record
                                        // is written with null bytes and zero values. The activity
                                        // finishes right after, so imageBytes and the dots are
                                        // never rebuilt.
                                        String pictureName = imageList.get(position % imageList.size());
                                        imageList.remove(pictureName);
                                        layerFeatureInterface.melranexPictures(elementId, imageList);
                                        layerFeatureInterface.melranexPictures(pictureName, (byte[]) null, 0.0, 0.0, 0.0, 0.0);
                                        MelranexDelegate.melranexMedia(layerFeatureInterface.melranexLayerPath(), MelranexApplication.getContext());

                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            })
                            .show();
                    return true;
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed when the pager releases the page, so only pages near the current
            // one stay attached.
            container.removeView((View) object);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page i highlights dot i % size. For example, with 3 pictures, page 5 highlights dot 2.
        for (int j = 0; j < this.imageList.size(); j++) {
            if (j == i % this.imageList.size())
                imageViews[j].setBackgroundResource(R.mipmap.icon_dot_selection);
            else
                imageViews[j].setBackgroundResource(R.mipmap.icon_dot_unchecked);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
