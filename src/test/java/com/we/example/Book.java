/*
 * Entity for books; @Id marks id as the primary key that the mapper's by-key select, update and
 * delete use.
 */
package com.we.example;

import com.we.core.db.entity.BaseEntity;

import jakarta.persistence.Id;

public class Book extends BaseEntity {
    @Id
    private Long id;
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
