/* Stand-in for the proxy interface that Realm Java's annotation processor generates for the model SuggestedBehaviorCategory: the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * The accessor pairs of the stored fields of SuggestedBehaviorCategory, implemented by the model
 * on its own fields.
 */
public interface com_fendalor_testahel_child_data_model_SuggestedBehaviorCategoryRealmProxyInterface {

    String realmGet$color();

    void realmSet$color(String value);

    long realmGet$createdAt();

    void realmSet$createdAt(long value);

    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$isActive();

    void realmSet$isActive(int value);

    String realmGet$nameAr();

    void realmSet$nameAr(String value);

    String realmGet$nameEn();

    void realmSet$nameEn(String value);

    long realmGet$updatedAt();

    void realmSet$updatedAt(long value);
}
