package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

/**
 * 注册结果，只用 code 和 msg
 */
public class RegisterDataResult extends BaseEntity {
}
