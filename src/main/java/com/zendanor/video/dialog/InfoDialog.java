/*
 * Presents a bottom-anchored, full-width dialog with a title, a title separator and OK and cancel
 * buttons, set up through chained setters that return the dialog. Button clicks are matched by
 * view id and passed to the Listener with the clicked button and its ButtonType; the dialog itself
 * does not dismiss on click.
 */
package com.zendanor.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class InfoDialog extends Dialog implements View.OnClickListener{

	public enum ButtonType {
		OK, CANCEL
	}

	TextView titleView;
	View titleLine;
	Button okButton;
	Button cancelButton;
	private Listener listener;

	public InfoDialog(Context context){
		super(context, R.style.common_dialog_style);
		View decorView = getLayoutInflater().inflate(R.layout.call_enhance_dialog, null);
		setContentView(decorView, new ViewGroup.LayoutParams(-1, -2));
		// bindViews runs after setContentView, because the buttons are found through the dialog's
		// own findViewById, which needs the content in place.
		bindViews(decorView);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		//隐藏周围一圈
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		// The edited attributes take effect only once written back here.
		getWindow().setAttributes(attributes);

	}

	public InfoDialog setCancelText(int resString) {
		cancelButton.setText(resString);
		return this;
	}

	public InfoDialog setOkText(int resString) {
		okButton.setText(resString);
		return this;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
			onOkClicked();
		} else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
			onCancelClicked();
		}
	}

	private void bindViews(View decorView) {
		titleView = (TextView) decorView.findViewById(R.id.velravik_info_dialog_title);
		titleLine = decorView.findViewById(R.id.title_line);
		cancelButton = (Button) findViewById(R.id.velravik_info_dialog_cancel_btn);
		okButton = (Button) findViewById(R.id.velravik_info_dialog_ok_btn);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * Title and its separator line are shown or hidden together.
	 */
	public InfoDialog setTitleVisible(boolean visible) {
		titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
		titleLine.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * Only the cancel button is toggled; the OK button keeps its visibility.
	 */
	public InfoDialog setCancelVisible(boolean visible) {
		cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public InfoDialog setTitle(String title) {
		titleView.setText(title);
		return this;
	}

	public InfoDialog setTitleRes(int resString) {
		titleView.setText(resString);
		return this;
	}

	public InfoDialog setListener(Listener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * With no listener registered, a click on either button does nothing.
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

	public static InfoDialog create(Context context) {
		return new InfoDialog(context);
	}

	/**
	 * Receives the dialog, the Button that was clicked and which of the two it was.
	 */
	public interface Listener {
		void onButtonClick(InfoDialog dialog, View v, ButtonType which);
	}

}
