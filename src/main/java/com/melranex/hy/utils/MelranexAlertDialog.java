/*
 * Shows a title, a message and up to two buttons in a Dialog built from one layout. builder
 * inflates it and must come first, the setters fill and reveal views, and show adds a default
 * button when needed.
 */
package com.melranex.hy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melranex.hy.R;

/**
 * Confirm / information dialog with a fluent builder: new MelranexAlertDialog(ctx).builder()
 * .setTitle(..).setMessage(..).setPositiveButton(..).show(). A button runs its listener and then
 * closes the dialog. A dialog given no button gets a "确定" that closes it.
 */
public class MelranexAlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMessage;
    private Button btnNegative;
    private Button btnPositive;

    public MelranexAlertDialog(Context context) {
        this.context = context;
    }

    public MelranexAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.melranex_dialog_alert, null);
        // The content is at least 85% of the screen width, for example 918 px on a 1080 px wide
        // screen.
        view.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85));
        txtTitle = (TextView) view.findViewById(R.id.melranex_dialog_title);
        txtMessage = (TextView) view.findViewById(R.id.melranex_dialog_message);
        btnNegative = (Button) view.findViewById(R.id.melranex_dialog_negative);
        btnPositive = (Button) view.findViewById(R.id.melranex_dialog_positive);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public MelranexAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        // Setting the text also makes the view visible, whatever its state in the layout.
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MelranexAlertDialog setMessage(String message) {
        txtMessage.setText(message);
        txtMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public MelranexAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MelranexAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPositive, text, listener);
        return this;
    }

    public MelranexAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNegative, text, listener);
        return this;
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes. A null listener is allowed and gives
                // a button that only closes the dialog.
                if (listener != null) listener.onClick(v);
                melranexDialogDismiss();
            }
        });
    }

    public void show() {
        // A negative button on its own counts, so in that case it stays the only button.
        if (btnPositive.getVisibility() != View.VISIBLE && btnNegative.getVisibility() != View.VISIBLE) {
            setPositiveButton("确定", null);
        }
        dialog.show();
    }

    public void melranexDialogDismiss() {
        // Checks isShowing, so calling it twice or before show does nothing; the null check covers
        // a call before builder.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
