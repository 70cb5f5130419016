// Stand-in for the mini-program runtime's favourites page answer (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.modules.favorite.resp;

import java.util.List;

public class FavoriteAppletListResp {
    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    public static class Data {
        private String appId;
        private String name;
        private String logo;

        public String getAppId() {
            return appId;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
