package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;

import com.melranex.hy.AppHost;
import com.melranex.hy.databinding.ActivityPaydoneBinding;
import com.melranex.hy.model.BuyMemberModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelranexPayDoneActivityTest {

    /** Leaving the payment-done page after a group purchase opens the activation codes; after a personal one it just closes. */
    @Test
    public void groupPurchaseGoesOnToItsActivationCodes() throws Exception {
        Activity group = done(BuyMemberModel.GROUP);
        assertEquals(MelranexActivationManagerActivity.class.getName(), AppHost.nextStarted(group).getComponent().getClassName());
        assertTrue(group.isFinishing());

        Activity personal = done(BuyMemberModel.PERSONAL);
        assertNull(AppHost.nextStarted(personal));
        assertTrue(personal.isFinishing());
    }

    /** The page as the buy screen opens it after a paid order, left by its back button. */
    private static Activity done(int payType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelranexPayDoneActivity.class);
        intent.putExtra("payType", payType);
        Activity done = AppHost.start(intent);
        ((ActivityPaydoneBinding) AppHost.binding(done)).button3.performClick();
        return done;
    }
}
