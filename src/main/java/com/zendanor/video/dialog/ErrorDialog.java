/*
 * Shows an error message in a dialog that closes itself 3 seconds after each show. The text comes
 * either from a string resource or, through createFromCode, from a numeric error code turned into
 * a device or platform description. show() restarts a single DismissTimer, which holds the dialog
 * and its context only weakly and dismisses the dialog on finish only if the owning activity is
 * not finishing and the dialog is still showing.
 */
package com.zendanor.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.velravik.sdk.errorcode.ErrorCodeUtil;

import java.lang.ref.WeakReference;

/**
 * errorcode, errormsg提示弹窗
 */
public class ErrorDialog extends Dialog {

	private final TextView messageView;
	private final String message;
	private DismissTimer dismissTimer;

	public ErrorDialog(Context context, int stringRes) {
		this(context, context.getResources().getString(stringRes));
	}

	private void restartTimer() {
		if (dismissTimer == null){
			// The timer is created on the first show and reused; cancel then start makes a second
			// show() restart the full 3 seconds.
			dismissTimer = new DismissTimer(this, getContext());
		}
		dismissTimer.cancel();
		dismissTimer.start();
	}

	@Override
	public void show() {
		super.show();
		restartTimer();
	}

	public ErrorDialog(Context context, String errorMessage){
		super(context, R.style.common_dialog_style);
		View decorView = getLayoutInflater().inflate(R.layout.velravik_error_dialog, null);
		setContentView(decorView, new ViewGroup.LayoutParams(-1, -2));
		messageView = (TextView) decorView.findViewById(R.id.velravik_error_tv);
		// A null message leaves whatever text the layout supplies.
		if (errorMessage != null) {
			messageView.setText(errorMessage);
		}
        //隐藏周围一圈
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		message = errorMessage;
	}

	/**
	 * @param content 错误码或者错误信息直接填什么进来
	 * @return 描述错误码的弹窗
	 */
	public static ErrorDialog createFromCode(Context context, String content) {
		// Only a non-empty, digits-only string is treated as a code: "404" becomes 404 and is
		// looked up as a device code first, then as a platform code; any other text is shown
		// unchanged. A code with no description in either table replaces the content with that
		// empty result.
		if (!TextUtils.isEmpty(content) && TextUtils.isDigitsOnly(content)) {
			int code = Integer.parseInt(content);
			String errorMsg = ErrorCodeUtil.getDeviceErrorCodeDescription(context, code);
			if (TextUtils.isEmpty(errorMsg)) {
				errorMsg = ErrorCodeUtil.getPlatformErrorCodeDescription(context, code);
			}
			content = errorMsg;
		}
		return new ErrorDialog(context, content);
	}

	public static ErrorDialog createFromResId(Context context, int stringRes) {
		return new ErrorDialog(context, stringRes);
	}

	// 3秒后自动关闭弹窗
	private static class DismissTimer extends CountDownTimer{

		private WeakReference<ErrorDialog> dialogRef;
		private WeakReference<Context> contextRef;
		public DismissTimer(ErrorDialog dialog, Context context) {
			super(3000L, 1000L);
			dialogRef = new WeakReference<>(dialog);
			contextRef = new WeakReference<>(context);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

		@Override
		public void onFinish() {
			Context context = contextRef != null ? contextRef.get() : null;
			// Dialog的Context是包装了Activity的ContextThemeWrapper
			while (context instanceof ContextWrapper && !(context instanceof Activity)) {
				context = ((ContextWrapper) context).getBaseContext();
			}
			if (context instanceof Activity && !((Activity) context).isFinishing()
					&& dialogRef.get() != null && dialogRef.get().isShowing()) {
				dialogRef.get().dismiss();
			}
		}
	}

}
