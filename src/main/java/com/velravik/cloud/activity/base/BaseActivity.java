package com.velravik.cloud.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velravik.cloud.dialog.LoadingDialog;

/**
 * Base class for all activities, it's a substitution for  {@link androidx.appcompat.app.AppCompatActivity}.
 */
public class BaseActivity extends AppCompatActivity {

	/** A little helper to get the lifecycle notification of all activities created or removed. */
	private static ActivityLifecycleListener listener;

	/** The internal dialog used to display progress. */
	private ProgressDialog progressDialog;

	/** A listener for the activity's lifecycle. */
	public static interface ActivityLifecycleListener {
		public void onPause(Activity activity);

		public void onResume(Activity activity);

		public void onDestroy(Activity activity);

		public void onStop(Activity activity);

		public void onCreate(Activity activity);

	}


	public BaseActivity() {
		super();
	}

	/**
	 * Sets a listener that will be notified of the activity's lifecycle notifications.
	 * 
	 * @param listener
	 *          the listener.
	 */
	public static void setLifecycleListener(ActivityLifecycleListener listener) {
		// The field is static, so one listener receives events from every BaseActivity; null stops
		// notifications.
		BaseActivity.listener = listener;
	}


	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		Configuration config = getResources().getConfiguration();
		// Font scale is pinned to 1.0 so the system text size setting does not resize this UI.
		config.fontScale = 1.0f;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read into a local so a concurrent setLifecycleListener(null) cannot clear it between the
		// check and the call.
		ActivityLifecycleListener listener = BaseActivity.listener;
		if (listener != null) {
			// Listeners are notified after the superclass has handled each lifecycle step.
			listener.onCreate(this);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ActivityLifecycleListener listener = BaseActivity.listener;
		if (listener != null) {
			listener.onDestroy(this);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		ActivityLifecycleListener listener = BaseActivity.listener;
		if (listener != null) {
			listener.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		ActivityLifecycleListener listener = BaseActivity.listener;
		if (listener != null) {
			listener.onResume(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		ActivityLifecycleListener listener = BaseActivity.listener;
		if (listener != null) {
			listener.onStop(this);
		}
	}

	/**
	 * Displays the loading dialog.
	 */
	protected void showLoading() {
		LoadingDialog.display(this).show();
	}

	/**
	 * Dismiss the loading dialog.
	 */
	public void dismissLoading() {
		// Acts on whatever LoadingDialog.getDefaultDialog returns; null means there is nothing to
		// dismiss.
		LoadingDialog dialog = LoadingDialog.getDefaultDialog();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Displays a progress with the given message.
	 * 
	 * @param message
	 *          the message to display in the progress dialog.
	 */
	public void showProgress(CharSequence message) {
		showProgress(message, false);
	}

	/**
	 * Displays a progress with the given message, cancelable or not.
	 * 
	 * @param message
	 *          the message to display in the progress dialog.
	 * @param isCancelable
	 *          whether the dialog can be cancelled.
	 */
	public void showProgress(CharSequence message, boolean isCancelable) {
		// The dialog is created once and reused; later calls only update its message and
		// cancelable flag.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setCancelable(isCancelable);
		progressDialog.setMessage(message);
		// show is skipped when the dialog is already visible, so repeat calls do not stack
		// dialogs.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Dismiss the progress.
	 */
	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			// Exceptions from dismiss are swallowed so a failed dismiss never reaches the caller.
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				// Ignored.
			}
		}
	}



}
