/* Stand-in for the proxy interface that Realm Java's annotation processor generates for the model ChildSkill: the real library runs on a native core that cannot load on the JVM. */
package io.realm;

/**
 * The accessor pairs of the stored fields of ChildSkill, implemented by the model
 * on its own fields.
 */
public interface com_fendalor_testahel_child_data_model_ChildSkillRealmProxyInterface {

    long realmGet$assignedAt();

    void realmSet$assignedAt(long value);

    String realmGet$color();

    void realmSet$color(String value);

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

    int realmGet$patchNumber();

    void realmSet$patchNumber(int value);

    int realmGet$points();

    void realmSet$points(int value);

    String realmGet$skillId();

    void realmSet$skillId(String value);

    long realmGet$updatedAt();

    void realmSet$updatedAt(long value);
}
