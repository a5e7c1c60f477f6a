/*
 * Runs MainActivity under Robolectric against local HTTP servers. start sets the yunmi.host
 * property to a port before the activity is built. tap and awaitAnswer drain the main looper, so
 * clicks and network answers land before any assertion. pull fakes a drag on the share list's
 * SpringView. open() gets pages from ArticleServer, open(String) gets one fixed answer, and
 * open(1) uses a port where connections fail.
 */
package com.jalredex.yunmi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.TextView;

import com.jalredex.yunmi.fragment.ShareListFragment;
import com.jalredex.yunmi.fragment.ZFFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class YunmiTest {

    private MainActivity activity;
    private ZFFragment tabs;
    /**
     * The sppid header followed by the raw body of the last request the fixed server got; written
     * on the server's thread.
     */
    private String asked;

    /**
     * The property must be set before the activity is built so its requests go to this port;
     * callers pass 1 to make requests fail to connect.
     */
    private void start(Object port) {
        System.setProperty("yunmi.host", "http://localhost:" + port + "/");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity adds ZFFragment as its only fragment, so index 0 is it.
        tabs = (ZFFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Drains the main looper after each click, so fragment transactions and posted work finish
     * before the next click or check.
     */
    private void tap(View... views) {
        for (View view : views) {
            view.performClick();
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Tapping the share tab sends the request for page 1; the share list is child 2 of the tab
     * fragment.
     */
    private ShareListFragment open(Object port) throws Exception {
        start(port);
        tap(tabs.shareTab);
        awaitAnswer();
        return (ShareListFragment) tabs.fragments.get(2);
    }

    private ShareListFragment open() throws Exception {
        // Port 0 lets the system pick a free port, so each test gets its own ArticleServer.
        return open(server.ArticleServer.start(0).getAddress().getPort());
    }

    private ShareListFragment open(String answer) throws Exception {
        HttpServer fixed = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        fixed.createContext("/", exchange -> {
            asked = exchange.getRequestHeaders().getFirst("sppid") + new String(exchange.getRequestBody().readAllBytes());
            // A length of 0 selects chunked transfer, so the answer can be any size.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer.getBytes("UTF-8"));
            exchange.close();
        });
        fixed.start();
        return open(fixed.getAddress().getPort());
    }

    /**
     * The answer arrives on a background thread and is posted to the main looper. First run what
     * is queued, then sleep in 10 ms steps while nothing new is queued, at most 500 times (about 5
     * s), then run the posted callback.
     */
    private void awaitAnswer() throws Exception {
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < 500 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * dy -50 pulls up at the end of the list: it first scrolls 100·50 = 5000 px toward the end,
     * then sends DOWN at y 0 and MOVE and UP at y -50; dy 50 pulls down at the top. The moves are
     * large enough for SpringView to take over the drag and fire on UP.
     */
    private void pull(ShareListFragment share, int dy) throws Exception {
        share.recyclerView.scrollBy(0, -100 * dy);
        for (int action : new int[] {0, 2, 1}) {
            share.springView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == 0 ? 0 : dy, 0));
        }
        awaitAnswer();
    }

    /**
     * A selected tab has an 18 px bold label, a visible indicator and its child added and shown;
     * an unselected tab has 16 px, no bold, a hidden indicator and a child that is hidden or not
     * added.
     */
    private void assertTab(int index, TextView label, View indicator, boolean selected) {
        assertEquals(selected ? 18 : 16, label.getTextSize(), 0);
        assertEquals(selected, label.getPaint().isFakeBoldText());
        assertEquals(selected, indicator.getVisibility() == View.VISIBLE);
        assertEquals(selected, tabs.fragments.get(index).isAdded() && !tabs.fragments.get(index).isHidden());
    }

    @Test
    public void startShowsTheZhuanFaTab() {
        start(1);
        assertTab(0, tabs.zhuanFaLabel, tabs.zhuanFaIndicator, true);
        assertTab(1, tabs.hotLabel, tabs.hotIndicator, false);
    }

    @Test
    public void tappingATabShowsItsChildAloneAndKeepsIt() {
        start(1);
        // Tapping a tab that is already selected, and switching back and forth, must not add
        // children twice: the child manager ends with the two tab fragments.
        tap(tabs.hotTab, tabs.hotTab, tabs.zhuanFaTab, tabs.hotTab);
        assertTab(1, tabs.hotLabel, tabs.hotIndicator, true);
        assertTab(0, tabs.zhuanFaLabel, tabs.zhuanFaIndicator, false);
        assertEquals(2, tabs.fragmentManager.getFragments().size());
    }

    @Test
    public void firstPageShowsRowsUnderTheirDateHeaders() throws Exception {
        ShareListFragment share = open();
        // Date headers are expected on rows 0, 2 and 4 of the first page of five.
        boolean[] headers = {true, false, true, false, true};
        for (int i = 0; i < 5; i++) {
            assertEquals(headers[i], share.articles.get(i).isShowShareDate());
        }
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this row
        // must be on screen.
        TextView date = share.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_share_date);
        assertEquals("2026-12-20", date.getText().toString());
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(View.GONE, share.emptyImage.getVisibility());
    }

    @Test
    public void pullUpAppendsTheNextPageUntilNoneIsLeft() throws Exception {
        ShareListFragment share = open();
        // setProperty returns the old host, so the first pull-up goes to port 1 and fails; after
        // the host is restored, the next pull must still bring page 2, so a failed load does not
        // use up a page number.
        String host = System.setProperty("yunmi.host", "http://localhost:1/");
        pull(share, -50);
        System.setProperty("yunmi.host", host);
        pull(share, -50);
        assertEquals("106", share.articles.get(5).getArtId());
        // Page 2 held one article, so page 3 comes back empty: the list stays at six rows and the
        // no-more toast appears.
        pull(share, -50);
        assertEquals(6, share.articles.size());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullDownOrShowingTheTabAgainReloadsPageOne() throws Exception {
        ShareListFragment share = open();
        pull(share, -50);
        // After page 2 is added, a pull-down replaces the list with page 1, back to five rows.
        pull(share, 50);
        assertEquals(5, share.articles.size());
        pull(share, -50);
        // Hiding the share tab and showing it again also reloads page 1 instead of keeping the six
        // rows.
        tap(tabs.hotTab, tabs.shareTab);
        awaitAnswer();
        assertEquals(5, share.articles.size());
    }

    @Test
    public void aNoticeShowsTheEmptyViewAndAnEmptyListTheImage() throws Exception {
        ShareListFragment share = open("{\"ret_code\":\"1\",\"listDesc\":\"暂无分享\",\"artlist\":[]}");
        assertEquals(View.VISIBLE, share.emptyLayout.getVisibility());
        assertEquals("暂无分享", share.emptyText.getText().toString());
        assertEquals(View.VISIBLE, share.emptyImage.getVisibility());
        // The request is a hex sppid header followed directly by the JSON body for page 1 of the
        // share scene.
        assertTrue(asked.matches("[0-9a-f]+\\{\"pageNo\":1,\"sceneType\":\"share\"}"));
    }

    @Test
    public void aRefusalShowsItsMessageAndAFailureEndsThePull() throws Exception {
        ShareListFragment share = open("{\"ret_code\":\"0\",\"ret_msg\":\"请先登录\",\"artlist\":[{}]}");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // With ret_code "0", the one entry in artlist is dropped as well.
        assertEquals(0, share.articles.size());
        // open(1) builds a new activity whose requests cannot connect; after the failed pull-up,
        // SpringView's child 1 must be hidden again.
        pull(share = open(1), -50);
        assertEquals(View.GONE, share.springView.getChildAt(1).getVisibility());
    }

    @Test
    public void tappingAClickableRowOpensItsArticle() throws Exception {
        ShareListFragment share = open();
        tap(share.recyclerView.findViewHolderForAdapterPosition(2).itemView);
        // The article in row 2 is not clickable, so tapping it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(share.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        // Row 1 opens its article and passes all five ids as extras.
        var intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("101 1 news r101 c101", String.join(" ", intent.getStringExtra("artId"), intent.getStringExtra("artTypeId"),
                intent.getStringExtra("artClassify"), intent.getStringExtra("requestId"), intent.getStringExtra("ctxData")));
    }
}
