// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.remote;

public interface OnConnectToServerListener {
    /**
     * Called for the route server (backupHost empty), then for the long link.
     */
    void onConnectToServer(String host, String backupHost, int port);
}
