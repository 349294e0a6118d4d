// Stand-in for the GDT ad SDK, which is not served: it shows no real ads and calls no server.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
