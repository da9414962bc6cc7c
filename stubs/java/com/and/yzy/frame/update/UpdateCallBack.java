// Stand-in for the base library's update check callback.
package com.and.yzy.frame.update;

public interface UpdateCallBack {

    void isUpdate(String newinfo);

    void isNoUpdate();

    void onError();
}
