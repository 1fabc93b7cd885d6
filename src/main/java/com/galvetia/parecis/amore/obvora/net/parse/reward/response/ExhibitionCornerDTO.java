/*
 * Holds one display corner as Gson reads it from a reward response: string fields keyed by
 * @SerializedName, a nested list of ExhibitionCornerDetailDTO items, and a Rect that has no
 * @SerializedName. ResponseMissionMain.Response carries a list of these corners, and each corner
 * in turn carries its detail items. Every field is public and is also reachable through plain
 * getters and setters, none of which check or convert values.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import android.graphics.Rect;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExhibitionCornerDTO implements Cloneable {

    @SerializedName("dspyCrnrSn")
    public String dspyCrnrSn;
    @SerializedName("dspyCrnrLrclCd")
    public String dspyCrnrLrclCd;
    @SerializedName("dspyCrnrMdclCd")
    public String dspyCrnrMdclCd;
    @SerializedName("caDispSpceNm")
    public String caDispSpceNm;
    @SerializedName("dspySqn")
    public String dspySqn;
    @SerializedName("useYn")
    public String useYn;
    @SerializedName("rgtrSn")
    public String rgtrSn;
    @SerializedName("rgsDttm")
    public String rgsDttm;
    @SerializedName("updrSn")
    public String updrSn;
    @SerializedName("updDttm")
    public String updDttm;

    /**
     * Created once with each object and final, so the reference never changes and any bounds must
     * be written into this same Rect; no method in this class writes to it.
     */
    public final Rect mCurrentViewRect = new Rect();

    @SerializedName("exhibitionCornerDetailDTOList")
    public List<ExhibitionCornerDetailDTO> exhibitionCornerDetailDTOList = null;

    @Override
    public Object clone() throws CloneNotSupportedException {

        // Object.clone copies each field by reference, so the copy shares this object's
        // mCurrentViewRect and detail list, and changing either one in place shows through both
        // objects. The instance built here is replaced once super.clone returns; it is returned
        // only if that call throws.
        ExhibitionCornerDTO clone = new ExhibitionCornerDTO();
        try {
            clone = (ExhibitionCornerDTO) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return clone;
    }

    public String getDspyCrnrLrclCd() {
        return dspyCrnrLrclCd;
    }

    public String getDspyCrnrMdclCd() {
        return dspyCrnrMdclCd;
    }

    public String getDspyCrnrSn() {
        return dspyCrnrSn;
    }

    public String getDspySqn() {
        return dspySqn;
    }

    public List<ExhibitionCornerDetailDTO> getExhibitionCornerDetailDTOList() {
        return exhibitionCornerDetailDTOList;
    }

    public String getRgsDttm() {
        return rgsDttm;
    }

    public String getRgtrSn() {
        return rgtrSn;
    }

    public String getUpdDttm() {
        return updDttm;
    }

    public String getUpdrSn() {
        return updrSn;
    }

    public String getUseYn() {
        return useYn;
    }

    public void setDspyCrnrLrclCd(String dspyCrnrLrclCd) {
        this.dspyCrnrLrclCd = dspyCrnrLrclCd;
    }

    public void setDspyCrnrMdclCd(String dspyCrnrMdclCd) {
        this.dspyCrnrMdclCd = dspyCrnrMdclCd;
    }

    public void setDspyCrnrSn(String dspyCrnrSn) {
        this.dspyCrnrSn = dspyCrnrSn;
    }

    public void setDspySqn(String dspySqn) {
        this.dspySqn = dspySqn;
    }

    public void setExhibitionCornerDetailDTOList(List<ExhibitionCornerDetailDTO> exhibitionCornerDetailDTOList) {
        this.exhibitionCornerDetailDTOList = exhibitionCornerDetailDTOList;
    }

    public void setRgsDttm(String rgsDttm) {
        this.rgsDttm = rgsDttm;
    }

    public void setRgtrSn(String rgtrSn) {
        this.rgtrSn = rgtrSn;
    }

    public void setUpdDttm(String updDttm) {
        this.updDttm = updDttm;
    }

    public void setUpdrSn(String updrSn) {
        this.updrSn = updrSn;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }
}
