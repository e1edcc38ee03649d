/*
 * Robolectric tests for the product tab: project lists, the progress screens of project and
 * after-sales flows, their log, remark and handling-user screens, and the after-sales form. Each
 * test starts from a logged-in main screen for one of several stub accounts, since the projects
 * and flow buttons shown depend on the account; productTab, clickRow and press wrap that path.
 * Results are checked on screen and in the stub server's state, read as JSON through flow or the
 * refunds state, so a test proves that a button changed the server's flow index, records,
 * appointed users or refunds. Picker dialogs and activity results are driven by hand through
 * ShadowDialog and receiveResult.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanreno.photoelectric.product.R;
import com.lanreno.photoelectric.product.mvp.ui.AddRemarkActivity;
import com.lanreno.photoelectric.product.mvp.ui.ApplyRefundActivity;
import com.lanreno.photoelectric.product.mvp.ui.LogProgressActivity;
import com.lanreno.photoelectric.product.mvp.ui.ProjectProgressActivity;
import com.lanreno.photoelectric.product.mvp.ui.RefundProgressActivity;
import com.lanreno.photoelectric.product.mvp.ui.SelectHandleUsersActivity;
import com.lanreno.photoelectric.product.mvp.ui.fragment.ProductFragment;
import com.lanreno.photoelectric.product.mvp.ui.module.ProductMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The product tab: projects, their flow steps, logs, remarks, handling users and after-sales. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends AppHost {
    /** A logged-in start, then the product tab with its projects loaded. */
    private static View productTab(String phone) throws Exception {
        com.lanreno.core.mvp.ui.MainActivity main = AppHost.main(phone);
        // rb_4 is the bottom button for the product tab.
        main.findViewById(com.lanreno.core.R.id.rb_4).performClick();
        View tab = AppHost.tab(main, ProductFragment.class);
        // Waiting for a first child means the project request has returned before callers read or
        // tap rows.
        AppHost.await(() -> ((RecyclerView) tab.findViewById(R.id.list_order)).getChildCount() > 0);
        return tab;
    }

    private static int count(View list) {
        // Counts adapter items rather than laid-out children, so rows off screen count too; a list
        // with no adapter yet counts 0.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The showing page of a pager screen: only it is resumed. */
    private static View page(FragmentActivity activity) {
        // A pager screen holds several page fragments, but only the showing one is resumed, so the
        // first resumed fragment gives that page's view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                return fragment.getView();
            }
        }
        // Reached when no fragment is resumed yet, for example when the pager screen has not
        // resumed.
        throw new AssertionError("no page is showing");
    }

    /**
     * Looks only at children currently laid out and matches a whole text from visibleTexts; null
     * lets clickRow keep waiting.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for the row of the list that shows the text, then taps it. */
    private static void clickRow(View root, int listId, String text) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        AppHost.await(() -> row(list, text) != null);
        // row is called again to get the view to tap, so the list must not change between the wait
        // and this line.
        row(list, text).performClick();
    }

    private static void awaitText(View view, int id, String text) throws InterruptedException {
        // contentEquals compares the CharSequence as it is, spans included, without building a
        // String.
        AppHost.await(() -> text.contentEquals(((TextView) view.findViewById(id)).getText()));
    }

    private static void awaitToast(String text) throws InterruptedException {
        AppHost.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A flow as the stub server keeps it. */
    private static JsonObject flow(int id) throws Exception {
        // Fetches the whole flows state on each call and scans its data array by flowId, so a
        // value read after a step shows the server's state at that moment.
        for (JsonElement flow : JsonParser.parseString(AppHost.get("__stub/state/flows")).getAsJsonObject().getAsJsonArray("data")) {
            if (flow.getAsJsonObject().get("flowId").getAsInt() == id) {
                return flow.getAsJsonObject();
            }
        }
        throw new AssertionError("no flow " + id);
    }

    /** Chooses a row of the picker that the screen shows, then confirms it. */
    private static void choose(int row) throws InterruptedException {
        // The picker dialog may be built after the click returns, so the wait needs a showing
        // dialog that already holds a NumberPicker.
        AppHost.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppHost.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        // setValue sets the picker's value directly, with no scroll, before the confirm text is
        // clicked.
        AppHost.first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(row);
        AppHost.clickText(picker.getWindow().getDecorView(), "确定");
    }

    /** Waits until the screen shows its flow at the node, then taps the button of that name. */
    private static void press(Activity activity, String node, int id, String name) throws InterruptedException {
        // Waiting for both the node and the button label keeps the tap from hitting a button whose
        // label belongs to an earlier state.
        awaitText(activity.getWindow().getDecorView(), R.id.txt_status, node);
        awaitText(activity.getWindow().getDecorView(), id, name);
        activity.findViewById(id).performClick();
    }

    /** From the start as the phone's user, the progress of one of their projects, then a tap on a flow button. */
    private static void pressOnProject(String phone, String project, String node, int id, String name) throws Exception {
        // The project row opens its progress screen, which follow returns for press to wait on.
        clickRow(productTab(phone), R.id.list_order, project);
        press(AppHost.follow(), node, id, name);
    }

    @Test
    public void productTabShowsMyProjectsAndOpensTheListsAtTheirTabs() throws Exception {
        View tab = productTab("13800000001");
        // The tab lists one of this account's projects but not the one that shows in the same
        // account's after-sales list.
        assertTrue(AppHost.visibleTexts(tab).contains("江宁科技园二期幕墙"));
        assertFalse(AppHost.visibleTexts(tab).contains("常州学校车棚光伏"));

        // Each entry button opens the list at its own page: order button 4 at index 3, after-sales
        // button 3 at index 1.
        tab.findViewById(R.id.ll_order_btn_4).performClick();
        assertEquals(3, ((ViewPager) AppHost.follow().findViewById(R.id.vp_order)).getCurrentItem());
        tab.findViewById(R.id.ll_after_btn_3).performClick();
        assertEquals(1, ((ViewPager) AppHost.follow().findViewById(R.id.vp_order)).getCurrentItem());
    }

    @Test
    public void projectProgressShowsTheProjectAndPostsAFlowStep() throws Exception {
        productTab("13800000002").findViewById(R.id.ll_order_btn_2).performClick();
        View running = page(AppHost.follow());
        clickRow(running, R.id.list_order, "惠山农光互补二期");
        // The running page lists the chosen project but not the after-sales one.
        assertFalse(AppHost.visibleTexts(running).contains("常州学校车棚光伏"));

        ProjectProgressActivity progress = AppHost.follow();
        awaitText(progress.getWindow().getDecorView(), R.id.txt_status, "方案设计");
        List<String> texts = AppHost.visibleTexts(progress.getWindow().getDecorView());
        // Passing the texts as the message prints every visible text when an expected one is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("项目ID：XM20210801003", "合同号：HT-2021-0801",
                "产品明细：单晶硅光伏组件x6600", "订单金额：9600000.00元", "上报进度", "设计完成", "退回立项")));
        // The return button moves the flow back one node, so the status then shows the first node
        // and flow 3's index in the stub becomes 0.
        press(progress, "方案设计", R.id.txt_btn_cancel, "退回立项");
        awaitText(progress.getWindow().getDecorView(), R.id.txt_status, "项目立项");
        assertEquals(0, flow(3).get("index").getAsInt());
    }

    @Test
    public void logProgressShowsTheNodesRecordsWithImagesAndPostsItsButton() throws Exception {
        pressOnProject("13800000003", "苏州园区厂房屋顶光伏", "施工安装", R.id.txt_btn_log, "查看进度");
        LogProgressActivity log = AppHost.follow();
        RecyclerView records = log.findViewById(R.id.list_progress);
        AppHost.await(() -> records.getChildCount() > 0);
        // Records are read from the first laid-out row, which must be the newest construction log.
        assertEquals("施工日志：完成东区组件支架安装", ((TextView) records.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
        // Two items in the first record's image grid show that its pictures were bound.
        assertEquals(2, count(records.getChildAt(0).findViewById(R.id.grid_imgs)));

        assertEquals("退回设计", ((TextView) log.findViewById(R.id.txt_btn_cancel)).getText().toString());
        // On the log screen the cancel button sends the flow back; the screen finishes and flow
        // 1's index in the stub becomes 1.
        log.findViewById(R.id.txt_btn_cancel).performClick();
        AppHost.await(log::isFinishing);
        assertEquals(1, flow(1).get("index").getAsInt());
    }

    @Test
    public void addRemarkChecksItsFormThenSubmitsTextAndPicture() throws Exception {
        pressOnProject("13800000001", "江宁科技园二期幕墙", "项目立项", R.id.txt_btn_remark, "上报进度");
        AddRemarkActivity remark = AppHost.follow();
        remark.findViewById(R.id.txt_btn_item).performClick();
        // An empty form toasts its prompt before any request.
        awaitToast("请输入进度说明");

        ((EditText) remark.findViewById(R.id.et_item)).setText("支架材料已进场");
        remark.findViewById(R.id.ll_add_img).performClick();
        // Choosing the album starts an activity whose result is fed back by hand below with the
        // uri of a small temporary file.
        AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        File picture = File.createTempFile("site", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 9});
        shadowOf(remark).receiveResult(shadowOf(remark).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Two grid items mean the picked file has joined the grid's existing item.
        AppHost.await(() -> count(remark.findViewById(R.id.grid_img)) == 2);
        remark.findViewById(R.id.txt_btn_item).performClick();

        AppHost.await(remark::isFinishing);
        String records = flow(2).get("records").toString();
        // Flow 2's records must hold the text and a path under files/upload/, so the picture was
        // uploaded and linked to the remark.
        assertTrue(records, records.contains("支架材料已进场") && records.contains("files/upload/"));
    }

    @Test
    public void handlingUsersGoOutAsTheNextStepAndBackToTheRemarkForm() throws Exception {
        // The first account submits the project to design; one chosen user and the right toolbar
        // button set flow 7's appointed list to [502].
        pressOnProject("13800000001", "无锡新吴区仓储屋顶光伏", "项目立项", R.id.txt_btn_next, "提交设计");
        SelectHandleUsersActivity designers = AppHost.follow();
        clickRow(designers.getWindow().getDecorView(), R.id.list_users, "李娜");
        designers.findViewById(R.id.ll_right).performClick();
        AppHost.await(designers::isFinishing);
        assertEquals("[502]", flow(7).get("appointed").toString());

        // The second account, now appointed, finishes the design step, which opens the remark
        // form.
        pressOnProject("13800000002", "无锡新吴区仓储屋顶光伏", "方案设计", R.id.txt_btn_next, "设计完成");
        AddRemarkActivity remark = AppHost.follow();
        remark.findViewById(R.id.txt_item).performClick();
        SelectHandleUsersActivity builders = AppHost.follow();
        clickRow(builders.getWindow().getDecorView(), R.id.list_users, "王强");
        builders.findViewById(R.id.ll_right).performClick();
        // Robolectric does not deliver activity results by itself, so the picker's result intent
        // is handed back to the form.
        shadowOf(remark).receiveResult(builders.getIntent(), Activity.RESULT_OK, shadowOf(builders).getResultIntent());
        // The form shows the chosen user's name followed by a suffix.
        awaitText(remark.getWindow().getDecorView(), R.id.txt_item, "王强等人");

        ((EditText) remark.findViewById(R.id.et_item)).setText("南向平铺，组件1400块");
        remark.findViewById(R.id.txt_btn_item).performClick();
        AppHost.await(remark::isFinishing);
        // The post moves flow 7 to index 2 and replaces the appointed list with [503].
        assertEquals(2, flow(7).get("index").getAsInt());
        assertEquals("[503]", flow(7).get("appointed").toString());
    }

    @Test
    public void afterSalesListLeadsToRefundProgressWhereTheRecordIsAccepted() throws Exception {
        productTab("13800000001").findViewById(R.id.ll_after_btn_2).performClick();
        clickRow(page(AppHost.follow()), R.id.list_order, "常州学校车棚光伏");
        RefundProgressActivity progress = AppHost.follow();
        View screen = progress.getWindow().getDecorView();
        // The log button opens a screen on top while progress stays behind, so press can tap on
        // progress again afterwards.
        press(progress, "售后受理", R.id.txt_btn_log, "查看进度");
        assertTrue(AppHost.visibleTexts(screen).containsAll(Arrays.asList("售后ID：SH20210820001", "售后类型：设备维修", "售后原因：逆变器故障")));

        // The log screen shows the same after-sales ID as the progress screen.
        awaitText(AppHost.follow().getWindow().getDecorView(), R.id.txt_project_id, "售后ID：SH20210820001");
        // Accepting moves the record to the next node, shown in the status.
        press(progress, "售后受理", R.id.txt_btn_next, "受理");
        awaitText(screen, R.id.txt_status, "上门处理");
    }

    @Test
    public void afterSalesApplicationSendsTheChosenProjectTypeAndReason() throws Exception {
        productTab("13800000001").findViewById(R.id.ll_after_btn_1).performClick();
        ApplyRefundActivity apply = AppHost.follow();
        apply.findViewById(R.id.txt_btn_post).performClick();
        // Posting before a project is chosen only toasts a prompt.
        awaitToast("请选择项目");
        apply.findViewById(R.id.txt_project).performClick();
        Activity projects = AppHost.follow();
        clickRow(projects.getWindow().getDecorView(), R.id.list_order, "江宁科技园二期幕墙");
        // The project list is its own activity, so its result intent is handed back to the form by
        // hand.
        shadowOf(apply).receiveResult(projects.getIntent(), Activity.RESULT_OK, shadowOf(projects).getResultIntent());
        apply.findViewById(R.id.txt_refund_type).performClick();
        // choose(1) on the type picker, then on the reason picker, gives the type and reason names
        // checked at the end.
        choose(1);
        apply.findViewById(R.id.txt_refund_reason).performClick();
        choose(1);
        ((EditText) apply.findViewById(R.id.et_refund_remark)).setText("组件规格升级到450W");
        apply.findViewById(R.id.txt_btn_post).performClick();

        // getQuietly is polled until the remark text shows in the refunds state; get then reads it
        // once, and the new refund is expected at index 2 of its data array.
        AppHost.await(() -> AppHost.getQuietly("__stub/state/refunds").contains("组件规格升级到450W"));
        JsonObject refund = JsonParser.parseString(AppHost.get("__stub/state/refunds")).getAsJsonObject().getAsJsonArray("data").get(2).getAsJsonObject();
        assertEquals("江宁科技园二期幕墙 设备更换 规格升级", refund.get("projectName").getAsString() + " "
                + refund.get("afterTypeName").getAsString() + " " + refund.get("afterReasonName").getAsString());
    }

    @Test
    public void productHostStartedByAnIntentShowsTheProjectList() throws Exception {
        ProductMainActivity host = AppHost.startByIntent(ProductMainActivity.class, "13800000001");
        // The standalone host fills the project list with no main screen or tab click.
        AppHost.await(() -> count(host.findViewById(R.id.list_order)) > 0);
    }
}
