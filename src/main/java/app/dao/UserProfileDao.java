/*
 * Declares saving message models singly or in batches, listing them by folder type, reading a
 * profile by user id directly or as a Single, and wiping all rows.
 */
package app.dao;

import java.util.List;

import io.reactivex.Single;

import app.db.model.MessageDbModel;
import message.MessageFolderType;

public interface UserProfileDao {

    void insertAll(List<MessageDbModel> items);

    void insert(MessageDbModel data);

    List getItems(MessageFolderType messageFolderType_id);

    void clear();

    Single observeProfile(String userId);

    MessageDbModel getProfile(String userId);

}
