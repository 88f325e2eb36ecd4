/*
 * Mapper for Book, which gets every BaseMapper statement by extending it with the entity type.
 */
package com.we.example;

import com.we.core.db.base.BaseMapper;

public interface BookMapper extends BaseMapper<Book> {
}
