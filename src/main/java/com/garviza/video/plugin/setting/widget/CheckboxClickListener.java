/*
 * Flips one entry of the owning CheckListDialog's checkedStates when a row is clicked and swaps
 * that row's checkbox image to match. The row's tag must hold its Integer position, because that
 * tag is unboxed and used as the list index.
 */
package com.garviza.video.plugin.setting.widget;

import android.view.View;
import android.widget.ImageView;

import com.garviza.video.plugin.R;

class CheckboxClickListener implements View.OnClickListener{

    final CheckListDialog owner;

    CheckboxClickListener(CheckListDialog owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        ImageView image = (ImageView) v.findViewById(R.id.dialog_item_checkbox_image);
        int pos = (int)v.getTag();
        owner.checkedStates.set(pos, !owner.checkedStates.get(pos));
        if (owner.checkedStates.get(pos)) {
            image.setImageResource(R.drawable.ic_check_on);
        }else {
            image.setImageResource(R.drawable.ic_check_off);
        }
    }
}
