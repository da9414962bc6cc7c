/*
 * Binds the message screen's two rows, order messages and system messages. Each row has an icon, a
 * new-message badge, an icon container, a heading, a title and a time label. Both row containers
 * are stored on the target and also wired to its btnClick, which picks the row by view id. unbind
 * nulls every stored view reference.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

public class MessageAty$$ViewBinder<T extends MessageAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // Each findRequiredView fails when its id is absent, so the layout must contain all
        // fourteen bound ids.
        target.imgvOrder = finder.castView(finder.findRequiredView(source, R.id.imgv_order, "field 'imgvOrder'"), R.id.imgv_order, "field 'imgvOrder'");
        // Badge that MessageAty shows or hides for order messages.
        target.imgvOrderNew = finder.castView(finder.findRequiredView(source, R.id.imgv_order_new, "field 'imgvOrderNew'"), R.id.imgv_order_new, "field 'imgvOrderNew'");
        target.relatlyIcon1 = finder.castView(finder.findRequiredView(source, R.id.relatly_icon_1, "field 'relatlyIcon1'"), R.id.relatly_icon_1, "field 'relatlyIcon1'");
        target.tvTitleOrder = finder.castView(finder.findRequiredView(source, R.id.tv_title_order, "field 'tvTitleOrder'"), R.id.tv_title_order, "field 'tvTitleOrder'");
        target.tvMessageTitle = finder.castView(finder.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'"), R.id.tv_message_title, "field 'tvMessageTitle'");
        target.tvMessageTime = finder.castView(finder.findRequiredView(source, R.id.tv_message_time, "field 'tvMessageTime'"), R.id.tv_message_time, "field 'tvMessageTime'");
        // One lookup serves both the field and the listener; the description string names both
        // uses, so an error for a missing id reports each one.
        View view1 = finder.findRequiredView(source, R.id.relatly_order, "field 'relatlyOrder' and method 'btnClick'");
        target.relatlyOrder = finder.castView(view1, R.id.relatly_order, "field 'relatlyOrder'");
        // DebouncingOnClickListener drops further taps on bound views until the main thread has
        // handled the current one, so a quick double tap opens one list.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.btnClick(p0);
            }
        });
        // The system row mirrors the order row view for view.
        target.imgvSysterm = finder.castView(finder.findRequiredView(source, R.id.imgv_systerm, "field 'imgvSysterm'"), R.id.imgv_systerm, "field 'imgvSysterm'");
        target.imgvSystermNew = finder.castView(finder.findRequiredView(source, R.id.imgv_systerm_new, "field 'imgvSystermNew'"), R.id.imgv_systerm_new, "field 'imgvSystermNew'");
        target.relatlyIcon2 = finder.castView(finder.findRequiredView(source, R.id.relatly_icon_2, "field 'relatlyIcon2'"), R.id.relatly_icon_2, "field 'relatlyIcon2'");
        target.tvTitleSystem = finder.castView(finder.findRequiredView(source, R.id.tv_title_system, "field 'tvTitleSystem'"), R.id.tv_title_system, "field 'tvTitleSystem'");
        target.tvSystemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_system_title, "field 'tvSystemTitle'"), R.id.tv_system_title, "field 'tvSystemTitle'");
        target.tvSystemTime = finder.castView(finder.findRequiredView(source, R.id.tv_system_time, "field 'tvSystemTime'"), R.id.tv_system_time, "field 'tvSystemTime'");
        View view2;
        view2 = finder.findRequiredView(source, R.id.relatly_system, "field 'relatlySystem' and method 'btnClick'");
        target.relatlySystem = finder.castView(view2, R.id.relatly_system, "field 'relatlySystem'");
        // Same target method as the order row; MessageAty's btnClick separates the two by id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.imgvOrder = null;
        target.imgvOrderNew = null;
        target.relatlyIcon1 = null;
        target.tvTitleOrder = null;
        target.tvMessageTitle = null;
        target.tvMessageTime = null;
        target.relatlyOrder = null;
        target.imgvSysterm = null;
        target.imgvSystermNew = null;
        target.relatlyIcon2 = null;
        target.tvTitleSystem = null;
        target.tvSystemTitle = null;
        target.tvSystemTime = null;
        // Listeners stay on the views; only the target's references are cleared.
        target.relatlySystem = null;
    }
}
