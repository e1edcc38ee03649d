/*
 * Robolectric tests for the app's web page screen and its URL helpers. They cover the agreement
 * link reaching WebViewActivity with app and version added to the address, the failure page after
 * a long wait, JavaScript bridge routing with typed extras, back navigation through page history,
 * tel and mailto links, and H5UrlUtils. open builds an activity and drains the main looper.
 * platformWebView finds the platform WebView inside the window, so its Robolectric shadow can
 * report loaded URLs, bridges, history and the client. request builds the minimal request that
 * shouldOverrideUrlLoading needs.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanreno.common.R;
import com.lanreno.common.api.Api;
import com.lanreno.common.mvp.ui.webview.WebViewActivity;
import com.lanreno.common.mvp.ui.webview.plugin.BABJsBridge;
import com.lanreno.common.utils.H5UrlUtils;
import com.lanreno.photoelectric.ask.mvp.ui.ExampleDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebTest extends AppHost {
    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Depth-first search: a view is checked before its children, and children are checked in index
     * order. It returns the first android.webkit.WebView found, or null if the tree has none. For
     * a decor view, that is the first platform WebView in layout order, however deeply it is
     * nested.
     */
    static android.webkit.WebView platformWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = platformWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebViewActivity open(Intent intent) {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Drains the main looper, so work the activity posted during setup, such as loading the
        // page, has run before the tests look at the WebView.
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    @Test
    public void agreementLinkOpensThePageWithAppAndVersion() throws Exception {
        // Reuses the splash path to reach the agreement dialog, whose text carries the links.
        SplashTest.startToAgreement();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.txt_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The first clickable span found in the dialog's text is expected to be the user agreement
        // link.
        links[0].onClick(content);
        shadowOf(Looper.getMainLooper()).idle();
        // The page is started from the application, not from the splash, so the application's
        // shadow is read.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity web = open(intent);
        // The activity is expected to load the agreement address with app=photoelectric and
        // version=1.0.2 appended, which matches what H5UrlUtils.getUrl does in the last test.
        assertEquals(Api.HtmlRest.INSTANCE.getUSER_AGREEMENT_URL() + "?app=photoelectric&version=1.0.2",
                shadowOf(platformWebView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void pageWithoutAnswerShowsTheFailurePageAfterSixtySeconds() {
        // Nothing is answered at this address in these tests, so only the activity's timer decides
        // what is shown.
        WebViewActivity web = open(new Intent().putExtra("url", "http://127.0.0.1:9/slow"));
        assertEquals(View.GONE, web.findViewById(R.id.ll_load_fail).getVisibility());
        // Sixty-one seconds of main-looper time runs anything the activity posted for up to
        // sixty-one seconds, so a sixty-second timeout has fired by then.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_load_fail).getVisibility());
    }

    @Test
    public void bridgeRouteTakesTypedExtras() {
        WebViewActivity web = open(new Intent().putExtra("url", "http://127.0.0.1:9/page"));
        // The activity must have registered the bridge under the name babJsBridge; the shadow
        // returns it by that name.
        BABJsBridge bridge = (BABJsBridge) shadowOf(platformWebView(web.getWindow().getDecorView())).getJavascriptInterface("babJsBridge");
        // The message's keys other than handlerName and router become extras; caseIdType "l" is
        // expected to make caseId a long, so getLongExtra returns 7 and not the default 0. The
        // from value is expected to arrive as a string.
        bridge.jsBridgeNativeHandler("{\"handlerName\":\"pushRouter\",\"router\":\"/ask/activity/exampleDetails\","
                + "\"caseId\":7,\"caseIdType\":\"l\",\"from\":\"h5\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(ExampleDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("caseId", 0));
        assertEquals("h5", next.getStringExtra("from"));
    }

    @Test
    public void backGoesThroughThePageHistoryBeforeLeaving() {
        WebViewActivity web = open(new Intent().putExtra("url", "http://127.0.0.1:9/first"));
        android.webkit.WebView page = platformWebView(web.getWindow().getDecorView());
        shadowOf(page).pushEntryToHistory("http://127.0.0.1:9/first");
        // With two entries the shadow reports that it can go back, so the first back press goes
        // back in the page; afterwards one entry is left and the second back press leaves the
        // activity.
        shadowOf(page).pushEntryToHistory("http://127.0.0.1:9/second");

        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageAddressesGainAppAndVersionAndDocumentsAreToldApart() {
        // The address already has a query, so app and version are appended with "&"; an empty
        // address stays empty rather than getting parameters.
        assertEquals("http://h5.test/a?title=t&app=photoelectric&version=1.0.2", H5UrlUtils.INSTANCE.getUrl("http://h5.test/a?title=t"));
        assertEquals("", H5UrlUtils.INSTANCE.getUrl(""));
        // The query after the file name does not stop manual.pdf from counting as a document,
        // while an .html page does not count.
        assertTrue(H5UrlUtils.INSTANCE.isDocFile("http://h5.test/manual.pdf?t=1"));
        assertFalse(H5UrlUtils.INSTANCE.isDocFile("http://h5.test/manual.html"));
    }

    /**
     * Only getUrl varies: each request is a main-frame GET with a gesture, no redirect and no
     * headers.
     */
    private static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    @Test
    public void phoneAndMailLinksLeaveThePageForOtherApps() {
        WebViewActivity web = open(new Intent().putExtra("url", "http://127.0.0.1:9/page"));
        android.webkit.WebView page = platformWebView(web.getWindow().getDecorView());
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();

        // True means the app handles the link instead of the WebView; a tel link becomes an
        // ACTION_DIAL intent carrying the same address.
        assertTrue(client.shouldOverrideUrlLoading(page, request("tel:4000000000")));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // A mailto link is also taken over, but is opened with ACTION_VIEW instead of the dial
        // action.
        assertTrue(client.shouldOverrideUrlLoading(page, request("mailto:service@example.com")));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
    }
}
