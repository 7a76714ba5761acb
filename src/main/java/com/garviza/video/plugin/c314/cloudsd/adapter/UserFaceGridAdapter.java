/*
 * Grid adapter that builds one face cell per UserFaceInfo and caches each built view in an array
 * indexed by position, so a cell is inflated and bound only once per list. setFaceInfoList must be
 * called before the grid asks for views, because it creates that array to match the list, and
 * getCount reads the list directly. getView applies the selected or unselected background on every
 * call. For the selected position it also calls the listener's onItemSelected. Clicks on a cell
 * reach the listener through FaceGridClickListener.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.view.CircleImageView;

import java.util.List;

public class UserFaceGridAdapter extends BaseAdapter {

    /**
     * Source list read by getCount and getView; setFaceInfoList replaces it.
     */
    private List<UserFaceInfo> faceInfoList;

    //选中的某一个头像
    private int selectedPosition = -1;
    /**
     * Receives selection and click callbacks, and is package-private so FaceGridClickListener can
     * reach it. getView calls it when binding the selected cell, so it must be set before that
     * happens.
     */
    FaceItemListener listener;


    private Context context;
    private LayoutInflater inflater;
    /**
     * One cached view per position, reset to all-null by setFaceInfoList; a non-null slot means
     * that position has already been inflated and bound.
     */
    private View[] itemViews;

    public UserFaceGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Records the new selection and re-runs getView for that position, so its cached view gets the
     * selected background and the listener gets onItemSelected. The previously selected cell is
     * restyled only when getView runs for it again.
     */
    public void selectItem(int position) {
        selectedPosition = position;
        getView(position, itemViews[position], null);
    }

    public interface FaceItemListener {
        void onItemSelected(View container, int position, TextView tvFaceUserName);

        void onItemClick(View container, int position, TextView tvFaceUserName);
    }

    @Override
    public int getCount() {
        return faceInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        FaceViewHolder holder;

        // Whether to build a cell depends only on the per-position cache; convertView plays no
        // part.
        if (itemViews[position] == null) {
            holder = new FaceViewHolder();
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_face_user_grid_view, null);
            itemViews[position] = itemView;
            holder.faceImage = (CircleImageView) itemView.findViewById(R.id.iv_face);
            holder.nameText = (TextView) itemView.findViewById(R.id.tv_faceuser_name);
            holder.container = (LinearLayout) itemView.findViewById(R.id.rl_body);

            UserFaceInfo faceInfo = faceInfoList.get(position);

            // An empty user name falls back to the stranger string, and a face URL is looked up
            // only when a name exists.
            String faceName = "";
            String faceUrl = "";
            String userFaceName = faceInfo.getUserFaceName();
            if (TextUtils.isEmpty(userFaceName)) {
                faceName = context.getResources().getString(R.string.stranger);
            } else {
                faceName = userFaceName;
            }

            if (!TextUtils.isEmpty(userFaceName)) {
                // A named face must have at least one relation with at least one face detail,
                // since the first of each is read.
                UserFaceInfo.FaceDetail faceDetail = faceInfo.getUserFaceRelationList().get(0).getFaceDetailList().get(0);
                faceUrl = faceDetail.getFaceUrl();
            }
            holder.nameText.setText(faceName);

            // Unnamed faces get the scan icon at wrap_content size with the black circle
            // background. Named faces show the default header when the URL is empty, otherwise the
            // image is loaded with Glide.
            if (TextUtils.isEmpty(faceInfo.getUserFaceName())) {
                holder.faceImage.setImageResource(R.drawable.ic_scanpeople);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.faceImage.setLayoutParams(params);
                holder.container.setBackgroundResource(R.drawable.black_circle_bg_xml);
            } else {
                if (faceUrl.isEmpty()) {
                    holder.faceImage.setImageResource(R.drawable.default_header);
                } else {
                    faceUrl = "https://" + faceUrl;
                    Glide.with(BaseApplication.context)
                            .load(faceUrl)
                            .into(holder.faceImage);
                }
            }

            // The listener captures this position and holder once, when the cell is first built.
            holder.container.setOnClickListener(new FaceGridClickListener(this, position, holder));

            // Storing the holder as the view's tag lets later calls reuse it without looking up
            // child views again.
            itemViews[position].setTag(holder);

        } else {
            holder = (FaceViewHolder) itemViews[position].getTag();
        }

        // Stranger cells are recognised by comparing the displayed name with the stranger string,
        // ignoring case. A named user whose name matches that string therefore gets the stranger
        // backgrounds.
        if (selectedPosition == position) {
            if (context.getResources().getString(R.string.stranger).equalsIgnoreCase(holder.nameText.getText().toString())) {
                holder.container.setBackgroundResource(R.drawable.blue_circle_bg_xml);
            } else {
                holder.container.setBackgroundResource(R.drawable.today_circle_background);
            }

            holder.nameText.setSelected(true);
            // Only the selected branch notifies the listener; deselection sends no callback.
            listener.onItemSelected(holder.container, position, holder.nameText);
        } else {
            if (context.getResources().getString(R.string.stranger).equalsIgnoreCase(holder.nameText.getText().toString())) {
                holder.container.setBackgroundResource(R.drawable.black_circle_bg_xml);
            } else {
                // Resource 0 removes the background from a named, unselected cell.
                holder.container.setBackgroundResource(0);
            }
            holder.nameText.setSelected(false);
        }

        return itemViews[position];
    }

    /**
     * Replaces the list, discards every cached cell by allocating a fresh array of the new size,
     * and asks the grid to redraw. synchronized only serialises concurrent calls to this method.
     */
    public synchronized void setFaceInfoList(@NonNull List<UserFaceInfo> faceInfoList) {
        this.faceInfoList = faceInfoList;
        itemViews = new View[this.faceInfoList.size()];
        notifyDataSetChanged();
    }

    /**
     * Unlike selectItem, this only records the position; the styling changes the next time the
     * grid calls getView.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public List<UserFaceInfo> getFaceInfoList() {
        return faceInfoList;
    }

    public void setListener(FaceItemListener listener) {
        this.listener = listener;
    }

    /**
     * Child views of one cell, kept as the cell's tag and handed to FaceGridClickListener.
     */
    class FaceViewHolder {
        CircleImageView faceImage;
        TextView nameText;
        LinearLayout container;
    }
}
