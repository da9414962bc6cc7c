/*
 * Binds the edit-address screen: it looks up the address input and the confirm button in the
 * source, stores the input on the target, and routes confirm taps to the target's btnClick; unbind
 * clears the stored field.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class EditMendianAddressAty$$ViewBinder<T extends EditMendianAddressAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the layout lacks this id.
        target.editAddress = finder.castView(finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'"), R.id.edit_address, "field 'editAddress'");
        View view;
        view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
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
        // Only the field reference is cleared; the click listener stays on the button.
        target.editAddress = null;
    }
}
