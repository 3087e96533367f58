/*
 * Keeps the stored notifications equal to the last non-empty list written and reads back the
 * active ones, newest createdAt first.
 */
package com.fendalor.testahel.child.data.database;

import com.fendalor.testahel.child.data.model.Notification;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class NotificationDao {
    private Realm realm;

    public NotificationDao(Realm realm) {
        this.realm = realm;

    }

    /**
     * Deleting all notifications and inserting the new list share one transaction, so the table is
     * replaced as a whole; an empty list keeps the old ones.
     */
    public void createOrUpdate(List<Notification> notificationList) {
        if (notificationList.size() > 0) {
            realm.beginTransaction();
            realm.delete(Notification.class);
            realm.insertOrUpdate(notificationList);
            realm.commitTransaction();
        }
    }

    public List<Notification> findAll() {
        return realm.where(Notification.class).equalTo(Notification.COLUMN_IS_ACTIVE, 1).sort(Notification.COLUMN_CREATED_AT, Sort.DESCENDING).findAll();
    }

}
