/*
 * Bottom-sheet dialog with four checkable push types: human, motion, baby cry and sound. Each
 * type's checked state lives in its check image's tag as 0 or 1, and the icon is switched at the
 * same time. setSelectedTypes can preload states before showing. On OK the checked types are
 * collected in that fixed order, passed to the PushTypeSelectListener, and the dialog closes;
 * cancel only closes. create applies a title only when it is non-empty.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送类型选择弹窗
 */
public class PushTypeDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;

    private PushTypeSelectListener listener;

    /**
     * The rows receive the clicks, while the matching check images hold the state and the icon.
     */
    private RelativeLayout humanItem;
    private RelativeLayout motionItem;
    private RelativeLayout babyCryItem;
    private RelativeLayout soundItem;
    private ImageView humanCheck;
    private ImageView motionCheck;
    private ImageView babyCryCheck;
    private ImageView soundCheck;

    private CheckedTextView okButton;
    private CheckedTextView cancelButton;

    public interface PushTypeSelectListener {
        void onTypesSelected(List<PushMsgType> selectedTypes);
    }

    public PushTypeDialog(Context context) {
        super(context, R.style.common_dialog_style);

        // Same full-width, bottom-anchored window setup as DurationDialog; the params apply only
        // after setAttributes.
        View root = getLayoutInflater().inflate(R.layout.setting_push_type_select_popup, null);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        initViews(root);
    }

    private void initViews(View root) {
        okButton = root.findViewById(R.id.velravik_setting_popup_ok);
        cancelButton = root.findViewById(R.id.velravik_setting_popup_cancel);
        titleView = root.findViewById(R.id.popup_repeat_title);
        humanItem = root.findViewById(R.id.push_type_select_human_item);
        motionItem = root.findViewById(R.id.push_type_select_motion_item);
        babyCryItem = root.findViewById(R.id.push_type_select_baby_cry_item);
        soundItem = root.findViewById(R.id.push_type_select_sound_item);
        humanCheck = root.findViewById(R.id.push_type_select_human_selection);
        motionCheck = root.findViewById(R.id.push_type_select_motion_selection);
        babyCryCheck = root.findViewById(R.id.push_type_select_baby_cry_selection);
        soundCheck = root.findViewById(R.id.push_type_select_sound_selection);
        /**
         * 此处用于标记是否选中
         */
        humanCheck.setTag(0);
        motionCheck.setTag(0);
        babyCryCheck.setTag(0);
        soundCheck.setTag(0);

        // The rows, not the check images, are clickable; each row click toggles its own image.
        humanItem.setOnClickListener(this);
        motionItem.setOnClickListener(this);
        babyCryItem.setOnClickListener(this);
        soundItem.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.velravik_setting_popup_ok) {
            List<PushMsgType> selectedTypes = new ArrayList<>();
            // Tags are stored as Integer, so they are compared through toString: 1 becomes "1".
            if (humanCheck.getTag().toString().equals("1")) {
                selectedTypes.add(PushMsgType.HUMAN_DETECTG);
            }
            if (motionCheck.getTag().toString().equals("1")) {
                selectedTypes.add(PushMsgType.MOTION);
            }
            if (babyCryCheck.getTag().toString().equals("1")) {
                selectedTypes.add(PushMsgType.VOICEDET_BABYCRY);
            }
            if (soundCheck.getTag().toString().equals("1")) {
                selectedTypes.add(PushMsgType.SOUND);
            }
            // Requires setListener to have been called before OK is tapped. The list is empty when
            // nothing is checked, and dismiss follows the callback.
            listener.onTypesSelected(selectedTypes);
            dismiss();
        } else if (v.getId() == R.id.velravik_setting_popup_cancel) {
            dismiss();
        } else if (v.getId() == R.id.push_type_select_human_item) {
            // The icon is chosen from the old tag before the tag is flipped, so these two lines
            // must stay in this order: 0 gives the on icon, then tag 1.
            humanCheck.setImageResource(humanCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            //tag表示选择状态
            humanCheck.setTag(humanCheck.getTag().toString().equals("0") ? 1 : 0);

        } else if (v.getId() == R.id.push_type_select_motion_item) {
            // Same read-old-state-then-flip toggle for motion, and below for baby cry and sound.
            motionCheck.setImageResource(motionCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            //tag表示选择状态
            motionCheck.setTag(motionCheck.getTag().toString().equals("0") ? 1 : 0);

        } else if (v.getId() == R.id.push_type_select_baby_cry_item) {
            babyCryCheck.setImageResource(babyCryCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            //tag表示选择状态
            babyCryCheck.setTag(babyCryCheck.getTag().toString().equals("0") ? 1 : 0);

        } else if (v.getId() == R.id.push_type_select_sound_item) {
            soundCheck.setImageResource(soundCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            //tag表示选择状态
            soundCheck.setTag(soundCheck.getTag().toString().equals("0") ? 1 : 0);

        }
    }

    /**
     * A null or empty title keeps the layout's own title text.
     */
    public static PushTypeDialog create(Context context, String title) {
        PushTypeDialog ret = new PushTypeDialog(context);
        if (!TextUtils.isEmpty(title)) {
            ret.setTitleText(title);
        }
        return ret;
    }

    public PushTypeDialog setSelectedTypes(List<PushMsgType> selectedTypes) {

        // Only switches items on. Types missing from the list keep their current state, and types
        // other than the four are ignored, so an exact preset relies on a fresh dialog.
        for (PushMsgType pushMsgType : selectedTypes) {
            if (pushMsgType.equals(PushMsgType.HUMAN_DETECTG)) {
                humanCheck.setImageResource(R.drawable.ic_check_on);
                humanCheck.setTag(1);
            }
            if (pushMsgType.equals(PushMsgType.MOTION)) {
                motionCheck.setImageResource(R.drawable.ic_check_on);
                motionCheck.setTag(1);
            }
            if (pushMsgType.equals(PushMsgType.VOICEDET_BABYCRY)) {
                babyCryCheck.setImageResource(R.drawable.ic_check_on);
                babyCryCheck.setTag(1);
            }
            if (pushMsgType.equals(PushMsgType.SOUND)) {
                soundCheck.setImageResource(R.drawable.ic_check_on);
                soundCheck.setTag(1);
            }
        }

        return this;
    }

    /**
     * A null title, or a missing title view, is ignored.
     */
    public PushTypeDialog setTitleText(String title) {
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
        return this;
    }

    public PushTypeDialog setListener(PushTypeSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
