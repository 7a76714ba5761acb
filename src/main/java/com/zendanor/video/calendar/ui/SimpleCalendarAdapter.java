/*
 * A lighter RecyclerView adapter over the same DateItem model that keeps the caller's list as is.
 * It shows an unpadded "month/day" and colours each cell by state. SimpleDateClickListener moves
 * the SELECTED state between items when they are tapped. selectedIndex starts at the first
 * SELECTED entry and is updated again whenever a SELECTED item is bound.
 */
package com.zendanor.video.calendar.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;

import java.util.Calendar;
import java.util.List;

public class SimpleCalendarAdapter extends RecyclerView.Adapter<SimpleCalendarAdapter.SimpleDateViewHolder> {

    /**
     * Held by reference, so state changes made on tap are visible to the caller's list.
     */
    List<DateItem> dates;
    int selectedIndex = -1;
    OnDateSelectListener listener;

    /**
     * Records the first SELECTED entry; with none, or with a null list, the index stays -1.
     */
    public SimpleCalendarAdapter(List<DateItem> dates) {
        this.dates = dates;
        if (dates != null) {
            for (int i = 0; i < dates.size(); i++) {
                if (dates.get(i).getState() == DateState.SELECTED) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public List<DateItem> getDates() {
        return dates;
    }

    @Override
    public SimpleDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_recyclerview_item, parent, false);
        view.setOnClickListener(new SimpleDateClickListener(this));
        return new SimpleDateViewHolder(view);
    }

    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final SimpleCalendarAdapter.SimpleDateViewHolder holder, int position) {
        DateItem item = dates.get(position);
        // SimpleDateClickListener reads this tag to find the tapped item.
        holder.itemView.setTag(position);
        holder.bind(item);
    }

    public void onDateSelected(DateItem date) {

    }

    public class SimpleDateViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;

        public SimpleDateViewHolder(final View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
        }

        /**
         * No zero padding, so March 5 shows "3/5". Unlike SelectableCalendarAdapter, UNSELECTABLE
         * cells stay visible in a dim colour.
         */
        public void bind(DateItem item) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(item.getDate());
            // Calendar.MONTH is zero-based
            dateText.setText((cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.DATE));
            if (item.getState() == DateState.SELECTED) {
                // Rebinding a SELECTED cell is what updates selectedIndex after a tap.
                selectedIndex = dates.indexOf(item);
                dateText.setTextColor(Color.WHITE);
            } else if (item.getState() == DateState.SELECTABLE) {
                dateText.setTextColor(Color.parseColor("#BBBBBB"));
            } else {
                dateText.setTextColor(Color.parseColor("#777777"));
                dateText.setBackgroundDrawable(null);
            }
        }
    }

}
