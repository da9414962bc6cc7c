/*
 * Connects the registration screen's layout views to the activity's fields and routes three
 * buttons' clicks to its btnClick handler. The superclass binding runs first, then each view is
 * looked up by id and stored, and unbind clears the same fields again.
 */
package com.alsavo.shop.sgg.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class RegistAty$$ViewBinder<T extends RegistAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Bind the inherited toolbar views before this screen's own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, so a
    // missing view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.et_acount, "field 'mEtAcount'");
    target.mEtAcount = finder.castView(view, R.id.et_acount, "field 'mEtAcount'");
    view = finder.findRequiredView(source, R.id.et_yanzhen, "field 'mEtYanzhen'");
    target.mEtYanzhen = finder.castView(view, R.id.et_yanzhen, "field 'mEtYanzhen'");
    // This view is both stored in a field and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_yanzhenma, "field 'mTvYanzhenma' and method 'btnClick'");
    target.mTvYanzhenma = finder.castView(view, R.id.tv_yanzhenma, "field 'mTvYanzhenma'");
    // The debouncing listener drops a repeat click that arrives in quick succession before passing
    // the view on to btnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.cbox_defult, "field 'mCboxDefult'");
    target.mCboxDefult = finder.castView(view, R.id.cbox_defult, "field 'mCboxDefult'");
    // The submit and agreement views only get listeners and have no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "method 'btnClick'");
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

    // Nulling the fields lets the timer and other code detect an unbound screen through their null
    // checks; the click listeners stay on the views.
    target.mEtAcount = null;
    target.mEtYanzhen = null;
    target.mTvYanzhenma = null;
    target.mEtPwd = null;
    target.mEtName = null;
    target.mCboxDefult = null;
  }
}
