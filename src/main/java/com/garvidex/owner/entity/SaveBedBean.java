/*
 * Describes a bed by type, count, width and height, and is Serializable.
 */
package com.garvidex.owner.entity;

import java.io.Serializable;

public class SaveBedBean implements Serializable {

    public String bedType;
    //床的数量
    public int bedno;
    //床的尺寸
    public String bedWidth;
    public String bedHeight;
}
