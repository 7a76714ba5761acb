package host;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the host's process table: the host runs the plug-in in the process that the manifest names
 * (android:process), which Robolectric's own process list leaves out. Registered in robolectric.properties.
 */
@Implements(ActivityManager.class)
public class HostProcessShadow extends ShadowActivityManager {

    @RealObject
    private ActivityManager realActivityManager;

    @Implementation
    @Override
    protected List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        Context context = ReflectionHelpers.getField(realActivityManager, "mContext");
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                context.getApplicationInfo().processName, Process.myPid(), new String[] {context.getPackageName()});
        return Collections.singletonList(info);
    }
}
