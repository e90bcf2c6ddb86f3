/*
 * Response on BaseEntity listing house types, each an int code with a name, a description and a
 * selection flag that defaults to false.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetHouseTypeResult extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {
        public int houseType;
        public String typeName;
        public boolean isSelect;

        public String houseDes;

    }

}
