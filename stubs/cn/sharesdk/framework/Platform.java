// Stand-in for cn.sharesdk.framework.Platform (ShareSDK): the target a share went to.
package cn.sharesdk.framework;

public class Platform {
}
