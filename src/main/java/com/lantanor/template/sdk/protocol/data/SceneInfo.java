package com.lantanor.template.sdk.protocol.data;

/**
 * Scene values copied into each template when create is called.
 */
public class SceneInfo {
    public int scene; //场景类型
    public int subscene; //子场景类型
    public int userAction; //用户操作
    public String channel; //频道标识
    public int extra1; //其他信息1
    public String extra2; //其他信息2
    public String extra3; //其他信息3
}
