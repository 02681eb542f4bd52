/*
 * Keeps the text colour in the fragment's arguments rather than a field, so it is still there when
 * the view is created after show() returns. A later setTextColor call also recolours the field if
 * it already exists. The done button reads the colour back from the arguments, so the listener
 * gets whatever colour was set last.
 */
package com.melranex.hy.utils.screen;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melranex.hy.R;

/**
 * Dialog in which the user types a text to put on the screenshot; "完成" hands the text and its
 * colour to the TextEditor and closes the dialog.
 */
public class TextEditorDialogFragment extends DialogFragment {

    public interface TextEditor {
        void onDone(String inputText, int colorCode);
    }

    private static final String COLOR = "color";
    private EditText input;
    private TextEditor textEditor;

    public static TextEditorDialogFragment show(AppCompatActivity activity, int colorCode) {
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        // The arguments must exist before setTextColor runs, because it stores the colour in them.
        fragment.setArguments(new Bundle());
        fragment.setTextColor(colorCode);
        fragment.show(activity.getSupportFragmentManager(), TextEditorDialogFragment.class.getSimpleName());
        return fragment;
    }

    public void setTextColor(int colorCode) {
        getArguments().putInt(COLOR, colorCode);
        // input stays null until onCreateView has run; after that, onCreateView colours the field
        // from the stored argument.
        if (input != null) input.setTextColor(colorCode);
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        this.textEditor = textEditor;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.melranex_dialog_text_editor, container, false);
        input = (EditText) view.findViewById(R.id.melranex_text_input);
        input.setTextColor(getArguments().getInt(COLOR));
        view.findViewById(R.id.melranex_text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // Empty text is not sent, but the dialog closes either way. With no listener set,
                // the text is dropped.
                if (textEditor != null && !text.isEmpty()) textEditor.onDone(text, getArguments().getInt(COLOR));
                dismiss();
            }
        });
        return view;
    }
}
