/*
 * Wires the library into a runnable setup. Component scanning picks up SqlMapper, IdGen and
 * BookService. Mapper scanning registers BookMapper. The data source bean backs both the MyBatis
 * session factory and SqlMapper's JdbcTemplate.
 */
package com.we.example;

import com.we.core.db.page.Page;

import java.util.UUID;

import javax.sql.DataSource;

import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;
import tk.mybatis.spring.annotation.MapperScan;

/**
 * The library's caller: a Spring context over an H2 database in memory.
 */
@Configuration
@ComponentScan({"com.we.core", "com.we.example"})
@MapperScan("com.we.example")
public class Example {
    @Bean
    public DataSource dataSource() {
        // A random name gives each new context its own empty in-memory database, which keeps test
        // runs apart; book.sql runs when the database is created.
        return new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).setName(UUID.randomUUID().toString()).addScript("book.sql").build();
    }

    @Bean
    public SqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) {
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        // The factory uses the same data source as SqlMapper, so mapper statements and raw SQL
        // queries see the same tables.
        factory.setDataSource(dataSource);
        return factory;
    }

    // Adds one book per command-line argument and prints its id, then prints the first page of up
    // to ten books.
    public static void main(String[] args) {
        // try-with-resources closes the context when main ends.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Example.class)) {
            BookService books = context.getBean(BookService.class);
            for (String title : args) {
                BookDto book = new BookDto();
                book.setTitle(title);
                System.out.println("added " + title + " as " + books.add(book).getId());
            }
            for (BookDto book : books.list(new BookDto(), new Page(1, 10))) {
                System.out.println(book.getId() + " " + book.getTitle());
            }
        }
    }
}
