/*
 * Shows a pageable, pull-to-refresh list of orders for one order type and lets the user act on
 * each order from its row. Every request goes through doHttp with a request code: 1 reloads page
 * one, 2 appends page p, and 3 and 4 are order actions that reload page one on success. The page
 * counter p, the load-more guard isLoadMoreFinish and the start and end times are shared by the
 * refresh handler, the load-more handler, the event handler and the result callbacks. Order events
 * whose type matches this fragment's type set the time range and trigger a reload.
 */
package com.alsavo.shop.sgg.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.adapter.OrderAdapter;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.domain.OrderInfo;
import com.alsavo.shop.sgg.event.OrderEvent;
import com.alsavo.shop.sgg.http.MOrder;
import com.alsavo.shop.sgg.ui.BaseFgt;
import com.alsavo.shop.sgg.util.AppJsonUtil;
import com.alsavo.shop.sgg.util.PtrInitHelper;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Describe:订单
 */
public class OrderFgt extends BaseFgt  implements AdapterCallback {

	/**
	 * These fields are filled by the generated binder at bind time and set back to null at unbind.
	 */
	@Bind(R.id.lv_data)
	ListView mLvData;
	@Bind(R.id.load_more_list_view_container)
	LoadMoreListViewContainer mLoadMoreListViewContainer;
	@Bind(R.id.ptr_frame)
	PtrFrameLayout mPtrFrame;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    private OrderAdapter mAdapter;

