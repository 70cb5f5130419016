// Stand-in for the Baidu map SDK's map texture view (not served): the child of a texture map view the map
// renders into.
package com.baidu.platform.comapi.map;

import android.content.Context;

public class MapTextureView extends GLTextureView {
    public MapTextureView(Context context) {
        super(context);
    }
}
