/*
 * Exercises the home tab of the main screen and the screens its tiles and rows open, against fixed
 * stub data. Most tests log in, switch to the home tab through home, and then check figures,
 * charts, pickers and lists. Each list read goes through list and text, which look views up again
 * each time, so data bound after an await is seen. Screens opened by a click are reached through
 * AppHost.follow, and intents started from the application are read from its shadow. The expected
 * counts and labels, such as three stations for the main account, are the stub's data.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.lanreno.core.mvp.ui.MainActivity;
import com.lanreno.photoelectric.home.R;
import com.lanreno.photoelectric.home.mvp.ui.DepotDetailsActivity;
import com.lanreno.photoelectric.home.mvp.ui.MonitorAlarmDetailsActivity;
import com.lanreno.photoelectric.home.mvp.ui.fragment.HomeFragment;
import com.lanreno.photoelectric.home.mvp.ui.fragment.MonitorAlarmFragment;
import com.lanreno.photoelectric.home.mvp.ui.module.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The home tab and the screens it leads to, against the stub server's stations, alarms and library. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHost {
    /** Logs the phone in, starts Main and shows the home tab once its stations are in. */
    private static View home(String phone) throws Exception {
        // The second radio button selects the home page of Main's pager.
        MainActivity main = AppHost.main(phone);
        main.findViewById(com.lanreno.core.R.id.rb_2).performClick();
        View home = AppHost.tab(main, HomeFragment.class);
        // The main test account has three stations, so the home view is returned only once all
        // three rows are bound.
        AppHost.await(() -> list(home, R.id.list_depot).getChildCount() == 3);
        return home;
    }

    /**
     * A fresh lookup on each call, so code that polls sees rows bound since the previous check.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the list has more than row children, so getChildAt(row) is not null when it is
     * clicked.
     */
    private static void clickRow(View root, int listId, int row) throws InterruptedException {
        AppHost.await(() -> list(root, listId).getChildCount() > row);
        list(root, listId).getChildAt(row).performClick();
    }

    /**
     * The returned activity is typed by the caller's assignment, so a caller asking for the wrong
     * screen type fails at the assignment.
     */
    private static <T extends Activity> T open(View home, int tile) throws InterruptedException {
        home.findViewById(tile).performClick();
        return AppHost.follow();
    }

    private static List<String> texts(Activity activity) {
        return AppHost.visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void homeTabShowsTheFiguresAndStationsAndARowExpands() throws Exception {
        View home = home("13800000001");
        // Three station counters and two capacity figures, all from the main account's stub
        // stations.
        assertEquals("2", text(home, R.id.txt_count_1));
        assertEquals("2", text(home, R.id.txt_count_2));
        assertEquals("1", text(home, R.id.txt_count_3));
        assertEquals("4460kW", text(home, R.id.txt_capacity_1));
        assertEquals("17698(千瓦时)", text(home, R.id.txt_capacity_2));
        assertTrue(AppHost.visibleTexts(home).containsAll(List.of("苏州园区光储电站", "江宁幕墙电站", "惠山农光电站")));

        View row = list(home, R.id.list_depot).getChildAt(0);
        // A row starts collapsed, and a click must expand its details.
        assertEquals(View.GONE, row.findViewById(R.id.ll_details).getVisibility());
        row.performClick();
        // The row is looked up again rather than reusing row, so a view rebound by the adapter is
        // the one checked.
        AppHost.await(() -> list(home, R.id.list_depot).getChildAt(0).findViewById(R.id.ll_details).getVisibility() == View.VISIBLE);
        assertEquals("发电量：4852千瓦时", text(list(home, R.id.list_depot).getChildAt(0), R.id.txt_fdl));
    }

    @Test
    public void anAccountWithoutStationsOfItsOwnIsAskedToCallTheAdmin() throws Exception {
        // This account has no stations of its own. The alarm tile answers with a dialog instead of
        // opening the alarm screen.
        View home = home("13800000003");
        home.findViewById(R.id.ll_pick1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("暂无权限查看报警详情", text(dialog.getWindow().getDecorView(), com.lanreno.common.R.id.txt_content));
        AppHost.clickText(dialog.getWindow().getDecorView(), "联系管理员");
        // The dial intent is read from the application's shadow, which is where this test expects
        // the dialog's button to start it.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from a string resource, so the test builds the expected Uri from that
        // same resource.
        assertEquals("tel:" + home.getContext().getString(R.string.flat_roof_service_tel_number), dial.getDataString());
    }

    @Test
    public void stationDetailsShowItsFiguresChartsPickersAndAlarms() throws Exception {
        View home = home("13800000001");
        // The third station is expanded first, because its details button only becomes visible in
        // the expanded row.
        clickRow(home, R.id.list_depot, 2);
        AppHost.await(() -> list(home, R.id.list_depot).getChildAt(2).findViewById(R.id.ll_details).getVisibility() == View.VISIBLE);
        // The button is looked up in that third row, which opens the details of that station.
        DepotDetailsActivity details = open(list(home, R.id.list_depot).getChildAt(2), R.id.ll_btn_details);
        View root = details.getWindow().getDecorView();
        // Waits for both the station name and its single alarm row, since they may be bound at
        // different times.
        AppHost.await(() -> "惠山农光电站".equals(text(root, R.id.txt_depot_name)) && list(root, R.id.list_alarm).getChildCount() == 1);
        assertEquals("3000kW", text(root, R.id.txt_zj_capacity));
        assertEquals("并网", text(root, R.id.txt_blw));
        assertEquals("11860", text(root, R.id.txt_target_1));
        assertEquals("31.8℃", text(root, R.id.txt_hjwd));
        List<LineDataSet> power = ((LineChart) details.findViewById(R.id.chart1)).getData().getDataSets();
        assertEquals("光伏功率", power.get(0).getLabel());
        // Index 1 of the power line's first data set must have y 1900, within 0.01.
        assertEquals(1900f, power.get(0).getEntries().get(1).getY(), 0.01);
        assertEquals(3, ((BarChart) details.findViewById(R.id.barChart)).getData().getDataSets().size());

        // The period label takes the option chosen in its dialog.
        details.findViewById(R.id.txt_fdl_day).performClick();
        AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "月");
        assertEquals("月", text(root, R.id.txt_fdl_day));
        details.findViewById(R.id.txt_drglqx).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker is given the year as an offset from 1900. The label must then begin with that
        // year and a dash.
        AppHost.first(picker, NumberPicker.class).setValue(2021 - 1900);
        AppHost.clickText(picker, "确定");
        assertTrue(text(root, R.id.txt_drglqx).startsWith("2021-"));

        list(root, R.id.list_alarm).getChildAt(0).performClick();
        Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MonitorAlarmDetailsActivity.class.getName(), alarm.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check against 1.
        assertEquals(1L, alarm.getLongExtra("stationWarnId", 0));
    }

    @Test
    public void alarmsCountPerTypeFollowTheStationPickerAndHistoryLeadsToDetails() throws Exception {
        // For this account the alarm tile opens the alarm screen directly, unlike the account
        // without stations.
        Activity alarms = open(home("13800000001"), R.id.ll_pick1);
        View root = alarms.getWindow().getDecorView();
        View tab = AppHost.tab((androidx.fragment.app.FragmentActivity) alarms, MonitorAlarmFragment.class);
        // Waits for a per-type count label and for a device name in the list, so both the counts
        // and the rows have arrived.
        AppHost.await(() -> "警告事件 2".equals(text(root, R.id.rb_2)) && AppHost.visibleTexts(tab).contains("并网柜"));
        assertEquals("提示事件 2", text(root, R.id.rb_1));
        assertEquals("严重事件 1", text(root, R.id.rb_3));

        // The picker lists what station/list answered; it is opened again until that answer is in.
        PopupWindow[] picker = new PopupWindow[1];
        AppHost.await(() -> {
            if (picker[0] != null && list(picker[0].getContentView(), R.id.list_depot).getChildCount() == 4) {
                return true;
            }
            alarms.findViewById(R.id.ll_title).performClick();
            picker[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return false;
        });
        // Row 1 of the picker selects another station. The counts and the list below must switch
        // to that station.
        clickRow(picker[0].getContentView(), R.id.list_depot, 1);
        AppHost.await(() -> "提示事件 1".equals(text(root, R.id.rb_1)) && !AppHost.visibleTexts(tab).contains("并网柜"));
        assertTrue(AppHost.visibleTexts(tab).contains("1号逆变器"));
        assertEquals("严重事件 0", text(root, R.id.rb_3));

        // The toolbar's right title opens the alarm history.
        Activity history = open(root, R.id.common_toolbar_right_title);
        clickRow(history.getWindow().getDecorView(), R.id.list_alarm, 0);
        Activity details = AppHost.follow();
        AppHost.await(() -> "交流过压保护动作".equals(text(details.getWindow().getDecorView(), R.id.txt_alarm_desc))
                && list(details.getWindow().getDecorView(), R.id.list_progress).getChildCount() == 3);
        assertEquals("2号逆变器", text(details.getWindow().getDecorView(), R.id.txt_device_name));
        // disposeStatus 3: all three steps filled, the lines between them drawn.
        assertEquals(Color.parseColor("#8BB1F8"), (int) ReflectionHelpers.getField(details.findViewById(R.id.flow_3), "circle1Color"));
        assertEquals(View.GONE, details.findViewById(R.id.line_2).getVisibility());
        assertEquals(Color.parseColor("#2563E5"), ((ColorDrawable) details.findViewById(R.id.line_3).getBackground()).getColor());
    }

    @Test
    public void documentsVideosAndAnswersComeFromTheLibrary() throws Exception {
        View home = home("13800000001");
        // The documents list nests an inner list in each row. The first inner row opens a PDF
        // screen titled with the file name.
        Activity docs = open(home, R.id.ll_wd);
        AppHost.await(() -> list(docs.getWindow().getDecorView(), R.id.list_doc).getChildCount() > 0);
        clickRow(list(docs.getWindow().getDecorView(), R.id.list_doc).getChildAt(0), R.id.list_doc2, 0);
        Activity pdf = AppHost.follow();
        assertEquals("电站运维手册.pdf", text(pdf.getWindow().getDecorView(), com.lanreno.common.R.id.common_toolbar_title));

        Activity videos = open(home, R.id.ll_sp);
        AppHost.await(() -> list(videos.getWindow().getDecorView(), R.id.list_video).getChildCount() > 0);
        clickRow(list(videos.getWindow().getDecorView(), R.id.list_video).getChildAt(0), R.id.list_video2, 0);
        // Clicking a video shows an in-screen overlay rather than starting another activity.
        assertEquals(View.VISIBLE, videos.findViewById(R.id.ll_dialog).getVisibility());
        android.widget.VideoView player = AppHost.first(videos.findViewById(R.id.video_view), android.widget.VideoView.class);
        assertTrue(shadowOf(player).getVideoURIString().endsWith("files/video/install.mp4"));
        // Back must close the overlay and leave the screen open.
        videos.onBackPressed();
        assertEquals(View.GONE, videos.findViewById(R.id.ll_dialog).getVisibility());
        assertTrue(!videos.isFinishing());

        Activity answers = open(home, R.id.ll_cjwt);
        AppHost.await(() -> texts(answers).contains("阴雨天还能发电吗？"));
        assertTrue(texts(answers).containsAll(List.of("发电问题", "可以。组件在弱光下仍会发电，只是发电量低于晴天。")));
    }

    @Test
    public void financeReportAndPlanTilesOpenTheirScreens() throws Exception {
        View home = home("13800000001");
        // tiles and titles pair up by index, so both arrays must keep the same length and order.
        int[] tiles = {R.id.ll_cwmx, R.id.ll_sjbb, R.id.ll_jhrw};
        String[] titles = {"财务明细", "数据报表", "计划任务"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(titles[i], text(open(home, tiles[i]).getWindow().getDecorView(), com.lanreno.common.R.id.common_toolbar_title));
        }
    }

    @Test
    public void homeMainActivityStartedByAnIntentShowsTheHomeTab() throws Exception {
        // Started on its own with another account, the home host must show that account's station
        // and capacity.
        HomeMainActivity host = AppHost.startByIntent(HomeMainActivity.class, "13800000002");
        AppHost.await(() -> texts(host).contains("江宁幕墙电站"));
        assertEquals("260kW", text(host.getWindow().getDecorView(), R.id.txt_capacity_1));
    }
}
