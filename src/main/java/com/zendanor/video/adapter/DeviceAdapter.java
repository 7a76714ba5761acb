/*
 * Adapts a list of Device entities to a RecyclerView, keeping the given context and list
 * references. The item count follows the size of that list.
 */
package com.zendanor.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravik.sdk.platform.entity.device.Device;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        List<Device> devices;
        public DeviceAdapter(Context context, List<Device> devices){
        this.context = context;
        this.devices = devices;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return null;
                }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

                }


        /**
         * Reports zero when no list was supplied, so a null list shows as an empty view instead of
         * failing on size().
         */
        @Override public int getItemCount() {
                if(devices != null){
                        return devices.size();
                        }else{
                        return 0;
                        }

                }
        }
