// Stand-in for the Baidu map SDK's circle (not served).
package com.baidu.mapapi.map;

public class Circle extends Overlay {
}
