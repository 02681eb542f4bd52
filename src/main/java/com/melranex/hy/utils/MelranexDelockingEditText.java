/*
 * A numeric password field capped at four digits that compares each finished entry with the one
 * before. A TextWatcher checks the length after every change, and finished and lastPassword carry
 * its state across entries. setComparePassword must be called first: while the listener is null,
 * changes are not tracked.
 */
package com.melranex.hy.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Field for the 4-digit unlock password. When the fourth digit is typed the listener gets the
 * password, and whether it equals the one finished before; removing a digit of a finished
 * password reports inputRemove.
 */
public class MelranexDelockingEditText extends AppCompatEditText {

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String password);

        void inputRemove();
    }

    private static final int LENGTH = 4;
    private onPasswordListener listener;
    private String lastPassword;
    private boolean finished;

    public MelranexDelockingEditText(Context context) {
        this(context, null);
    }

    public MelranexDelockingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Numeric keyboard with the digits masked.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                if (s.length() == LENGTH) {
                    String password = s.toString();
                    // The entry is compared before lastPassword is replaced, and onEqual or
                    // onDifference comes before inputFinished. E.g. entering 1234 and then 1243
                    // gives inputFinished(1234), then onDifference(1234, 1243) and
                    // inputFinished(1243).
                    finished = true;
                    if (lastPassword != null) {
                        if (lastPassword.equals(password)) listener.onEqual(password);
                        else listener.onDifference(lastPassword, password);
                    }
                    lastPassword = password;
                    listener.inputFinished(password);
                } else if (finished) {
                    finished = false;
                    listener.inputRemove();
                }
            }
        });
    }

    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    /** Empties the field. */
    public void cleanPsd() {
        // setText runs the watcher, so clearing a finished entry reports inputRemove. lastPassword
        // is kept, so the next entry is compared with it.
        setText("");
    }
}
