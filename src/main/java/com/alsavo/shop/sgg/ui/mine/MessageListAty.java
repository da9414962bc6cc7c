/*
 * Shows one of two message lists for the logged-in merchant, chosen by the intent's "type" extra.
 * initData reads the type and sets the toolbar title. requestData sends the matching request under
 * what 0. onSuccess turns the reply's data array into MessageInfo rows and shows llEmpty when
 * there are none.
 */
package com.alsavo.shop.sgg.ui.mine;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.adapter.MessageAdapter;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.domain.MessageInfo;
import com.alsavo.shop.sgg.http.MMerchant;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>描述：订单消息、系统消息 </p>
 */
public class MessageListAty extends BaseToolbarAty {
    @Bind(R.id.lv_data)
    ListView lvData;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * "1" 订单消息，"2" 系统消息
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.message_list_aty;
    }

    @Override
    public void initData() {
        // type stays null when the extra is missing; both checks compare a literal against it, so
        // then no title is set and requestData sends nothing.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            mToolbar.setTitle("订单消息");
        } else if ("2".equals(type)) {
            mToolbar.setTitle("系统消息");
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        if ("1".equals(type)) {
            showLoadingContentDialog();
            // Type "1" calls messageList and type "2" calls activityList; both pass "1" as the
            // second argument and use what 0, so onSuccess handles either reply the same way.
            doHttp(RetrofitUtils.createApi(MMerchant.class).messageList(UserManger.getMerchant_id(), "1"), 0);
        } else if ("2".equals(type)) {
            showLoadingContentDialog();
            doHttp(RetrofitUtils.createApi(MMerchant.class).activityList(UserManger.getMerchant_id(), "1"), 0);
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            List<MessageInfo> list = AppJsonUtil.getArrayList(result, MessageInfo.class);
            // The empty view is attached before the adapter, so a reply with no rows shows
            // llEmpty; getArrayList returns an empty list rather than null when data holds no
            // array.
            lvData.setEmptyView(llEmpty);
            lvData.setAdapter(new MessageAdapter(this, list, R.layout.message_lv_item));
        }
        super.onSuccess(result, call, response, what);
    }
}
