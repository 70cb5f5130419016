// Stand-in for the image picker library's picked-image bean (com.lqr.imagepicker).
package com.lqr.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;

    public ImageItem(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }
}
