// Stand-in for AlphaTabs (not served): only the members this app calls.
package com.yinglan.alphatabs;

/**
 * Asked before a tapped tab is selected; true keeps the current tab.
 */
public interface OnInterceptClickListener {
    boolean onIntercept(int position);
}
