/*
 * init() adds one tab per entry in titles and sends each selection to show(). show() hides the
 * current fragment, then shows the chosen one if it was added before, or adds it into
 * R.id.content. The chosen fragment then becomes current. fragments and titles are parallel arrays
 * indexed by tab position.
 */
package com.prisalia.meet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseActivity;
import com.prisalia.meet.fragment.HomePageFragment;
import com.prisalia.meet.fragment.MallFragment;
import com.prisalia.meet.fragment.MineFragment;
import com.prisalia.meet.fragment.SquareFragment;

/**
 * Holds the four tabs, one shown at a time; a tab's fragment is added the first time it is
 * chosen.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Same order as titles: tab position i shows fragments[i].
     */
    private final Fragment[] fragments = {new HomePageFragment(), new SquareFragment(), new MallFragment(), new MineFragment()};
    private final int[] titles = {R.string.home, R.string.square, R.string.mall, R.string.mine};
    private Fragment current;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void init() {
        for (int title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(fragments[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first addTab selected tab 0 before the listener existed, so its fragment must be
        // shown here.
        show(fragments[0]);
    }

    private void show(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // current is null only on the first call, from init().
        if (current != null) {
            transaction.hide(current);
        }
        // Adding an already-added fragment throws IllegalStateException, so a second visit only
        // shows it again.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.content, fragment);
        }
        transaction.commit();
        // commit() runs later, but current is updated now so the next show() hides this fragment.
        current = fragment;
    }
}
