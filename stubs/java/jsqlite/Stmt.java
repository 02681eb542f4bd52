// Stand-in for javasqlite's jsqlite.Stmt, over a JDBC prepared statement of the SQLite driver.
// bind() counts parameters from 1, column_*() count columns from 0; the first step() runs the statement and,
// for a query, each step() moves to the next row and says whether there is one.
package jsqlite;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Stmt {
    private final PreparedStatement statement;
    private boolean executed;
    private ResultSet rows;

    Stmt(PreparedStatement statement) {
        this.statement = statement;
    }

    public boolean step() throws Exception {
        return call(() -> {
            if (!executed) {
                executed = true;
                if (statement.execute()) rows = statement.getResultSet();
            }
            return rows != null && rows.next();
        });
    }

    public void bind(int index, String value) throws Exception {
        call(() -> { statement.setString(index, value); return null; });
    }

    public void bind(int index, int value) throws Exception {
        call(() -> { statement.setInt(index, value); return null; });
    }

    /** floats and longs come here too */
    public void bind(int index, double value) throws Exception {
        call(() -> { statement.setDouble(index, value); return null; });
    }

    public void bind(int index, byte[] value) throws Exception {
        call(() -> { statement.setBytes(index, value); return null; });
    }

    public String column_string(int column) throws Exception {
        return call(() -> rows.getString(column + 1));
    }

    public int column_int(int column) throws Exception {
        return call(() -> rows.getInt(column + 1));
    }

    public double column_double(int column) throws Exception {
        return call(() -> rows.getDouble(column + 1));
    }

    public byte[] column_bytes(int column) throws Exception {
        return call(() -> rows.getBytes(column + 1));
    }

    /** The value as stored: Integer or Long, Double, String, byte[] or null. */
    public Object column(int column) throws Exception {
        return call(() -> rows.getObject(column + 1));
    }

    public int column_count() throws Exception {
        return call(() -> rows.getMetaData().getColumnCount());
    }

    public String column_name(int column) throws Exception {
        return call(() -> rows.getMetaData().getColumnName(column + 1));
    }

    public void close() throws Exception {
        call(() -> { statement.close(); return null; });
    }

    interface Sql<T> {
        T run() throws SQLException;
    }

    static <T> T call(Sql<T> sql) throws Exception {
        try {
            return sql.run();
        } catch (SQLException e) {
            throw new Exception(e.getMessage());
        }
    }
}
