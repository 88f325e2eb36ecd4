/*
 * Transfer object with Book's id and title properties; the matching names let property copying
 * move values between the two.
 */
package com.we.example;

public class BookDto {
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
