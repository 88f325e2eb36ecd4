/*
 * Contract for a source of long identifiers, one per getId() call.
 */
package com.we.core.db.idgen;

public interface IIdGen {
    long getId();
}
