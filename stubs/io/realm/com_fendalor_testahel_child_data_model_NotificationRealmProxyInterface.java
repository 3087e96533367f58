/* Stand-in for the proxy interface that Realm Java's annotation processor generates for the model Notification: the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * The accessor pairs of the stored fields of Notification, implemented by the model
 * on its own fields.
 */
public interface com_fendalor_testahel_child_data_model_NotificationRealmProxyInterface {

    String realmGet$bodyAr();

    void realmSet$bodyAr(String value);

    String realmGet$bodyEn();

    void realmSet$bodyEn(String value);

    long realmGet$createdAt();

    void realmSet$createdAt(long value);

    int realmGet$isActive();

    void realmSet$isActive(int value);

    String realmGet$titleAr();

    void realmSet$titleAr(String value);

    String realmGet$titleEn();

    void realmSet$titleEn(String value);

    String realmGet$type();

    void realmSet$type(String value);
}
