// Stand-in for javasqlite's jsqlite.Database, over SQLite3 Multiple Ciphers (io.github.willena:sqlite-jdbc),
// which encrypts the files as key()/rekey() and "ATTACH ... KEY" ask.
// The driver takes the key when it connects, so open() only notes the file and the connection is made by
// key() or rekey(), or by the first statement for an unkeyed file.
package jsqlite;

import org.sqlite.SQLiteConfig;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class Database {
    private String path;
    private int mode;
    private Connection connection;

    /** mode 1 (SQLITE_OPEN_READONLY) reads only; 2 (SQLITE_OPEN_READWRITE) reads, writes and creates. */
    public void open(String path, int mode) throws Exception {
        close();
        this.path = path;
        this.mode = mode;
    }

    /** The key of an encrypted file, given before its first statement. */
    public void key(byte[] key) throws Exception {
        if (connection == null) {
            connect(key);
        } else {
            exec("PRAGMA hexkey='" + hex(key) + "'", null);
        }
    }

    /** Encrypts the file (a new, empty one too) with this key from now on. */
    public void rekey(byte[] key) throws Exception {
        exec("PRAGMA hexrekey='" + hex(key) + "'", null);
    }

    /** Runs one or more statements that return no rows; the app passes no callback. */
    public void exec(String sql, Object callback) throws Exception {
        try (Statement statement = connection().createStatement()) {
            statement.executeUpdate(sql);
        } catch (SQLException e) {
            throw new Exception(e.getMessage() + ": " + sql);
        }
    }

    public Stmt prepare(String sql) throws Exception {
        try {
            return new Stmt(connection().prepareStatement(sql));
        } catch (SQLException e) {
            throw new Exception(e.getMessage() + ": " + sql);
        }
    }

    public void close() throws Exception {
        Connection c = connection;
        connection = null;
        if (c == null) return;
        try {
            c.close();
        } catch (SQLException e) {
            throw new Exception(e.getMessage());
        }
    }

    private Connection connection() throws Exception {
        if (connection == null) connect(null);
        return connection;
    }

    private void connect(byte[] key) throws Exception {
        if (path == null) throw new Exception("database not open");
        SQLiteConfig config = new SQLiteConfig();
        config.setReadOnly(mode == Constants.SQLITE_OPEN_READONLY);
        Properties properties = config.toProperties();
        if (key != null) {
            properties.setProperty(SQLiteConfig.Pragma.HEXKEY_MODE.pragmaName, SQLiteConfig.HexKeyMode.SSE.name());
            properties.setProperty(SQLiteConfig.Pragma.PASSWORD.pragmaName, hex(key));
        }
        try {
            connection = new SQLiteConfig(properties).createConnection("jdbc:sqlite:" + path);
        } catch (SQLException e) {
            throw new Exception(e.getMessage() + ": " + path);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b & 0xff));
        return s.toString();
    }
}
