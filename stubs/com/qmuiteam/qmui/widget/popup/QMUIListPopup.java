// Stand-in for QMUI (not usable here): only the members this app calls.
package com.qmuiteam.qmui.widget.popup;

/**
 * The app only declares a field of this type and never creates one.
 */
public class QMUIListPopup {
}
