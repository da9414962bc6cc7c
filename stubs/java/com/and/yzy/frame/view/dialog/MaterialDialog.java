// Stand-in for the base library's confirm dialog: an AlertDialog with a message and 确定/取消 buttons.
package com.and.yzy.frame.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MaterialDialog extends AlertDialog {

    private DialogBtnCallBack mConfirmCallBack;

    public MaterialDialog(Context context) {
        super(context);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (mConfirmCallBack != null) {
                mConfirmCallBack.dialogBtnOnClick();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public MaterialDialog setMDMessage(String message) {
        setMessage(message);
        return this;
    }

    public MaterialDialog setMDConfirmBtnClick(DialogBtnCallBack callBack) {
        mConfirmCallBack = callBack;
        return this;
    }

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }
}
