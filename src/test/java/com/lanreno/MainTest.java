/*
 * Checks Main's five tabs and the five standalone hosts that each show one part. The main screen
 * comes from AppHost.main for the main test account. tab finds a fragment's view, count reads list
 * sizes, and open switches pages. The tab test walks the tabs in order and waits for each one's
 * first server data. The host test builds each host and recreates it, and counts the fragments
 * placed in fl_content both times. The last test checks that only a second back press finishes
 * Main.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanreno.core.R;
import com.lanreno.core.mvp.ui.MainActivity;
import com.lanreno.photoelectric.ask.mvp.ui.AllProductActivity;
import com.lanreno.photoelectric.ask.mvp.ui.fragment.AskFragment;
import com.lanreno.photoelectric.ask.mvp.ui.module.AskMainActivity;
import com.lanreno.photoelectric.home.mvp.ui.module.HomeMainActivity;
import com.lanreno.photoelectric.me.mvp.ui.module.PersonMainActivity;
import com.lanreno.photoelectric.product.mvp.ui.module.ProductMainActivity;
import com.lanreno.photoelectric.service.mvp.ui.module.ServiceMainActivity;
import com.lanreno.photoelectric.home.mvp.ui.fragment.HomeFragment;
import com.lanreno.photoelectric.me.mvp.ui.fragment.PersonFragment;
import com.lanreno.photoelectric.product.mvp.ui.fragment.ProductFragment;
import com.lanreno.photoelectric.service.mvp.ui.fragment.ServiceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppHost {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.main("13800000001");
    }

    /**
     * Looks the fragment up on each call, so the view belongs to the fragment currently attached.
     */
    private View tab(Class<? extends Fragment> type) {
        return AppHost.tab(main, type);
    }

    /**
     * Returns 0 while the list has no adapter yet, so a waiting condition can be checked before
     * the list is bound.
     */
    private static int count(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Each radio button selects the page one below its number: rb_2 gives page 1, and rb_5 gives
     * page 4.
     */
    private void open(int radioId, int page) {
        main.findViewById(radioId).performClick();
        assertEquals(page, ((ViewPager) main.findViewById(R.id.vpager)).getCurrentItem());
    }

    @Test
    public void eachTabShowsItsFirstDataFromTheServer() throws Exception {
        AppHost.await(() -> count(tab(AskFragment.class), com.lanreno.photoelectric.ask.R.id.list_product) > 0);

        // The first banner has no listener of its own: its fields route it (bizId PRODUCTLIST).
        View ask = tab(AskFragment.class);
        // Waits until the banner pager holds an ImageView before clicking it, since banner images
        // are added after the data arrives.
        AppHost.await(() -> AppHost.visibleTexts(ask).size() > 0 && first(ask.findViewById(com.lanreno.photoelectric.ask.R.id.lvp_pager), android.widget.ImageView.class) != null);
        first(ask.findViewById(com.lanreno.photoelectric.ask.R.id.lvp_pager), android.widget.ImageView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.follow() instanceof AllProductActivity);

        open(R.id.rb_2, 1);
        View home = tab(HomeFragment.class);
        AppHost.await(() -> count(home, com.lanreno.photoelectric.home.R.id.list_depot) > 0);
        assertTrue(((TextView) home.findViewById(com.lanreno.photoelectric.home.R.id.txt_count_1)).getText().length() > 0);

        open(R.id.rb_3, 2);
        View service = tab(ServiceFragment.class);
        AppHost.await(() -> ((ViewFlipper) service.findViewById(com.lanreno.photoelectric.service.R.id.vf_notice)).getChildCount() > 0);

        open(R.id.rb_4, 3);
        AppHost.await(() -> count(tab(ProductFragment.class), com.lanreno.photoelectric.product.R.id.list_order) > 0);

        open(R.id.rb_5, 4);
        View me = tab(PersonFragment.class);
        // The nickname field must show the name the stub returns for this account.
        AppHost.await(() -> "张明".contentEquals(((TextView) me.findViewById(com.lanreno.photoelectric.me.R.id.txt_nick_name)).getText()));
    }

    @Test
    public void partHostsKeepOneFragmentWhenTheSystemRecreatesThem() throws Exception {
        for (Class<? extends FragmentActivity> type : Arrays.asList(AskMainActivity.class, HomeMainActivity.class,
                ServiceMainActivity.class, ProductMainActivity.class, PersonMainActivity.class)) {
            ActivityController<? extends FragmentActivity> host = Robolectric.buildActivity(type).setup();
            // After setup, exactly one fragment must occupy fl_content. The host's simple name is
            // the assertion message, so a failure names the host.
            assertEquals(type.getSimpleName(), 1, host.get().getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment.getId() == R.id.fl_content).count());
            // Lets a second of main-looper time pass and settles the host before recreating, so
            // recreation starts from a stable screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
            host.recreate();
            // Recreation must restore the saved fragment and must not add a second one to the same
            // container.
            assertEquals(type.getSimpleName(), 1, host.get().getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment.getId() == R.id.fl_content).count());
        }
    }

    @Test
    public void backTwiceExits() {
        // The first back press must leave Main open, and only the second one finishes it.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
