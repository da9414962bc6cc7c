/*
 * Connects the qualification screen's layout to its activity. bind looks up each required view by
 * id and stores it in the matching field of the target. For fourteen of the fifteen views it also
 * attaches a debounced listener that forwards the click to the target's single btnClick handler;
 * the bank-number field gets no listener. unbind clears the same fifteen fields. Both methods let
 * the toolbar base binder act first, then handle this screen's own fields.
 */
package com.alsavo.shop.sgg.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty$$ViewBinder;

/**
 * Generic in T so a subclass of the activity can be bound by this binder; extending the toolbar
 * binder means the shared toolbar views are bound by the same call.
 */
public class ZZRenZhengAty$$ViewBinder<T extends ZZRenZhengAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the base toolbar screen's views first, so the lookups below cover only the fields
    // declared by the qualification screen.
    super.bind(finder, target, source);

    View view;
    // A required lookup: if the id is absent from source, the call throws with the quoted
    // description in its message instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.imgv_1, "field 'imgv1' and method 'btnClick'");
    // castView casts to the field's declared type, ImageView here, so a layout whose view has a
    // different type fails at this point with the field named in the message.
    target.imgv1 = finder.castView(view, R.id.imgv_1, "field 'imgv1'");
    // The debouncing listener ignores further clicks from any debounced view until the re-enable
    // it posts to the main thread has run, so a fast double tap is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          // Every listener calls the same method, and btnClick tells the views apart by v.getId(),
          // so a view added here also needs a case there.
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_delete_1, "field 'imgvDelete1' and method 'btnClick'");
    target.imgvDelete1 = finder.castView(view, R.id.imgv_delete_1, "field 'imgvDelete1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_2, "field 'imgv2' and method 'btnClick'");
    target.imgv2 = finder.castView(view, R.id.imgv_2, "field 'imgv2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_delete_2, "field 'imgvDelete2' and method 'btnClick'");
    target.imgvDelete2 = finder.castView(view, R.id.imgv_delete_2, "field 'imgvDelete2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_3, "field 'imgv3' and method 'btnClick'");
    target.imgv3 = finder.castView(view, R.id.imgv_3, "field 'imgv3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_delete_3, "field 'imgvDelete3' and method 'btnClick'");
    target.imgvDelete3 = finder.castView(view, R.id.imgv_delete_3, "field 'imgvDelete3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_4, "field 'imgv4' and method 'btnClick'");
    target.imgv4 = finder.castView(view, R.id.imgv_4, "field 'imgv4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_delete_4, "field 'imgvDelete4' and method 'btnClick'");
    target.imgvDelete4 = finder.castView(view, R.id.imgv_delete_4, "field 'imgvDelete4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_5, "field 'imgv5' and method 'btnClick'");
    target.imgv5 = finder.castView(view, R.id.imgv_5, "field 'imgv5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_delete_5, "field 'imgvDelete5' and method 'btnClick'");
    target.imgvDelete5 = finder.castView(view, R.id.imgv_delete_5, "field 'imgvDelete5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_6, "field 'imgv6' and method 'btnClick'");
    target.imgv6 = finder.castView(view, R.id.imgv_6, "field 'imgv6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_delete_6, "field 'imgvDelete6' and method 'btnClick'");
    target.imgvDelete6 = finder.castView(view, R.id.imgv_delete_6, "field 'imgvDelete6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    // Text input only: looked up and stored but given no click listener, since its id is not among
    // the click bindings.
    view = finder.findRequiredView(source, R.id.edit_bank_num, "field 'editBankNum'");
    target.editBankNum = finder.castView(view, R.id.edit_bank_num, "field 'editBankNum'");
    // The submit button; its enabled state is switched by the activity around the upload request,
    // not by this binder.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'btnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType' and method 'btnClick'");
    target.tvShopType = finder.castView(view, R.id.tv_shop_type, "field 'tvShopType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.btnClick(v);
        }
      });
  }

  /**
   * Drops the references stored by bind, so the target no longer holds the detached layout;
   * afterwards these fields read as null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgv1 = null;
    target.imgvDelete1 = null;
    target.imgv2 = null;
    target.imgvDelete2 = null;
    target.imgv3 = null;
    target.imgvDelete3 = null;
    target.imgv4 = null;
    target.imgvDelete4 = null;
    target.imgv5 = null;
    target.imgvDelete5 = null;
    target.imgv6 = null;
    target.imgvDelete6 = null;
    target.editBankNum = null;
    target.tvCommit = null;
    target.tvShopType = null;
  }
}
