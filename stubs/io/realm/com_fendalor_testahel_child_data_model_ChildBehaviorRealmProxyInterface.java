/* Stand-in for the proxy interface that Realm Java's annotation processor generates for the model ChildBehavior: the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * The accessor pairs of the stored fields of ChildBehavior, implemented by the model
 * on its own fields.
 */
public interface com_fendalor_testahel_child_data_model_ChildBehaviorRealmProxyInterface {

    long realmGet$assignedAt();

    void realmSet$assignedAt(long value);

    String realmGet$behaviorId();

    void realmSet$behaviorId(String value);

    Integer realmGet$categoryId();

    void realmSet$categoryId(Integer value);

    long realmGet$createdAt();

    void realmSet$createdAt(long value);

    String realmGet$id();

    void realmSet$id(String value);

    int realmGet$isActive();

    void realmSet$isActive(int value);

    int realmGet$isChangedLocally();

    void realmSet$isChangedLocally(int value);

    String realmGet$nameAr();

    void realmSet$nameAr(String value);

    String realmGet$nameEn();

    void realmSet$nameEn(String value);

    Integer realmGet$patchNumber();

    void realmSet$patchNumber(Integer value);

    int realmGet$points();

    void realmSet$points(int value);

    String realmGet$type();

    void realmSet$type(String value);

    long realmGet$updatedAt();

    void realmSet$updatedAt(long value);
}
