/*
 * Maps the string codes "100" to "105" to named page behaviors as the comment below lists them;
 * getWebAction compares with equals in declaration order.
 */
package com.velravik.cloud.util;

/**
 * <div>
 * 100：页面正常显示(默认值)</br>
 * 101：立即返回App</br>
 * 102：修改返回按钮监听为返回App</br>
 * 103：无动作</br>
 * 104：改返回按钮监听为刷新当前页面 </br>
 * 105：恢复成默认返回动作</br>
 * </div> 
 * 
 */
public enum WebAction {

	NORMAL("100"),
	
	RETURN_APP_IMMEDIATELY("101"),
	
	MODIFY_BACK_BUTTON_TO_BACK_APP("102"),
	
	NO_ACTION("103"),
	
	MODIFY_BACK_BUTTON_TO_RELOAD("104"),
	
	MODIFY_BACK_NORMAL("105")
	
	;
	

	
	private String action;
	
	private WebAction(String action) {
		this.action = action;
	}
	
	public static WebAction getWebAction(String action) {
		// action must not be null, since equals is called on it; an unknown code such as "106"
		// returns NORMAL, the same as "100".
		if (action.equals(NORMAL.action)) {
			return NORMAL;
		} else if (action.equals(RETURN_APP_IMMEDIATELY.action)) {
			return RETURN_APP_IMMEDIATELY;
		} else if (action.equals(MODIFY_BACK_BUTTON_TO_BACK_APP.action)) {
			return MODIFY_BACK_BUTTON_TO_BACK_APP;
		} else if (action.equals(NO_ACTION.action)) {
			return NO_ACTION;
		} else if (action.equals(MODIFY_BACK_BUTTON_TO_RELOAD.action)) {
			return MODIFY_BACK_BUTTON_TO_RELOAD;
		}  else if (action.equals(MODIFY_BACK_NORMAL.action)) {
			return MODIFY_BACK_NORMAL;
		} else {
			return WebAction.NORMAL;
		}
	}
	
	public String getAction() {
		return action;
	}
	
}
