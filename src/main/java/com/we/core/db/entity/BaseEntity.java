/*
 * Empty base type for entity classes; it adds no fields or behavior.
 */
package com.we.core.db.entity;

public class BaseEntity {
}
