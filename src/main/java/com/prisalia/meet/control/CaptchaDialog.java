/*
 * Builds a small math check dialog entirely in code: a vertical layout holds a title, the
 * question, a number-only answer field and an OK button. The constructor lays out the views and
 * asks the first question. Each OK press compares the typed answer with the sum field, then either
 * calls the listener and closes, or asks a new question. The sum field is the only state that
 * newQuestion and check share, which is why the constructor ends by calling newQuestion.
 */
package com.prisalia.meet.control;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalia.meet.listener.OnCaptchaCorrectListener;

import java.util.Random;

/**
 * Asks "a + b = ?" for two random one-digit numbers. A correct answer calls the listener and
 * closes the dialog; a wrong one shows a new question.
 */
public class CaptchaDialog extends Dialog {
    private final OnCaptchaCorrectListener listener;
    private final Random random = new Random();
    private TextView question;
    private EditText answer;
    private Button ok;
    /**
     * Answer to the question now on screen; every newQuestion rewrites it, so an answer to an
     * earlier question no longer passes.
     */
    private int sum;

    public CaptchaDialog(Context context, OnCaptchaCorrectListener listener) {
        super(context);
        this.listener = listener;
        // Converts 16dp to pixels for the current screen density, for example 32 px at a density
        // of 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText("captcha");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        question = new TextView(context);
        answer = new EditText(context);
        answer.setInputType(InputType.TYPE_CLASS_NUMBER);
        ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
        layout.addView(title);
        layout.addView(question);
        layout.addView(answer);
        layout.addView(ok);
        setContentView(layout);
        // Runs last because it writes into question and answer, which must already exist.
        newQuestion();
    }

    private void newQuestion() {
        // nextInt(10) gives 0 to 9, so sum ranges from 0 to 18 and the answer has at most two
        // digits.
        int a = random.nextInt(10);
        int b = random.nextInt(10);
        sum = a + b;
        question.setText(a + " + " + b + " = ?");
        answer.setText("");
    }

    private void check() {
        // The typed text is trimmed and compared as a string with the decimal sum, so " 12 "
        // passes, but "012" or an empty field fails and draws a new question.
        if (answer.getText().toString().trim().equals(String.valueOf(sum))) {
            // The listener runs before dismiss, while the dialog is still showing.
            listener.onCorrect();
            dismiss();
        } else {
            newQuestion();
        }
    }
}
