/*
 * Robolectric tests of the ask tab and the screens it leads to, each run against the stub server's
 * default data. setUp logs a phone in and builds Main, and each test then works from the ask
 * fragment's view. Small helpers count list rows and banner pages and scroll to the row showing a
 * given text. Each opened screen is started with AppHost.follow, and the tests wait until its
 * request has filled the title. Media and document checks rely on Robolectric shadows: the player
 * needs media info registered, and the PDF is downloaded into Api.FilePath's folder.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanreno.common.api.Api;
import com.lanreno.common.mvp.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.lanreno.common.widget.MyTbsReaderView;
import com.lanreno.core.mvp.ui.MainActivity;
import com.lanreno.photoelectric.ask.R;
import com.lanreno.photoelectric.ask.mvp.ui.AllExampleActivity;
import com.lanreno.photoelectric.ask.mvp.ui.AllProductActivity;
import com.lanreno.photoelectric.ask.mvp.ui.ExampleDetailsActivity;
import com.lanreno.photoelectric.ask.mvp.ui.IntentionDetailsActivity;
import com.lanreno.photoelectric.ask.mvp.ui.IntentionsActivity;
import com.lanreno.photoelectric.ask.mvp.ui.PostIntentionActivity;
import com.lanreno.photoelectric.ask.mvp.ui.ProductDetailsActivity;
import com.lanreno.photoelectric.ask.mvp.ui.fragment.AskFragment;
import com.lanreno.photoelectric.ask.mvp.ui.module.AskMainActivity;
import com.lanreno.voice.service.AudioPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

/** The ask tab and the screens it leads to: products, cases and purchase intentions. */
@RunWith(RobolectricTestRunner.class)
public class AskTest extends AppHost {
    /**
     * Root view of AskFragment in the Main that setUp builds; tests read banners and lists from it
     * and click its buttons.
     */
    private View ask;

    @Before
    public void setUp() throws Exception {
        // AppHost.main resets the per-test state, logs this phone in at the stub server and sets
        // up Main.
        MainActivity main = AppHost.main("13800000001");
        ask = AppHost.tab(main, AskFragment.class);
    }

