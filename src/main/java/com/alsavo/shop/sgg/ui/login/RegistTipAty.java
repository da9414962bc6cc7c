/*
 * Agreement screen that fetches an article over HTTP and shows its HTML in a WebView. Returning
 * true from setIsInitRequestData is a setting read by the base class, and requestData issues the
 * single request, tagged 1.
 */
package com.alsavo.shop.sgg.ui.login;

import android.webkit.WebView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.http.Article;
import com.alsavo.shop.sgg.ui.BaseToolbarAty;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RegistTipAty extends BaseToolbarAty {
    @Override
    public int getLayoutId() {
        return R.layout.regist_tip_layout;
    }
    @Override
    public boolean setIsInitRequestData() {
        return true;
    }
    @Bind(R.id.web)
    WebView mWeb;
    @Override
    public void initData() {
        mToolbar.setTitle("商家入驻协议");
        // JavaScript is turned on before any content is loaded, so scripts in the fetched HTML can
        // run.
        mWeb.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).entering(), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Only one request exists, so the tag is not checked; the "content" field is loaded as
        // UTF-8 HTML with no base URL.
        mWeb.loadDataWithBaseURL(null, AppJsonUtil.getString(result,"content"), "text/html", "utf-8",null);

        super.onSuccess(result, call, response, what);
    }
}
