// Stand-in for the maker's ad library (not served): callback of a splash ad.
package com.bfy.adlibrary.impl;

public interface SplashAdCallback {
    void OnClose();

    void error(boolean isLoad, String msg, int code);
}
