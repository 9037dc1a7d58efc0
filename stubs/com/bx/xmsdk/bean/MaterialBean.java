// Stand-in for an ad partner's SDK (not served): one ad material.
package com.bx.xmsdk.bean;

public class MaterialBean {
    public String materialPath, placeId, placeMaterialId, materialId;

    public MaterialBean(String materialPath, String placeId, String placeMaterialId, String materialId) {
        this.materialPath = materialPath;
        this.placeId = placeId;
        this.placeMaterialId = placeMaterialId;
        this.materialId = materialId;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceMaterialId() {
        return placeMaterialId;
    }

    public String getMaterialId() {
        return materialId;
    }
}
