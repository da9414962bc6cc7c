/*
 * Mirrors BaseAty for fragments, but the loading dialog and startActivity(Class, Bundle) are
 * borrowed from the host activity. The host must therefore be a BaseAty, or those calls throw
 * ClassCastException. Views are bound when the view is inflated, and the one-time setup is
 * deferred to onStart so it always sees bound views. Requests go through HttpDispatcher with this
 * fragment as receiver, and each reply hides the host's dialog.
 */
package com.alsavo.shop.sgg.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alsavo.shop.sgg.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the tab fragments: lays out getLayoutId() and binds it; initData() and requestData() run once, when the
 * fragment first starts (after onActivityCreated); onUserVisible() runs each time it becomes the visible page again.
 */
public abstract class BaseFgt extends Fragment implements HttpDispatcher.Receiver {

    /** False hides the toast of a refused or failed reply until the next reply comes. */
    protected boolean isShowToast = true;
    /**
     * Set on the first onStart. It gates both the one-time setup and onUserVisible, so visibility
     * changes before the first start do nothing.
     */
    private boolean isInit;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    /**
     * Return true to load data on the first start. With the default false, the subclass decides
     * when to call requestData.
     */
    public boolean setIsInitRequestData() {
        return false;
    }

    public void onUserVisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isInit) {
            isInit = true;
            initData();
            if (setIsInitRequestData()) {
                requestData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before the view exists, so the callback waits until setup has run
        // and the view is present.
        if (isVisibleToUser && isInit && getView() != null) {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void btnClick(View view) {
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the host's single dialog, so the fragment and its activity share one loading indicator.
     */
    public void showLoadingDialog(String msg) {
        ((BaseAty) getActivity()).showLoadingDialog(msg);
    }

    public void showLoadingContentDialog() {
        showLoadingDialog(null);
    }

    public void dismissLoadingDialog() {
        ((BaseAty) getActivity()).dismissLoadingDialog();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        ((BaseAty) getActivity()).startActivity(cls, bundle);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        // Uses the fragment's own startActivityForResult so the result reaches this fragment's
        // onActivityResult.
        startActivityForResult(BaseAty.intentFor(getActivity(), cls, bundle), requestCode);
    }

    public void doHttp(Call<ResponseBody> call, int what) {
        HttpDispatcher.send(call, what, this);
    }

    @Override
    public boolean isReceiving() {
        // Replies are dropped once the fragment is detached or its view is gone, because the
        // handlers touch views.
        return isAdded() && getView() != null;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
        isShowToast = true;
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
        // A subclass sets isShowToast to false before a request whose refusal it handles itself;
        // resetting it afterwards limits the suppression to that one reply.
        if (isShowToast) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
        }
        isShowToast = true;
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        dismissLoadingDialog();
        if (isShowToast) {
            showToast("网络连接失败");
        }
        isShowToast = true;
    }
}
