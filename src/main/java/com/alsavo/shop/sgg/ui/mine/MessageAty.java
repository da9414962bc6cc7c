/*
 * Shows whether there are new order and system messages, using flags cached in UserInfo rather
 * than a request. It opens MessageListAty for either kind. initData fills both rows from
 * UserManger's cached info. Tapping a row hides its badge and passes "type" "1" for orders or "2"
 * for system messages.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.DateTool;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.domain.UserInfo;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;

/**
 * <p>描述：消息 </p>
 */
public class MessageAty extends BaseToolbarAty {
    @Bind(R.id.imgv_order)
    ImageView imgvOrder;
    @Bind(R.id.imgv_order_new)
    ImageView imgvOrderNew;
    @Bind(R.id.relatly_icon_1)
    RelativeLayout relatlyIcon1;
    @Bind(R.id.tv_title_order)
    TextView tvTitleOrder;
    @Bind(R.id.tv_message_title)
    TextView tvMessageTitle;
    @Bind(R.id.tv_message_time)
    TextView tvMessageTime;
    @Bind(R.id.relatly_order)
    RelativeLayout relatlyOrder;
    @Bind(R.id.imgv_systerm)
    ImageView imgvSysterm;
    @Bind(R.id.imgv_systerm_new)
    ImageView imgvSystermNew;
    @Bind(R.id.relatly_icon_2)
    RelativeLayout relatlyIcon2;
    @Bind(R.id.tv_title_system)
    TextView tvTitleSystem;
    @Bind(R.id.tv_system_title)
    TextView tvSystemTitle;
    @Bind(R.id.tv_system_time)
    TextView tvSystemTime;
    @Bind(R.id.relatly_system)
    RelativeLayout relatlySystem;

    @Override
    public int getLayoutId() {
        return R.layout.mine_message_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("消息");
        // The cached info is used without a null check, so it must exist before this screen opens.
        UserInfo info = UserManger.getUserInfo();
        // A row whose flag is empty is not touched and keeps its layout defaults.
        if(!TextUtils.isEmpty(info.getOrder_mess())){
            // Only "1" counts as new; any other non-empty value hides the badge and blanks the
            // title and time.
            if(info.getOrder_mess().equals("1")){
                imgvOrderNew.setVisibility(View.VISIBLE);
                // The time comes from the cached message creation timestamp through DateTool, with
                // an empty second argument.
                tvMessageTime.setText(DateTool.timestampToStrTime(info.getMess_create_time(),""));
                tvMessageTitle.setText(info.getMess_title());
            }else{
                imgvOrderNew.setVisibility(View.GONE);
                tvMessageTime.setText("");
                tvMessageTitle.setText("");
            }
        }
        if(!TextUtils.isEmpty(info.getActivity_mess())){
            if(info.getActivity_mess().equals("1")){
                imgvSystermNew.setVisibility(View.VISIBLE);
                // The system row uses the config title and time from the same cached info.
                tvSystemTime.setText(DateTool.timestampToStrTime(info.getConfig_create_time(),""));
                tvSystemTitle.setText(info.getConfig_title());
            }else{
                imgvSystermNew.setVisibility(View.GONE);
                tvSystemTitle.setText("");
                tvSystemTime.setText("");
            }
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    /**
     * Has no body, so the screen loads nothing of its own; its content comes only from the cache.
     */
    @Override
    public void requestData() {

    }

    @OnClick({R.id.relatly_order, R.id.relatly_system})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        // A new bundle is built on each tap; its "type" tells MessageListAty which list to show.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relatly_order:
                bundle.putString("type","1");
                // Only the badge view is hidden; the flag in UserInfo is not changed here.
                imgvOrderNew.setVisibility(View.GONE);
                startActivity(MessageListAty.class,bundle);
                break;
            case R.id.relatly_system:
                bundle.putString("type","2");
                imgvSystermNew.setVisibility(View.GONE);
                startActivity(MessageListAty.class,bundle);
                break;
        }
    }
}
