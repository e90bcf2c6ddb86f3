/*
 * Response on BaseEntity holding a list of areas, each reduced to an id and a name.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class FindAreaByParentId extends BaseEntity {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String name;
    }
}
