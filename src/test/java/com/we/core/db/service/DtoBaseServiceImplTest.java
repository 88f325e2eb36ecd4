/*
 * Exercises BookService end to end against an in-memory database. Each test opens its own Spring
 * context from Example and closes it afterwards, so rows never carry over between tests. Books are
 * built as DTOs with a null id before insert. The assertions check returned ids, counts of
 * affected rows, and lookups after each change.
 */
package com.we.core.db.service;

import com.we.core.db.page.Page;
import com.we.example.BookDto;
import com.we.example.BookService;
import com.we.example.Example;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.Assert.*;

public class DtoBaseServiceImplTest {
    private AnnotationConfigApplicationContext context;
    private BookService service;

    @Before
    public void start() {
        context = new AnnotationConfigApplicationContext(Example.class);
        service = context.getBean(BookService.class);
    }

    @After
    public void stop() {
        context.close();
    }

    private static BookDto book(Long id, String title) {
        BookDto book = new BookDto();
        book.setId(id);
        book.setTitle(title);
        return book;
    }

    /**
     * Inserts one book per title through batchAdd and returns the list it gives back; the tests
     * read ids from it, relying on its order matching the titles.
     */
    private List<BookDto> addAll(String... titles) {
        return service.batchAdd(Arrays.stream(titles).map(title -> book(null, title)).toList());
    }

    @Test
    public void addThenGetById() {
        long id = service.add(book(null, "Dune")).getId();
        assertEquals("Dune", service.get(id).getTitle());
        // Only one book exists, so id + 1 matches no row and get returns null.
        assertNull(service.get(id + 1));
    }

    @Test
    public void getByFields() {
        long id = addAll("Dune", "Emma").get(1).getId();
        // A DTO with only the title set is expected to look the book up by that field alone.
        assertEquals(id, (long) service.get(book(null, "Emma")).getId());
    }

    @Test
    public void update() {
        long id = service.add(book(null, "Dune")).getId();
        // update is expected to return the number of rows changed, here one.
        assertEquals(1, service.update(book(id, "Emma")));
        assertEquals("Emma", service.get(id).getTitle());
    }

    @Test
    public void delete() {
        long id = service.add(book(null, "Dune")).getId();
        assertEquals(1, service.delete(id));
        assertNull(service.get(id));
    }

    @Test
    public void batchAdd() {
        List<BookDto> added = addAll("Dune", "Emma");
        assertNotEquals(added.get(0).getId(), added.get(1).getId());
        assertEquals("Emma", service.get((long) added.get(1).getId()).getTitle());
    }

    @Test
    public void batchUpdate() {
        List<BookDto> added = addAll("Dune", "Emma");
        assertEquals(2, service.batchUpdate(List.of(book(added.get(0).getId(), "A"), book(added.get(1).getId(), "B"))));
        assertEquals("B", service.get((long) added.get(1).getId()).getTitle());
    }

    @Test
    public void batchDeleteCountsLongsAndObjectsWithIds() {
        List<BookDto> added = addAll("Dune", "Emma", "Ulysses");
        // The list mixes a bare id, a DTO with an id and a DTO without one; only the first two are
        // expected to delete, leaving Ulysses.
        assertEquals(2, service.batchDelete(List.of(added.get(0).getId(), added.get(1), book(null, "Ulysses"))));
        assertEquals(1, service.listAll(new BookDto()).size());
    }

    @Test
    public void listWithPage() {
        addAll("Dune", "Dune", "Emma");
        // With three rows, page 2 of size 2 starts at offset 2 and leaves one row; the title
        // filter without a page matches both Dune rows.
        assertEquals(1, service.list(new BookDto(), new Page(2, 2)).size());
        assertEquals(2, service.list(book(null, "Dune"), null).size());
    }

    @Test
    public void listAll() {
        addAll("Dune", "Emma");
        assertEquals(2, service.listAll(new BookDto()).size());
    }

    @Test
    public void listFromSql() {
        addAll("Dune", "Emma", "Ulysses");
        // Ordering by id fixes the row order, so offset 2 skips Dune and Emma and leaves Ulysses
        // alone.
        List<BookDto> page = service.list("SELECT id, title FROM book ORDER BY id", new Page(2, 2));
        assertEquals("Ulysses", page.get(0).getTitle());
        assertEquals(1, page.size());
        assertEquals(3, service.list("SELECT id, title FROM book", null).size());
    }
}
