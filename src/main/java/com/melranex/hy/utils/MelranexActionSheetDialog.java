/*
 * Builds a sheet of tappable text rows in a plain Dialog. builder inflates the layout and creates
 * the dialog, addSheetItem appends rows, and show displays it. builder must run first, since every
 * other method uses the views and the dialog it creates.
 */
package com.melranex.hy.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.melranex.hy.R;

/**
 * A sheet of choices at the given edge of the screen (Gravity.BOTTOM) with a "取消" row below
 * them. Items are numbered from 1 in the order they are added; choosing one closes the sheet and
 * reports its number.
 */
public class MelranexActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Black("#3A3D42");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private Context context;
    private int gravity;
    private Dialog dialog;
    private LinearLayout items;
    private TextView txtCancel;

    public MelranexActionSheetDialog(Context context, int gravity) {
        this.context = context;
        this.gravity = gravity;
    }

    public MelranexActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.melranex_dialog_actionsheet, null);
        items = (LinearLayout) view.findViewById(R.id.melranex_sheet_items);
        txtCancel = (TextView) view.findViewById(R.id.melranex_sheet_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only closes the sheet; no item listener is called.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Set after setContentView: the window fills the screen width, wraps its content in height
        // and sits at the constructor's gravity, such as Gravity.BOTTOM.
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public MelranexActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MelranexActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MelranexActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Numbered from the rows already in the container, so the first item added gets 1 and the
        // third gets 3.
        final int which = items.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(17);
        // The enum holds a hex colour string, which is parsed into an ARGB int for each row.
        item.setTextColor(Color.parseColor(color.getName()));
        item.setGravity(Gravity.CENTER);
        // Each row is 48 dp high, converted to pixels for the current screen density.
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(48)));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, so the listener can open another
                // dialog without this one still on screen.
                dialog.dismiss();
                if (listener != null) listener.onClick(which);
            }
        });
        items.addView(item);
        return this;
    }

    /**
     * Takes a colour int (ARGB), not a resource id.
     */
    public void cancelColor(int color) {
        txtCancel.setTextColor(color);
    }

    public void show() {
        dialog.show();
    }
}
