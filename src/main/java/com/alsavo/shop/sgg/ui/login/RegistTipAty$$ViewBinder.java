/*
 * Binds the web view from the agreement layout into mWeb after the superclass bindings, and clears
 * it again on unbind.
 */
package com.alsavo.shop.sgg.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class RegistTipAty$$ViewBinder<T extends RegistTipAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mWeb = null;
  }
}
