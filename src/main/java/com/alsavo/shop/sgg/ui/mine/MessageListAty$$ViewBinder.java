/*
 * Binds MessageListAty's list and empty-state views. bind first lets the BaseToolbarAty binder
 * fill the inherited fields, then finds lv_data and ll_empty in the source and casts them into the
 * target's fields. unbind clears the parent's fields first and then these two.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class MessageListAty$$ViewBinder<T extends MessageListAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.lv_data, "field 'lvData'");
        target.lvData = finder.castView(view, R.id.lv_data, "field 'lvData'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.lvData = null;
        target.llEmpty = null;
    }
}
