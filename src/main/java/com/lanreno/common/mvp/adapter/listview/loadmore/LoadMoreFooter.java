package com.lanreno.common.mvp.adapter.listview.loadmore;

/**
 * Load-more footer of the ListView lists. The code uses only its State, which the RefreshList*
 * classes pass on to their views.
 */
public class LoadMoreFooter {

    /**
     * endless: more pages to load; nomore: last page reached; disable: no footer; fail: the last
     * load failed.
     */
    public enum State {
        endless, nomore, disable, fail
    }
}
