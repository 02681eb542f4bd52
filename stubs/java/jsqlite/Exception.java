// Stand-in for javasqlite's jsqlite.Exception: the checked error of every Database and Stmt call.
package jsqlite;

public class Exception extends java.lang.Exception {
    public Exception(String message) {
        super(message);
    }
}
