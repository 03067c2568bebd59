/*
 * Tests the mall tab's web page, opened again before each test through
 * MainActivityTest.openTab(2). drawn measures the top progress bar by drawing it onto a shadow
 * canvas and reading the last rectangle's right edge as a percent of the bar's width. The tests
 * feed progress and errors straight into the WebView's chrome and web clients, then advance the
 * main looper's clock so the bar's timed steps run.
 */
package com.prisalia.meet.fragment;

import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.prisalia.meet.AppTest;
import com.prisalia.meet.R;
import com.prisalia.meet.activity.MainActivity;
import com.prisalia.meet.activity.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MallFragmentTest extends AppTest {
    private MainActivity main;
    private WebView page;
    private ShadowWebView web;
    private View bar;
    private View retry;

    @Before
    public void openMall() {
        main = MainActivityTest.openTab(2);
        page = main.findViewById(R.id.webView);
        web = shadowOf(page);
        bar = main.findViewById(R.id.top_progress);
        retry = main.findViewById(R.id.iv_center_badnet);
    }

    /** How far the bar is drawn, in percent of its width. */
    private int drawn() {
        Canvas canvas = new Canvas();
        bar.draw(canvas);
        // For example, a rectangle ending at 324 on a 1080-wide bar gives 324 * 100 / 1080 = 30.
        return Math.round(shadowOf(canvas).getLastDrawnRect().right * 100 / bar.getWidth());
    }

    @Test
    public void barFollowsProgressTill80ThenRunsTo100AndBackStepsThroughHistory() {
        assertEquals("Mall", ((TextView) main.findViewById(R.id.title)).getText());
        // At 30 the bar is drawn exactly as far as the page reports.
        web.getWebChromeClient().onProgressChanged(page, 30);
        assertEquals(30, drawn());
        // 85 is past 80, where the bar stops following the page; seven seconds of looper time let
        // it run to 100 and hide, and no retry appears.
        web.getWebChromeClient().onProgressChanged(page, 85);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(100, drawn());
        assertEquals(GONE, bar.getVisibility());
        assertEquals(GONE, retry.getVisibility());

        // With history available, back steps the WebView back once and the activity stays; without
        // history, back finishes MainActivity.
        web.setCanGoBack(true);
        click(main.findViewById(R.id.back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(main.isFinishing());
        web.setCanGoBack(false);
        click(main.findViewById(R.id.back));
        assertTrue(main.isFinishing());
    }

    @Test
    public void loadErrorShowsRetryAfterTheBarWhichReloadsAndShowsThePage() {
        web.getWebViewClient().onReceivedError(page, -2, "", "");
        // the WebView goes on to report its error page's progress
        web.getWebChromeClient().onProgressChanged(page, 100);
        // After an error, the page is hidden at once, but retry appears only once the bar has run
        // to 100, which twelve seconds of looper time allow.
        assertEquals(INVISIBLE, page.getVisibility());
        assertEquals(GONE, retry.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(100, drawn());
        assertEquals(VISIBLE, retry.getVisibility());
        assertEquals(INVISIBLE, page.getVisibility());

        // Retry hides itself, reloads the page once and shows the WebView again.
        click(retry);
        assertEquals(GONE, retry.getVisibility());
        assertEquals(1, web.getReloadInvocations());
        assertEquals(VISIBLE, page.getVisibility());
    }
}
