/*
 * Book service whose operations all come from DtoBaseServiceImpl, bound to BookMapper, Book and
 * BookDto.
 */
package com.we.example;

import com.we.core.db.service.DtoBaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class BookService extends DtoBaseServiceImpl<BookMapper, Book, BookDto> {
}
