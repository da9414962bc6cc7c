/*
 * Manages a merchant's goods in two linked lists, where choosing a category fills the goods list
 * for it. requestData loads the categories, and their reply selects the first one, which sends the
 * goods request. The chosen category's id in g_t_id is the shared state that every goods reload
 * and every add uses. Category and good changes go through dialogs and are followed by a reload.
 * When FaBuAddGoodAty returns OK, the goods are reloaded too. GoodAdapter calls
 * adapterInfotoActiity to move a good on or off the shelf.
 */
package com.alsavo.shop.sgg.ui.fabu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.adapter.GoodAdapter;
import com.alsavo.shop.sgg.adapter.SortGoodAdapter;
import com.alsavo.shop.sgg.config.UserManger;
import com.alsavo.shop.sgg.domain.GoodInfo;
import com.alsavo.shop.sgg.domain.SortInfo;
import com.alsavo.shop.sgg.http.MGoods;
import com.alsavo.shop.sgg.ui.BaseFgt;
import com.alsavo.shop.sgg.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Describe:商品管理（分类列表 + 所选分类的商品列表）
 * Request codes: 1 category list, 2 goods list of the chosen category, 3 category add/modify/delete (reloads the
 * categories), 4 good on/off the shelf or delete (reloads the goods).
 */
public class FaBuFgt extends BaseFgt implements AdapterCallback {

    @Bind(R.id.lv_sort)
    ListView mLvSort;
    @Bind(R.id.lv_good)
    ListView mLvGood;

    /**
     * Both adapters are created in initData with empty lists; the reply handlers clear and refill
     * them.
     */
    private SortGoodAdapter mSortAdapter;
    private GoodAdapter mGoodAdapter;

    /** g_t_id of the chosen category; null while there is none. */
    private String g_t_id;

    @Override
    public int getLayoutId() {
        return R.layout.fabu_layout;
    }

