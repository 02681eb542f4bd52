/*
 * Checks that the toolbar in the login layout shows a center text set through it, by reading the
 * text view in the binding of the toolbar's first child.
 */
package com.melranex.hy.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;

import com.melranex.hy.R;
import com.melranex.hy.databinding.ActivityLoginBinding;
import com.melranex.hy.databinding.ToolbarMelranexBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MelranexToolbarTest {

    @Test
    public void showsTheCenterTextSetThroughIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLoginBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        // Idling lets pending binding work run, both after the layout is set and after the text
        // changes, so the read sees the new text.
        shadowOf(Looper.getMainLooper()).idle();

        binding.toolbar.setCenterText("编辑信息");
        shadowOf(Looper.getMainLooper()).idle();

        // The toolbar's first child is the root of its own bound layout, and that binding holds
        // txtCenter.
        ToolbarMelranexBinding bar = DataBindingUtil.getBinding(binding.toolbar.getChildAt(0));
        assertEquals("编辑信息", bar.txtCenter.getText().toString());
    }
}
