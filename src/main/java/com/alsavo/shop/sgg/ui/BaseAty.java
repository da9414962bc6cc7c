/*
 * Gives every activity one lifecycle template and one network path. onCreate registers the screen
 * with AppManger, inflates and binds the views, then calls initView, initData and optionally
 * requestData in that order, so all three can rely on bound views. Requests go through
 * HttpDispatcher with this activity as receiver. Each reply hides the shared loading dialog, and
 * refusals and errors also show a toast. The hasAnimiation flag is shared by startActivity(Class,
 * Bundle) and finish, which both skip the transition when it is off.
 */
package com.alsavo.shop.sgg.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.and.yzy.frame.util.AppManger;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of every screen: lays out getLayoutId(), binds the views, runs initData() and, when
 * setIsInitRequestData() says so, requestData(); sends calls with doHttp and shows their outcome.
 */
public abstract class BaseAty extends AppCompatActivity implements HttpDispatcher.Receiver {

    /**
     * Created lazily on the first show and reused afterwards, so each show only updates its
     * message.
     */
    private ProgressDialog mLoadingDialog;
    private boolean hasAnimiation = true;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    /**
     * Subclasses return true to load data as soon as the screen is created. With the default
     * false, requestData runs only when the subclass calls it.
     */
    public boolean setIsInitRequestData() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManger.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
    }

    /** Runs after the views are bound and before initData(). */
    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, since a dialog still showing on a
        // destroyed activity leaks its window.
        dismissLoadingDialog();
        AppManger.getInstance().removeActivity(this);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void btnClick(View view) {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty message falls back to the default loading text.
        mLoadingDialog.setMessage(msg == null || msg.isEmpty() ? "加载中..." : msg);
        // Showing a dialog on a finishing activity can fail, so the show is skipped then; the
        // message is still updated.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void showLoadingContentDialog() {
        showLoadingDialog(null);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intentFor(this, cls, bundle));
        if (!hasAnimiation) {
            // Passing 0 for both animations turns the transition off.
            overridePendingTransition(0, 0);
        }
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intentFor(this, cls, bundle), requestCode);
    }

    /**
     * Package-level helper shared with BaseFgt so both build intents the same way; extras are
     * attached only when a bundle is given.
     */
    static Intent intentFor(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        if (!hasAnimiation) {
            overridePendingTransition(0, 0);
        }
    }

    public void doHttp(Call<ResponseBody> call, int what) {
        HttpDispatcher.send(call, what, this);
    }

    @Override
    public boolean isReceiving() {
        // Once the activity is destroyed, HttpDispatcher drops late replies instead of delivering
        // them to dead views.
        return !isDestroyed();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
        // A refused reply shows the message the server put in its own JSON, not a fixed text.
        showToast(AppJsonUtil.getResultInfo(result).getMessage());
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        dismissLoadingDialog();
        showToast("网络连接失败");
    }
}
