/*
 * Immutable value for one cover, built once from the server's fields and read back through its
 * getters.
 */
package cn.brimetec.chat.kit.redpacket;

/**
 * A red-packet cover offered by the server: its id, name, full image and the small image the bubble uses.
 */
public class RedPacketCover {
    private final int id;
    private final String name;
    private final String path;
    private final String miniCover;

    /**
     * Values are stored as given, with no checks on them.
     */
    public RedPacketCover(int id, String name, String path, String miniCover) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.miniCover = miniCover;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getMiniCover() {
        return miniCover;
    }
}
