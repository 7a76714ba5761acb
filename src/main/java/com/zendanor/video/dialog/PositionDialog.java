/*
 * Lets the user pick one position label from a list in a bottom, full-width dialog, then reports
 * the choice through the Listener when OK or cancel is tapped. setCurrentPosition seeds both the
 * original and the selected value, setPositions builds a PositionAdapter that marks rows matching
 * the current value, and each row's PositionClickListener updates selectedPosition and the check
 * marks. Both buttons pass selectedPosition, so a cancel still reports whatever row was tapped
 * last.
 */
package com.zendanor.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;

/**
 * 位置选择Dialog
 */
public class PositionDialog extends Dialog implements View.OnClickListener {

    Context context;
    TextView titleView;
    TextView tipView;
    TextView okButton;
    TextView cancelButton;
    /**
     * The value the dialog opened with; the adapter compares every item against it to decide the
     * initial check marks.
     */
    String currentPosition;
    ListView positionList;
    private PositionAdapter  adapter;
    /**
     * Starts equal to currentPosition and changes only when a row is tapped, so with no tap OK
     * reports the starting value.
     */
    String selectedPosition;
    private Listener listener;

    public enum ButtonType {
        OK, CANCEL,TIP
    }

    public PositionDialog(Context context) {
        super(context, R.style.inputDialog);
        this.context=context;
        View decorView = getLayoutInflater().inflate(R.layout.device_position_dialog_layout, null);
        setContentView(decorView, new ViewGroup.LayoutParams(-1, -2));
        bindViews(decorView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        //隐藏周围一圈
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);

    }

    public PositionDialog setCurrentPosition(String currentPosition) {

        // Must be called before setPositions: the adapter constructor calls equals on
        // currentPosition for every item.
        this.currentPosition=currentPosition;
        this.selectedPosition=currentPosition;
        return this;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
            onOkClicked();
        } else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
            onCancelClicked();
        }
    }

    public void setGravity(int gravity, String string) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Replaces the bottom gravity set in the constructor; the width stays full screen.
        attributes.gravity = gravity;
        getWindow().setAttributes(attributes);
    }

    private void bindViews(View decorView) {
        positionList=(ListView)decorView.findViewById(R.id.lv_position);
        titleView = (TextView) decorView.findViewById(R.id.tv_title_dialog);
        tipView =(TextView) decorView.findViewById(R.id.tv_tip_dialog);
        cancelButton = (TextView) findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = (TextView) findViewById(R.id.velravik_info_dialog_ok_btn);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        tipView.setOnClickListener(this);
    }

    public PositionDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Each call builds a fresh adapter, so check marks are recomputed from currentPosition and
     * earlier taps no longer show in the list, though selectedPosition keeps its value.
     */
    public PositionDialog setPositions(String[] positions) {
        adapter=new PositionAdapter(context,positions);
        positionList.setAdapter(adapter);
        return this;
    }

    public PositionDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    void onOkClicked() {
        if (listener != null) {
            listener.onButtonClick(this, okButton, ButtonType.OK,selectedPosition);
        }
    }

    void onCancelClicked() {
        if (listener != null) {
            listener.onButtonClick(this, cancelButton, ButtonType.CANCEL,selectedPosition);
        }
    }

    public static PositionDialog create(Context context) {
        return new PositionDialog(context);
    }

    public interface Listener {
        void onButtonClick(PositionDialog dialog, View v, ButtonType which,String positon);
    }

    class PositionAdapter extends BaseAdapter {
        /**
         * One flag per item, in the same order as items; a tap on an unchecked row leaves exactly
         * one set, while construction may set several if items repeat the current value, or none
         * if it matches nothing.
         */
        boolean[] checked;
        /**
         * Shares the enclosing dialog so row clicks can write selectedPosition.
         */
        PositionDialog dialog = PositionDialog.this;
        Context context;
        String[] items;

        public PositionAdapter(Context context, String[] items) {
            this.items = items;
            this.checked = new boolean[items.length];
            for(int i=0;i < items.length;i++){
                if(currentPosition.equals(items[i]))
                    checked[i]=true;
                else
                    checked[i]=false;
            }
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PositionViewHolder  h;

            // Rows are recycled: a new row is inflated and its holder stored as the tag only when
            // no old view is supplied, otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = (LayoutInflater.from(this.context)).inflate(R.layout.position_select_item, null);
                h = new PositionViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (PositionViewHolder) convertView.getTag();
            }

            bindView(h, position);

            return convertView;

        }

        private void bindView(PositionViewHolder h, int position) {
            // The icon is reset on every bind, because a recycled row may still show the previous
            // item's state.
            h.checkIcon.setImageResource(this.checked[position]
                    ? R.drawable.dot_choose
                    : R.drawable.dot_not_choose);
            // The first row has no separator above it; others show one, and both branches set
            // visibility for the same recycling reason.
            if (position == 0) {
                h.separator.setVisibility(View.GONE);
            }
            else {
                h.separator.setVisibility(View.VISIBLE);
            }
            h.positionText.setText(this.items[position]);
            // A new listener is attached per bind so the recycled row reports its current
            // position, not the one it was first created for.
            h.layout.setOnClickListener(new PositionClickListener(this,position));

        }

        class PositionViewHolder {
            RelativeLayout layout;
            TextView positionText;
            ImageView checkIcon;
            View separator;

            public PositionViewHolder(View convertView) {
                layout = (RelativeLayout) convertView.findViewById(R.id.select_position_layout);
                positionText = (TextView) convertView.findViewById(R.id.tv_position);
                checkIcon = (ImageView) convertView.findViewById(R.id.img_selected);
                separator = convertView.findViewById(R.id.separator_line);

            }
        }
    }
}
