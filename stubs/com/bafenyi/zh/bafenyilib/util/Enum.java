// Stand-in for the maker's base library (not served): the update-type and page-type constants.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum ShowUpdateType { ShowUpdateTypeNone, ShowUpdateTypeNormal }

    public enum UrlType { UrlTypeUserAgreement, UrlTypePrivacy }
}
