/*
 * Implements generic CRUD operations for DTOs on top of a typed mapper. Each write copies the
 * incoming object into the entity type, runs its preInsert or preUpdate hook by reflection and
 * passes it to the mapper. Each read converts the mapper's entities back into the DTO type. New
 * entities without an id get one from the injected id generator. The entity and DTO classes are
 * read from the subclass's generic arguments, so the class works only through a subclass that
 * binds concrete types.
 */
package com.we.core.db.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.ConvertUtil;
import com.we.core.common.util.MapUtil;
import com.we.core.common.util.Util;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.dao.SqlMapper;
import com.we.core.db.entity.BaseEntity;
import com.we.core.db.idgen.IIdGen;
import com.we.core.db.interfaces.IDtoBaseService;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.nutz.lang.Mirror;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * dto版本baseService
 *
 * @param <T> Entity类型
 * @param <U> Dto类型
 * @param <D> dao类型
 */
public class DtoBaseServiceImpl<D extends BaseMapper<T>, T extends BaseEntity, U> implements IDtoBaseService<U> {
    @Autowired
    private D dao;

    @Autowired
    private IIdGen idGen;

    @Autowired
    private SqlMapper sqlMapper;

    @Override
    public U get(long id) {
        T t = dao.selectByPrimaryKey(id);
        return BeanTransferUtil.toObject(t, getDtoClass());
    }

    @Override
    public U get(Object object) {
        T t = dao.selectOne(BeanTransferUtil.toObject(object, getEntityClass()));
        return BeanTransferUtil.toObject(t, getDtoClass());
    }

    @Override
    public U add(Object object) {
        T t = BeanTransferUtil.toObject(object, getEntityClass());
        // The id is filled before insert so that the DTO returned below carries the generated key.
        setId(t);
        invokePreInsert(t);
        dao.insert(t);
        return BeanTransferUtil.toObject(t, getDtoClass());
    }

    @Override
    public int update(Object object) {
        T t = BeanTransferUtil.toObject(object, getEntityClass());
        invokePreUpdate(t);
        return dao.updateByPrimaryKey(t);
    }

    @Override
    public int delete(long id) {
        return dao.deleteByPrimaryKey(id);
    }

    /**
     * Deletes rows one at a time and returns the total number of rows affected, for example 1+0+1
     * = 2.
     */
    @Override
    public int batchDelete(List<?> list) {
        List<Integer> counts = CollectionUtil.list();
        list.stream().forEach(e -> {
            // Elements without a readable id resolve to -1, which is still passed to the mapper.
            counts.add(dao.deleteByPrimaryKey(getId(e)));
        });
        int count = 0;
        for (Integer rows : counts) {
            count += rows;
        }
        return count;
    }

    @Override
    public List<U> batchAdd(List batchList) {
        List<T> insertList = CollectionUtil.list();
        batchList.stream().forEach(e -> {
            T infoEntity = BeanTransferUtil.toObject(e, getEntityClass());
            invokePreInsert(infoEntity);
            setId(infoEntity);
            insertList.add(infoEntity);
        });
        // All entities are written in one mapper call only after each has its id set.
        dao.insertBatch(insertList);
        return BeanTransferUtil.toList(insertList, getDtoClass());
    }

    @Override
    public int batchUpdate(List<?> updateList) {
        // The count lives in a map because a lambda cannot change a local int; updates returning
        // 1, 1 and 0 give 2.
        Map<String, Integer> result = MapUtil.map("updateRows", 0);
        updateList.stream().forEach(e -> {
            T infoEntity = BeanTransferUtil.toObject(e, getEntityClass());
            invokePreUpdate(infoEntity);
            result.put("updateRows", result.get("updateRows") + dao.updateByPrimaryKey(infoEntity));
        });
        return result.get("updateRows");
    }

    @Override
    public List<U> list(Object object, Page page) {
        T t = BeanTransferUtil.toObject(object, getEntityClass());
        return BeanTransferUtil.toList(dao.select(t, page), getDtoClass());
    }

    @Override
    public List<U> listAll(Object object) {
        // A null page is passed to the mapper as the "no paging" case.
        return list(object, null);
    }

    @Override
    public List<U> list(String sql, Page page) {
        // Raw SQL results are mapped to the entity class first, then copied into DTOs.
        return BeanTransferUtil.toList(sqlMapper.selectList(sql, page, getEntityClass()), getDtoClass());
    }

    /**
     * Accepts either a Long key or any object with an "id" property; an empty id yields -1.
     */
    private long getId(Object e) {
        if (e instanceof Long) {
            return ConvertUtil.obj2long(e);
        }
        Mirror<Object> me = Mirror.me(e);
        String idKey = "id";
        if (!Util.isEmpty(me.getValue(e, idKey))) {
            return ConvertUtil.obj2long(me.getValue(e, idKey));
        }
        return -1l;
    }

    /**
     * Keeps an id that is already set and only generates one when it is empty. It also runs
     * preInsert, so add and batchAdd reach that hook twice per entity.
     */
    private void setId(T t) {
        Mirror<T> me = Mirror.me(t);
        String idKey = "id";

        if (Util.isEmpty(me.getValue(t, idKey))) {
            me.setValue(t, idKey, idGen.getId());
        }
        invokePreInsert(t);
    }

    /**
     * Any failure, including an entity with no preInsert method, is only printed, and the insert
     * still proceeds.
     */
    private void invokePreInsert(Object t) {
        try {
            Mirror.me(t).invoke(t, "preInsert");
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }

    private void invokePreUpdate(T t) {
        try {
            Mirror.me(t).invoke(t, "preUpdate");
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }

    private Class<U> getDtoClass() {
        // Fails with a ClassCastException unless the runtime class directly extends this one with
        // concrete type arguments.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        // Index 2 is U, the DTO type, following the order D, T, U.
        return (Class<U>) params[2];
    }

    private Class<T> getEntityClass() {
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        // Index 1 is T, the entity type.
        return (Class<T>) params[1];
    }

}
