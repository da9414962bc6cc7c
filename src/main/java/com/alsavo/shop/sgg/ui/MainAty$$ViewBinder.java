package com.alsavo.shop.sgg.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;

public class MainAty$$ViewBinder<T extends com.alsavo.shop.sgg.ui.MainAty> implements ButterKnife.ViewBinder<T> {
    public MainAty$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field \'mViewPager\'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field \'mViewPager\'");
        view = (View) finder.findRequiredView(source, R.id.rg_mian, "field \'mRgMian\'");
        target.mRgMian = (RadioGroup) finder.castView(view, R.id.rg_mian, "field \'mRgMian\'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mRgMian = null;
    }
}
