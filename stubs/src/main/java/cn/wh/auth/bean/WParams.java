// Stand-in for the national network identity app SDK's request parameters (cn.wh.auth).
package cn.wh.auth.bean;

import java.io.Serializable;

public class WParams implements Serializable {
    public final String orgId;
    public final String appId;
    public final String bizSeq;
    public final int type;

    public WParams(String orgId, String appId, String bizSeq, int type) {
        this.orgId = orgId;
        this.appId = appId;
        this.bizSeq = bizSeq;
        this.type = type;
    }
}
