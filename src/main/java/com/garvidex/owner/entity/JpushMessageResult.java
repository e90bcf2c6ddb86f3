/*
 * Extends BaseEntity with a single url string.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class JpushMessageResult extends BaseEntity {

    public String url;
}
