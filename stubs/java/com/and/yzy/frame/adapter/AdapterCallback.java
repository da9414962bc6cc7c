// Stand-in for the base library's adapter callback: lets a list adapter hand row actions to its screen.
package com.and.yzy.frame.adapter;

import android.os.Bundle;

public interface AdapterCallback {

    void adapterstartActivity(Class<?> className, Bundle options);

    void adapterstartActivityForResult(Class<?> className, Bundle options, int requestCode);

    void adapterInfotoActiity(Object data, int what);
}
