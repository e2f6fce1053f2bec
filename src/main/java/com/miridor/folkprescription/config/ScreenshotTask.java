/*
 * Captures the screen on a background thread for ShareManager while a progress dialog is shown,
 * then opens the share dialog or reports failure. onPreExecute shows the dialog, and captureScreen
 * stores the path in owner.screenshotPath. onScreenshotDone reads that shared field rather than
 * the task result, which is always null.
 */
package com.miridor.folkprescription.config;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miridor.folkprescription.R;

class ScreenshotTask extends AsyncTask
        {
        final ShareManager owner;

private ProgressDialog progressDialog = null;

        ScreenshotTask(ShareManager owner) {
        this.owner = owner;
        }

protected String captureScreen(String... params) {

        try {
        Thread.sleep(200);
        } catch (InterruptedException e) {
        e.printStackTrace();
        }

        // Cleared first so that the loop runs at least once and retries until
        // KeywordUtil.takeScreenshot returns a non-null path. An empty string still ends the loop
        // and is caught in onScreenshotDone.
        owner.screenshotPath = null;

        // 重复截屏直到得到截图路径
        while (owner.screenshotPath == null) {
        owner.screenshotPath = KeywordUtil.takeScreenshot(owner.activity);

        }

        System.out.println("screen shot: " + owner.screenshotPath);


        return null;
        }

protected void onScreenshotDone(String path) {
        if (progressDialog != null) {
        progressDialog.dismiss();
        }

        if ((owner.screenshotPath == null) || (owner.screenshotPath.equals(""))) {
        ToastUtils.show(owner.getActivity(), owner.getActivity().getString(R.string.screenshot_failed), Toast.LENGTH_SHORT);
        } else {
        owner.showDialog();
        }
        }

@Override
protected Object doInBackground(Object[] vars){
        // The cast holds because startShare passes a String[], which execute receives as the
        // params array itself.
        return captureScreen((String[]) vars);
        }

@Override
protected void onPostExecute(Object result){
        onScreenshotDone((String) result);
        }

@Override
protected void onPreExecute() {

        Resources r = owner.activity.getResources();
        progressDialog = ProgressDialog.show(owner.activity,
        r.getString(R.string.app_name), r.getString(R.string.screenshot_working), // message
        false, false); // indeterminate, cancelable，cancelable 用户能否通过按back button来cancel dialog

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new TaskCancelListener(this));

        super.onPreExecute();
        }}
