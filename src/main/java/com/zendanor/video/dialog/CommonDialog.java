/*
 * Builds a bottom-anchored, full-width dialog with a title, a divider, an OK button and a cancel
 * button, configured through chained setters that each return the dialog. The constructor inflates
 * the layout, looks up the views and hooks both buttons to onClick, which maps the view id to OK
 * or CANCEL and forwards it, with the dialog and the clicked view, to the registered Listener. The
 * dialog never dismisses itself on a click, so the listener decides what happens next; with no
 * listener a click has no effect.
 */
package com.zendanor.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

	public enum ButtonType {
		OK, CANCEL
	}

	TextView titleView;
	View divider;
	TextView okButton;
	TextView cancelButton;
	private Listener listener;

	public CommonDialog(Context context) {
		super(context, R.style.common_dialog_style);

		View decorView = getLayoutInflater().inflate(R.layout.common_dialog_layout, null);
		// The content must be set before bindViews, because the buttons are looked up through the
		// dialog's own findViewById, which finds views only once the content is in place.
		setContentView(decorView, new ViewGroup.LayoutParams(-1, -2));
		bindViews(decorView);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// The attributes are edited in place and then written back with setAttributes, so the full
		// width and bottom gravity take effect only after that final call.
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		//隐藏周围一圈
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setAttributes(attributes);
	}

	public CommonDialog setCancelText(int resString) {
		cancelButton.setText(resString);
		return this;
	}

	public CommonDialog setOkText(int resString) {
		okButton.setText(resString);
		return this;
	}

	@Override
	public void onClick(View v) {
		// Same button ids as InfoDialog, so the layout must use velravik_info_dialog_ok_btn and
		// velravik_info_dialog_cancel_btn.
		if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
			onOkClicked();
		} else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
			onCancelClicked();
		}
	}

	@Override
	public void show() {
		//显示期间窗口不获取焦点，显示后恢复
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		// super.show() runs between setting and clearing the flag, so the window is added while
		// not focusable and the flag is removed only once it is on screen.
		super.show();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	private void bindViews(View decorView) {
		titleView = (TextView) decorView.findViewById(R.id.tv_title_dialog);
		cancelButton = (TextView) findViewById(R.id.velravik_info_dialog_cancel_btn);
		okButton = (TextView) findViewById(R.id.velravik_info_dialog_ok_btn);
		divider = findViewById(R.id.id_line);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	public CommonDialog setTitleVisible(boolean visible) {
		titleView.setVisibility(visible? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * Hides the cancel button and the divider only; the OK button stays visible whichever value is
	 * passed.
	 */
	public CommonDialog setButtonsVisible(boolean visible) {
		cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		divider.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public CommonDialog setTitle(String title) {
		titleView.setText(title);
		return this;
	}

	public CommonDialog setOkTextColor(int color){
		okButton.setTextColor(color);
		return this;
	}

	public CommonDialog setTitleRes(int resString) {
		titleView.setText(resString);
		return this;
	}

	public CommonDialog setListener(Listener listener) {
		this.listener = listener;
		return this;
	}

    /**
     * Does nothing when no listener is set; the listener always receives okButton as the view.
     */
    void onOkClicked() {
		if (listener != null) {
			listener.onButtonClick(this, okButton, ButtonType.OK);
		}
	}

	void onCancelClicked() {
		if (listener != null) {
			listener.onButtonClick(this, cancelButton, ButtonType.CANCEL);
		}
	}

	public static CommonDialog create(Context context) {
		return new CommonDialog(context);
	}

	/**
	 * Combines six system UI flags on the given view; on API levels below KitKat the method leaves
	 * the view untouched.
	 */
	private void applyFullScreen(View decorView){
		//判断SDK版本号(4.4为KITKAT)
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			int osVersion =View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			//布局变换为黏性沉浸模式
			decorView.setSystemUiVisibility(osVersion);
		}
	}

	public interface Listener {
		void onButtonClick(CommonDialog dialog, View v, ButtonType which);
	}

	public interface CommonDialogListener {
		void onConfirm(CommonDialog dialog);

		void onCancel(CommonDialog dialog);
	}

}
