// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh or load-more listener is handed: the layout that called it.
 */
public interface RefreshLayout {
}
