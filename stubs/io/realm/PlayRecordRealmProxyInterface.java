// Stand-in for the Realm-generated proxy interface of PlayRecord (PlayRecordRealmProxyInterface).
package io.realm;

public interface PlayRecordRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    long realmGet$currTime();
    void realmSet$currTime(long value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$itemTitle();
    void realmSet$itemTitle(String value);
    int realmGet$item();
    void realmSet$item(int value);
    long realmGet$playTime();
    void realmSet$playTime(long value);
    String realmGet$image();
    void realmSet$image(String value);
    int realmGet$session();
    void realmSet$session(int value);
    String realmGet$userId();
    void realmSet$userId(String value);
}