    @Override
    public void initData() {
        mSortAdapter = new SortGoodAdapter(getActivity(), new ArrayList<SortInfo>(), R.layout.sort_good_item);
        mLvSort.setAdapter(mSortAdapter);
        // Single choice mode lets setItemChecked keep exactly one category marked as chosen.
        mLvSort.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mGoodAdapter = new GoodAdapter(getActivity(), new ArrayList<GoodInfo>(), R.layout.good_lv_item, this);
        mLvGood.setAdapter(mGoodAdapter);

        mLvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseSort(position);
            }
        });
        mLvSort.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read when the long press happens, so the dialog acts on the row that
                // was pressed.
                final SortInfo sortInfo = mSortAdapter.getItem(position);
                new AlertDialog.Builder(getActivity())
                        .setItems(new String[]{"修改", "删除"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index in the item array: 0 opens the rename dialog
                                // and 1 asks before deleting.
                                if (which == 0) {
                                    showNameDialog(sortInfo);
                                } else {
                                    new MaterialDialog(getActivity()).setMDMessage("是否删除该分类?")
                                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                                @Override
                                                public void dialogBtnOnClick() {
                                                    showLoadingDialog(null);
                                                    // The delete is sent with code 3, so a success
                                                    // reloads all categories and the choice returns to
                                                    // the first one.
                                                    doHttp(RetrofitUtils.createApi(MGoods.class).deleteGoodsType(sortInfo.getG_t_id()), 3);
                                                }
                                            }).show();
                                }
                            }
                        }).show();
                // Returning true consumes the long press, so the item click does not fire as well.
                return true;
            }
        });

        mLvGood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // isAdd false together with g_id opens the editor for an existing good. Request
                // code 1 makes a RESULT_OK return reload the goods.
                bundle.putBoolean("isAdd", false);
                bundle.putString("g_id", mGoodAdapter.getItem(position).getG_id());
                startActivityForResult(FaBuAddGoodAty.class, bundle, 1);
            }
        });
        mLvGood.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final GoodInfo goodInfo = mGoodAdapter.getItem(position);
                new MaterialDialog(getActivity()).setMDMessage("是否删除该商品?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog(null);
                                // Code 4 reloads the chosen category's goods after the delete
                                // succeeds.
                                doHttp(RetrofitUtils.createApi(MGoods.class).deleteGoods(UserManger.getMerchant_id(), goodInfo.getG_id()), 4);
                            }
                        }).show();
                return true;
            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        // Categories load as soon as the fragment first starts.
        return true;
    }

    @Override
    public void requestData() {
        // The loading dialog appears only for the category load. The chained goods request is sent
        // without showing it again, and only the category reply hides it, after that request has
        // gone out.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(MGoods.class).goodsTypeList(UserManger.getMerchant_id()), 1);
    }

    /** Chooses the category at position and loads its goods. */
    private void chooseSort(int position) {
        // The row is marked before the request, so the highlight follows the tap even if loading
        // the goods fails.
        mLvSort.setItemChecked(position, true);
        g_t_id = mSortAdapter.getItem(position).getG_t_id();
        loadGoods();
    }

    private void loadGoods() {
        // Nothing is sent while no category is chosen, for example before the first load or after
        // an empty category list set g_t_id to null.
        if (!TextUtils.isEmpty(g_t_id)) {
            // Sent with code 2, so onSuccess replaces the goods list with this category's goods.
            doHttp(RetrofitUtils.createApi(MGoods.class).goodsList(UserManger.getMerchant_id(), g_t_id), 2);
        }
    }

    /** Name dialog: sortInfo null adds a category, else renames it. */
    private void showNameDialog(final SortInfo sortInfo) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.edit_dialog_layout, null);
        final EditText etName = view.findViewById(R.id.et_name);
        // When renaming, the field starts with the current name and the cursor sits at its end.
        if (sortInfo != null) {
            etName.setText(sortInfo.getG_t_name());
            etName.setSelection(etName.length());
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(sortInfo == null ? "添加分类" : "修改分类")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed, so a name made only of spaces counts as empty and
                        // no request is sent.
                        String name = etName.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            showToast("分类名称不能为空");
                            return;
                        }
                        showLoadingDialog(null);
                        MGoods api = RetrofitUtils.createApi(MGoods.class);
                        // Add and rename share code 3, so both reload the categories afterwards,
                        // and the choice moves back to the first row.
                        doHttp(sortInfo == null ? api.addGoodsType(UserManger.getMerchant_id(), name)
                                : api.modifyGoodsType(UserManger.getMerchant_id(), sortInfo.getG_t_id(), name), 3);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @OnClick({R.id.tv_add_sort, R.id.tv_add_good})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_add_sort:
                showNameDialog(null);
                break;
            case R.id.tv_add_good:
                // Adding a good needs a chosen category, because the new good is filed under
                // g_t_id.
                if (TextUtils.isEmpty(g_t_id)) {
                    showToast("请先添加分类");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                bundle.putString("g_t_id", g_t_id);
                startActivityForResult(FaBuAddGoodAty.class, bundle, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the goods; a cancel leaves the list
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadGoods();
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1://分类列表，选中第一个分类
                // Every fresh category list moves the choice back to its first row, even if
                // another row was chosen before.
                List<SortInfo> sortList = AppJsonUtil.getArrayList(result, SortInfo.class);
                mSortAdapter.removeAll();
                mSortAdapter.addAll(sortList);
                if (sortList.size() > 0) {
                    chooseSort(0);
                } else {
                    // With no categories, the chosen id, the row mark and the goods all clear.
                    // Adding a good is then refused, and loadGoods sends nothing.
                    g_t_id = null;
                    mLvSort.clearChoices();
                    mGoodAdapter.removeAll();
                }
                break;
            case 2://商品列表
                List<GoodInfo> goodList = AppJsonUtil.getArrayList(result, GoodInfo.class);
                mGoodAdapter.removeAll();
                mGoodAdapter.addAll(goodList);
                break;
            case 3://添加、修改、删除分类
                // The server's own confirmation text is shown before the reload.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                requestData();
                break;
            case 4://上架、下架、删除商品
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                loadGoods();
                break;
        }
        // The base handler runs last, so the loading dialog stays up until the lists are refilled
        // and isShowToast is reset.
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // GoodAdapter reports the row position; what 1 puts the good on the shelf, 2 takes it off.
        GoodInfo goodInfo = mGoodAdapter.getItem((int) data);
        showLoadingDialog(null);
        // what is sent as text; for example 1 becomes "1". The reply comes back under code 4,
        // which reloads the goods.
        doHttp(RetrofitUtils.createApi(MGoods.class).goodsFrame(goodInfo.getG_id(), what + ""), 4);
    }
}
