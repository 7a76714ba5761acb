/*
 * List adapter that shows time zone names with a check icon and lets the user pick several.
 * Selection is a list of row positions: tapping a name toggles its position and redraws, while
 * select only adds. Each name view's tag holds its row position, which the one shared click
 * handler reads, and getSelectedNames maps positions back to names.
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

import java.util.ArrayList;
import java.util.List;

public class MultiSelectTimeZoneAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Stored by reference, not copied, so the caller's list sees every toggle and
     * getSelectedPositions returns that same list.
     */
    private List<Integer> selectedPositions;
    private List<String> items;


    public MultiSelectTimeZoneAdapter(Context context, List<String> items, List<Integer> selectedPositions) {
        this.context = context;
        this.selectedPositions = selectedPositions;
        this.items = items;
    }

    private void bindClickListener(MultiSelectTimeZoneAdapter.ViewHolder holder, int position) {

            // One listener instance serves every row and tells rows apart by the tag set next.
            holder.nameView.setOnClickListener(this);

            holder.nameView.setTag(position);
        }


    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {

        TextView nameView;
        ImageView iconView;

        public ViewHolder(View view) {
            this.nameView = (TextView) view.findViewById(R.id.time_zone_list_tv);
            this.iconView = (ImageView) view.findViewById(R.id.time_zone_list_iv);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.time_zone_list, null);
            ViewHolder newHolder = new ViewHolder(convertView);
            // The listener is bound only when a row is inflated; recycled rows keep theirs.
            bindClickListener(newHolder,position);
            convertView.setTag(newHolder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.nameView.setText(items.get(position));
        if (selectedPositions.contains(position)) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.INVISIBLE);
        }
        // Refreshed on every call because a recycled view still carries the position of the row it
        // last showed.
        holder.nameView.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (!selectedPositions.contains(position)) {
            selectedPositions.add(position);
        } else {
            // Removes the match by index: the int i selects List.remove(int), not remove(Object).
            for(int i=0;i<selectedPositions.size();i++){
                if(selectedPositions.get(i)==position)
                    selectedPositions.remove(i);
            }

        }
        notifyDataSetChanged();
    }

    public void select(int position) {
        if (!selectedPositions.contains(position)) {
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedNames() {
        List<String> names = new ArrayList<>();
        if (selectedPositions != null && !selectedPositions.isEmpty()) {
            // Names come out in selection order, not list order: with items A, B, C and taps on
            // row 2 then row 0, the result is C, A.
            for (int position : selectedPositions) {
                names.add(items.get(position));
            }
        }

        return names;
    }
}
