/*
 * Tracks open activities on a static stack that callers push when an activity opens and remove or
 * finish later. Lookups match the exact runtime class and search from the top. popToActivity
 * finishes everything above the newest match, or the whole stack when there is no match.
 */
package com.zendanor.video.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.Stack;

public class ActivityStack {
  private static Stack<Activity> activityStack = new Stack<Activity>();

  public static void pushActivity(Activity activity) {
    activityStack.push(activity);
  }

  public static Activity peekActivity() {
    // Throws EmptyStackException when nothing has been pushed.
    return activityStack.peek();
  }

  public static void finishTopActivity() {
    if (!activityStack.empty()) {
      Activity activity = activityStack.pop();
      finishIfRunning(activity);
    }
  }

  /**
   * FragmentActivity is an Activity, so this overload pushes onto the same stack as the one above.
   */
  public static void pushActivity(FragmentActivity thisActivity) {
    activityStack.push(thisActivity);
  }

  public static Activity findActivity(Class<? extends Activity> cls) {
    int index = indexOfActivity(cls);
    if (index != -1) {
      return  activityStack.get(index);
    }

    return null;
  }

  /**
   * 找到指定的activity并结束其上的所有activity，如果没找到则结束所有activity并返回null
   * @param cls
   * @return 返回清空堆栈后的最顶层
   */
  public static Activity popToActivity(Class<? extends Activity> cls) {
    int index = indexOfActivity(cls);
    if(index == -1) {
      finishAllActivities();
    } else {
      // Example: with stack A,B,C,D and B found at index 1, the loop pops and finishes D then C,
      // leaving B on top.
      for(int i = activityStack.size() - 1; i > index; i--) {
        finishIfRunning(activityStack.pop());
      }
    }

    if(activityStack.isEmpty()) {
      return null;
    }

    return activityStack.peek();
  }

  private static int indexOfActivity(Class<? extends Activity> cls) {

    Object[] array = activityStack.subList(0, activityStack.size()).toArray();
    int index = -1;
    int count = array.length;
    // A null class, or no activity of exactly that class, yields -1. Subclasses do not match
    // because the classes are compared with ==.
    if (cls != null) {
      for (int i = count - 1; i >= 0; i--) {
        Activity activity = (Activity) array[i];
        if (cls == activity.getClass()) {
          index = i;
          break;
        }
      }
    }
    return index;
  }

  /**
   * 结束activy
   * @param activity
   */
  public static void finishActivity(Activity activity) {
    // Unlike finishIfRunning, this calls finish even when the activity is already finishing.
    // removeActivity below only drops it from the stack without finishing it.
    activityStack.remove(activity);
    activity.finish();
  }

  public static void removeActivity(Activity activity) {
    activityStack.remove(activity);
  }

  private static void finishIfRunning(Activity activity) {
    if(activity != null && !activity.isFinishing()) {
      activity.finish();
    }
  }

  public static void finishAllActivities() {
    while(!activityStack.empty()) {
      finishIfRunning(activityStack.pop());
    }
  }
}