    /**
     * Order type sent with every list request; replaced by the "type" argument in
     * onActivityCreated and compared against the type of incoming OrderEvents.
     */
    private String type = "0";
    /**
     * Next page to fetch on load-more; page one is always requested with a literal "1", so after a
     * non-empty first page p is 2.
     */
    private int p = 1;
	/**
	 * True when no load-more request is pending; cleared before a code-2 request and set again by
	 * its success, its failure or any error.
	 */
	boolean isLoadMoreFinish = true;
    /**
     * Time range filter, sent as decimal strings; both stay 0 until a matching OrderEvent supplies
     * values.
     */
    private long start_time = 0;
    private long end_time = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoadingContentDialog();
        // Replaces the default "0" with the type this fragment was created for.
        type = getArguments().getString("type");
        Logger.v("type=="+type);
    }

    @Override
	public int getLayoutId() {
		return R.layout.order_layout;
	}

	@Override
    public void initData() {
        // Registration lets onEventMainThread receive OrderEvents; onDestroy unregisters.
        EventBus.getDefault().register(this);
		// 下拉刷新控件
		PtrInitHelper.initPtr(getActivity(), mPtrFrame);
		mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Paging is reset and the footer re-enabled before fetching page one, so load-more
				// continues from page two after this refresh.
				p = 1;
				mLoadMoreListViewContainer.loadMoreFinish(false, true);
                doHttp(RetrofitUtils.createApi(MOrder.class).orderList(UserManger.getMerchant_id(),type,"1",start_time+"",end_time+""),1);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pull-to-refresh is allowed only when the list is scrolled to its top, checked on
				// mLvData rather than on the passed content view.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
			}
		});
		// 上拉加载更多
		mLoadMoreListViewContainer.useDefaultFooter();
		mLoadMoreListViewContainer.setAutoLoadMore(true);
		mLoadMoreListViewContainer.loadMoreFinish(false, true);
		mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				// Load-more triggers are dropped while an earlier page request is pending, so the
				// same page p is not fetched twice.
				if (isLoadMoreFinish){
					isLoadMoreFinish = false;
                    doHttp(RetrofitUtils.createApi(MOrder.class).orderList(UserManger.getMerchant_id(),type,p+"",start_time+"",end_time+""),2);
				}
			}
		});

        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each adapter item is an OrderInfo; its id is passed to the detail screen under
                // "order_id".
                OrderInfo orderInfo = (OrderInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("order_id",orderInfo.getOrder_id());
                startActivity(OrderDetailAty.class,bundle);
            }
        });
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        p = 1;
        isShowToast =false;
        // Always requests page one; p is advanced afterwards by the code-1 success handler.
        doHttp(RetrofitUtils.createApi(MOrder.class).orderList(UserManger.getMerchant_id(),type,"1",start_time+"",end_time+""),1);
    }

    public void onEventMainThread(OrderEvent orderEvent){
        // The event type is turned into a string to compare with type; events for other types are
        // ignored.
        if (orderEvent != null && type.equals(orderEvent.getType()+"")){
            start_time = orderEvent.getStartTime();
            end_time = orderEvent.getEndTime();
            Logger.v("onEventMainThread");
            Logger.v("start_time=="+start_time);
            Logger.v("end_time"+end_time);
            // The times are stored first, so this reload and later load-more calls all use the new
            // range.
            requestData();
        }
    }

    @Override
    public void onUserVisible() {
        showLoadingContentDialog();
        p = 1;
        // Re-enables load-more in case an earlier empty or failed page turned it off.
        mLoadMoreListViewContainer.loadMoreFinish(false, true);
        requestData();
    }

    @Override
	public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
		switch (what) {
			case 1://订单列表
                List<OrderInfo> list = AppJsonUtil.getArrayList(result,OrderInfo.class);
                    // Ends the refresh animation whether this load came from a pull or from
                    // requestData.
                    mPtrFrame.refreshComplete();
                    // The first result creates the adapter; later results replace its contents,
                    // dropping any pages appended by load-more.
                    if (mAdapter == null){
                        mAdapter = new OrderAdapter(getActivity(),list,R.layout.order_lv_item,this);
                        mLvData.setAdapter(mAdapter);
                    }else {
                        mAdapter.removeAll();
                        mAdapter.addAll(list);
                    }
                    // A non-empty page one moves p to 2 and keeps load-more on; an empty one hides
                    // the list, shows ll_empty and turns load-more off (the second argument of
                    // loadMoreFinish is hasMore).
                    if (list.size() >0){
                        mLoadMoreListViewContainer.loadMoreFinish(false, true);
                        mLoadMoreListViewContainer.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        p ++;
                    }else {
                        mLoadMoreListViewContainer.loadMoreFinish(false, false);
                        mLoadMoreListViewContainer.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }

				break;
			case 2:
				List<OrderInfo> infoList = AppJsonUtil.getArrayList(result,OrderInfo.class);
                // Example: with p at 2, a non-empty page two is appended and p becomes 3; an empty
                // page turns load-more off and leaves p unchanged.
                if (infoList.size() > 0){
                    mLoadMoreListViewContainer.loadMoreFinish(false, true);
				    mAdapter.addAll(infoList);
					p ++;
				} else {
					mLoadMoreListViewContainer.loadMoreFinish(false, false);
                }
				// Reopens the guard in onLoadMore for the next page.
				isLoadMoreFinish = true;
				break;
            // Action results reload page one so the changed order shows its new state, then show
            // the server's message.
            case 3: //立即配送、同意或拒绝取消订单
                p = 1;
                mLoadMoreListViewContainer.loadMoreFinish(false, true);
                requestData();
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
            case 4://接受接单
                p = 1;
                mLoadMoreListViewContainer.loadMoreFinish(false, true);
                requestData();
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
        }
		super.onSuccess(result, call, response, what);
	}

	@Override
	public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
		switch (what) {
			case 1:
				// A failed page-one load shows the empty view and stops load-more.
				mPtrFrame.refreshComplete();
                mLoadMoreListViewContainer.loadMoreFinish(false, false);
                mLoadMoreListViewContainer.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
				break;
			case 2:
				// A failed next page leaves the list as it is, stops load-more and reopens the
				// guard.
				mLoadMoreListViewContainer.loadMoreFinish(false, false);
				isLoadMoreFinish = true;
				break;
		}
		super.onFailure(result, call, response, what);
	}

	@Override
	public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Runs for every request code, so an error on an action request also ends any refresh and
        // leaves load-more enabled (hasMore true) for a retry.
        mPtrFrame.refreshComplete();
		mLoadMoreListViewContainer.loadMoreFinish(false, true);
		isLoadMoreFinish = true;
		super.onError(call, t, what);
	}

	/**
	 * Navigation requests from the adapter are ignored here.
	 */
	@Override
	public void adapterstartActivity(Class<?> className, Bundle options) {

	}

	@Override
	public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

	}

    @Override
    public void adapterInfotoActiity(Object data,int what) {
        // The adapter passes the row position as data and the action as what: 1 accept, 2 deliver,
        // 3 agree to cancel, 4 refuse to cancel.
        final int position = (int) data;
        MaterialDialog materialDialog = new MaterialDialog(getActivity());
        switch (what){
            case 1://接单
                materialDialog.setMDMessage("是否立即接单?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog(null);
                                // The order id is read from the adapter when the confirm button is
                                // clicked; acceptance reports back with code 4.
                                doHttp(RetrofitUtils.createApi(MOrder.class).acceptOrder(mAdapter.getItem(position).getOrder_id()),4);
                            }
                        }).show();
                break;
            case 2://立即配送
                materialDialog.setMDMessage("是否立即配送?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog(null);
                                // Delivery shares code 3 with both cancel replies, so all three
                                // get the same reload-and-toast handling.
                                doHttp(RetrofitUtils.createApi(MOrder.class).deliveryOrder(mAdapter.getItem(position).getOrder_id()),3);
                            }
                        }).show();
                break;
            case 3://同意取消该订单

                materialDialog.setMDMessage("是否同意取消该订单?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog(null);
                                // Agreeing and refusing a cancellation differ only in the API
                                // method called.
                                doHttp(RetrofitUtils.createApi(MOrder.class).agreeCancelOrder(mAdapter.getItem(position).getOrder_id()),3);
                            }
                        }).show();
                break;
            case 4://拒绝取消该订单
                materialDialog.setMDMessage("是否拒绝取消该订单?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog(null);
                                doHttp(RetrofitUtils.createApi(MOrder.class).refuseCancelOrder(mAdapter.getItem(position).getOrder_id()),3);
                            }
                        }).show();
                break;

        }

    }
}
