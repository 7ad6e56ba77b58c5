// Stand-in for the Qiyu customer service SDK: the user the service chat is for.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
