/*
 * Turns a stored UserSchoolsDbModel into a UserSchools value. Each school record becomes a
 * UserSchoolEntity, with any null text field replaced by an empty string. Entities that fail
 * isValid are then dropped, and the ones left are returned together with the user id and the
 * school id the caller selected.
 */
package app.mapper;

import app.db.model.UserSchoolDbModel;
import app.db.model.UserSchoolsDbModel;
import app.diary.data.UserSchoolEntity;
import app.diary.data.UserSchools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ReceiversMapper {

    /**
     * Returns null for a null input. A null schools list gives an empty school list, not null, and
     * userID and schoolIdSelected pass through unchanged in both cases.
     */
    public final UserSchools map(UserSchoolsDbModel dataResult,String schoolIdSelected) {
        if (dataResult == null) {
            return null;
        }
        String userID = dataResult.getUserID();
        List<UserSchoolDbModel> schools = dataResult.getSchools();
        if (schools != null) {
            Iterable<UserSchoolDbModel> iterable = schools;
            // Sized to the source list, since each record yields exactly one entity before
            // filtering.
            Collection collection = new ArrayList<UserSchoolEntity>(schools.size());
            Iterator<UserSchoolDbModel> it = iterable.iterator();
            while (it.hasNext()) {
                UserSchoolDbModel  value = (UserSchoolDbModel) it.next();
                String schoolID = value.getSchoolID();
                if (schoolID == null) {
                    schoolID = "";
                }
                String name = value.getName();
                if (name == null) {
                    name = "";
                }
                String vendor = value.getVendor();
                if (vendor == null) {
                    vendor = "";
                }
                String token = value.getToken();
                if (token == null) {
                    token = "";
                }
                String expDate = value.getExpDate();
                if (expDate == null) {
                    expDate = "";
                }
                String login = value.getLogin();
                if (login == null) {
                    login = "";
                }
                String userTitle = value.getUserTitle();
                if (userTitle == null) {
                    userTitle = "";
                }
                // Note the argument order: login is passed before expDate here, though the two are
                // read the other way round above.
                collection.add(new UserSchoolEntity(schoolID, name, vendor, token, login, expDate, userTitle));
            }
            Iterable mappedSchools = (Iterable) collection;
            List validSchools = new ArrayList();
            Iterator<UserSchoolEntity> iterator = mappedSchools.iterator();
            // Filters in a second pass over the mapped entities. For example, three records of
            // which one fails isValid give a two-entry list; if none pass, the list is empty but
            // never null.
            while (true) {
                if (iterator.hasNext()) {
                    Object element =  iterator.next();
                    UserSchoolEntity school = (UserSchoolEntity) element;
                    if (school.isValid()) {
                        validSchools.add(element);
                    }
                } else {
                    List<UserSchoolEntity> filteredList = validSchools;
                    return new UserSchools(userID, schoolIdSelected, filteredList);
                }
            }
        } else {
            List list = kotlin.collections.CollectionsKt.emptyList();
            List<UserSchoolEntity> filteredList = list;
            return new UserSchools(userID, schoolIdSelected, filteredList);
        }
    }
}
