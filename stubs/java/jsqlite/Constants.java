// Stand-in for javasqlite's jsqlite.Constants (SQLite for Android): the open modes the app passes to
// Database.open(), also as the literals 1 and 2.
package jsqlite;

public final class Constants {
    public static final int SQLITE_OPEN_READONLY = 1;
    public static final int SQLITE_OPEN_READWRITE = 2;

    private Constants() {
    }
}
