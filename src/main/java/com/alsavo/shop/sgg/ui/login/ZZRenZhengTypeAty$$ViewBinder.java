/*
 * Extends the toolbar binder so the parent binds mToolbar first and this binder then adds the
 * screen's list. unbind clears the parent's field first, then the list.
 */
package com.alsavo.shop.sgg.ui.login;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class ZZRenZhengTypeAty$$ViewBinder<T extends ZZRenZhengTypeAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Binding the parent first ensures mToolbar is set before BaseToolbarAty.initView uses it.
        super.bind(finder, target, source);
        target.mLvData = finder.castView(finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'"), R.id.lv_data, "field 'mLvData'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mLvData = null;
    }
}
