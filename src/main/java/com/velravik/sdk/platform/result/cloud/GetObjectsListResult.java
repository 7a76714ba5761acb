/*
 * Builds a sorted list of FileObject from a GetObjectsListResponse. createBy, called by the
 * constructor, copies each body item into a FileObject, converting the object type to
 * FileObjectType and the creation time from seconds to milliseconds, then sorts with SortBySys.
 * The comparator puts higher type numbers first and, within one type, newer items first.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.base.ResultCode;
import com.velravik.sdk.platform.constant.cloud.FileObjectSortMethod;
import com.velravik.sdk.platform.constant.cloud.FileObjectType;
import com.velravik.sdk.platform.entity.cloud.FileObject;
import com.velravik.sdk.platform.response.cloud.GetObjectsListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetObjectsListResult extends PlatformApiResult<GetObjectsListResponse> {

    private List<FileObject> fileObjectList;
    public GetObjectsListResult(GetObjectsListResponse response) {
        super(response);
        createBy(response);
    }

    /**
     * Only SORT_BY_SYS sorts; any other method returns the list unchanged. Sorting is in place and
     * the same reference is returned.
     */
    private List<FileObject> sortList(List<FileObject> fileObjects, FileObjectSortMethod sortMethod){
        if(FileObjectSortMethod.SORT_BY_SYS == sortMethod){
            SortBySys sortBySys = new SortBySys();
            Collections.sort(fileObjects, sortBySys);
        }
        return fileObjects;
    }

    public List<FileObject> getFileObjectList(){
        return fileObjectList;
    }

    public void setFileObjectList(List<FileObject> fileObjects){
        fileObjectList = fileObjects;
    }
    @Override
    public void createBy(GetObjectsListResponse response) {
        List<GetObjectsListResponse.Body> bodyList = response.body;
        FileObject fileObject;
        // On any other code or a null body, fileObjectList keeps its prior value, null unless
        // setFileObjectList was called.
        if(response.getCode() == ResultCode.SUCCESS && bodyList != null){
            fileObjectList = new ArrayList<>();
            for (GetObjectsListResponse.Body body : bodyList){
                fileObject = new FileObject();
                fileObject.setId(body.id);
                fileObject.setFileName(body.object_name);
                fileObject.setDirId(body.pre_dir_id);
                fileObject.setFileSize(body.object_size);
                fileObject.setFileType(FileObjectType.getType(body.object_type));
                fileObject.setSuffix(body.flag);
                // The long literal keeps the multiplication in long arithmetic; for example 90 s
                // becomes 90000 ms.
                fileObject.setCreateTime(body.create_time * 1000L);//the unit is second,for parsing time,we need to change thr unit to millisecond
                fileObject.setCloudObjectName(body.cloud_object_name);
                fileObjectList.add(fileObject);
            }
            fileObjectList = sortList(fileObjectList, FileObjectSortMethod.SORT_BY_SYS);
        }
    }

    class SortBySys implements Comparator<FileObject> {

        @Override
        public int compare(FileObject fileObject1, FileObject fileObject2) {
            int type1 = fileObject1.getFileType().getNum();
            int type2 = fileObject2.getFileType().getNum();
            // Negating the difference sorts by type number in descending order: types 2 and 1 give
            // typeDiff 1, so the comparator returns -1 and the type 2 object comes first.
            int typeDiff = type1 - type2;
            if(typeDiff != 0){
                return -typeDiff;//the result of compare and the num of order is opposite
            }else{
                // Equal types fall back to creation time, larger first, so 5000 ms sorts before
                // 3000 ms.
                if(fileObject1.getCreateTime() > fileObject2.getCreateTime()){
                    return -1;//time difference become larger,order will become ahead
                }else if(fileObject1.getCreateTime() < fileObject2.getCreateTime()){
                    return 1;
                }else{
                    return 0;
                }
            }
        }
    }
}
