/*
 * Reuses the progress layout with its spinner hidden, its bar shown and the fixed text "请稍候".
 * builder must run before setCancelable, setProgress or show, which all use what it creates.
 */
package com.melranex.hy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melranex.hy.R;

/**
 * Dialog with a horizontal bar from 0 to 100 that the caller moves with setProgress.
 */
public class MelranexAlertHorizontalProgressDialog {

    private Context context;
    private Dialog dialog;
    private ProgressBar progressBar;

    public MelranexAlertHorizontalProgressDialog(Context context) {
        this.context = context;
    }

    public MelranexAlertHorizontalProgressDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.melranex_dialog_progress, null);
        // At least 85% of the screen width, as in MelranexAlertDialog.
        view.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85));
        view.findViewById(R.id.melranex_progress_spinner).setVisibility(View.GONE);
        progressBar = (ProgressBar) view.findViewById(R.id.melranex_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.melranex_progress_text)).setText("请稍候");
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public MelranexAlertHorizontalProgressDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void setProgress(int progress) {
        // ProgressBar clamps values outside 0..max. Like other view updates, call it from the main
        // thread.
        progressBar.setProgress(progress);
    }

    public void show() {
        dialog.show();
    }

    public void melranexDialogDismiss() {
        // Does nothing when the dialog is not shown, so it can run again after the dialog has
        // closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
