/*
 * Declares only the operation that wipes all stored subgroup rows.
 */
package app.dao;

public interface UserSubgroupDao {

    void clear();
}