    /**
     * Gives 0 while the list has no adapter yet, so await conditions can poll before the data
     * arrives instead of failing.
     */
    private static int count(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static int pages(View root, int bannerId) {
        // The banner id names a wrapper, so the depth-first search finds the ViewPager inside it.
        ViewPager pager = AppHost.first(root.findViewById(bannerId), ViewPager.class);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to the row that shows the text and clicks it. */
    private static void clickRow(RecyclerView list, String text) throws InterruptedException {
        // In the all-products list the count includes one extra LoadMoreWrapper row (8 + 1 below),
        // so more than one item means data has arrived.
        AppHost.await(() -> list.getAdapter().getItemCount() > 1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            // RecyclerView only binds rows near the visible area, so each position is scrolled to
            // and the test waits for its holder to be bound.
            list.scrollToPosition(position);
            AppHost.await(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // visibleTexts gives whole TextView texts, so the text must equal one view's full
            // text, not a part of it.
            if (AppHost.visibleTexts(row).contains(text)) {
                row.performClick();
                // Runs the work the click posted, so the caller finds the started activity
                // recorded.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Opens the details screen of the row with the title, once it shows that title. */
    private static <T extends Activity> T open(RecyclerView list, String title) throws InterruptedException {
        // Waiting for txt_title to show the title means the details request has been answered
        // before the caller checks the screen.
        clickRow(list, title);
        T details = AppHost.follow();
        AppHost.await(() -> title.equals(text(details, R.id.txt_title)));
        return details;
    }

    /** What a device's decoder would tell the player of the stub's WAV file: its length. */
    private static void decodable(String path) throws Exception {
        String url = AppHost.server().baseUrl() + path;
        // A WAV header is read little-endian: offset 40 holds the data size and offset 28 the byte
        // rate. For example, 32000 bytes at 16000 bytes per second gives 32000 * 1000 / 16000 =
        // 2000 ms.
        ByteBuffer wav = ByteBuffer.wrap(new java.net.URL(url).openStream().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        // ShadowMediaPlayer needs info for this data source, so this must run before the screen
        // hands the URL to the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(wav.getInt(40) * 1000 / wav.getInt(28), 0));
    }

    private static void playPauseAndBack(Activity details) {
        // The same button toggles the player: pause on the first click, play again on the second.
        assertTrue(AudioPlayer.get().isPlaying());
        details.findViewById(R.id.iv_voice_play).performClick();
        assertTrue(AudioPlayer.get().isPausing());
        details.findViewById(R.id.iv_voice_play).performClick();
        assertTrue(AudioPlayer.get().isPlaying());
    }

    @Test
    public void askTabShowsBannersRecommendedProductsAndCases() throws Exception {
        // The banners and the product list load separately, so the test waits for all three before
        // it counts.
        AppHost.await(() -> pages(ask, R.id.lvp_pager) > 0 && pages(ask, R.id.lvp_example) > 0 && count(ask, R.id.list_product) > 0);
        assertEquals(3, pages(ask, R.id.lvp_pager));
        assertEquals(4, count(ask, R.id.list_product));
        assertEquals(2, pages(ask, R.id.lvp_example));

        clickRow(ask.findViewById(R.id.list_product), "单晶硅光伏组件");
        // clickRow only records the start, so the intent is taken here. Taking it means the next
        // follow gets the case screen instead.
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3L, product.getLongExtra("productId", 0));
        AppHost.first(ask.findViewById(R.id.lvp_example), ImageView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity details = AppHost.follow();
        AppHost.await(() -> "苏州工业园区厂房屋顶光伏".equals(text(details, R.id.txt_title)));
    }

    @Test
    public void allProductsLeadToDetailsOfEachContentType() throws Exception {
        ask.findViewById(R.id.ll_btn_1).performClick();
        AllProductActivity all = AppHost.follow();
        RecyclerView list = all.findViewById(R.id.list_product);
        AppHost.await(() -> list.getAdapter().getItemCount() > 1);
        // 8 products plus the wrapper's row. The nomore state shows the first page already held
        // every product.
        assertEquals(8 + 1, list.getAdapter().getItemCount());
        assertEquals(LoadMoreWrapper.State.nomore, ((LoadMoreWrapper) list.getAdapter()).getState());

        // Each title below has a different content type: HTML, video, audio, a document, and one
        // the app cannot show.
        ProductDetailsActivity html = open(list, "碲化镉发电玻璃");
        assertTrue(shadowOf((android.webkit.WebView) html.findViewById(R.id.webview_content)).getLastLoadDataWithBaseURL().data.contains("弱光条件下依然稳定发电"));

        ProductDetailsActivity video = open(list, "发电玻璃安装演示");
        // The VideoView sits inside video_view, so it is found by a depth-first search.
        ShadowVideoView surface = shadowOf(AppHost.first(video.findViewById(R.id.video_view), android.widget.VideoView.class));
        assertEquals(AppHost.server().baseUrl() + "files/media/glass-intro.mp4", surface.getVideoURIString());
        assertEquals(ShadowVideoView.START, surface.getCurrentVideoState());

        decodable("files/media/glass-intro.wav");
        ProductDetailsActivity audio = open(list, "发电玻璃语音讲解");
        AppHost.await(() -> AudioPlayer.get().isPlaying());
        // 00:02 comes from the length that decodable registered from the WAV header.
        assertEquals("00:02", text(audio, R.id.tv_total_time));
        playPauseAndBack(audio);

        File pdf = new File(Api.FilePath.INSTANCE.getDirName(), "energy-storage-manual.pdf");
        // Deleting the cached file makes the screen download it again, so the check below covers
        // the download.
        pdf.delete();
        ProductDetailsActivity document = open(list, "户用储能一体机");
        // Waits until the latest dialog is gone, then the file must begin with the PDF signature.
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // The document screen puts its reader view in front as rl_root's first child.
        assertTrue(((android.view.ViewGroup) document.findViewById(R.id.rl_root)).getChildAt(0) instanceof MyTbsReaderView);

        open(list, "光伏车棚");
        // A content type the screen cannot show gives this toast.
        assertEquals("请升级APP版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allCasesLeadToACaseWithItsLines() throws Exception {
        ask.findViewById(R.id.ll_btn_2).performClick();
        AllExampleActivity all = AppHost.follow();
        // The case details also play the stub's audio, so its media info is registered before
        // opening.
        decodable("files/media/glass-intro.wav");
        ExampleDetailsActivity details = open(all.findViewById(R.id.list_example), "扬州高邮渔光互补电站");
        // containsAll ignores order and other texts, but each line must match a TextView's full
        // text.
        assertTrue(AppHost.visibleTexts(details.getWindow().getDecorView()).containsAll(Arrays.asList(
                "项目地址：江苏省扬州市高邮市界首镇", "装机容量：20MW", "项目类型：渔光互补", "建造时间：2020-06")));
        AppHost.await(() -> AudioPlayer.get().isPlaying());
        playPauseAndBack(details);
    }

    @Test
    public void postedIntentionIsListedWithWhatWasPosted() throws Exception {
        ask.findViewById(R.id.ll_btn_3).performClick();
        PostIntentionActivity post = AppHost.follow();
        // Posting the empty form is refused with the project-name toast, so nothing is sent yet.
        post.findViewById(R.id.txt_btn_post).performClick();
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());

        ((EditText) post.findViewById(R.id.et_project_name)).setText("昆山仓库屋顶电站");
        post.findViewById(R.id.txt_address).performClick();
        // The address comes from the picker's default choice, so the test reads it back from the
        // field instead of fixing a value.
        AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String address = text(post, R.id.txt_address);
        ((EditText) post.findViewById(R.id.et_total_area)).setText("2600");
        ((EditText) post.findViewById(R.id.et_contact_name)).setText("陈刚");
        ((EditText) post.findViewById(R.id.et_contact_tel)).setText("13912345678");
        post.findViewById(R.id.txt_btn_post).performClick();
        // The screen finishes once the stub server has accepted the post.
        AppHost.await(post::isFinishing);
        // The stub's state path lists stored intentions, so the address the app sent can be
        // checked there.
        assertTrue(AppHost.get("__stub/state/intentions").contains("\"address\":\"" + address + "\""));

        ask.findViewById(R.id.ll_btn_3).performClick();
        // Main's post screen is opened again; its right-hand header button leads to the list of
        // this phone's intentions.
        AppHost.<PostIntentionActivity>follow().findViewById(R.id.ll_right).performClick();
        IntentionsActivity mine = AppHost.follow();
        clickRow(mine.findViewById(R.id.list_intention), "昆山仓库屋顶电站");
        IntentionDetailsActivity details = AppHost.follow();
        // Waiting for the project name means the details request has filled the form before the
        // other fields are compared.
        AppHost.await(() -> "昆山仓库屋顶电站".equals(text(details, R.id.et_project_name)));
        assertEquals(Arrays.asList(address, "2600", "陈刚", "13912345678"), Arrays.asList(text(details, R.id.txt_address),
                text(details, R.id.et_total_area), text(details, R.id.et_contact_name), text(details, R.id.et_contact_tel)));
    }

    @Test
    public void askMainActivityStartedByAnIntentShowsTheAskTab() throws Exception {
        AskMainActivity host = AppHost.startByIntent(AskMainActivity.class, "13800000001");
        // The host adds AskFragment under its class name as tag, so it can be found outside Main.
        View tab = host.getSupportFragmentManager().findFragmentByTag(AskFragment.class.getName()).getView();
        // Products appearing shows the tab loads its data when hosted by this activity too.
        AppHost.await(() -> count(tab, R.id.list_product) > 0);
    }
}
