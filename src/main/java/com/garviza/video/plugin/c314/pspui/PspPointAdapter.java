/*
 * Binds a list of PspPoint rows, where a row whose psp_id is 0 acts as an "add" entry, and tracks
 * a single selected row. A tap on the add row reports addPsp=true to the listener; a tap on any
 * other row reports false and selects that row. When the adapter is editable, a long press on a
 * real row opens a rename/delete popup, and its listeners receive this adapter, the position and
 * the row's info. Binding looks for a local thumbnail under the current gallery id. If none
 * exists, it starts an OkHttp download for the VisitPoint whose point_id matches, and shows a
 * default image meanwhile. selectedPosition is learned during binding, and an open popup blocks
 * taps.
 */
package com.garviza.video.plugin.c314.pspui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.RoundImageView;
import com.garviza.video.plugin.c314.psp.model.PspPoint;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.localfile.DeviceGalleryId;
import com.zendanor.video.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PspPointAdapter extends CommonAdapter<PspPoint> implements MultiItemTypeAdapter.OnItemClickListener {

    String TAG = "RecyclePspAdapter";

    EditDialog menuHelper;
    CommonDialog fileHelper;
    /**
     * -1 means no row is known to be selected. It is set while binding a selected row and reset by
     * cancelSelect.
     */
    int selectedPosition = -1;
    /**
     * Keeps the most recent popup; onItemClick ignores taps while it is showing.
     */
    PopupWindow popupWindow;
    PspItemActionListener itemActionListener;
    private boolean isSelected;
    /**
     * When false, long presses do nothing and the add row's image is hidden.
     */
    private boolean editable;
    /**
     * Null until setVisitPoints is called; while null, no downloads are attempted.
     */
    private List<VisitPoint> visitPoints;

    public PspPointAdapter(Context context, List<PspPoint> datas, boolean editable) {
        super(context, R.layout.psp_item_layout, datas);
        this.editable = editable;
        // The adapter registers itself, so its own onItemClick/onItemLongClick receive the taps.
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (!isPopupShowing()) {
            // psp_id 0 marks the add row. The row's info is dereferenced without a null check
            // here.
            int pspid = mDatas.get(position).getPsp_pspInfo().getPsp_id();
            if (pspid == 0) {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(true, position);
                }
            } else {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(false, position);
                }
                // The listener hears about the tap before the selection flag changes.
                selectItem(position);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed, so Android may also deliver a click
        // when the finger lifts; onItemClick then ignores it because the popup is already showing.
        if (!editable) {
            return false;
        }
        int psp_id = mDatas.get(position).getPsp_pspInfo().getPsp_id();
        if (psp_id != 0) {
            showPopupWindow(view, position);
        }
        return false;
    }

    /**
     * Returns null when there is no local file model. Because the path includes the gallery id,
     * the same psp id maps to different files for different devices.
     */
    final String getPspImagePath(String pspId) {
        Context context = VelravikApplication.getInstance().getApplicationContext();
        DeviceGalleryId id = VelravikApplication.getInstance().getLocalFileModel();
        if (id != null) {
            String deviceId = id.getGalleryId();
            return FilePathUtil.getPspImagePath(context, deviceId, pspId);
        } else {
            return null;
        }
    }

    /** The rows, for the row listeners of this package. */
    public List<PspPoint> getDatas() {
        return mDatas;
    }

    final Context getContext() {
        return mContext;
    }

    /**
     * Rows can be refreshed from a background thread this way. mContext must be an Activity, or
     * the cast throws.
     */
    final void notifyItemChangedOnUi(int position) {
        ((Activity) mContext).runOnUiThread(new NotifyItemRunnable(this, position));
    }

    /**
     * Clearing the previous selection first keeps at most one row selected. selectedPosition is
     * not set here; it is picked up when convert rebinds this row after notifyItemChanged.
     */
    private void selectItem(int position) {
        Log.d(TAG, "setItemSelect position: " + position);
        cancelSelect();
        mDatas.get(position).setSelect(true);
        notifyItemChanged(position);
    }

    /**
     * Returns false when the path is null, not a regular file or the delete fails.
     */
    public boolean deleteFile(String filePath) {
        File file = new File(filePath != null ? filePath : "");
        boolean deleteResult = false;
        if (file.isFile() && file.exists()) {
            deleteResult = file.delete();
        }
        return deleteResult;
    }

    public void cancelSelect() {
        Log.d(TAG, "cancelSelect lastSelectPosition: " + selectedPosition);
        if (selectedPosition >= 0) {
            mDatas.get(selectedPosition).setSelect(false);
            notifyItemChanged(selectedPosition);
            selectedPosition = -1;
        }
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setVisitPoints(List<VisitPoint> visitPoints) {
        // A null list throws on toString before anything is stored. Rows already bound are not
        // rebound, so the new list only affects later binds.
        Log.d(TAG, "setVisitPoints :" + visitPoints.toString());
        this.visitPoints = visitPoints;
    }

    public void setItemActionListener(PspItemActionListener listener) {
        this.itemActionListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final PspPoint pspPoint, final int position) {
        ImageView image = (RoundImageView) holder.getView(R.id.img_psp_item);
        image.setVisibility(View.VISIBLE);
        //初始化每项布局
        String pspId = "" + mDatas.get(position).getPsp_pspInfo().getPsp_id();
        String pspImagePath = getPspImagePath(pspId);
        Log.e(TAG, "mDatas :" + position + "  pspImagePath: " + pspImagePath);
        // A null path still produces a File object, so the existence check can run.
        File file = new File(pspImagePath != null ? pspImagePath : "");
        if (file.isFile() && file.exists()) {//判断是否存在相册图片
            com.bumptech.glide.Glide.with(VelravikApplication.getInstance()).load(file)
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.psp_default)
                            .error(R.drawable.psp_default)).into(image);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            Log.e(TAG, "ImageExists   mDatas getPsp_name :" + mDatas.get(position).getPsp_pspInfo().getPsp_name());
        }
        // 若相册中不存在psp截图
        else {
            // 若不是最后一个item
            if (mDatas.get(position).getPsp_pspInfo().getPsp_id() != 0) {
                // 若存在下载链接 则开始下载图片
                if (visitPoints != null) {
                    // The first matching visit point wins. Each bind of a row without a local file
                    // starts a new download.
                    for (int i = 0; i < visitPoints.size(); i++) {
                        Log.i(TAG, visitPoints.get(i).getPoint_id());
                        Log.i(TAG, pspId);
                        Log.i(TAG, visitPoints.get(i).getPoint_id().equals(pspId) + "");
                        if (visitPoints.get(i).getPoint_id().equals(pspId)) {
                            Log.d(TAG, "download");
                            // 下载云端图片
                            downloadImage(visitPoints.get(i), position);
                            break;
                        }
                    }
                }
                Log.e(TAG, "mDatas getPsp_name:" + mDatas.get(position).getPsp_pspInfo().getPsp_name());
                // 取默认图片
                image.setImageResource(R.drawable.psp_default);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
            } else { // 最后一个item 显示“+”
                // The add row drops its image resource so the "+" background drawn below shows
                // centred; non-editable lists hide it.
                image.setImageResource(0);
                image.setScaleType(ImageView.ScaleType.CENTER);
                if (!editable) {
                    image.setVisibility(View.GONE);
                }
            }
        }
        if (null != mDatas.get(position).getPsp_pspInfo()) {
            holder.setText(R.id.tv_psp_name, mDatas.get(position).getPsp_pspInfo().getPsp_name());
        }
        if (mDatas.get(position).getPsp_pspInfo().getPsp_id() == 0) {
            holder.setText(R.id.tv_psp_name, VelravikApplication.getInstance().getApplicationContext().getResources().getString(R.string.add));
        }
        // 最后一个item 添加“+”
        if (getItemCount() - 1 == position) {
            image.setBackgroundResource(R.drawable.image_add);
        } else {
            image.setBackgroundResource(0);
        }
        // Only rows bound while flagged selected update selectedPosition; an unselected bind
        // leaves it unchanged.
        isSelected = mDatas.get(position).isSelect();
        if (isSelected) {
            selectedPosition = position;
        }
        holder.setVisible(R.id.img_psp_select, isSelected);
    }

    public void showPopupWindow(View itemView, final int position) {
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.ir_popup_layout, null);
        // The popup is 120×90 dp, converted to pixels for this screen.
        popupWindow = new PopupWindow(contentView, DensityUtil.dp2px(mContext, 120.0F), DensityUtil.dp2px(mContext, 90.0F));
        // A background drawable, even a transparent one, lets outside touches dismiss the popup on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置各个控件的点击响应
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // The popup opens below the long-pressed item view.
        popupWindow.showAsDropDown(itemView);
        Log.d(TAG, "showPopupWindow position: " + position);
        RelativeLayout rename = (RelativeLayout) contentView.findViewById(R.id.ir_rename_rl);
        RelativeLayout delete = (RelativeLayout) contentView.findViewById(R.id.ir_delete_rl);
        // The info is captured when the popup opens, so both listeners act on the row that was
        // long-pressed at that moment.
        final Psp_PspInfo pspInfo = mDatas.get(position).getPsp_pspInfo();
        rename.setOnClickListener(new PspRenameClickListener(this, position, pspInfo));
        delete.setOnClickListener(new PspDeleteClickListener(this, position, pspInfo));
    }

    private void downloadImage(VisitPoint visitPoint, int position) {
        // Each download builds its own OkHttpClient.
        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(visitPoint.getImage_url()).build();
        Log.d(TAG, "start download");
        // enqueue returns at once; the callback runs later on an OkHttp background thread, not the
        // UI thread.
        httpClient.newCall(request).enqueue(new PspImageDownloadCallback(this, visitPoint, position));
    }

    /**
     * data holds Base64 text. Invalid text, or a null location, is not written.
     */
    public static void writeBase64File(String location, byte[] data) {

        //得到Base64解码
        byte[] decodeByte = null;
        try {
            // data is decoded with the DEFAULT flags; malformed text makes decode throw, which is
            // caught below.
            decodeByte = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // invalid Base64 input: nothing is written
        }
        if (decodeByte == null || location == null) {
            return;
        }
        // The file is created only after the decode result is checked.
        File file = new File(location);
        if (!file.exists()) {
            try {
                // A failure to create the file is only logged; opening the stream below then fails
                // on its own and is logged too.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //字节输出流
        if (decodeByte == null) {
            return;
        }
        FileOutputStream fos = null;
        try {
            // Opening the stream truncates any existing file before the bytes are written.
            fos = new FileOutputStream(file);
            fos.write(decodeByte);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Flush and close happen even after a failed write; errors there are only logged.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface PspItemActionListener {

        /**
         * addPsp is true only for taps on the psp_id 0 row; position is the adapter position that
         * was tapped.
         */
        void onItemAction(boolean addPsp, int position);

        void onPspSelected(int recyverViewPosition, Psp_PspInfo info, boolean start, boolean autoLock, boolean enablePrimary, String pspImagePath);
    }
}
