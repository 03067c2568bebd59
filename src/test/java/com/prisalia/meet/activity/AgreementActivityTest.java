/*
 * Checks that each of LoginActivity's two policy links starts AgreementActivity, which shows the
 * agreement title and text and finishes when back is tapped.
 */
package com.prisalia.meet.activity;

import android.content.Intent;
import android.widget.TextView;

import com.prisalia.meet.AppTest;
import com.prisalia.meet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgreementActivityTest extends AppTest {
    @Test
    public void bothPolicyLinksShowTheAgreement() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        for (int link : new int[]{R.id.accountPolicy, R.id.privacyPolicy}) {
            click(login.findViewById(link));
            // getNextStartedActivity removes the intent from the shadow's queue, so each pass of
            // the loop sees only the intent its own click started.
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
            // The started intent is handed to buildActivity, so the agreement screen gets whatever
            // extras the link put in it.
            AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
            assertEquals(agreement.getString(R.string.agreement), ((TextView) agreement.findViewById(R.id.title)).getText().toString());
            assertTrue(allText(agreement.getWindow().getDecorView()).contains(agreement.getString(R.string.agreement_text)));
            click(agreement.findViewById(R.id.back));
            assertTrue(agreement.isFinishing());
        }
    }
}
