/*
 * Holds the child views of one time-axis item layout, looked up once by id in the constructor so
 * callers can set image, icon and texts without repeated lookups.
 */
package com.zendanor.timeaxisview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TimeAxisViewHolder {
    public ImageView icon;
    public ImageView image;
    public TextView mergedSizeLabel;
    public TextView msgTypeText;

    public TextView debugText;
    public TextView durationText;

    public TimeAxisViewHolder(View itemView) {
        // findViewById returns null for any id absent from the given layout, which leaves that
        // field null.
        this.image = (ImageView) itemView.findViewById(R.id.img);
        this.icon = (ImageView) itemView.findViewById(R.id.icon);
        this.msgTypeText = (TextView) itemView.findViewById(R.id.msgTypeTxt);
        this.mergedSizeLabel = (TextView) itemView.findViewById(R.id.mergedMsgSizeLabel);
        this.durationText = (TextView) itemView.findViewById(R.id.duration);
        this.debugText = (TextView) itemView.findViewById(R.id.debugTxt);
    }
}
