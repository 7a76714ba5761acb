/*
 * A RecyclerView adapter that shows one "month/day" cell per DateItem and tracks the SELECTED item
 * through selectedIndex. DateClickListener handles cell taps using its package-private fields, and
 * selectDate moves the selection from code. The constructor drops UNSELECTABLE items, while
 * setDates keeps a list exactly as given. Binding a SELECTED item also rewrites selectedIndex, so
 * the index follows the most recently bound selected cell.
 */
package com.zendanor.video.calendar.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import com.garviza.video.plugin.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectableCalendarAdapter extends RecyclerView.Adapter<SelectableCalendarAdapter.DateViewHolder> {

    /**
     * Positions in this list are the tags stored on item views, which DateClickListener uses to
     * look up tapped items.
     */
    List<DateItem> dates = new ArrayList<>();
    /**
     * -1 means no selection is known; setDates, selectDate and bind all write it.
     */
    int selectedIndex = -1;
    OnDateSelectListener selectListener;
    OnDateClickListener clickListener;
    /**
     * While true, DateClickListener ignores taps, so only selectDate changes the selection.
     */
    boolean selectable;

    /**
     * Copies entries into the adapter's own list and leaves out UNSELECTABLE ones; a null argument
     * leaves the adapter empty. The DateItem objects themselves are shared with the caller.
     */
    public SelectableCalendarAdapter(List<DateItem> dates) {
        this.dates.clear();
        if (dates != null) {
            for (int i = 0; i < dates.size(); i++) {
                if (dates.get(i).getState() != DateState.UNSELECTABLE) {
                    this.dates.add(dates.get(i));
                }
            }
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Returns the live list the adapter draws from, not a copy.
     */
    public List<DateItem> getDates() {
        return dates;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_recyclerview_item, parent, false);
        // The listener resolves the item from the view tag at click time, so it stays correct when
        // the view is recycled for another position.
        view.setOnClickListener(new DateClickListener(this));
        return new DateViewHolder(view);
    }

    /**
     * Unlike the constructor, this keeps the given list as is, including UNSELECTABLE items.
     * selectedIndex follows the list's SELECTED item, or -1 without one.
     */
    public synchronized void setDates(@NonNull List<DateItem> dates) {
        // The list is kept by reference, so later caller edits to it appear only after the next
        // notify.
        this.dates = dates;
        selectedIndex = -1;
        if (dates != null) {
            for (int i = 0; i < dates.size(); i++) {
                if (dates.get(i).getState() == DateState.SELECTED) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // A full refresh is needed because the whole list and possibly the selection changed.
        notifyDataSetChanged();
    }

    public void setSelectListener(OnDateSelectListener listener) {
        this.selectListener = listener;
    }

    public void setClickListener(OnDateClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final DateViewHolder holder, int position) {
        DateItem item = dates.get(position);
        // DateClickListener reads this tag to find which item was tapped.
        holder.itemView.setTag(position);
        holder.bind(item);
    }

    /**
     * Restores the previously selected item to SELECTABLE, redraws it, marks date SELECTED, then
     * reports to both listeners. Choosing the item that is already selected returns early with no
     * callbacks. A date not found in the list leaves selectedIndex at -1, but the listeners are
     * still called.
     */
    public void selectDate(DateItem date) {
        if (date == null) {
            return;
        }
        final int LAST_SELECTED = selectedIndex;
        if (LAST_SELECTED >= 0 && LAST_SELECTED < dates.size()) {
            DateItem lastSelectedDate = dates.get(selectedIndex);
            // Compares by identity, so an equal but distinct item does not take this early return.
            if (date == lastSelectedDate) {
                return;
            }
            lastSelectedDate.setState(DateState.SELECTABLE);
            notifyItemChanged(selectedIndex);
        }
        // indexOf uses DateItem.equals, so it matches an entry with the same date and the same
        // current state as date.
        selectedIndex = dates.indexOf(date);
        if (selectedIndex != -1) {
            dates.get(selectedIndex).setState(DateState.SELECTED);
            // date may be a distinct object equal to the list entry, so both are marked SELECTED.
            date.setState(DateState.SELECTED);
            notifyItemChanged(selectedIndex);
        }
        if (selectListener != null) {
            selectListener.onDateSelected(date);
        }
        if (clickListener != null) {
            clickListener.onDateSelected(date);
        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        /**
         * The "00" pattern pads the day to two digits, so 5 becomes "05".
         */
        private DecimalFormat formatter = new DecimalFormat("00");

        public DateViewHolder(final View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
        }

        private ShapeDrawable createDotDrawable() {
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            drawable.getPaint().setColor(Color.parseColor("#FF5757"));
            return drawable;
        }

        /**
         * Shows the one-based month and the padded day, so March 5 appears as "3/05". Colour
         * depends on the state and on night mode.
         */
        public void bind(DateItem item) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(item.getDate());
            cal.get(Calendar.DATE);
            boolean isNightMode = isNightMode();
            dateText.setText((cal.get(Calendar.MONTH) + 1) + "/" + formatter.format(cal.get(Calendar.DATE)));
            if (item.getState() == DateState.SELECTED) {
                // Resyncs the adapter's index with the bound SELECTED item; this is how
                // click-driven state changes reach selectedIndex.
                selectedIndex = dates.indexOf(item);
                dateText.setVisibility(View.VISIBLE);
                dateText.setTextColor(VelravikApplication.getInstance().getContext().getResources().getColor(R.color.hm_primary_blue));
            } else if (item.getState() == DateState.SELECTABLE) {
                dateText.setVisibility(View.VISIBLE);
                if (isNightMode) {
                    dateText.setTextColor(Color.parseColor("#C4C4C4"));
                } else {
                    dateText.setTextColor(Color.parseColor("#80000000"));
                }
            } else {
                // UNSELECTABLE items only reach here through setDates, and they are hidden rather
                // than shown dimmed.
                dateText.setVisibility(View.GONE);
                dateText.setTextColor(Color.parseColor("#777777"));
                dateText.setBackgroundDrawable(null);
            }
        }

        /**
         * Reads the application-wide configuration rather than the view's context, keeping only
         * the night bits of uiMode.
         */
        public boolean isNightMode() {
            int nightMode = VelravikApplication.getInstance().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                return true;
            }
            return false;
        }
    }

}
