/*
 * One house entry used by GetHouseListResult, with ids, name, amounts, online flag, image, status,
 * type, address parts and a selection flag.
 */
package com.garvidex.owner.entity;

/**
 * 房源列表的
 */

public class HouseListBean {

    public String houseId;
    public String houseName;
    public int amount;
    public int dateAmount;
    public int isOnline;
    public String imgName;
    public String imgUrl;
    public int status;
    public String houseTypeName;
    public String houseAddress;
    public String provinceName;
    public String cityName;
    public String areaName;
    public String remarks;

    public boolean isSelect;
}
