/*
 * Response on BaseEntity whose data pairs a roomNameId with its houseId.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class CreateRoomIdResult extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public String roomNameId;
        public String houseId;

    }
}
