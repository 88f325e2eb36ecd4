/*
 * Declares the base interface that entity mappers extend. It combines the library's by-primary-key
 * select, insert, update and delete with select-one. It adds a batch insert and a filtered, paged
 * select. Both added methods name BaseMapperProvider with method "dynamicSQL", so the tk.mybatis
 * mapper library builds their SQL from the provider method of the same name.
 */
package com.we.core.db.base;

import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.SelectProvider;
import tk.mybatis.mapper.annotation.RegisterMapper;
import tk.mybatis.mapper.common.base.delete.DeleteByPrimaryKeyMapper;
import tk.mybatis.mapper.common.base.insert.InsertMapper;
import tk.mybatis.mapper.common.base.select.SelectByPrimaryKeyMapper;
import tk.mybatis.mapper.common.base.select.SelectOneMapper;
import tk.mybatis.mapper.common.base.update.UpdateByPrimaryKeyMapper;

@RegisterMapper
public interface BaseMapper<T> extends SelectByPrimaryKeyMapper<T>, SelectOneMapper<T>, InsertMapper<T>,
        UpdateByPrimaryKeyMapper<T>, DeleteByPrimaryKeyMapper<T> {
    @InsertProvider(type = BaseMapperProvider.class, method = "dynamicSQL")
    int insertBatch(List<T> list);

    /**
     * The "entity" and "page" names must match the names BaseMapperProvider.select uses in its
     * SQL; passing a null page fetches every match.
     */
    @SelectProvider(type = BaseMapperProvider.class, method = "dynamicSQL")
    List<T> select(@Param("entity") T entity, @Param("page") Page page);
}
