/*
 * Binds WithdrawAty's balance label and its two input fields after the base toolbar binding. Taps
 * on the confirm button reach btnClick through a debouncing listener. unbind releases the parent's
 * fields first and then these three; the button keeps its listener.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class WithdrawAty$$ViewBinder<T extends WithdrawAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.et_alipay, "field 'etAlipay'");
        target.etAlipay = finder.castView(view, R.id.et_alipay, "field 'etAlipay'");
        view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
        // This listener is created for the one button; doClick passes the button itself through,
        // so the switch in btnClick matches fbtn_confirm, and taps that come while butterknife's
        // shared click lock is shut are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvBalance = null;
        target.etMoney = null;
        target.etAlipay = null;
    }
}
