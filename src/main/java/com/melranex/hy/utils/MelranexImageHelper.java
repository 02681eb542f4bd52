/*
 * Data-binding adapters that set images and backgrounds on views from layout attributes. Most work
 * in place from a resource id, a colour, a byte array or a fixed file, using Glide for byte arrays
 * and files. loadHead and loadImage show a user thumbnail. They look in the imagethumbnail cache
 * first; on a miss they POST a body from MelranexDelegate.getRequestBody to the image service at
 * MelranexDelegate.getIP. They then decode and round the reply, store it in the cache and update
 * the view through a Handler on the calling thread.
 */
package com.melranex.hy.utils;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexImageHelper {
    @BindingAdapter("resId")
    public static void loadMipmapResource(ImageView imageView, int resource) {//这个就是setImageResoure
        imageView.setImageResource(resource);
    }
    @BindingAdapter("btnId")
    public static void loadBtnMipmapResource(Button btnView, int resource) {
        btnView.setBackgroundResource(resource);
    }
    @BindingAdapter("colorId")
    public static void loadViewColor(View viewColor, int colorId) {
        // 0 shows the no_fill background, and Color.WHITE leaves the current background untouched.
        // Any other value becomes a plain background colour, e.g. 0xFFFF0000 paints red.
        if (colorId == 0) {
            viewColor.setBackgroundResource(R.mipmap.no_fill);
        } else if (colorId != Color.WHITE) {
            viewColor.setBackgroundColor(colorId);
        }
    }
    @BindingAdapter("colorFrameId")
    public static void loadFrameColor(View viewColor, int colorImg) {
        viewColor.setBackgroundResource(colorImg);
    }
    @BindingAdapter("resByte")
    public static void loadByteImage(ImageView imageView, byte[] image) {
        // A null array shows a placeholder drawable. Otherwise Glide decodes the bytes and applies
        // MelranexGlideCircleTransform with 12 dp converted to pixels for the screen density.
        if (image == null) {
            Glide.with(imageView).load(R.drawable.add_image_conners_color).into(imageView);
        } else {
            Glide.with(imageView)
                    .load(image)
                    .apply(RequestOptions.bitmapTransform(new MelranexGlideCircleTransform(imageView.getContext(),ConvertUtils.dp2px(12))))
                    .into(imageView);
        }
    }
    @BindingAdapter("resBaseByte")
    public static void loadByteBaseImage(ImageView imageView, byte[] image) {
        // Same as loadByteImage, but with default_map as the placeholder for a null array.
        if (image == null) {
            Glide.with(imageView).load(R.mipmap.default_map).into(imageView);
        } else {
            Glide.with(imageView)
                    .load(image)
                    .apply(RequestOptions.bitmapTransform(new MelranexGlideCircleTransform(imageView.getContext(),ConvertUtils.dp2px(12))))
                    .into(imageView);
        }
    }
    @BindingAdapter("resFile")
    public static void loadFileImage(ImageView imageView, boolean isSet) {
        if (isSet) {
            // This always reads image.jpg under melranexDataPath. Memory and disk caching are off so
            // that a rewritten file at the same path is loaded again instead of an earlier copy.
            File imageFile = new File(String.format("%s/image.jpg", MelranexDelegate.melranexDataPath));
            Glide.with(imageView).applyDefaultRequestOptions(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)).load(imageFile).into(imageView);
        } else {
            // Without a saved image this sets the view's background, not its image, to the
            // add-image drawable.
            imageView.setBackgroundResource(R.drawable.add_image_conners);
        }
    }
    @BindingAdapter("headUrl")
    public static void loadHead(ImageView imageView,String userId){
        // The Handler binds to the Looper of the thread running the adapter, so the posted
        // runnables touch the view on that thread rather than on OkHttp's callback thread.
        Handler handler = new Handler();
        String requestUrl = String.format("https://%s/melranex/oa/service/image.aspx",MelranexDelegate.getIP());
        CacheUtils cache = CacheUtils.getInstance("imagethumbnail");

        // Thumbnails are cached as bitmaps keyed by user id, so a hit is shown at once and no
        // request is made.
        Bitmap bitmap = cache.getBitmap(userId);
        if (bitmap == null){
            //创建OkHttpClient对象
            OkHttpClient okHttpClient=new OkHttpClient();
            JSONObject requestParams = new JSONObject();
            try {
                // The request names the method imagethumbnail and passes the user id as imagename;
                // a JSONException here only prints its trace, and the request is still sent.
                requestParams.put("method","imagethumbnail");
                requestParams.put("imagename",userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Call call = okHttpClient.newCall(new Request.Builder().url(requestUrl).post(MelranexDelegate.getRequestBody(requestParams)).build());
            call.enqueue(new Callback() {
                // A failed call leaves the view as it was.
                @Override
                public void onFailure(Call call, IOException e) {
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The reply bytes are decoded and cropped round; when the result is null the
                    // default avatar is posted instead and nothing is cached.
                    Bitmap bitmap1 = ImageUtils.toRound(ImageUtils.bytes2Bitmap(response.body().bytes()));
                    if(bitmap1 != null){
                        // Caching before posting means the next bind for this user takes the
                        // cache-hit path.
                        cache.put(userId,bitmap1);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(imageView).load(bitmap1).into(imageView);
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageResource(R.mipmap.default_avatar);
                            }
                        });
                    }
                }
            });
        }else{
            imageView.setImageBitmap(bitmap);
        }
    }
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String userId) {
        Handler handler = new Handler();
        String requestUrl = String.format("https://%s/melranex/oa/service/image.aspx",MelranexDelegate.getIP());
        CacheUtils cache = CacheUtils.getInstance("imagethumbnail");
        // Logged-out users get the default avatar without any cache lookup or network call.
        if(MelranexDelegate.isLogin) {
            // userId must not be null, since equals is called on it. An empty id shows the bitmap
            // cached under head, or the default avatar if there is none.
            if (userId.equals("")) {
                Bitmap bitmap = cache.getBitmap("head");
                if (bitmap == null) {
                    imageView.setImageResource(R.mipmap.default_avatar);
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                Bitmap bitmap = cache.getBitmap(userId);
                if (bitmap == null) {
                    JSONObject requestParams = new JSONObject();
                    try {
                        requestParams.put("method", "imagethumbnail");
                        requestParams.put("imagename", userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new OkHttpClient().newCall(new Request.Builder().url(requestUrl).post(MelranexDelegate.getRequestBody(requestParams)).build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // 回调不在主线程，切回主线程更新控件
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageResource(R.mipmap.default_avatar);
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            Bitmap bitmap = ImageUtils.toRound(ImageUtils.bytes2Bitmap(response.body().bytes()));
                            if (bitmap != null) {
                                cache.put(userId, bitmap);
                                // Each fetched thumbnail is also stored under head, so head holds
                                // the most recently fetched one, which is what an empty id shows.
                                cache.put("head", bitmap);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.with(imageView).load(bitmap).into(imageView);
                                    }
                                });
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageView.setImageResource(R.mipmap.default_avatar);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }else {
            imageView.setImageResource(R.mipmap.default_avatar);
        }
    }
}
