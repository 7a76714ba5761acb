/*
 * Keeps a static registry of one Activity per class for lookup by class. Registering a class again
 * replaces its activity. finishAll finishes each entry that is not already finishing, then empties
 * the registry.
 */
package com.zendanor.video.util;

import android.annotation.TargetApi;
import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityMap {
  public static HashMap<Class<?>, Activity> activityMap = new LinkedHashMap<>();

  public static void registerActivity(Activity activity,Class<?> cls) {
    activityMap.put(cls,activity);
  }

  @TargetApi(17)
  public static <T extends Activity> boolean isActivityAlive(Class<T> cls){
    Activity activity=getActivity(cls);
    // isDestroyed needs API 17, hence the annotation. An unregistered class also counts as not
    // alive.
    if (activity==null||activity.isFinishing()||activity.isDestroyed()){
      return false;
    }
    return true;
  }

  public static <T extends Activity> T getActivity(Class<T> cls) {
    return (T) activityMap.get(cls);
  }

  public static void removeActivity(Activity activity) {
    if (activityMap.containsValue(activity)){
      // Removal is keyed on the activity's runtime class, not on the key it was registered under.
      activityMap.remove(activity.getClass());
    }
  }

  /**
   * 结束所有Activity
   */
  public static void finishAll() {
    if (null != activityMap && activityMap.size() > 0)
      for (Map.Entry<Class<?>,Activity> entry: activityMap.entrySet()) {
        if (!entry.getValue().isFinishing()){
          entry.getValue().finish();
        }
      }
    activityMap.clear();
  }

}
