/*
 * Orders TimeRuleView time parts by start, largest start first, with equal starts tying.
 */
package com.zendanor.video.widget.timerule;

import java.util.Comparator;

final class StartTimeComparator implements Comparator<TimeRuleView.TimePart> {
  @Override
  public int compare(TimeRuleView.TimePart p, TimeRuleView.TimePart q) {
    return p.start - q.start > 0 ? -1 : p.start - q.start == 0 ? 0 : 1;
  }
}
