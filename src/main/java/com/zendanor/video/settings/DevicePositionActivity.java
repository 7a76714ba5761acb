/*
 * Lists the room names held by the application and marks the one equal to the application's region
 * code, using a view-holder adapter over the name array. initViews creates a RoomNameSetterImpl
 * presenter. The activity implements RoomNameView, so rename outcomes are moved to the UI thread
 * as task objects. Each row's click goes to a DevicePositionItemClickListener built with the
 * adapter and the row position.
 */
package com.zendanor.video.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.room.RoomNameSetterImpl;
import com.zendanor.video.settings.roomview.RoomNameView;

public class DevicePositionActivity extends BaseActivity implements RoomNameView {
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;
    @BindView(R.id.lv_position)
    ListView mListview;

    private String[] positions;
    private PositionAdapter adapter;
    RoomNameSetterImpl presenter;

    private void initViews() {
        tvTitle.setText(R.string.position);
        presenter = new RoomNameSetterImpl(this);
        positions = VelravikApplication.getInstance().getRoomNames();
        // With no room names, the list gets no adapter and stays empty.
        if (positions != null) {
            adapter =
                    new PositionAdapter(this, positions);
            mListview.setAdapter(adapter);
        }
    }

    static public void start(Context context) {
        context.startActivity(new Intent(context, DevicePositionActivity.class));
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_position);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRenameFailed() {
        // Wraps the failure in a task run on the main thread, at once if already there.
        runOnUiThread(new DevicePositionFailTask(this));
    }

    @Override
    public void onRenameSucceeded(String roomName) {
        runOnUiThread(new DevicePositionSuccessTask(this,roomName));
    }

    /**
     * Adapter over a fixed array; count, items and ids all follow the array index, so item 2 has
     * id 2.
     */
    class PositionAdapter extends BaseAdapter {
        final DevicePositionActivity activity = DevicePositionActivity.this;
        Context context;
        String[] positions;

        public PositionAdapter(Context context, String[] localName) {
            this.positions = localName;
            this.context = context;
        }

        public int getCount() {
            return this.positions.length;
        }

        public Object getItem(int position) {
            return this.positions[position];
        }

        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Inflates a row only when no recycled view is offered and keeps its holder in the view's
         * tag. Recycled rows reuse that holder, and every row is rebound.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            PositionViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the row root's XML layout parameters are not
                // applied by the inflater.
                convertView = LayoutInflater.from(this.context).inflate(R.layout.position_select_item, null);
                holder = new PositionViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PositionViewHolder) convertView.getTag();
            }
            bindItem(holder, position);
            return convertView;
        }

        private void bindItem(PositionViewHolder holder, int position) {
            // Compared with equals on every bind, so the mark follows the current region code. For
            // example, entries Bedroom and Kitchen with region code Kitchen mark only the second
            // row, and a null region code marks none.
            holder.checkView.setImageResource(this.positions[position].equals(VelravikApplication.getInstance().getRegionCode()) ? R.drawable.dot_choose : R.drawable.dot_not_choose);
            holder.nameView.setText(this.positions[position]);
            // A new listener is set on each bind so a recycled row reports its current position.
            holder.layout.setOnClickListener(new DevicePositionItemClickListener(this, position));
        }

        /**
         * Holds the three row views, looked up once for each inflated row.
         */
        class PositionViewHolder {
            RelativeLayout layout;
            TextView nameView;
            ImageView checkView;

            public PositionViewHolder(View view) {
                this.layout = (RelativeLayout) view.findViewById(R.id.select_position_layout);
                this.nameView = (TextView) view.findViewById(R.id.tv_position);
                this.checkView = (ImageView) view.findViewById(R.id.img_selected);
            }
        }
    }
}
