/*
 * Extends the toolbar activity binder, so the inherited toolbar views are bound first. It then
 * binds FaBuAddGoodAty's picture view, picture frame and four text fields to ids iv_good, fl_pic,
 * tv_name, tv_price, et_data and et_unit. Each lookup uses findRequiredView, so a layout missing
 * any of these ids fails at bind time instead of leaving a field null. unbind likewise lets the
 * superclass clear its fields first, then nulls all six here.
 */
package com.alsavo.shop.sgg.ui.fabu;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class FaBuAddGoodAty$$ViewBinder<T extends FaBuAddGoodAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.iv_good, "field 'mIvGood'");
        target.mIvGood = finder.castView(view, R.id.iv_good, "field 'mIvGood'");
        view = finder.findRequiredView(source, R.id.fl_pic, "field 'mFlPic'");
        target.mFlPic = finder.castView(view, R.id.fl_pic, "field 'mFlPic'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.et_data, "field 'mETData'");
        target.mETData = finder.castView(view, R.id.et_data, "field 'mETData'");
        view = finder.findRequiredView(source, R.id.et_unit, "field 'mETUnit'");
        target.mETUnit = finder.castView(view, R.id.et_unit, "field 'mETUnit'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mIvGood = null;
        target.mFlPic = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mETData = null;
        target.mETUnit = null;
    }
}
