/*
 * Builds the SQL for BaseMapper's two added statements; the library calls the method here whose
 * name matches the mapper method.
 */
package com.we.core.db.base;

import org.apache.ibatis.mapping.MappedStatement;
import tk.mybatis.mapper.additional.insert.InsertListProvider;
import tk.mybatis.mapper.entity.EntityColumn;
import tk.mybatis.mapper.mapperhelper.EntityHelper;
import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.SqlHelper;

public class BaseMapperProvider extends InsertListProvider {
    public BaseMapperProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }

    /**
     * Reuses the inherited multi-row insert SQL under the insertBatch name.
     */
    public String insertBatch(MappedStatement ms) {
        return insertList(ms);
    }

    /**
     * Produces a MyBatis script that selects every column from the entity's table. The where tag
     * adds an equality test for each entity property that is set, drops the leading AND, and omits
     * WHERE when no property is set. For example, with only title set and page 2 of size 2, the
     * script gives roughly WHERE title = ? LIMIT 2 OFFSET 2.
     */
    public String select(MappedStatement ms) {
        Class<?> entityClass = getEntityClass(ms);
        // Registers the entity class as the statement's result mapping, so returned rows become
        // entity objects.
        setResultType(ms, entityClass);
        StringBuilder sql = new StringBuilder(SqlHelper.selectAllColumns(entityClass));
        sql.append(SqlHelper.fromTable(entityClass, tableName(entityClass))).append("<where>");
        for (EntityColumn column : EntityHelper.getColumns(entityClass)) {
            sql.append(SqlHelper.getIfNotNull("entity", column,
                    " AND " + column.getColumnEqualsHolder("entity"), isNotEmpty()));
        }
        return sql.append("</where><if test=\"page != null\"> LIMIT #{page.pageSize} OFFSET #{page.offset}</if>").toString();
    }
}
