/*
 * Runs the share flow as one process-wide instance. startShare records the activity and text and
 * starts a ScreenshotTask, which fills screenshotPath and then calls showDialog. The dialog shows
 * one button per ShareTarget; a click reaches onClick and then shareTo. shareTo builds the share
 * text and hands it to the Umeng social service or, for MORE, to an Android chooser. activity,
 * shareText and screenshotPath are shared state, so startShare must run before any button is used.
 */
package com.miridor.folkprescription.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miridor.folkprescription.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

public class ShareManager implements View.OnClickListener {

	/**
	 * WeChat app id passed to the WeChat and WeChat Moments registrations in setupPlatforms.
	 */
	String appId = "YOUR_WX_APP_ID";

	UMSocialService socialService;
	Activity activity;

	private static ShareManager instance;

	/**
	 * Built on first use per platform and then reused. Later shares refresh the text, and on the
	 * screenshot platforms the image, so the title and target URL stay from the first share.
	 */
	private WeiXinShareContent weixinContent;
	private TencentWbShareContent tencentContent;
	private QQShareContent qqContent;
	private QZoneShareContent qzoneContent;
	private SinaShareContent sinaContent;
	private CircleShareContent circleContent;


	/**
	 * Set by ScreenshotTask before the dialog opens. shareTo decodes it for QZone, Sina, Tencent
	 * Weibo and SMS, and passes it to the chooser for MORE.
	 */
	String screenshotPath;
	private String shareText;


	/**
	 * Array order is the button order in createShareView: the eight entries fill two rows of four.
	 */
	ShareTarget[] shareTargets = new ShareTarget[]{
			new ShareTarget(this, SharePlatform.WEICHAT, R.drawable.share_icon_weichat, R.string.umeng_socialize_share_weixin),
			new ShareTarget(this, SharePlatform.WXCIRCLE, R.drawable.share_icon_circle, R.string.umeng_socialize_share_wxc),
			new ShareTarget(this, SharePlatform.SINA, R.drawable.share_icon_weibo, R.string.umeng_socialize_share_sina),
			new ShareTarget(this, SharePlatform.TX, R.drawable.share_icon_twitter, R.string.umeng_socialize_share_tx),
			new ShareTarget(this, SharePlatform.QQ, R.drawable.share_icon_qq, R.string.umeng_socialize_share_tencent),
			new ShareTarget(this, SharePlatform.QZONE, R.drawable.share_icon_qqzone, R.string.umeng_socialize_share_qzone),
			new ShareTarget(this, SharePlatform.SMS, R.drawable.share_icon_message, R.string.umeng_socialize_share_sms),
			new ShareTarget(this, SharePlatform.MORE, R.drawable.icon_more, R.string.umeng_socialize_share_other),

	};

	/**
	 * Built once by showDialog and then reused, so it keeps the activity it was built with until a
	 * failed show forces a rebuild.
	 */
	Dialog shareDialog = null;

	boolean ready = true;





	/**
	 * Returns the passed dialog unchanged while it is showing. Otherwise it builds a new
	 * full-width dialog holding view, with its y offset set to the screen height from
	 * getScreenSize.
	 */
	static public Dialog createDialog(Context context, View view, Dialog dialog) {
		if (dialog != null && dialog.isShowing())
			return dialog;

		dialog = new Dialog(context, R.style.Dialog);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();


		int[] screenSize = ShareManager.getScreenSize(context);



		lp.x=0;
		lp.y=screenSize[1];



		window.setAttributes(lp);

		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		// Called after setAttributes so that this width and height replace those of the fresh
		// LayoutParams.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		return dialog;
	}



	/**
	 * act is used only when the instance is first built; later calls return the existing instance
	 * and ignore act. startShare is what swaps in a new activity.
	 */
	public static ShareManager getInstance(Activity act) {
		if (ShareManager.instance == null) {
			synchronized (ShareManager.class) {
				if (ShareManager.instance == null) {
					ShareManager.instance = new ShareManager(act);
				}
			}
		}
		return ShareManager.instance;
	}

	/**
	 * The next getInstance builds a new manager, with fresh per-platform content, dialog and
	 * service setup.
	 */
	public static void reset() {
		ShareManager.instance = null;
	}

