/*
 * Wires MineFgt's views. Three profile views are found and cast into the fragment's fields. Five
 * tappable views share one debouncing listener that forwards each tap to btnClick, which tells
 * them apart by view id. unbind clears only the three fields; the click listeners stay set on
 * their views.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.shop.sgg.R;

public class MineFgt$$ViewBinder<T extends MineFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
        // A single listener instance serves all five views; doClick receives the tapped view, so
        // btnClick can switch on its id, and a tap that comes while butterknife's shared click
        // lock is shut is dropped.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        };
        // The "method 'btnClick'" string only labels the error that findRequiredView raises when
        // the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.rl_finance, "method 'btnClick'");
        view.setOnClickListener(listener);
        view = finder.findRequiredView(source, R.id.rl_message, "method 'btnClick'");
        view.setOnClickListener(listener);
        view = finder.findRequiredView(source, R.id.rl_address, "method 'btnClick'");
        view.setOnClickListener(listener);
        view = finder.findRequiredView(source, R.id.rl_printer, "method 'btnClick'");
        view.setOnClickListener(listener);
        view = finder.findRequiredView(source, R.id.tv_logout, "method 'btnClick'");
        view.setOnClickListener(listener);
    }

    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvShopName = null;
        target.tvScore = null;
    }
}
