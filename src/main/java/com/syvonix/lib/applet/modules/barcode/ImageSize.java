/*
 * Immutable width-and-height pair. transpose swaps the sides and scaleToFit maps this aspect ratio
 * onto a target. Equality and hashing use both sides, but ordering uses area alone.
 */
package com.syvonix.lib.applet.modules.barcode;

public class ImageSize implements Comparable<ImageSize>  {

    public final int width;

    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ImageSize transpose() {
        return new ImageSize(height, width);
    }

    public ImageSize scaleToFit(ImageSize imageSize) {
        int scaledWidth;
        int scaledHeight;

        // Matches the target on the side where this size is relatively shorter, so the other side
        // reaches or exceeds the target. Example: 4x3 against 100x100 compares 400 with 300, takes
        // the else branch and gives 133x100. Division truncates, and a zero width or height throws
        // ArithmeticException.
        if (width * imageSize.height <= imageSize.width * height) {
            scaledWidth = imageSize.width;
            scaledHeight = imageSize.width * height / width;
        } else {
            scaledHeight = imageSize.height;
            scaledWidth = imageSize.height * width / height;
        }
        return new ImageSize(scaledWidth, scaledHeight);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ImageSize.class != obj.getClass()) {
            return false;
        }
        ImageSize imageSize = (ImageSize) obj;
        return width == imageSize.width && height == imageSize.height;
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public int compareTo(ImageSize another) {
        // Equal areas compare as 0 even when equals is false: 2x3 and 3x2 tie in ordering but
        // remain distinct keys in hash-based collections.
        int thisArea = width * height;
        int anotherArea = another.width * another.height;

        if (thisArea > anotherArea) {
            return 1;
        } else if (thisArea < anotherArea) {
            return -1;
        }
        return 0;
    }
}
