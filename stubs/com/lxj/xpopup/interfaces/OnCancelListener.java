// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup.interfaces): the cancel button was tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
