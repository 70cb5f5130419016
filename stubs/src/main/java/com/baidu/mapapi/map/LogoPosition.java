// Stand-in for the Baidu map SDK's logo positions (not served).
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftBottom, logoPostionCenterBottom, logoPostionRightBottom
}
