/*
 * Sorts horizontal-rule time parts by startTime, descending, so the latest-starting part comes
 * first.
 */
package com.zendanor.video.widget.timerule;

import java.util.Comparator;

final class HorStartTimeComparator implements Comparator<TimeRuleViewHor.TimePart> {
  @Override
  public int compare(TimeRuleViewHor.TimePart p, TimeRuleViewHor.TimePart q) {
    return p.startTime - q.startTime > 0 ? -1 : p.startTime - q.startTime == 0 ? 0 : 1;
  }
}
