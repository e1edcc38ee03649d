/*
 * Robolectric tests for the service tab of the main screen and the screens its tiles open.
 * serviceTab starts main, clicks rb_3 and keeps main in a field so a test can switch tabs and come
 * back. Dialogs are reached through picker, which takes the decor view of the latest dialog, and
 * pager screens are checked by their current item and their radio buttons.
 */
package com.lanreno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import com.lanreno.core.mvp.ui.MainActivity;
import com.lanreno.photoelectric.service.R;
import com.lanreno.photoelectric.service.mvp.ui.BuildStationEvaluateActivity;
import com.lanreno.photoelectric.service.mvp.ui.BuildStationEvaluateHistoryActivity;
import com.lanreno.photoelectric.service.mvp.ui.fragment.ServiceFragment;
import com.lanreno.photoelectric.service.mvp.ui.module.ServiceMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The service tab: notices, work orders, devices and the build-station evaluation. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends AppHost {
    /**
     * Set by serviceTab so the notices test can click the other bottom buttons.
     */
    private MainActivity main;

    private View serviceTab() throws Exception {
        main = AppHost.main("13800000001");
        main.findViewById(com.lanreno.core.R.id.rb_3).performClick();
        return AppHost.tab(main, ServiceFragment.class);
    }

    private static View picker() {
        // Fails with NullPointerException when no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void noticesFromTheServerKeepRotatingAfterReturningToTheTab() throws Exception {
        ViewFlipper flipper = serviceTab().findViewById(R.id.vf_notice);
        // The flipper fills with four notices from the server and must already be flipping.
        AppHost.await(() -> flipper.getChildCount() == 4);
        assertEquals("7月30日起系统升级维护通知", ((TextView) flipper.getChildAt(0).findViewById(R.id.txt_notice)).getText().toString());
        assertTrue(flipper.isFlipping());

        // Kept to detect, by identity, whether the first child is replaced after the tab is left
        // and shown again.
        View shown = flipper.getChildAt(0);
        main.findViewById(com.lanreno.core.R.id.rb_4).performClick();
        main.findViewById(com.lanreno.core.R.id.rb_3).performClick();
        // A new first child shows the notices were rebuilt on return; the count of four below
        // shows the old set was removed rather than kept beside them.
        AppHost.await(() -> flipper.getChildAt(0) != shown);
        assertEquals(4, flipper.getChildCount());
        assertTrue(flipper.isFlipping());
    }

    @Test
    public void tilesOpenWorkOrdersAndDevicesAtTheirTabWhoseTabsSwitch() throws Exception {
        View tab = serviceTab();
        tab.findViewById(R.id.ll_work_order_3).performClick();
        Activity orders = AppHost.follow();
        ViewPager orderPages = orders.findViewById(R.id.vp_order);
        // Work order tile 3 opens at page index 2 with rb_3 checked, and rb_1 moves the pager to
        // index 0.
        assertEquals(2, orderPages.getCurrentItem());
        assertTrue(((RadioButton) orders.findViewById(R.id.rb_3)).isChecked());
        orders.findViewById(R.id.rb_1).performClick();
        assertEquals(0, orderPages.getCurrentItem());

        tab.findViewById(R.id.ll_device_4).performClick();
        Activity devices = AppHost.follow();
        ViewPager devicePages = devices.findViewById(R.id.vp_device);
        // Device tile 4 opens at index 3; rb_2 moves to index 1 and stays checked.
        assertEquals(3, devicePages.getCurrentItem());
        devices.findViewById(R.id.rb_2).performClick();
        assertEquals(1, devicePages.getCurrentItem());
        assertTrue(((RadioButton) devices.findViewById(R.id.rb_2)).isChecked());
    }

    @Test
    public void evaluationFormTakesAddressTypeAndModeThenShowsItsHistory() throws Exception {
        serviceTab().findViewById(R.id.ll_jzpg).performClick();
        BuildStationEvaluateActivity form = AppHost.follow();
        TextView address = form.findViewById(R.id.txt_select_address);
        address.performClick();
        // The picker is cancelled once and reopened, so cancelling must leave it usable.
        AppHost.clickText(picker(), "取消");
        address.performClick();
        NumberPicker provinces = AppHost.first(picker(), NumberPicker.class);
        assertArrayEquals(new String[]{"广东省", "浙江省", "江苏省"}, provinces.getDisplayedValues());
        // Index 1 of the three provinces, with the default city and district columns, gives the
        // full address text.
        provinces.setValue(1);
        AppHost.clickText(picker(), "确定");
        assertEquals("浙江省杭州市西湖区", address.getText().toString());

        form.findViewById(R.id.txt_zjlx).performClick();
        // Type and mode pickers are lists clicked by item text, and the chosen text is written
        // back to its field.
        AppHost.clickText(picker(), "单晶硅");
        form.findViewById(R.id.txt_swms).performClick();
        AppHost.clickText(picker(), "全额上网");
        assertEquals("单晶硅", ((TextView) form.findViewById(R.id.txt_zjlx)).getText().toString());
        assertEquals("全额上网", ((TextView) form.findViewById(R.id.txt_swms)).getText().toString());

        form.findViewById(R.id.txt_btn_post).performClick();
        // Posting the evaluation only toasts a lack of permission.
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.ll_right).performClick();
        assertTrue(AppHost.follow() instanceof BuildStationEvaluateHistoryActivity);
    }

    @Test
    public void serviceHostStartedByAnIntentShowsTheServiceTab() throws Exception {
        ServiceMainActivity host = AppHost.startByIntent(ServiceMainActivity.class, "13800000001");
        ViewFlipper flipper = host.findViewById(R.id.vf_notice);
        AppHost.await(() -> flipper.getChildCount() == 4);
        // The host shows the service tab's title text and the same four notices without main.
        assertTrue(AppHost.visibleTexts(host.getWindow().getDecorView()).contains("服务"));
    }
}
