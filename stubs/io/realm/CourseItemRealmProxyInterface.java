// Stand-in for the Realm-generated proxy interface of CourseItem (CourseItemRealmProxyInterface).
package io.realm;

public interface CourseItemRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$pic();
    void realmSet$pic(String value);
    String realmGet$descript();
    void realmSet$descript(String value);
    int realmGet$type();
    void realmSet$type(int value);
    int realmGet$hits();
    void realmSet$hits(int value);
    long realmGet$addtime();
    void realmSet$addtime(long value);
}
