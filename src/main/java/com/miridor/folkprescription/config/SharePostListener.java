/*
 * Shows toasts for a Umeng post: one when sharing starts, then one for success or failure with the
 * returned code.
 */
package com.miridor.folkprescription.config;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SharePostListener implements SnsPostListener {
    /**
     * Supplies the activity for the toasts.
     */
    final ShareManager owner;

    SharePostListener(ShareManager owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        Toast.makeText(owner.getActivity(), "开始分享", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {

        // 200 counts as success. Any other code is shown in the failure toast, and -101 adds a
        // not-authorized note.
        if (eCode == 200) {
            Toast.makeText(owner.getActivity(), "分享成功.", Toast.LENGTH_SHORT)
                    .show();
        } else {
            String eMsg = "";
            if (eCode == -101) {
                eMsg = "没有授权";
            }
            Toast.makeText(owner.getActivity(), "分享失败[" + eCode + "] " +
                    eMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
