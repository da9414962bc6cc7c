/*
 * Binds MainAty's pager and radio-group fields to the views with ids view_pager and rg_mian.
 * findRequiredView fails at bind time if either view is missing. unbind nulls both fields so the
 * activity stops holding the views.
 */
package com.alsavo.shop.sgg.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;

public class MainAty$$ViewBinder<T extends MainAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.rg_mian, "field 'mRgMian'");
        target.mRgMian = finder.castView(view, R.id.rg_mian, "field 'mRgMian'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mRgMian = null;
    }
}
