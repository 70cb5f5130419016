// Stand-in for the Luban image compression library's filter (top.zibin.luban): true lets a path be
// compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
