/*
 * Binds the views of an OrderTabFgt layout to the fragment's fields and later clears them. bind
 * looks up each id in the given source and assigns the result to the matching field; unbind sets
 * the same eight fields back to null.
 */
package com.alsavo.shop.sgg.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;

public class OrderTabFgt$$ViewBinder<T extends OrderTabFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: findRequiredView fails with an error naming the field when the id is
   * absent, and castView converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_shaixuan, "field 'mIvShaixuan'");
    target.mIvShaixuan = finder.castView(view, R.id.iv_shaixuan, "field 'mIvShaixuan'");
    view = finder.findRequiredView(source, R.id.iv_dismiss, "field 'mIvDismiss'");
    target.mIvDismiss = finder.castView(view, R.id.iv_dismiss, "field 'mIvDismiss'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.v_dismiss, "field 'mVDismiss'");
    // mVDismiss is declared as a plain View, so no cast is needed.
    target.mVDismiss = view;
    view = finder.findRequiredView(source, R.id.ll_saixuan, "field 'mLlSaixuan'");
    target.mLlSaixuan = finder.castView(view, R.id.ll_saixuan, "field 'mLlSaixuan'");
  }

  /**
   * Dropping the references stops the fragment from holding views after they are released.
   */
  @Override public void unbind(T target) {
    target.mTab = null;
    target.mViewPager = null;
    target.mIvShaixuan = null;
    target.mIvDismiss = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.mVDismiss = null;
    target.mLlSaixuan = null;
  }
}
