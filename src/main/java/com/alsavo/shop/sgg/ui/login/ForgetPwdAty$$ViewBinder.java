/*
 * Binds the five ForgetPwdAty input and label fields to their layout ids, after the parent binder
 * has run. It attaches debouncing click listeners to the code button and the submit button, and
 * both call the same btnClick. unbind nulls those five fields after the parent unbind but leaves
 * the listeners on the views.
 */
package com.alsavo.shop.sgg.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class ForgetPwdAty$$ViewBinder<T extends ForgetPwdAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_acount, "field 'mEtAcount'");
    target.mEtAcount = finder.castView(view, R.id.et_acount, "field 'mEtAcount'");
    view = finder.findRequiredView(source, R.id.et_yanzhen, "field 'mEtYanzhen'");
    target.mEtYanzhen = finder.castView(view, R.id.et_yanzhen, "field 'mEtYanzhen'");
    // tv_yanzhenma is both a field, used later for the countdown text, and a click target, so the
    // view is stored and then given a listener.
    view = finder.findRequiredView(source, R.id.tv_yanzhenma, "field 'mTvYanzhenma' and method 'btnClick'");
    target.mTvYanzhenma = finder.castView(view, R.id.tv_yanzhenma, "field 'mTvYanzhenma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_once, "field 'mEtPwdOnce'");
    target.mEtPwdOnce = finder.castView(view, R.id.et_pwd_once, "field 'mEtPwdOnce'");
    // tv_commit has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Once this has run, the fields are null. That is why the countdown callbacks in ForgetPwdAty
   * check mTvYanzhenma before using it.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtAcount = null;
    target.mEtYanzhen = null;
    target.mTvYanzhenma = null;
    target.mEtPwd = null;
    target.mEtPwdOnce = null;
  }
}
