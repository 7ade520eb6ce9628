// Stand-in for yanzhenjie permission 1.x (served only for the old support library): only the members this app calls.
package com.yanzhenjie.permission;

/**
 * Handed to the RationaleListener: resume() asks again, cancel() gives up (onFailed).
 */
public interface Rationale {

    void resume();

    void cancel();
}
