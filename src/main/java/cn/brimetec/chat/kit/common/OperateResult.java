/*
 * Pairs an optional result with an error code, where 0 means success. The code-only constructor
 * leaves the result null. getErrorMessage appends the code to a fixed failure text.
 */
package cn.brimetec.chat.kit.common;

public class OperateResult<T> {
    private final T result;
    private final int errorCode;

    public OperateResult(T result, int errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }

    public OperateResult(int errorCode) {
        this(null, errorCode);
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public T getResult() {
        return result;
    }

    public String getErrorMessage() {
        return "操作失败，错误码：" + errorCode;
    }
}
