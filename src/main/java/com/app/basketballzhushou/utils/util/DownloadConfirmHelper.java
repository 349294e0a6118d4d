/*
 * Supplies one shared DownloadConfirmListener for the com.qq.e ad SDK. When a download ad asks for
 * confirmation, it shows a two-button AlertDialog and reports the choice back through the SDK's
 * callback. The splash test that taps an ad expects this dialog's title.
 */
package com.app.basketballzhushou.utils.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * 下载类广告的二次确认
 */
public class DownloadConfirmHelper {
    public static final boolean USE_CUSTOM_DIALOG = true;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Context context, final DownloadConfirmCallBack callBack) {
            // The context from the SDK must be able to host a dialog; closing the dialog by back
            // or an outside tap calls neither onConfirm nor onCancel, since only the two buttons
            // report.
            new AlertDialog.Builder(context)
                    .setTitle("下载确认")
                    .setMessage("确认下载此应用吗？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onConfirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onCancel();
                        }
                    })
                    .show();
        }
    };
}
