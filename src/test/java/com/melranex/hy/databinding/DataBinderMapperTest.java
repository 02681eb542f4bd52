/*
 * Checks that inflating two layouts through DataBindingUtil returns their generated binding
 * classes, so the mapper knows both layout ids.
 */
package com.melranex.hy.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.melranex.hy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void bindsTheDeblockingAndTransparencyLayouts() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        // A null parent with attach false gives the bare layout root, which is all the class check
        // needs.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.activity_deblockingpassword, null, false)
                instanceof ActivityDeblockingpasswordBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.framelayout_layer_progressbar, null, false)
                instanceof FramelayoutLayerProgressbarBinding);
    }
}
