// Stand-in for the GDT ad SDK, which is not served: it shows no real ads and calls no server.
package com.qq.e.comm.compliance;

import android.content.Context;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Context context, DownloadConfirmCallBack callBack);
}
