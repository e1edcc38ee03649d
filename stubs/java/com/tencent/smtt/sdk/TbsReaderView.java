// Stand-in for the Tencent TBS SDK, which cannot run under Robolectric (it fetches its X5 core
// from Tencent's servers): only the members this app calls; written from the app's callers.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;

/**
 * Shows a local document file. Only PDF can be read here: its pages are drawn with the
 * platform's PdfRenderer into images, one under another, and this view scrolls through them.
 * (The real reader is a FrameLayout; ScrollView is one.)
 */
public class TbsReaderView extends ScrollView {

    private static final String TAG = "TbsReaderView";

    /** Told of reader events; none are sent here. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final LinearLayout pages;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param fileExt the file's extension, e.g. "pdf"
     * @return whether this reader can open that kind of file
     */
    public boolean preOpen(String fileExt, boolean isDownload) {
        return "pdf".equalsIgnoreCase(fileExt);
    }

    /**
     * Opens the file at the "filePath" value ("tempPath", the reader's scratch folder, is not
     * needed). Each page is drawn as wide as this view, or the screen if it has no size yet, on
     * white. A file that cannot be read leaves the view empty; so does any file under Robolectric,
     * whose android-all cannot run PdfRenderer (its file descriptor and PDFium parts are native).
     */
    public void openFile(Bundle params) {
        pages.removeAllViews();
        String filePath = params.getString("filePath");
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()),
                            Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.w(TAG, "cannot open " + filePath, e);
        }
    }

    /** Closes the document: its pages are let go. */
    public void onStop() {
        pages.removeAllViews();
    }
}
