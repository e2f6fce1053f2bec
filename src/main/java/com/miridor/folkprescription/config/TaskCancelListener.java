/*
 * When the screenshot progress dialog is cancelled, shows a cancel toast through ToastUtils and
 * cancels the ScreenshotTask with interruption allowed.
 */
package com.miridor.folkprescription.config;

import android.content.DialogInterface;
import android.widget.Toast;

import com.miridor.folkprescription.R;

class TaskCancelListener implements DialogInterface.OnCancelListener {

final ScreenshotTask task;

TaskCancelListener(ScreenshotTask task) {
        this.task = task;
        }

@Override
public void onCancel(DialogInterface dialog) {
        ToastUtils.show(task.owner.getActivity(),
        task.owner.getActivity().getString(R.string.toast_cancel_collect),
        Toast.LENGTH_SHORT);

        // 停止执行任务
        task.cancel(true);
        }
        }
