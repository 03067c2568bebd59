/*
 * Tests MainActivity's four tabs on a screen 800dp high, set through the h800dp qualifier. openTab
 * reaches MainActivity through LaunchActivity's experience button. shown finds the single visible
 * fragment. rows switches an inner tab of that fragment and reads each row's texts once the row
 * has loaded. The home and square tests compare these texts for boys and girls against the users
 * the server lists.
 */
package com.prisalia.meet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.prisalia.meet.AppTest;
import com.prisalia.meet.R;
import com.prisalia.meet.fragment.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h800dp")
public class MainActivityTest extends AppTest {
    /** Opens MainActivity as LaunchActivity's "experience" does and clicks the tab. */
    public static MainActivity openTab(int tab) {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        click(launch.findViewById(R.id.experience));
        // The intent that LaunchActivity started is handed to MainActivity, and visible() makes
        // its window visible before any tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().visible().get();
        click(main.tabLayout.getTabAt(tab).view);
        return main;
    }

    /**
     * Returns the one fragment the manager reports as visible, failing if a second one is also
     * visible; returns null when none is.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    /** Clicks the page's tab and gives its rows' texts once its list and sex icons are in. */
    private static List<String> rows(View view, int page, String label) throws Exception {
        TabLayout.Tab tab = ((TabLayout) view.findViewById(R.id.tabLayout)).getTabAt(page);
        click(tab.view);
        assertEquals(label, tab.getText());
        ViewPager pager = view.findViewById(R.id.viewPager);
        assertEquals(page, pager.getCurrentItem());
        RecyclerView list = (RecyclerView) pager.getChildAt(page);
        List<String> rows = new ArrayList<>();
        // Re-run from scratch on each check: rows is cleared, each row's text is joined with line
        // breaks turned into spaces, and the result is false while any row still lacks its sex
        // icon or the list is empty. A row therefore reads like "76 Liam 27 years 88" only once it
        // is fully shown.
        waitFor(() -> {
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                rows.add(allText(row).trim().replace('\n', ' '));
                if (((ImageView) row.findViewById(R.id.userSex)).getDrawable() == null) return false;
            }
            return rows.size() > 0;
        });
        return rows;
    }

    @Test
    public void fourLabelledTabsShowOneFragmentAtATimeHomeFirst() {
        MainActivity main = openTab(0);
        String[] labels = {"Home", "Square", "Mall", "Mine"};
        Class<?>[] kinds = {HomePageFragment.class, SquareFragment.class, MallFragment.class, MineFragment.class};
        assertEquals(4, main.tabLayout.getTabCount());
        // Ends back on tab 0 to confirm that returning to Home shows HomePageFragment again.
        for (int tab : new int[]{0, 1, 2, 3, 0}) {
            click(main.tabLayout.getTabAt(tab).view);
            assertEquals(labels[tab], main.tabLayout.getTabAt(tab).getText());
            assertEquals(kinds[tab], shown(main).getClass());
        }
    }

    @Test
    public void homeTabsListTheServersUsersOfEachSex() throws Exception {
        View home = shown(openTab(0)).getView();
        assertEquals(asList("76 Liam 27 years 88", "81 Noah 31 years 65", "70 Ethan 24 years 92", "85 Oscar 29 years 74"), rows(home, 0, "Boy"));
        assertEquals(asList("88 Emma 25 years 90", "79 Olivia 23 years 71", "91 Ava 28 years 83", "74 Mia 26 years 68"), rows(home, 1, "Girl"));
    }

    @Test
    public void squareTabsRankRoomsWithMedalsThenNumbers() throws Exception {
        View square = shown(openTab(1)).getView();
        // Rows run from the highest last number to the lowest (540, 310, 120, 75). Only the fourth
        // row starts with its rank, because the first three show medal backgrounds instead, as the
        // loop below checks.
        assertEquals(asList("Noah 31 years Face score 81 65 540 xecoin", "Oscar 29 years Face score 85 74 310 xecoin",
                "Liam 27 years Face score 76 88 120 xecoin", "4 Ethan 24 years Face score 70 92 75 xecoin"), rows(square, 0, "Boy"));
        assertEquals(asList("Olivia 23 years Face score 79 71 860 xecoin", "Mia 26 years Face score 74 68 415 xecoin",
                "Emma 25 years Face score 88 90 200 xecoin", "4 Ava 28 years Face score 91 83 40 xecoin"), rows(square, 1, "Girl"));
        int[] backs = {R.drawable.ic_first, R.drawable.ic_second, R.drawable.ic_third, R.drawable.ic_position};
        RecyclerView girls = (RecyclerView) ((ViewPager) square.findViewById(R.id.viewPager)).getChildAt(1);
        for (int i = 0; i < 4; i++) {
            // getCreatedFromResId gives the resource a drawable was inflated from, so each row's
            // position badge is compared with its expected image.
            assertEquals(backs[i], shadowOf(girls.getChildAt(i).findViewById(R.id.position).getBackground()).getCreatedFromResId());
        }
        click(square.findViewById(R.id.menu));
        assertEquals("In development", ShadowToast.getTextOfLatestToast());
    }
}
