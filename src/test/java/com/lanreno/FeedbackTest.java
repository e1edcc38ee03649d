/*
 * Exercises the feedback screen and the upload service against the stub server. The screen tests
 * pick an image from the gallery or the camera through a choice dialog, feed the result back with
 * Robolectric, and then either post feedback or count the grid. The post test reads the stub's
 * recorded uploads and feedbacks: the file's size must be recorded, and the feedback must name a
 * path under files/upload/. The service tests call QiniuUploadServiceImpl directly and collect its
 * callback in Results. A null Results.all means the callback has not yet reported.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreno.common.base.BaseApplication;
import com.lanreno.common.base.Constants;
import com.lanreno.common.base.mvp.BaseContract;
import com.lanreno.common.bean.QiniuBean;
import com.lanreno.common.mvp.service.QiniuUploadService;
import com.lanreno.common.mvp.service.impl.QiniuUploadServiceImpl;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.lanreno.photoelectric.me.R;
import com.lanreno.photoelectric.me.mvp.ui.SuggestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Feedback with a picture: the picture goes up to the upload host first, then the feedback names it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppHost {
    @Before
    public void setUp() throws Exception {
        // Starts the host, sets the update-dialog flag and logs in before each test, so every
        // screen opens as the same signed-in account.
        AppHost.start();
        Constants.INSTANCE.setShowUpdateDialog(true);
        AppHost.loginAs("13800000001");
    }

    @Test
    public void feedbackWithAPictureUploadsItThenPostsItsPath() throws Exception {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // Waits until the dialog shown during startup has closed. Later getLatestDialog calls then
        // return the dialog opened by the test's own click. If no dialog had been shown yet,
        // getLatestDialog would return null here.
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        RecyclerView grid = activity.findViewById(R.id.grid_img);
        // The first cell of the image grid holds the add control, which opens the source dialog.
        grid.getChildAt(0).findViewById(R.id.ll_add_img).performClick();
        AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // getNextStartedActivity takes the intent the choice produced, and the same intent is
        // handed back as the result below.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("roof", ".png");
        // Seven bytes in all, which is why the stub's upload record is expected to show "fsize":7.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // A suggestion type is chosen through its dialog before the text is set and posted.
        activity.findViewById(R.id.ll_select_suggestion).performClick();
        AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) activity.findViewById(R.id.et_suggestion)).setText("逆变器夜间有异响");
        activity.findViewById(R.id.txt_btn_post).performClick();

        // The stub's feedback state is polled until the posted text shows up. Only then are both
        // records fetched for the assertions.
        AppHost.await(() -> AppHost.getQuietly("__stub/state/feedbacks").contains("逆变器夜间有异响"));
        String feedbacks = AppHost.get("__stub/state/feedbacks");
        String uploads = AppHost.get("__stub/state/uploads");
        assertTrue(uploads, uploads.contains("\"fsize\":7"));
        // The feedback must carry the path the upload returned, not the local file path.
        assertTrue(feedbacks, feedbacks.contains("files/upload/"));
        AppHost.await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhotoFromTheCameraComesBackIntoTheGrid() throws Exception {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView grid = activity.findViewById(R.id.grid_img);
        grid.getChildAt(0).findViewById(R.id.ll_add_img).performClick();
        AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");

        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The camera must be started with ACTION_IMAGE_CAPTURE and an output Uri from the app's
        // FileProvider authority, shown next.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.lanreno.photoelectric.fileProvider", output.getAuthority());
        // The result comes back with no data. The screen must add the photo from the output Uri it
        // chose itself, and the grid then counts two items.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aPhotoFromTheCameraComesBackAfterTheSystemRecreatedTheScreen() throws Exception {
        ActivityController<SuggestionActivity> controller = Robolectric.buildActivity(SuggestionActivity.class).setup();
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((RecyclerView) controller.get().findViewById(R.id.grid_img)).getChildAt(0).findViewById(R.id.ll_add_img).performClick();
        AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // Only the request code is kept. The result is delivered to the recreated activity, not to
        // the one that started the camera.
        int camera = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;

        // recreate destroys the activity and builds a new one from its saved state.
        SuggestionActivity recreated = controller.recreate().get();
        // With null data, the new instance can only find the photo if the pending output location
        // survived recreation.
        shadowOf(recreated).callOnActivityResult(camera, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) recreated.findViewById(R.id.grid_img)).getAdapter().getItemCount());
    }

    /**
     * Records what the upload service reports. all is a boxed Boolean and errorCode a boxed
     * Integer, so null means that callback has not run. The tests wait on this.
     */
    private static final class Results implements QiniuUploadService.CallBack {
        List<QiniuBean> success;
        List<QiniuBean> errors;
        Boolean all;
        Integer errorCode;
        String error;

        @Override
        public void uploadSuccess(List<QiniuBean> successResults, List<QiniuBean> errorResults, boolean uploadSuccess) {
            success = successResults;
            errors = errorResults;
            all = uploadSuccess;
        }

        @Override
        public void uploadError(Integer code, String message) {
            errorCode = code;
            error = message;
        }

        /**
         * Progress is not checked by any test.
         */
        @Override
        public void uploadProgress(double progress) {
        }
    }

    /**
     * Builds the upload service outside any screen. The server API comes from the application
     * component, so the service talks to the same stub the screens use.
     */
    private static QiniuUploadServiceImpl<BaseContract.IBaseView> uploader() {
        QiniuUploadServiceImpl<BaseContract.IBaseView> service = new QiniuUploadServiceImpl<>();
        service.appServerApi = BaseApplication.instance.getAppComponent().getAppServerApi();
        // setV attaches a minimal view whose bindLifeycle returns null. Its return value is
        // returned as the service the tests call.
        return service.setV(new BaseContract.IBaseView() {
            @Override
            public <T> LifecycleTransformer<T> bindLifeycle() {
                return null;
            }
        });
    }

    @Test
    public void uploadSplitsFilesIntoDoneAndFailed() throws Exception {
        File picture = File.createTempFile("panel", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        Results results = new Results();
        // One bean points at a real four-byte file and one at a path that does not exist. The
        // expected split is one success and one error.
        uploader().upload(Arrays.asList(new QiniuBean("a", picture.getPath()), new QiniuBean("b", "/no/such/file.png")), results);
        // The upload reports asynchronously, so the test waits until all has been set.
        AppHost.await(() -> results.all != null);

        assertEquals(1, results.success.size());
        // A successful bean comes back with its image path replaced by the server address followed
        // by files/upload/.
        assertTrue(results.success.get(0).getImgPath().startsWith(AppHost.server().baseUrl() + "files/upload/"));
        assertEquals(1, results.errors.size());
        // A failed bean keeps the local path it was given.
        assertEquals("/no/such/file.png", results.errors.get(0).getImgPath());
        assertFalse(results.all);
    }

    @Test
    public void anEmptyUploadIsRefused() {
        Results results = new Results();
        // No await follows. The refusal must reach the callback before upload returns, otherwise
        // the unboxing of errorCode below would throw.
        uploader().upload(Collections.emptyList(), results);
        assertEquals(-200, (int) results.errorCode);
        assertEquals("请至少选择上传一张图片", results.error);
    }
}
