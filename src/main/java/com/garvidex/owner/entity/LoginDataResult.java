/*
 * Adds to the BaseEntity response a public data field that holds the user's profile as a DataBean.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

/**
 * 登录结果；成功时 msg 为 sid
 */
public class LoginDataResult extends BaseEntity {

    public DataBean data;

    /**
     * A plain holder of the account, mobile, nickname and photo strings; none of them is checked
     * or altered when set.
     */
    public static class DataBean {
        private String userAccount;
        private String mobile;
        private String nickname;
        private String photo;

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
