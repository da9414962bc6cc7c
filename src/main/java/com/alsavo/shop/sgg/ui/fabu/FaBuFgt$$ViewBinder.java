/*
 * Runs on ButterKnife.bind from BaseFgt.onCreateView. It looks up each view by id in the inflated
 * layout, assigns the two list fields, and sets click listeners that pass the clicked view to the
 * fragment's btnClick. Any of the four views missing makes findRequiredView fail at bind time.
 */
package com.alsavo.shop.sgg.ui.fabu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.shop.sgg.R;

/**
 * Binds the two lists of FaBuFgt and wires tv_add_sort and tv_add_good to btnClick.
 */
public class FaBuFgt$$ViewBinder<T extends FaBuFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_sort, "field 'mLvSort'");
        target.mLvSort = finder.castView(view, R.id.lv_sort, "field 'mLvSort'");
        view = finder.findRequiredView(source, R.id.lv_good, "field 'mLvGood'");
        target.mLvGood = finder.castView(view, R.id.lv_good, "field 'mLvGood'");
        view = finder.findRequiredView(source, R.id.tv_add_sort, "method 'btnClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // dialogs or two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add_good, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    /**
     * Only the two list fields are cleared; the click listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mLvSort = null;
        target.mLvGood = null;
    }
}
