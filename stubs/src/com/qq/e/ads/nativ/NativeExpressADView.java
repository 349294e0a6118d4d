// Stand-in for the GDT ad SDK, which is not served: it shows no real ads and calls no server.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/** A plain placeholder with the word 广告; a tap reports a click and asks the confirm listener. */
public class NativeExpressADView extends TextView {
    private final NativeExpressAD.NativeExpressADListener listener;
    private DownloadConfirmListener confirmListener;

    public NativeExpressADView(Context context, final NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        setText("广告");
        setTextSize(48);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(46, 125, 50));
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked(NativeExpressADView.this);
                if (confirmListener != null) {
                    confirmListener.onDownloadConfirm(getContext(), new DownloadConfirmCallBack() {
                        @Override
                        public void onConfirm() {
                            listener.onADLeftApplication(NativeExpressADView.this);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });
        this.listener = listener;
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        setOnClickListener(null);
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        confirmListener = listener;
    }
}
