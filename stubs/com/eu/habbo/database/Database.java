// Emulator stand-in.
package com.eu.habbo.database;

import org.mariadb.jdbc.MariaDbDataSource;

import javax.sql.*;
import java.sql.*;
import java.util.*;

public class Database
{
    /**
     * This is a plain MariaDB data source, where the emulator pools its connections through
     * HikariCP.
     */
    private final MariaDbDataSource dataSource;

    public Database() throws SQLException
    {
        dataSource = new MariaDbDataSource(System.getProperty("db.url", "jdbc:mariadb://localhost/hotel?user=hotel&password=hotel"));
    }

    public DataSource getDataSource()
    {
        return dataSource;
    }

    public List<Map<String, Object>> query(String sql, Object... params)
    {
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            ResultSet set = statement.executeQuery();
            ResultSetMetaData meta = set.getMetaData();
            List<Map<String, Object>> rows = new ArrayList<>();
            while (set.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), set.getObject(i));
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
