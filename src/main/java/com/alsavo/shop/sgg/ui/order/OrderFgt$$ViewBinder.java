/*
 * Connects the four view fields of OrderFgt to views in a layout: bind looks up each required id
 * in source through the Finder and stores the cast view on target, and unbind sets the same four
 * fields back to null so the views can be released.
 */
package com.alsavo.shop.sgg.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;

public class OrderFgt$$ViewBinder<T extends OrderFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the target field, for the Finder's error message when the view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'");
    target.mLoadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
  }

  @Override public void unbind(T target) {
    target.mLvData = null;
    target.mLoadMoreListViewContainer = null;
    target.mPtrFrame = null;
    target.ll_empty = null;
  }
}
