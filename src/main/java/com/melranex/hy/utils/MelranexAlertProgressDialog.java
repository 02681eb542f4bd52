package com.melranex.hy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melranex.hy.R;

/**
 * "Working…" dialog with a spinner and a message, made and shown by
 * MelranexDelegate.melranexShowProgress and closed by the caller when the work ends.
 */
public class MelranexAlertProgressDialog {

    private Dialog dialog;

    public MelranexAlertProgressDialog(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.melranex_dialog_progress, null);
        ((TextView) view.findViewById(R.id.melranex_progress_text)).setText(message);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    public void melranexDialogDismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
