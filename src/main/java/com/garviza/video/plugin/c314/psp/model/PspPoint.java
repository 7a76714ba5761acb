/*
 * Holds one psp entry for a list, made of an image URL, a selection flag and a Psp_PspInfo, and
 * orders entries by that info's psp id.
 */
package com.garviza.video.plugin.c314.psp.model;

import com.velravik.sdk.device.bean.Psp_PspInfo;

public class PspPoint implements Comparable<PspPoint> {
    String imgUrl;
    boolean isSelect;
    Psp_PspInfo psp_pspInfo;

    public String getImgUrl() {
        return imgUrl;
    }

    public Psp_PspInfo getPsp_pspInfo() {
        return psp_pspInfo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPsp_pspInfo(Psp_PspInfo psp_pspInfo) {
        this.psp_pspInfo = psp_pspInfo;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int compareTo(PspPoint pspPoint) {
        // This sorts ascending by psp id. Ids 3 and 5 give -2, so 3 sorts first. Both points need
        // psp_pspInfo set before they are compared.
        return psp_pspInfo.getPsp_id() - pspPoint.psp_pspInfo.getPsp_id();
    }
}
