/*
 * Shows a four-row profile editor (photo, nickname, account, password) and handles the results of
 * the edits it starts. initData fills recyclerViewModels from MelranexDelegate's stored login
 * fields, and initView must run after it because the adapter is built over that list. Tapping a
 * row opens another activity. For a photo, onActivityResult passes the image through a crop step,
 * always through image.jpg under melranexDataPath, and uploads the result as Base64 JSON on a
 * worker thread, posting UI work through the shared handler and progress fields. Successful edits
 * update row 0 or row 1 in place and set a result code for the caller; the logout button posts a
 * logout request and, on success, clears the local login and finishes.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityEdituserBinding;
import com.melranex.hy.fragments.MelranexUserFragment;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 编辑信息界面
 */
public class MelranexEditUserActivity extends MelranexBaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Generated data binding for activity_edituser; set in initView and used for the list, the
     * toolbar title and back arrow, and the logout click.
     */
    private ActivityEdituserBinding binding;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Backing list for the adapter, in fixed order: 0 photo, 1 nickname, 2 account, 3 password.
     * onActivityResult and the item click listener address rows by these indexes, so reordering
     * initData affects both.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    /**
     * Holds the same list as recyclerViewModels; after a row model changes, notifyDataSetChanged
     * must run on the main thread for the list to show it.
     */
    private MelranexRecyclerViewNormalAdapter adapter;
    private static final int RC_STORAGE_PERM = 123;  // 拍照权限
    /**
     * The switch in onActivityResult matches the literal values 0 to 3 rather than these fields,
     * so changing a value here also needs the matching case changed.
     */
    private static int MODIFYUSERNAME_REQUEST = 0;  // 修改昵称返回
    private static int CAMERA_REQUEST = 1;  // 拍照返回
    private static int REQUEST_ALBUMCROP = 2; // 裁剪返回
    private static int REQUEST_PHOTOCROP = 3;  // 剪切图片返回
    private static int LOGINOUT_RESULT = 3;  // 退出登录返回

    /**
     * Created on the main thread when a crop result arrives, so runnables posted to it from the
     * upload thread or the network callbacks run on the main thread. Cases 2 and 3 each reassign
     * it.
     */
    private Handler handler;
    /**
     * Progress dialog shown while a photo upload runs; in case 2 the decode-failure, success,
     * failure and error paths each dismiss it through the handler.
     */
    private MelranexAlertProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData builds recyclerViewModels, which initView hands to the adapter
        // constructor; reversing the calls would pass null there.
        initData();
        initView();
    }

    /**
     * Routes the results of the child flows by request code: 0 from the nickname editor, 1 from
     * the camera screen, 2 from a crop whose output was written to image.jpg, and 3, which reads
     * image.jpg as raw bytes. Photo results end in an upload run on a new thread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:  // 修改昵称返回
                if (resultCode == RESULT_OK) {  // 昵称修改成功
                    // The caller receives MODIFYUSERNAME_RESULT when this activity finishes. Row 1
                    // is the nickname row and is refreshed from MelranexDelegate.userName.
                    this.setResult(MelranexUserFragment.MODIFYUSERNAME_RESULT);
                    recyclerViewModels.get(1).setTxtDetail(MelranexDelegate.userName);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1: // 拍照返回
                /**
                 * 剪切并选择图片
                 */
                if (resultCode == MainActivity.RESULT_TAKEPHOTO) {
                    // Only the presence of data is checked; the photo itself is expected to be in
                    // image.jpg already, which serves as both the crop's input and its output.
                    if (data != null) {
                        // The crop reads and writes the same file, image.jpg under melranexDataPath.
                        // Case 2 then decodes that file.
                        File imageFile = new File(String.format("%s/image.jpg", MelranexDelegate.melranexDataPath));
                        Uri uri = Uri.fromFile(imageFile);
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        // These grants give the crop activity read and write access to photoUri,
                        // which matters when it is a FileProvider content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Uri photoUri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            photoUri = FileProvider.getUriForFile(this, "com.melranex.hy.fileprovider", imageFile);

                        } else {
                            photoUri = Uri.fromFile(imageFile);
                        }
                        intent.putExtra("crop", true);
                        // aspectX aspectY 是宽高的比例
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        // outputX,outputY 是剪切图片的宽高
                        intent.putExtra("outputX", ConvertUtils.dp2px(200));
                        intent.putExtra("outputY", ConvertUtils.dp2px(200));
                        intent.putExtra("scale", true);
                        intent.putExtra("scaleUpIfNeeded", true);
                        // With return-data false, the crop writes its result to EXTRA_OUTPUT
                        // instead of returning a bitmap extra, which is why case 2 reads
                        // image.jpg.
                        intent.putExtra("return-data", false);
                        if (photoUri != null) {
                            intent.setDataAndType(photoUri, "image/*");
                        }
                        if (uri != null) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        }
                        intent.putExtra("noFaceDetection", true); // no face detection
                        // Code 2 (REQUEST_ALBUMCROP) brings the crop result back into case 2 of
                        // this switch.
                        startActivityForResult(intent, REQUEST_ALBUMCROP);
                    }
                    // Returns rather than breaks so the album check below is skipped; both exits
                    // leave the method.
                    return;
                }
                if (resultCode == MainActivity.RESULT_ALBUM) {
                    if (data != null) {
                        // URI of the photo picked from the album; it becomes the crop input, while
                        // image.jpg receives the output.
                        Uri photouri = data.getData();
                        File imageFile = new File(String.format("%s/image.jpg", MelranexDelegate.melranexDataPath));
                        // Deleting and recreating image.jpg leaves an empty file for the crop to
                        // write into. A crop that saves nothing then decodes to null in case 2 and
                        // is reported as a failure, instead of the previous photo being uploaded.
                        if (imageFile.exists()) {
                            imageFile.delete();
                        }
                        // A failed createNewFile is only logged; the crop still starts with the
                        // same output URI.
                        try {
                            imageFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Uri uri = Uri.fromFile(imageFile);
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.putExtra("crop", true);
                        // aspectX aspectY 是宽高的比例
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        // outputX,outputY 是剪切图片的宽高
                        intent.putExtra("outputX", ConvertUtils.dp2px(200));
                        intent.putExtra("outputY", ConvertUtils.dp2px(200));
                        intent.putExtra("scale", true);
                        intent.putExtra("scaleUpIfNeeded", true);
                        intent.putExtra("return-data", false);
                        if (photouri != null) {
                            intent.setDataAndType(photouri, "image/*");
                        }
                        if (uri != null) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        }
                        intent.putExtra("noFaceDetection", true); // no face detection
                        startActivityForResult(intent, REQUEST_ALBUMCROP);
                    }
                    return;
                }
                break;
            case 2: // 裁剪返回
                /************上传服务器***********/
                if (data != null) {
                    // onActivityResult runs on the main thread, so this Handler binds to the main
                    // looper and lets the worker below post UI work back.
                    handler = new Handler();
                    // Shown before the worker starts; the failure, success and error paths below
                    // all end by dismissing it.
                    progress = MelranexDelegate.melranexShowProgress(this, "正在修改照片");
                    // Decoding, compressing and Base64 encoding the photo all run off the main
                    // thread.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            File imaFile = new File(String.format("%s/image.jpg", MelranexDelegate.melranexDataPath));
                            Bitmap bitmap = null;
                            Uri uri = Uri.fromFile(imaFile);
                            InputStream in = null;
                            try {
                                in = getContentResolver().openInputStream(uri);
                                bitmap = BitmapFactory.decodeStream(in);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                if (in != null) {
                                    try {
                                        in.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // decodeStream also returns null for an empty or non-image file, such
                            // as the empty image.jpg left when a crop saves nothing.
                            if (bitmap == null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort("修改失败");
                                        progress.melranexDialogDismiss();
                                    }
                                });
                                return;
                            }
                            JSONObject jsonRequest = new JSONObject();
                            String UpdateImgUrl = "";
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The cropped bitmap is re-encoded as JPEG at quality 80 rather than
                            // sent as the file's stored bytes, unlike case 3.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                            byte[] byteFormat = stream.toByteArray();
                            // BASE64编码字节码
                            byte[] encode = Base64.encode(byteFormat, Base64.NO_WRAP);
                            try {
                                // getIP supplies the host. A JSON or encoding error below is only
                                // logged, and the request is still sent with whatever fields were
                                // already set.
                                UpdateImgUrl = String.format("https://%s/oa/service/clientuser.aspx", MelranexDelegate.getIP());
                                jsonRequest.put("method", "updateuserimage");
                                jsonRequest.put("id", MelranexDelegate.userId);
                                jsonRequest.put("photo", new String(encode, "utf-8"));
                                jsonRequest.put("clientid", MelranexDelegate.companyId);
                                stream.close();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The request starts from the worker thread; its callbacks post their
                            // UI work through handler.
                            OkGo.<String>post(UpdateImgUrl)
                                    .upRequestBody(MelranexDelegate.getRequestBody(jsonRequest))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            // Both stay empty if the body is not JSON or has no
                                            // result field, which sends the response to the
                                            // failure branch below.
                                            String result = "";
                                            String resultUrl = "";
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.body());
                                                result = jsonObject.getString("result");
                                                resultUrl = jsonObject.getString("photo");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // The server signals success with result "ok" and
                                            // returns the stored photo address in photo.
                                            if (result.equals("ok")) {
                                                /******修改成功********/
                                                MelranexDelegate.headPhoto = resultUrl;
                                                // Row 0 keeps the photo address through setTxtOther,
                                                // the same setter initData uses with headPhoto.
                                                recyclerViewModels.get(0).setTxtOther
                                                        (MelranexDelegate.headPhoto);
                                                // The caller receives MODIFYPHOTO_RESULT when this
                                                // activity finishes; a later logout replaces it with
                                                // LOGINOUT_RESULT.
                                                MelranexEditUserActivity.this.setResult
                                                        (MelranexUserFragment.MODIFYPHOTO_RESULT);
                                                // The list refresh and dismissal go through handler
                                                // so they run on the main thread, whatever thread
                                                // delivers this callback.
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        adapter.notifyDataSetChanged();
                                                        progress.melranexDialogDismiss();
                                                    }
                                                });

                                            } else { // 修改失败
                                                // On any result other than "ok", the raw response
                                                // body becomes the toast text.
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.showShort(response.body());
                                                        progress.melranexDialogDismiss();
                                                    }
                                                });

                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            // On a network or HTTP failure only a generic message
                                            // is shown; row 0 and the activity result are left
                                            // unchanged.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtils.showShort("网络错误");
                                                    progress.melranexDialogDismiss();
                                                }
                                            });
                                        }
                                    });
                        }
                    };
                    new Thread(runnable).start();
                }
                break;
            case 3:
                /**
                 * 剪切显示图片回来
                 */
                Bitmap headBit = data.getParcelableExtra("data");  //获取图片信息
                /************上传服务器***********/
                handler = new Handler();
                // Same handler and progress setup as case 2; each crop result replaces both
                // fields.
                progress = MelranexDelegate.melranexShowProgress(this, "正在修改照片");
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(String.format("%s/image.jpg", MelranexDelegate.melranexDataPath));
                        // The whole upload runs only if image.jpg exists.
                        if (file.exists()) {
                            JSONObject jsonRequest = new JSONObject();
                            String UpdateImgUrl = "";
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // The file is copied to memory in 4 KB chunks; read returns -1 at end
                            // of file, which ends the loop.
                            byte[] buffer = new byte[1024 * 4];
                            FileInputStream fis = null;
                            try {
                                fis = new FileInputStream(file);
                                int n = 0;
                                while ((n = fis.read(buffer)) != -1) {
                                    bos.write(buffer, 0, n);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    fis.close();
                                    bos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Unlike case 2, these are the file's bytes as stored, with no decode
                            // or JPEG re-encoding.
                            byte[] data = bos.toByteArray();
                            byte[] encode = Base64.encode(data, Base64.NO_WRAP);
                            try {
                                // This path has an extra melranex segment that the case 2 URL
                                // lacks; the request fields are the same as in case 2.
                                UpdateImgUrl = String.format("https://%s/melranex/oa/service/clientuser.aspx", MelranexDelegate.getIP());
                                jsonRequest.put("method", "updateuserimage");
                                jsonRequest.put("id", MelranexDelegate.userId);
                                jsonRequest.put("photo", new String(encode, "utf-8"));
                                jsonRequest.put("clientid", MelranexDelegate.companyId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            OkGo.<String>post(UpdateImgUrl)
                                    .upRequestBody(MelranexDelegate.getRequestBody(jsonRequest))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String result = "";
                                            String resultUrl = "";
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.body());
                                                result = jsonObject.getString("result");
                                                resultUrl = jsonObject.getString("photo");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Same success handling as case 2, but a non-ok result
                                            // shows a fixed message instead of the body.
                                            if (result.equals("ok")) {
                                                /******修改成功********/
                                                MelranexDelegate.headPhoto = resultUrl;
                                                recyclerViewModels.get(0).setTxtOther
                                                        (MelranexDelegate.headPhoto);
                                                MelranexEditUserActivity.this.setResult
                                                        (MelranexUserFragment.MODIFYPHOTO_RESULT);
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        adapter.notifyDataSetChanged();
                                                        progress.melranexDialogDismiss();
                                                    }
                                                });
                                            } else {
                                                /*****修改失败*****/
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.showShort("修改失败");
                                                        progress.melranexDialogDismiss();
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            // An error here only dismisses the dialog, with no
                                            // toast.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progress.melranexDialogDismiss();
                                                }
                                            });
                                        }
                                    });
                        }
                    }
                };
                // The runnable runs on a new thread that nothing keeps or joins.
                new Thread(runnable).start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for any request code, since this activity only asks for the camera permission.
        ToastUtils.showShort("需要在设置打开拍照权限");
    }

    /**
     * The annotation marks this method for EasyPermissions to run again when the request with
     * RC_STORAGE_PERM is granted.
     */
    @AfterPermissionGranted(RC_STORAGE_PERM)  // 拍照权限检查
    private void getPermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        // With CAMERA granted, MelranexCameraActivity opens under request code 1, and case 1 above
        // branches on its result code for a photo or an album pick.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, MelranexCameraActivity.class);
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            // Otherwise the rationale text is shown and the permission requested; the camera
            // screen does not open until the grant.
            EasyPermissions.requestPermissions(this, "修改头像需要拍照权限", RC_STORAGE_PERM, perms);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Sets the layout and returns the binding in one step; the binding fields used below exist
        // only after this call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edituser);
        /******设置rc监听********/
        // 设置滑动监听
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        /********recyclerview基础******/
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        /******recyclerview监听********/
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                // Positions match the row order from initData; position 2, the account row, has no
                // case, so tapping it does nothing.
                switch (position) {
                    case 0:
                        getPermissions();  // 调用拍照
                        break;
                    case 1: // 修改昵称
                        Intent modifyname = new Intent(MelranexEditUserActivity.this, MelranexModifyUsernameActivity.class);
                        startActivityForResult(modifyname, MODIFYUSERNAME_REQUEST);
                        break;
                    // The password screen is started without a request code, so nothing on this
                    // screen is refreshed when it returns.
                    case 3: // 修改密码
                        Intent modifypw = new Intent(MelranexEditUserActivity.this, MelranexModifyPasswordActivity.class);
                        startActivity(modifypw);
                        break;
                }
            }
        });
        /*****控件监听*********/
        binding.setLoginoutClick(loginoutClick);
        /******Toolbar的监听********/
        binding.toolbar.setLeftImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow finishes with whatever result code earlier edits set, or the
                // default if none was set.
                MelranexEditUserActivity.this.finish();
            }
        });
        /***********设置文本**************/
        binding.toolbar.setCenterText("编辑信息");
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // This is called before the MelranexDelegate fields below are read into the rows.
        MelranexDelegate.getLoginInfo();
        // Rows are added in the order the click switch and onActivityResult rely on. Row 1 passes
        // userName as its third constructor argument and later updates it through setTxtDetail.
        recyclerViewModels = new ArrayList<>();
        RecyclerViewModel model = new RecyclerViewModel("", "修改头像", "", R.layout
                .recyclerview_imageitem);
        // Row 0 carries the photo address through setTxtOther rather than the detail argument, and
        // uses the image-item layout.
        model.setTxtOther(MelranexDelegate.headPhoto);
        model.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(model);
        model = new RecyclerViewModel("", "修改昵称", MelranexDelegate.userName, R.layout
                .recyclerview_noleftitem);
        model.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(model);
        model = new RecyclerViewModel("", "当前账号", MelranexDelegate.phoneId, R.layout
                .recyclerview_noleftitem);
        // The account row gets grey detail text and is not given the right arrow image the
        // editable rows get.
        model.setRightTextColor(Color.parseColor("#7C838C"));
        recyclerViewModels.add(model);
        model = new RecyclerViewModel("", "修改密码", "", R.layout
                .recyclerview_noleftitem);
        model.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(model);
    }

    /**
     * 退出登录监听
     */
    View.OnClickListener loginoutClick = new View.OnClickListener() {
        // Kept as a field of the listener so the callbacks below can dismiss the dialog that
        // onClick opened.
        MelranexAlertProgressDialog alertProgressDialog;

        @Override
        public void onClick(View view) {
            // Reloads the login fields before deviceId and loginId are copied into the request.
            MelranexDelegate.getLoginInfo();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("method", "logoutuser");
                jsonObject.put("deviceid", MelranexDelegate.deviceId);
                jsonObject.put("loginid", MelranexDelegate.loginId);
                jsonObject.put("type", MelranexDelegate.getPackage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Logout goes to login.aspx on the host from getIP, with the JSON as the request body.
            String url = String.format("https://%s/melranex/oa/service/login.aspx",MelranexDelegate.getIP());
            alertProgressDialog = MelranexDelegate.melranexShowProgress(MelranexEditUserActivity.this,"正在退出");
            // tag(this) tags the request with this listener object, not with the activity.
            OkGo.<String>post(url).tag(this)
                    .upRequestBody(MelranexDelegate.getRequestBody(jsonObject))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = "";
                            String msg = "";
                            JSONObject loginoutjson = new JSONObject();
                            try {
                                loginoutjson = new JSONObject(response.body());
                                result = loginoutjson.getString("result");
                                msg = loginoutjson.getString("msg");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Dismissed first, before the result decides whether the activity
                            // finishes.
                            alertProgressDialog.melranexDialogDismiss();
                            // On ok, the local login is cleared and LOGINOUT_RESULT is returned to
                            // the caller, replacing any photo or nickname result set earlier.
                            if (result.equals("ok")) {
                                MelranexDelegate.getLoginInfo();
                                MelranexDelegate.databaseLoginOut();
                                MelranexEditUserActivity.this.setResult(LOGINOUT_RESULT);
                                MelranexEditUserActivity.this.finish();
                            } else {
                                // This server message, meaning no matching login record was found,
                                // is treated as already logged out, so local data is cleared the
                                // same way.
                                if (msg.equals("没找到相应登录信息")) {
                                    MelranexDelegate.getLoginInfo();
                                    MelranexDelegate.databaseLoginOut();
                                    MelranexEditUserActivity.this.setResult(LOGINOUT_RESULT);
                                    MelranexEditUserActivity.this.finish();
                                }
                                // Runs even after finish above; the toast shows the result text,
                                // which is empty when the body could not be parsed.
                                ToastUtils.showShort(result);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A failed connection leaves the local login untouched, and the user
                            // stays on this screen.
                            alertProgressDialog.melranexDialogDismiss();
                            ToastUtils.showShort("连接失败");
                        }
                    });
        }
    };
}
