/*
 * Starts ProtectService through the given context, with the integer extra "CMD" set to 1.
 */
package com.zendanor.video.util;

import android.content.Context;
import android.content.Intent;

public class ProtectServiceStarter {
	
	public static void startProtectService(Context context){
		
		Intent protectIntent = new Intent(context, ProtectService.class);
		protectIntent.putExtra("CMD", 1);
		context.startService(protectIntent);
	}
}
