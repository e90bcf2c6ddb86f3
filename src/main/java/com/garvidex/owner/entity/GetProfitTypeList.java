/*
 * Response on BaseEntity with a total amount and a list of profit entries, each holding amount,
 * name and date as strings.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetProfitTypeList extends BaseEntity{

    public DataBean data;

    public static class DataBean {

        public String profitAllAmount;
        public List<ProfitListDtoBean> profitListDto;

        public static class ProfitListDtoBean {
            public String profitAmount;
            public String profitName;
            public String profitDate;
        }
    }
}
