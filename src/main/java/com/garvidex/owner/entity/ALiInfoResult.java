/*
 * Response on BaseEntity whose payload is a single string.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class ALiInfoResult extends BaseEntity{

    public  String data;

    public String getData(){
        return data;
    }
}
