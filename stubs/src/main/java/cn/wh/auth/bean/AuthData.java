// Stand-in for the national network identity app SDK's authorisation data (cn.wh.auth).
package cn.wh.auth.bean;

public class AuthData {
    private final String idCardAuthData;

    public AuthData(String idCardAuthData) {
        this.idCardAuthData = idCardAuthData;
    }

    public String getIdCardAuthData() {
        return idCardAuthData;
    }
}
