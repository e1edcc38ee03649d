package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreno.common.base.Constants;
import com.lanreno.common.utils.SPUtils;
import com.lanreno.photoelectric.me.R;
import com.lanreno.photoelectric.me.mvp.ui.SuggestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Feedback with a picture: the picture goes up to the upload host first, then the feedback names it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Before
    public void setUp() throws Exception {
        AppHost.server();
        AppHost.completeARouterInit();
        SPUtils.INSTANCE.clear();
        Constants.INSTANCE.setShowUpdateDialog(true);
        AppHost.loginAs("13800000001");
    }

    @Test
    public void feedbackWithAPictureUploadsItThenPostsItsPath() throws Exception {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        RecyclerView grid = activity.findViewById(R.id.grid_img);
        grid.getChildAt(0).findViewById(R.id.ll_add_img).performClick();
        AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("roof", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        activity.findViewById(R.id.ll_select_suggestion).performClick();
        AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) activity.findViewById(R.id.et_suggestion)).setText("逆变器夜间有异响");
        activity.findViewById(R.id.txt_btn_post).performClick();

        AppHost.await(() -> AppHost.getQuietly("__stub/state/feedbacks").contains("逆变器夜间有异响"));
        String feedbacks = AppHost.get("__stub/state/feedbacks");
        String uploads = AppHost.get("__stub/state/uploads");
        assertTrue(uploads, uploads.contains("\"fsize\":7"));
        assertTrue(feedbacks, feedbacks.contains("files/upload/"));
        AppHost.await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
