/*
 * Checks two value pickers that each return the chosen text as the "value" extra of a RESULT_OK
 * intent. The domain picker takes a nested JSON object and opens one screen per level. Each level
 * hands the leaf's value back to the level above it. The preset picker takes a JSON array and the
 * current value, marks that value checked, filters by search, and can return an empty value
 * through 清空.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.melranex.hy.AppHost;
import com.melranex.hy.R;
import com.melranex.hy.databinding.ActivityNormalBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexDomainActivityTest {

    /** A field's domain is picked level by level; the leaf's value comes back through every level. */
    @Test
    public void pickAValueOfANestedDomain() throws Exception {
        // In the "json" object, each key is a choice and its nested object is the next level. 耕地
        // has two children and 林地 has an empty object.
        Activity top = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MelranexDomainActivity.class)
                .putExtra("json", "{\"耕地\":{\"水田\":{},\"旱地\":{}},\"林地\":{}}"));
        assertTrue(AppHost.texts(top).containsAll(Arrays.asList("耕地", "林地")));
        AppHost.tap(top, "耕地");
        Activity inner = AppHost.start(AppHost.nextStarted(top));
        AppHost.tap(inner, "旱地");
        // Returning the inner level's result makes the top level finish with that same value.
        AppHost.returnResult(top, inner);
        assertTrue(top.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(top).getResultCode());
        assertEquals("旱地", Shadows.shadowOf(top).getResultIntent().getStringExtra("value"));
    }

    /**
     * Preset values list with the current one checked; the search box narrows the list; a
     * value, or 清空 for none, comes back.
     */
    @Test
    public void pickOrClearAPresetValue() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MelranexNormalChooseActivity.class)
                .putExtra("presetValues", "[\"水田\",\"旱地\",\"林地\"]").putExtra("currentValue", "旱地");
        Activity presets = AppHost.start(open);
        List<String> texts = AppHost.texts(presets);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("水田", "旱地", "林地")));
        RecyclerView rows = presets.findViewById(R.id.recyclerview);
        // Only row 1 (旱地, the current value) shows the checked image, which assumes the rows are
        // laid out in the array's order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ImageView check = rows.getChildAt(i).findViewById(R.id.img_right);
            assertEquals(i == 1 ? R.mipmap.checkbox_checked : R.mipmap.checkbox_unchecked, Shadows.shadowOf(check.getDrawable()).getCreatedFromResId());
        }

        ((ActivityNormalBinding) AppHost.binding(presets)).searchview.setQuery("田", false);
        AppHost.pass(100);
        texts = AppHost.texts(presets);
        assertTrue(texts.toString(), texts.contains("水田") && !texts.contains("旱地"));
        AppHost.tap(presets, "水田");
        assertEquals("水田", Shadows.shadowOf(presets).getResultIntent().getStringExtra("value"));

        // The picker is reopened with the same intent, so 旱地 is current again before 清空 is tapped.
        presets = AppHost.start(open);
        AppHost.tap(presets, "清空");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(presets).getResultCode());
        // 清空 returns RESULT_OK with an empty string, not a missing extra.
        assertEquals("", Shadows.shadowOf(presets).getResultIntent().getStringExtra("value"));
    }
}
