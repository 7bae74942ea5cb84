package app.dao;

/**
 * Provided by DatabaseModule; no caller uses a member of it yet.
 */
public interface StorageDaoY {
}
