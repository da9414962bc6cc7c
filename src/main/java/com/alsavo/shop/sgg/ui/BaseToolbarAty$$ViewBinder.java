/*
 * Runs when ButterKnife binds a BaseToolbarAty. It finds the toolbar by id and stores it in
 * mToolbar, and unbind clears the field. If the view is missing, findRequiredView fails at bind
 * time.
 */
package com.alsavo.shop.sgg.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;

public class BaseToolbarAty$$ViewBinder<T extends BaseToolbarAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }
}
