/*
 * Runs a caller-supplied SELECT through Spring's JdbcTemplate and maps each row to a bean of the
 * given type by matching column names to property names; a page, when given, is added as bound
 * LIMIT and OFFSET parameters.
 */
package com.we.core.db.dao;

import com.we.core.db.page.Page;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class SqlMapper {
    private final JdbcTemplate jdbcTemplate;

    public SqlMapper(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    public <T> List<T> selectList(String sql, Page page, Class<T> type) {
        BeanPropertyRowMapper<T> rowMapper = new BeanPropertyRowMapper<>(type);
        if (page == null) {
            return jdbcTemplate.query(sql, rowMapper);
        }
        // The clause is appended to the text, so the sql must not already end in a LIMIT or a
        // semicolon; page 2 of size 2 binds 2 and 2.
        return jdbcTemplate.query(sql + " LIMIT ? OFFSET ?", rowMapper, page.getPageSize(), page.getOffset());
    }
}
