/*
 * Shows the result of the qualification audit from the "type" extra. The result is either
 * submitted or failed. On a failed audit, the confirm button sends the user on to ZZRenZhengAty
 * with the same extras, and this screen closes.
 */
package com.alsavo.shop.sgg.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;

import info.hoang8f.widget.FButton;

/**
 * Describe：资质审核状态页
 */

public class AuditStatusAty extends BaseToolbarAty {
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.audit_status_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("审核状态");
        // LoginAty sends "3" or "5" here. Any other value leaves the layout's default text and
        // button visibility unchanged.
        type = getIntent().getStringExtra("type");
        if (type.equals("3")) {
            tvStatus.setText("您的资质材料已成功提交!");
            fbtnConfirm.setVisibility(View.GONE);
        } else if (type.equals("5")) {
            tvStatus.setText("审核失败！");
            fbtnConfirm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.fbtn_confirm})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                // The extras are passed on as they are, so the "mer_id" that LoginAty adds for
                // status "5" reaches ZZRenZhengAty. finish() removes this screen from the back
                // stack.
                startActivity(ZZRenZhengAty.class, getIntent().getExtras());
                finish();
                break;
        }
    }
}
