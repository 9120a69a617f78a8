// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup.interfaces): the confirm button was tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
