package com.vr9.cv62.tvl.bean;

import com.bx.xmsdk.bean.MaterialBean;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide holder of the ad materials shown on the general page. The list starts empty.
 */
public class XiaoManUiBean {
    public static final XiaoManUiBean instance = new XiaoManUiBean();

    public List<MaterialBean> materialBeans = new ArrayList<>();

    public static XiaoManUiBean getInstance() {
        return instance;
    }

    public List<MaterialBean> getMaterialBeans() {
        return materialBeans;
    }
}
