/*
 * Binds the finance screen: the two amount labels, the income-details row (stored and clickable)
 * and the settlement row (clickable only). Taps on both rows go to the target's btnClick, which
 * tells them apart by view id.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class FinanceInfoAty$$ViewBinder<T extends FinanceInfoAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.tvTixianPrice = finder.castView(finder.findRequiredView(source, R.id.tv_tixian_price, "field 'tvTixianPrice'"), R.id.tv_tixian_price, "field 'tvTixianPrice'");
        target.tvLeijiPrice = finder.castView(finder.findRequiredView(source, R.id.tv_leiji_price, "field 'tvLeijiPrice'"), R.id.tv_leiji_price, "field 'tvLeijiPrice'");
        View view;
        // One lookup serves both the stored field and the listener, so the description names both
        // uses.
        view = finder.findRequiredView(source, R.id.reatly_income_mingxi, "field 'reatlyIncomeMingxi' and method 'btnClick'");
        target.reatlyIncomeMingxi = finder.castView(view, R.id.reatly_income_mingxi, "field 'reatlyIncomeMingxi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.btnClick(p0);
            }
        });
        // This row is not stored on the target, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.reatly_jiesuan, "method 'btnClick'");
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
        target.tvTixianPrice = null;
        target.tvLeijiPrice = null;
        // Listeners stay attached; only the field references are dropped.
        target.reatlyIncomeMingxi = null;
    }
}
