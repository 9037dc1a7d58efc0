/*
 * Holds a single constant that callers compile in as a literal.
 */
package com.vr9.cv62.tvl.utils;

public class AppBuild {
    //传给BFYMethod.getRelyVersion的构建参数
    public static final String relyVersionParam = "1.0.0";
}
