// Stand-in for the appupdate library's OnButtonClickListener: told which update-dialog button was pressed (0 update, 1 cancel).
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {

    void onButtonClick(int id);
}
