/*
 * Backs a list of time-zone names, shows a check mark on the row at selectedIndex, and turns a tap
 * on a row's name into a new selection. The adapter itself is the click listener for every name
 * view: it reads the row position from the view's tag, tells the ItemSelectListener, then redraws.
 * setSelectedIndex moves the mark from outside without calling the listener.
 */
package com.zendanor.video.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviza.video.plugin.R;

import java.util.List;

public class TimeZoneAdapter extends BaseAdapter implements View.OnClickListener {
    private final ItemSelectListener listener;
    private List<String> zones;
    private int selectedIndex;
    private Context context;

    public TimeZoneAdapter(Context context, List<String> zones, int selectedIndex, ItemSelectListener itemSelectListener) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.zones = zones;
        listener = itemSelectListener;
    }

    public int getCount() {
        return this.zones.size();
    }

    public Object getItem(int position) {
        return this.zones.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Click wiring happens only when a row is first inflated; recycled rows keep the listener
        // and get a fresh position tag below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.time_zone_list, null);
            TimeZoneViewHolder holder = new TimeZoneViewHolder(convertView);
            bindViewHolder(holder, position);
            convertView.setTag(holder);
        }
        TimeZoneViewHolder holder = (TimeZoneViewHolder) convertView.getTag();
        holder.nameView.setText(zones.get(position));
        if (selectedIndex == position) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.INVISIBLE);
        }
        // Set again on every call because a recycled name view still carries the tag of the row it
        // showed before.
        holder.nameView.setTag(position);
        return convertView;
    }

    private void bindViewHolder(TimeZoneViewHolder holder, int position) {
        holder.nameView.setOnClickListener(this);
        holder.nameView.setTag(position);
    }

    public void onClick(View v) {
        // Example: tapping the third row reads tag 2, sets index 2, reports zones.get(2) with
        // index 2, then redraws so only that row shows its check.
        int clickedIndex = (int) v.getTag();
        selectedIndex = clickedIndex;
        // The listener may be null; the selection still changes and the list still redraws.
        if (listener != null)
            listener.onItemChosen(v, zones.get(clickedIndex), clickedIndex);
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    class TimeZoneViewHolder {
        TextView nameView;
        ImageView checkView;

        public TimeZoneViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.time_zone_list_tv);
            checkView = (ImageView) itemView.findViewById(R.id.time_zone_list_iv);
        }
    }

}
