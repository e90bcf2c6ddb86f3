/*
 * Adds a public data field with the user's profile. Unlike the one in LoginDataResult, this
 * DataBean has getters only, so its fields cannot be set through its methods.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

/**
 * 第三方登录/绑定手机结果；code 1 时 msg 为 sid，-1205 时 msg 为待绑定的 identifier
 */
public class OtherLoginResult extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        private String userAccount;
        private String mobile;
        private String nickname;
        private String photo;

        public String getUserAccount() {
            return userAccount;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
