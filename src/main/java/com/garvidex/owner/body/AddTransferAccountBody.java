/*
 * Field holder for a transfer account that declares its own sing instead of inheriting one from
 * XBody.
 */
package com.garvidex.owner.body;


public class AddTransferAccountBody {
    public String bankName;
    public String bankSubName;
    public String bankType;
    public String escrowAccount;
    public String escrowName;
    public String escrowType;
    public String sing;
}
