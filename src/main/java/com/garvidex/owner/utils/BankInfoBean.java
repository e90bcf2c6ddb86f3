/*
 * Identifies a card's issuing bank and card type from a prefix table, and validates the number
 * with the Luhn checksum. The constructor and checkBankCard are independent. A number can match a
 * prefix and still fail the checksum, or pass the checksum with no bank found.
 */
package com.garvidex.owner.utils;

/**
 * 银行卡信息：按卡号前缀（BIN）认出发卡行和卡种，并做 Luhn 校验
 */
public class BankInfoBean {

    /**
     * BIN、银行、卡种
     */
    private static final String[][] BINS = {
            {"622202", "中国工商银行", "借记卡"},
            {"621226", "中国工商银行", "借记卡"},
            {"625330", "中国工商银行", "信用卡"},
            {"622848", "中国农业银行", "借记卡"},
            {"622836", "中国农业银行", "信用卡"},
            {"621700", "中国建设银行", "借记卡"},
            {"622700", "中国建设银行", "借记卡"},
            {"436742", "中国建设银行", "信用卡"},
            {"601382", "中国银行", "借记卡"},
            {"621661", "中国银行", "借记卡"},
            {"622262", "交通银行", "借记卡"},
            {"622588", "招商银行", "借记卡"},
            {"621483", "招商银行", "借记卡"},
            {"622575", "招商银行", "信用卡"},
            {"622908", "兴业银行", "借记卡"},
            {"621799", "中国邮政储蓄银行", "借记卡"},
    };

    private String bankName = "";
    private String cardType = "";

    /**
     * The first row whose prefix starts the number wins. With no match, both values stay empty
     * strings. A null cardNo throws NullPointerException.
     */
    public BankInfoBean(String cardNo) {
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                bankName = bin[1];
                cardType = bin[2];
                return;
            }
        }
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Luhn 校验：从右往左，偶数位乘 2（大于 9 减 9），各位之和能被 10 整除
     */
    public static boolean checkBankCard(String cardNo) {
        // Null input, any non-digit character and numbers shorter than two digits are rejected
        // before any summing.
        if (cardNo == null || !cardNo.matches("\\d{2,}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            // i counts from the rightmost digit, so odd i doubles every second digit from the
            // right. Example 79927398713: the doubled digits 1, 8, 3, 2, 9 become 2, 7, 6, 4, 9,
            // summing to 28. The other six digits 3, 7, 9, 7, 9, 7 sum to 42. The total of 70
            // divides by 10, so the number passes.
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
