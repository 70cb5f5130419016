// Stand-in for the Tencent map SDK's MapView (a native renderer): a plain view holding its map.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    final TencentMap map = new TencentMap(this);

    public MapView(Context context) {
        super(context);
    }
}