	private ShareManager(Activity act) {
		activity = act;

		socialService = UMServiceFactory.getUMSocialService("com.umeng.share",RequestType.SOCIAL);

		socialService.getConfig().removePlatform(SHARE_MEDIA.RENREN,SHARE_MEDIA.EMAIL,SHARE_MEDIA.DOUBAN);

		setupPlatforms();
	}

	private void sendIntent(Context context, String title, String text, String pic) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);

		DebugLog.log("doIntentSend pic: " + pic);

		// With a screenshot path, the intent carries the image as a file URI stream; otherwise it
		// sends plain text only.
		if (TextUtils.isEmpty(pic)) {
			intent.setType("text/plain");
		} else {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + pic));

		}

		if (text == null)
			text = "";

		if (title == null)
			title = "";

		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent,
				context.getString(R.string.send_to)));
	}

	private void shareTo(SharePlatform platform) {
		String title = activity.getString(R.string.app_name);
		String url = activity.getString(R.string.app_share_url);
		// For example, shareText A, title B and url U give "A——B,   U ,  ".
		String text = shareText + "——" + title + ",   " + url +" ,  ";

		// The launcher icon is the image for WeChat, Moments and QQ; the other platforms send the
		// screenshot instead.
		UMImage localImage = new UMImage(getActivity(), R.drawable.ic_launcher);

		if(platform == SharePlatform.WEICHAT){
			//微信平台
			if(weixinContent == null){
				weixinContent = new WeiXinShareContent(localImage);
				weixinContent.setTitle(title);
			}

			weixinContent.setShareContent(text);
			socialService.setShareMedia(weixinContent);
			socialService.directShare(getActivity(),
					SHARE_MEDIA.WEIXIN, null);

		}else if(platform == SharePlatform.WXCIRCLE){
			//微信朋友圈
			if(circleContent == null){
				circleContent = new CircleShareContent(localImage);
				circleContent.setTitle(title);
			}
			circleContent.setShareContent(text);
			socialService.setShareMedia(circleContent);
			socialService.directShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, null);


		}else if(platform == SharePlatform.QQ){
			//QQ
			if(qqContent == null){
				qqContent = new QQShareContent(localImage);
				qqContent.setTitle(title);
				qqContent.setTargetUrl(url);
			}
			qqContent.setShareContent(text);
			socialService.setShareMedia(qqContent);
			socialService.directShare(getActivity(), SHARE_MEDIA.QQ, null);

		}else{
			//需要发截屏的平台  qzone新浪腾讯 短信  更多


			UMImage pictureImage = new UMImage(getActivity(), BitmapFactory.decodeFile(screenshotPath));
			// Each click on a screenshot platform decodes screenshotPath again, and the image
			// links to the share url.
			pictureImage.setTargetUrl(url);

			if(platform == SharePlatform.QZONE){
				if(qzoneContent == null){
					qzoneContent = new QZoneShareContent();
				}
				qzoneContent.setShareImage(pictureImage);
				qzoneContent.setShareContent(text);
				socialService.setShareMedia(qzoneContent);
				// QZone and Tencent Weibo go through postShare and the other Umeng platforms
				// through directShare. Only Tencent Weibo passes a SharePostListener for result
				// toasts.
				socialService.postShare(getActivity(), SHARE_MEDIA.QZONE, null);

			}else if(platform == SharePlatform.SINA){
				if(sinaContent == null){
					sinaContent = new SinaShareContent(pictureImage);
				}
				sinaContent.setShareImage(pictureImage);
				sinaContent.setShareContent(text);
				socialService.setShareMedia(sinaContent);
				socialService.directShare(getActivity(), SHARE_MEDIA.SINA, null);

			}else if(platform == SharePlatform.TX){
				if(tencentContent == null){
					tencentContent = new TencentWbShareContent(pictureImage);
				}
				tencentContent.setShareImage(pictureImage);
				tencentContent.setShareContent(text);
				socialService.setShareMedia(tencentContent);
				socialService.postShare(getActivity(), SHARE_MEDIA.TENCENT,
						new SharePostListener(this));
			}else if (platform == SharePlatform.SMS) {

				// SMS content is built fresh on every share rather than cached, and its media URL
				// points at the screenshot file.
				pictureImage.setMediaUrl("file:///" + screenshotPath);
				SmsShareContent smsAll = new SmsShareContent();
				smsAll.setShareImage(pictureImage);

				smsAll.setShareContent(text);
				socialService.setShareMedia(smsAll);
				socialService.directShare(getActivity(), SHARE_MEDIA.SMS,null);

			} else if (platform == SharePlatform.MORE) {
				// MORE skips Umeng and opens the system chooser with the screenshot attached.
				sendIntent(getActivity(), title, text, screenshotPath);
			}
		}

	}

	/**
	 * Returns {width, height} in pixels from the default display's metrics.
	 */
	public static int[] getScreenSize(Context context) {
		int[] wh = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
//		通过WindowManager获取
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		wh[0]=screenWidth;
		wh[1]=screenHeight;
		return wh;
	}

	final Activity getActivity() {
		return activity;
	}

	/**
	 * Registers WeChat, Moments and QQ with the share url as target, and SSO handlers for Sina,
	 * Tencent Weibo and QZone. The app name becomes the default share content.
	 */
	private void setupPlatforms() {
		String url = activity.getString(R.string.app_share_url);

		// 添加微信平台
		socialService.getConfig().supportWXPlatform(getActivity(), appId, url);

		// 支持微信朋友圈
		socialService.getConfig().supportWXCirclePlatform(getActivity(), appId,url);

		socialService.getConfig().supportQQPlatform(getActivity(), false, url);

		// 添加新浪微博客户端的回调
		socialService.getConfig().setSsoHandler(new SinaSsoHandler());

		socialService.getConfig().setSsoHandler(new TencentWBSsoHandler());

		socialService.getConfig().setSsoHandler(new QZoneSsoHandler(getActivity()));

		// 设置默认分享内容
		socialService.setShareContent(activity.getString(R.string.app_name));
	}

	/**
	 * Shows the cached dialog. If show throws, it builds a new dialog and view once and tries
	 * again; a second failure propagates.
	 */
	final void showDialog() {
		if (shareDialog == null)
			shareDialog = createDialog(getActivity(), createShareView(), null);
		try {
			shareDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			shareDialog = createDialog(getActivity(), createShareView(), null);
			shareDialog.show();
		}
	}

	private View createShareView() {
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.share_layout, null);

		int max = shareTargets.length;
		// An empty target array returns null instead of a layout.
		if (max <= 0) {
			linearLayout=null;
		} else {
			int num_in_grid = 4;
			// rows rounds up: 8 targets give (8-1)/4+1 = 2 rows, and 6 would also give 2 rows, the
			// second holding two buttons.
			int rows = (max - 1) / num_in_grid + 1;

			for (int row = 0; row < rows; row++) {
				// cols is the exclusive end index into shareTargets, capped at max. For row 1 of 6
				// targets, next_row_count is 8, so cols is 6 and the loop covers indexes 4 and 5.
				int next_row_count = num_in_grid * (row + 1);
				int cols;
				if (next_row_count > max) {
					cols = max;
				} else
					cols = next_row_count;

				LinearLayout line = new LinearLayout(getActivity());

				line.setOrientation(LinearLayout.HORIZONTAL);
				line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


						for (int col=num_in_grid * row;col < cols;col++){
							View smallView = LayoutInflater.from(getActivity()).inflate(
									R.layout.share_short_btn, null);

							// The tag carries the ShareTarget that onClick reads back to pick the
							// platform.
							smallView.setTag(shareTargets[col]);
							ImageView imageView = (ImageView) smallView.findViewById(R.id.cross_button_image);
							imageView.setImageResource(shareTargets[col].iconRes);
							TextView textView = (TextView) smallView.findViewById(R.id.cross_button_text);
							textView.setText(getActivity().getString(shareTargets[col].labelRes));
							smallView.setOnClickListener(this);


							LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							// Equal weights split each row's width evenly among its buttons.
							l.weight = 1.0f;
							smallView.setLayoutParams(l);


							line.addView(smallView);
						}

				linearLayout.addView(line);
			}
		}
		return linearLayout;
	}


	public void startShare(Activity act, String text) {
		// Replaces the activity that later shares and toasts use; a shareDialog already built
		// keeps the old one.
		activity = act;
		shareText = text;
		new ScreenshotTask(this).execute(new String[0]);
	}




	@Override
	public void onClick(View view) {
		ShareTarget shareTarget = (ShareTarget) view.getTag();
		shareTo(shareTarget.platform);
	}


}
