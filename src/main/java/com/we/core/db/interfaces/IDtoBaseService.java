package com.we.core.db.interfaces;

import com.we.core.db.page.Page;

import java.util.List;

public interface IDtoBaseService<U> {
    /**
     * id获取
     *
     * @param id
     * @return
     */
    U get(long id);

    /**
     * 查询单个对象
     *
     * @param object 参数
     * @return
     */
    U get(Object object);

    /**
     * 添加数据
     *
     * @param object object 参数
     * @return
     */
    U add(Object object);


    /**
     * 更新记录(根据主键更新所有字段)
     *
     * @param object  object 参数
     * @return
     */
    int update(Object object);

    /**
     * id数据删除
     *
     * @param id
     * @return
     */
    int delete(long id);

    /**
     * 批量删除
     *
     * @param list
     * @return 删除多少条
     */
    int batchDelete(List<?> list);

    /**
     * Converts each element to the entity type and inserts them in one batch call. Returns the
     * inserted entities as dtos.
     */
    List<U> batchAdd(List batchList);

    /**
     * Returns the sum of rows reported updated by each per-element primary key update.
     */
    int batchUpdate(List<?> updateList);

    /**
     * A null page is passed straight to the dao, as listAll does.
     */
    List<U> list(Object object, Page page);

    /**
     * 查询所有
     *
     * @return
     */
    List<U> listAll(Object object);

    /**
     * Rows are mapped to the entity type first, then converted to dtos.
     */
    List<U> list(String sql, Page page);

}
