/*
 * Shows an image, whose URI arrives as the "uri" intent extra, in a photo editor view, and lets
 * the user draw on it, add text, undo and save. onCreate runs initView and then initData. initView
 * binds the layout and hands each click listener to the binding, and initData builds the palette
 * and the PhotoEditor, so listeners that use mPhotoEditor rely on both having run. The bound
 * ScreenShotModel holds the shared UI state: edit flag, title, chosen colour, edit mode and
 * whether the palette popup is open. Saving writes a PNG to the camera folder, registers it with
 * the media store and closes the screen.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityScreemshotBinding;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.model.ScreenShotModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.screen.TextEditorDialogFragment;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class MelranexScreenShotActivity extends MelranexBaseActivity implements OnPhotoEditorListener {

    private ActivityScreemshotBinding binding;
    private ScreenShotModel shotModel;
    /**
     * One palette item per entry of colors, in the same order, each built from its colour as a
     * decimal string; the popup's click handler parses the item's text id back into an int colour,
     * so that text must stay a valid int.
     */
    private ArrayList<RecyclerViewModel> colorRecyclerViewModels;
    private PhotoEditor mPhotoEditor;
    /**
     * Filled in initData with twenty entries, which the popup grid lays out five to a row.
     */
    private int[] colors = new int[20];
    /**
     * Rebuilt on every showPop call; held in a field so the close icon and item clicks can dismiss
     * the current popup.
     */
    private PopupWindow window;
    private View popupView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click reverts the editor's most recent change to the image.
            mPhotoEditor.undo();
        }
    };
    View.OnClickListener colorClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPop();
        }
    };
    View.OnClickListener doneClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Leaves edit mode and restores the plain title; editClick below does the reverse
            // through the same bound model.
            shotModel.setEdit(false);
            shotModel.setTitle("截图");
        }
    };
    View.OnClickListener editClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            shotModel.setEdit(true);
            shotModel.setTitle("编辑截图");
        }
    };
    View.OnClickListener paintClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mode 0 marks drawing, which also stops the popup's colour handler from switching
            // brush mode off, since it only does that while the mode is -1. Brush size is 2 dp in
            // pixels, e.g. 6 px at 3x density.
            shotModel.setEditType(0);
            mPhotoEditor.setBrushDrawingMode(true);
            mPhotoEditor.setBrushColor(shotModel.getDrawColor());
            mPhotoEditor.setBrushSize(ConvertUtils.dp2px(2f));

        }
    };
    View.OnClickListener saveClick = new View.OnClickListener() {
        // Set on each click and read later by the save callback, which needs the same file to
        // register and scan.
        File file;

        @Override
        public void onClick(View v) {
            final MelranexAlertProgressDialog progress = MelranexDelegate.melranexShowProgress(MelranexScreenShotActivity.this, "保存中");
            // Target is the Camera folder inside DCIM on external storage; the file name is the
            // current time in milliseconds plus .png.
            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            file = new File(path, System.currentTimeMillis() + ".png");
            try {
                file.createNewFile();
                // Saving goes ahead only while write access to external storage is held; otherwise
                // the empty file is removed, the dialog closed and the failure shown.
                if (ActivityCompat.checkSelfPermission(MelranexScreenShotActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    file.delete();
                    progress.melranexDialogDismiss();
                    ToastUtils.showShort("保存失败");
                    return;
                }
                // The progress dialog stays open until one of the listener's two methods runs.
                mPhotoEditor.saveImage(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        try {
                            // Adds the saved PNG to the system image store; a missing file is only
                            // logged and the flow still reports success.
                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getPath(), file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Also asks the media scanner to index the file at its own path, so
                        // gallery apps can list it.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        progress.melranexDialogDismiss();
                        ToastUtils.showShort("保存成功");
                        finish();
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // The screen stays open after a failure, so the user can save again.
                        progress.melranexDialogDismiss();
                        ToastUtils.showShort("保存失败");
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                progress.melranexDialogDismiss();
                ToastUtils.showShort("保存失败");
            }
        }
    };
    View.OnClickListener textClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mode 1 marks text entry. The dialog opens with the current colour, and confirmed
            // text is added with the colour the dialog hands back, not the model's.
            shotModel.setEditType(1);
            TextEditorDialogFragment fragment = TextEditorDialogFragment.show(MelranexScreenShotActivity.this, shotModel.getDrawColor());
            fragment.setTextColor(shotModel.getDrawColor());
            fragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                @Override
                public void onDone(String inputText, int colorCode) {
                    mPhotoEditor.addText(inputText, colorCode);
                }
            });
        }
    };

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_screemshot);
        shotModel = new ScreenShotModel(false);
        shotModel.setTitle("截图");
        binding.setScreenmodel(shotModel);
        // Toolbar navigation closes without saving; every other action goes to the binding, and
        // the layout decides which view fires each one.
        binding.toolbar.setNavigationOnClickListener(closeClick);
        binding.setBackClick(backClick);
        binding.setChooseColorClick(colorClick);
        binding.setDoneClick(doneClick);
        binding.setEditClick(editClick);
        binding.setPaintClick(paintClick);
        binding.setSaveClick(saveClick);
        binding.setTextClick(textClick);

    }

    private void initData() {
        // The starter of this activity must supply this extra, since it is parsed as the source
        // image's URI at the end of this method.
        String uri = getIntent().getStringExtra("uri");
        getIntent().getExtras();


        colorRecyclerViewModels = new ArrayList<>();
        colors[0] = Color.parseColor("#EA3636");
        colors[1] = Color.parseColor("#FF6602");
        colors[2] = Color.parseColor("#F5BB1F");
        colors[3] = Color.parseColor("#FFD700");
        colors[4] = Color.parseColor("#CDE339");
        colors[5] = Color.parseColor("#029601");
        colors[6] = Color.parseColor("#286B0E");
        colors[7] = Color.parseColor("#00E5FF");
        colors[8] = Color.parseColor("#EA3636");
        colors[9] = Color.parseColor("#78C8E6");
        colors[10] = Color.parseColor("#5088F8");
        colors[11] = Color.parseColor("#3354F5");
        colors[12] = Color.parseColor("#4B7CBC");
        colors[13] = Color.parseColor("#673FB4");
        colors[14] = Color.parseColor("#E5208F");
        colors[15] = Color.parseColor("#9F705B");
        colors[16] = Color.parseColor("#5B5A46");
        colors[17] = Color.parseColor("#754938");
        colors[18] = Color.parseColor("#B1A99E");
        colors[19] = Color.parseColor("#4A3949");
        for (int i = 0; i < colors.length; i++) {
            // Colour ints are negative when alpha is full: "#EA3636" becomes -1427914 and is
            // stored as "-1427914", which Integer.parseInt later reads back to the same int.
            RecyclerViewModel cm = new RecyclerViewModel(colors[i] + "", "", "", R.layout.recyclerview_colors);
            colorRecyclerViewModels.add(cm);
        }

        binding.photoEditorView.getSource().setImageURI(Uri.parse(uri));
        // Built after the source image is set; pinch scaling lets added text be resized with two
        // fingers. Registering this activity routes editor view events to the callbacks at the end
        // of the class.
        mPhotoEditor = new PhotoEditor.Builder(this, binding.photoEditorView)
                .setPinchTextScalable(true)
                .build();
        mPhotoEditor.setOnPhotoEditorListener(this);

    }

    /**
     * 显示色板的pop
     */
    private void showPop() {
        // Marks the popup open in the bound model; the close icon and the dismiss listener both
        // clear the flag again.
        shotModel.setPopShow(true);
        popupView = getLayoutInflater().inflate(R.layout.pop_color, null);
        // A new popup is inflated on every call, full width and 284 dp tall, and shown at the
        // bottom of the root view.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(284f));
        // Fully transparent background, so only the inflated layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.update();
        RecyclerView colorRecycler = popupView.findViewById(R.id.rc_items);//色板Recycler
        ImageView closeNav = popupView.findViewById(R.id.img_close);//关闭色板界面
        closeNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                shotModel.setPopShow(false);
            }
        });//关闭
        MelranexRecyclerViewNormalAdapter coloradapter = new MelranexRecyclerViewNormalAdapter(MelranexScreenShotActivity.this, colorRecyclerViewModels);
        colorRecycler.setAdapter(coloradapter);
        // Five columns, so the twenty colours fill four rows.
        MelranexRecyclerViewUtils.setGridManagerAndAdapter(colorRecycler, coloradapter, 5);
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shotModel.setPopShow(false);
            }
        });//消失时
        coloradapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                // Closing first also clears the open flag through the dismiss listener. The colour
                // then goes to the model, for later text dialogs, and to the brush. While neither
                // paint nor text has been chosen (mode -1), brush drawing is switched off; only
                // paintClick turns it on.
                window.dismiss();
                shotModel.setDrawColor(Integer.parseInt(model.getTxtId()));
                mPhotoEditor.setBrushColor(Integer.parseInt(model.getTxtId()));
                if (shotModel.getEditType() == -1) {
                    mPhotoEditor.setBrushDrawingMode(false);
                }
            }
        });
    }

    /**
     * The editor reports text, add, remove and drag events here because initData registers this
     * activity, but none of them changes this screen's state.
     */
    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {

    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {

    }

    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {

    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {

    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {

    }
}
