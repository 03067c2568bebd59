/*
 * Checks that a wrong answer clears CaptchaDialog's field and leaves it open without calling back,
 * and that passCaptcha calls back exactly once and closes the dialog.
 */
package com.prisalia.meet.control;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.prisalia.meet.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CaptchaDialogTest extends AppTest {
    @Test
    public void onlyTheRightAnswerCallsBackAndCloses() {
        // A one-element array lets the lambda count calls, since a local int cannot be changed
        // from inside it.
        int[] calls = {0};
        CaptchaDialog dialog = new CaptchaDialog(Robolectric.setupActivity(Activity.class), () -> calls[0]++);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        EditText answer = find(root, EditText.class);
        // Gives the dialog an answer that can never be correct.
        answer.setText("19"); // two one-digit numbers never add up to 19
        click(findText(root, "OK"));
        assertEquals(0, calls[0]);
        assertTrue(dialog.isShowing());
        assertEquals("", answer.getText().toString());

        passCaptcha();
        assertEquals(1, calls[0]);
        assertFalse(dialog.isShowing());
    }
}
